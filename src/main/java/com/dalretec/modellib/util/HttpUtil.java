package com.dalretec.modellib.util;

import android.os.Build;

import java.nio.charset.StandardCharsets;

public class HttpUtil {

    /**
     * The app's own user agent, sent as the UA header.
     */
    public static String getUserAgent() {
        return "chat/1.0 (" + loadInfo() + ")";
    }

    /**
     * The device: Android version, maker and model.
     */
    public static String loadInfo() {
        return "Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * A reply's bytes as text.
     */
    public static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
