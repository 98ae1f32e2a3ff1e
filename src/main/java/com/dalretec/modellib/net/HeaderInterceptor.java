/*
 * Rewrites every request made through ApiClient's client. It adds client and login headers and
 * points hosts containing chatapp.example at ApiUrls.DOMAIN, with port 1280 in fallback mode.
 * Outside fallback it also replaces the response body with HttpUtil.decode's output, so later
 * converters see decoded text.
 */
package com.dalretec.modellib.net;

import android.webkit.WebSettings;

import com.elvishew.xlog.XLog;
import com.pingan.baselibs.BaseApp;
import com.dalretec.modellib.data.model.LoginInfo;
import com.dalretec.modellib.biz.UserManager;
import com.dalretec.modellib.util.HttpUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Request.Builder builder = request.newBuilder();
        HttpUrl httpUrl = request.url();
        String ua = HttpUtil.getUserAgent();
        // UA gets the app's own string, while User-Agent is replaced by the system default from
        // getUserAgent.
        builder.header("UA", ua)
                .removeHeader("User-Agent")
                .addHeader("User-Agent", getUserAgent())
                .build();

        LoginInfo loginInfo = UserManager.getLoginInfo();
        // UID and TOKEN are set only while a user is logged in. header() replaces any value the
        // request already had.
        if (loginInfo != null) {
            builder.header("UID", loginInfo.getUserId())
                    .header("TOKEN", loginInfo.getToken());
        }

        boolean isApiRequest = httpUrl.host().contains("chatapp.example");
        if (isApiRequest) {
            if (ApiUrls.isFallbackEnabled()) {
                String newUrl = httpUrl.toString().
                        replaceFirst("chatapp.example", ApiUrls.DOMAIN + ":1280");
                builder.url(newUrl);
            } else {
                String newUrl = httpUrl.toString()
                        .replaceFirst("chatapp.example", ApiUrls.DOMAIN);

                builder.url(newUrl);

                XLog.i(newUrl);
            }
        }

        Response response = chain.proceed(builder.build());

        // bytes() reads the whole body into memory and consumes it, so a fresh body is built from
        // the decoded text with the original content type.
        if (isApiRequest && !ApiUrls.isFallbackEnabled()) {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                String decodeContent = HttpUtil.decode(responseBody.bytes());
                response = response.newBuilder()
                        .body(ResponseBody.create(responseBody.contentType(), decodeContent))
                        .build();
            }
        }
        return response;
    }

    /**
     * 获取系统默认的 User-Agent，取不到时退回 http.agent，不可见或非 ASCII 字符转义后返回
     */
    private static String getUserAgent() {
        String defaultUserAgent = null;
        try {
            defaultUserAgent = WebSettings.getDefaultUserAgent(BaseApp.getContext());
        } catch (Exception e) {
            defaultUserAgent = System.getProperty("http.agent");
        }

        StringBuilder sb = new StringBuilder();
        int length = defaultUserAgent.length();
        for (int i = 0; i < length; i++) {
            char c = defaultUserAgent.charAt(i);
            // OkHttp rejects control and non-ASCII characters in header values, so each one is
            // written as backslash-u plus four hex digits. For example, é (0xe9) becomes
            // backslash-u00e9.
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
