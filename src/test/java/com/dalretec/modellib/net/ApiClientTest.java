/*
 * Exercises the network layer against the back end that Signed.in starts, with user 10002 signed
 * in before each test. Services built by ApiClient.createService send calls and unwrap the
 * replies, failure replies turn into ApiError, HeaderInterceptor adds sign-in headers and rewrites
 * hosts, and ErrorMessages turns exceptions into text. The back end keeps what callers save
 * between tests, so tests that change its data put it back, and reset restores the two ApiUrls
 * statics that one test changes.
 */
package com.dalretec.modellib.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.dalretec.modellib.data.model.UserSettings;
import com.dalretec.modellib.net.api.SettingApi;
import com.dalretec.modellib.net.api.UserApi;
import com.dalretec.modellib.net.response.ApiResponse;
import com.dalretec.modellib.presenter.UserUpdatePresenter;
import com.google.gson.JsonSyntaxException;
import com.pingan.baselibs.BaseApp;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.Signed;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Before
    public void signIn() throws Exception {
        Signed.in("10002");
    }

    @After
    public void reset() {
        // Without this, the fallback switch and DOMAIN left by headersGoOutAndTheHostIsRewritten
        // would change the hosts that later tests reach.
        ApiUrls.setFallbackEnabled(true);
        ApiUrls.DOMAIN = ApiUrls.BASE_DOMAIN;
    }

    @Test
    public void aCallReachesTheBackEndAndIsUnwrapped() {
        SettingApi api = ApiClient.createService(SettingApi.class);
        // Saving 2 and 1 first makes the read below return values chosen by this test: dndMode 2
        // and onlineStatus 1.
        api.saveSettings(2, 1, null).blockingGet();

        ApiResponse<UserSettings> reply = api.getSettings().blockingGet();

        assertEquals(200, reply.code);
        assertEquals(2, reply.data.getDndMode());
        assertEquals(1, reply.data.getOnlineStatus());

        // Once a data object is added to the reply, onlineStatus follows its callaccept of 2, so
        // UserSettings is expected to take the nested data. Removing it afterwards leaves other
        // tests' replies as they were.
        Signed.backEnd.settings("10002").put("data", java.util.Map.of("msgaccept", 1, "callaccept", 2));
        assertEquals(2, api.getSettings().blockingGet().data.getOnlineStatus());
        Signed.backEnd.settings("10002").remove("data");
    }

    @Test
    public void aFailureReplyReachesTheCallerAsApiError() {
        try {
            // Position 99 has no banner, so the reply carries a failure code. blockingGet has to
            // throw ApiError holding the reply's msg, and fail() ends the test if it returns
            // normally.
            ApiClient.createService(UserApi.class).getBanner(99).blockingGet();
            fail();
        } catch (ApiError e) {
            assertEquals("没有数据", e.getErrorMsg());
        }
    }

    /** Runs HeaderInterceptor on one request and gives what went out. */
    private static Request[] intercept(String url, String replyBody) throws IOException {
        // One-element arrays let the anonymous chain hand back what it saw.
        final Request[] sent = new Request[1];
        final Response[] got = new Response[1];
        // The request already carries an okhttp User-Agent, so the test can check later that only
        // one goes out.
        Request request = new Request.Builder().url(url).header("User-Agent", "okhttp").build();
        got[0] = new HeaderInterceptor().intercept(new FakeChain(request) {
            @Override
            public Response proceed(Request out) {
                sent[0] = out;
                return new Response.Builder().request(out).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(MediaType.parse("application/json"), replyBody)).build();
            }
        });
        // The reply body has to pass through the interceptor unchanged.
        assertEquals(replyBody, got[0].body().string());
        return sent;
    }

    @Test
    public void headersGoOutAndTheHostIsRewritten() throws IOException {
        Request out = intercept("https://user.chatapp.example/banner.php?pos=1", "{}")[0];
        // With fallback on, the host stays user.chatapp.example and gains port 1280, and the path
        // and query are kept.
        assertEquals("https://user.chatapp.example:1280/banner.php?pos=1", out.url().toString());
        // UID and TOKEN come from the user that Signed.in stored.
        assertEquals("10002", out.header("UID"));
        assertEquals("tk-10002", out.header("TOKEN"));
        assertTrue(out.header("UA").startsWith("chat/1.0 (Android"));
        assertNotNull(out.header("User-Agent"));
        // Exactly one User-Agent goes out, so the okhttp one is kept or replaced, not doubled.
        assertEquals(1, out.headers("User-Agent").size());

        ApiUrls.setFallbackEnabled(false);
        ApiUrls.DOMAIN = "chat2.example";
        // With fallback off and DOMAIN set to chat2.example, that domain replaces chatapp.example
        // in the host; the user subdomain stays and no port is added.
        out = intercept("https://user.chatapp.example/banner.php", "{\"code\":200}")[0];
        assertEquals("https://user.chat2.example/banner.php", out.url().toString());

        out = intercept("https://other.example/a", "{}")[0];
        // A host outside chatapp.example is left as it is.
        assertEquals("https://other.example/a", out.url().toString());
    }

    @Test
    public void eachFailureGetsItsMessage() {
        // NoSuchElementException maps to an empty message, an ApiError to its own text, and an
        // exception of no handled kind to UNKNOWN_ERROR_MSG.
        assertEquals("", ErrorMessages.getErrorMessage(new NoSuchElementException()));
        assertEquals(ErrorMessages.PARSE_ERROR_MSG, ErrorMessages.getErrorMessage(new JsonSyntaxException("x")));
        assertEquals("余额不足", ErrorMessages.getErrorMessage(new ApiError(402, "余额不足")));
        assertEquals(ErrorMessages.NETWORK_ERROR_MSG, ErrorMessages.getErrorMessage(new ConnectException()));
        assertEquals(ErrorMessages.TIMEOUT_MSG, ErrorMessages.getErrorMessage(new SocketTimeoutException()));
        assertEquals(ErrorMessages.UNKNOWN_ERROR_MSG, ErrorMessages.getErrorMessage(new IllegalStateException()));
    }

    @Test
    public void anUnreachableServerIsToldToTheUserOnlyWhileOnline() throws Exception {
        // While a network is active, an unknown host gives SERVER_ERROR_MSG and also shows it as a
        // toast; await runs the main looper until that toast appears.
        assertEquals(ErrorMessages.SERVER_ERROR_MSG, ErrorMessages.getErrorMessage(new UnknownHostException()));
        Signed.await(() -> ErrorMessages.SERVER_ERROR_MSG.equals(ShadowToast.getTextOfLatestToast()));

        ShadowToast.reset();
        ConnectivityManager manager = (ConnectivityManager) BaseApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the same exception gives NETWORK_ERROR_MSG and no toast.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(ErrorMessages.NETWORK_ERROR_MSG, ErrorMessages.getErrorMessage(new UnknownHostException()));
        // A condition that is already true runs the main looper once, so a toast posted by the
        // call above would appear before the null check.
        Signed.await(() -> true);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aProfileUpdateReachesTheBackEnd() throws Exception {
        com.dalretec.modellib.biz.UserManager.getLoginUser().nickname = "小雨2";
        // The new nickname is set on the login user first, then updateUser sends it, and await
        // polls until the back end holds it.
        new UserUpdatePresenter().updateUser("nickname");
        Signed.await(() -> "小雨2".equals(Signed.backEnd.user("10002").get("nickname")));
        // signtext keeps its stored value through the update. The old nickname is then put back
        // for the other tests.
        assertEquals("喜欢猫和咖啡", Signed.backEnd.user("10002").get("signtext"));
        Signed.backEnd.user("10002").put("nickname", "小雨");
    }

    /**
     * Only request() carries data: connection and call give null, the timeouts give 0 and the
     * with-methods return this same chain, while each test's subclass supplies proceed.
     */
    private abstract static class FakeChain implements Interceptor.Chain {
        private final Request request;

        FakeChain(Request request) {
            this.request = request;
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public Connection connection() {
            return null;
        }

        @Override
        public Call call() {
            return null;
        }

        @Override
        public int connectTimeoutMillis() {
            return 0;
        }

        @Override
        public Interceptor.Chain withConnectTimeout(int timeout, TimeUnit unit) {
            return this;
        }

        @Override
        public int readTimeoutMillis() {
            return 0;
        }

        @Override
        public Interceptor.Chain withReadTimeout(int timeout, TimeUnit unit) {
            return this;
        }

        @Override
        public int writeTimeoutMillis() {
            return 0;
        }

        @Override
        public Interceptor.Chain withWriteTimeout(int timeout, TimeUnit unit) {
            return this;
        }
    }
}
