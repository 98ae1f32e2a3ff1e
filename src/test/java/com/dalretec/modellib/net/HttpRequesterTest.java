/*
 * Checks HttpRequester's POST and GET against a local HttpServer, which writes one line per
 * request into seen and answers pong. The okhttp callback puts each reply, or the text of a
 * failure, into replies. A new server on a free port runs for each test and is stopped after it.
 */
package com.dalretec.modellib.net;

import static org.junit.Assert.assertEquals;

import com.dalretec.modellib.util.HttpUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRequesterTest {

    private HttpServer server;
    private String url;
    private final BlockingQueue<String> seen = new ArrayBlockingQueue<>(4);
    private final BlockingQueue<String> replies = new ArrayBlockingQueue<>(4);

    @Before
    public void startEcho() throws IOException {
        // Port 0 lets the system pick a free port, and url is built from the port it gets.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // A header the request lacks appears as null, and an empty body leaves a trailing
            // space.
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Host") + " "
                    + exchange.getRequestHeaders().getFirst("Referer") + " "
                    + exchange.getRequestHeaders().getFirst("X-Sign") + " "
                    + exchange.getRequestHeaders().getFirst("User-Agent") + " " + body);
            byte[] reply = "pong".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/pay";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private final Callback callback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            // A failure is queued as text, so the assertion shows the exception in its mismatch
            // rather than timing out.
            replies.add("failed " + e);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            replies.add(response.body().string());
        }
    };

    @Test
    public void aPostGoesOutWithItsHeadersAndJsonBody() throws Exception {
        HttpRequester.getInstance().enqueueRequest(url, "https://ref.example/", callback,
                "{\"X-Sign\":\"s1\"}", "{\"amount\":6}", "POST");

        // enqueueRequest returns before the reply arrives, so poll waits up to ten seconds. seen
        // needs no wait, because the server records the request before it sends the response.
        assertEquals("pong", replies.poll(10, TimeUnit.SECONDS));
        assertEquals("POST 127.0.0.1:" + server.getAddress().getPort() + " https://ref.example/ s1 "
                + HttpUtil.getUserAgent() + " {\"amount\":6}", seen.poll());
    }

    @Test
    public void aGetGoesOutForTheTenpayHost() throws Exception {
        HttpRequester.getInstance().enqueueGet(url, "https://ref.example/", callback);

        assertEquals("pong", replies.poll(10, TimeUnit.SECONDS));
        // enqueueGet sends no X-Sign and no body, and the Host header is expected to be
        // wx.tenpay.com even though the connection goes to the local url.
        assertEquals("GET wx.tenpay.com https://ref.example/ null " + HttpUtil.getUserAgent() + " ", seen.poll());
    }
}
