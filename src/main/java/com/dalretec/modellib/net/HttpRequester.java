/*
 * Sends ad hoc asynchronous HTTP requests on plain OkHttp clients with one-minute timeouts. These
 * clients lack HeaderInterceptor, so no host rewriting, login headers or body decoding apply. Both
 * entry points set browser-like default headers on a fresh request builder, enqueue the call and
 * report results only through the caller's Callback, which OkHttp invokes on its own thread.
 */
package com.dalretec.modellib.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalretec.modellib.util.HttpUtil;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpRequester {

    static private HttpRequester instance = null;

    /**
     * The instance is created lazily on the first call. The constructor is public, so other
     * instances can still be made.
     */
    static public HttpRequester getInstance() {
        if (null == instance) {
            instance = new HttpRequester();
        }
        return instance;
    }

    private OkHttpClient.Builder clientBuilder;

    public HttpRequester() {
        clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES);
    }

    public void enqueueGet(String url, String referer, okhttp3.Callback callback) {
        // A client is built from the stored builder on each call and carries the timeouts set in
        // the constructor.
        OkHttpClient client = clientBuilder.build();
        Request.Builder builder = new Request.Builder();
        applyTenpayHeaders(referer, builder);

        Request request = builder
                .url(url)
                .get()
                .build();
        Call call = client.newCall(request);
        call.enqueue(callback);
    }

    public void enqueueRequest(String url, String referer, okhttp3.Callback callback, String headerJson, String data, String method) {
        OkHttpClient client = clientBuilder.build();
        Request.Builder builder = new Request.Builder();
        applyJsonHeaders(referer, builder, headerJson);

        Request request;
        // Only the exact string POST sends data as a JSON body. Any other method, including post
        // in lower case, issues a GET and ignores data, and method must not be null.
        if (method.equals("POST")) {
            RequestBody body = RequestBody.create(MediaType.parse ("application/json; charset=utf-8"), data);
            request = builder
                    .url(url)
                    .post(body)
                    .build();
        } else {
            request = builder
                    .url(url)
                    .get()
                    .build();
        }
        Call call = client.newCall(request);
        call.enqueue(callback);
    }

    private void applyJsonHeaders(String referer, Request.Builder builder, String headerJson) {
        // referer must not be null, because OkHttp rejects null header values.
        builder.header("Referer", referer);
        builder.header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8");
        builder.header("Accept-Language", "zh-CN,zh;q=0.9");
        builder.header("Cache-Control", "max-age=0");
        builder.header("Connection", "keep-alive");
        builder.header("User-Agent", HttpUtil.getUserAgent());

        try {
            Gson gson = new Gson();
            // Entries from headerJson are applied after the defaults, and header() replaces, so a
            // key like User-Agent overrides the default. Null values are skipped, a null
            // headerJson yields a null map, and malformed JSON is printed while the defaults stay
            // in place.
            Map<String, String> map = gson.fromJson(headerJson, new TypeToken<Map<String, String>>() { }.getType());
            if (null != map) {
                Set<String> keys = map.keySet();
                for (String key : keys) {
                    if (map.get(key) != null) {
                        builder.header(key, map.get(key));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyTenpayHeaders(String referer, Request.Builder builder) {
        builder.header("Referer", referer);
        builder.header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8");
        builder.header("Accept-Language", "zh-CN,zh;q=0.9");
        builder.header("Cache-Control", "max-age=0");
        builder.header("Connection", "keep-alive");
        // This fixed Host header replaces the one OkHttp would derive from the URL, whatever host
        // the URL names.
        builder.header("Host", "wx.tenpay.com");
        builder.header("User-Agent", HttpUtil.getUserAgent());
    }
}
