package com.pingan.baselibs.utils;

import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public class NetworkInterceptorUtil {

    /**
     * Logs each request and reply while the "chat.http" log tag is set to DEBUG; else none.
     */
    public static Interceptor getInterceptor() {
        if (!Log.isLoggable("chat.http", Log.DEBUG)) {
            return null;
        }
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
    }
}
