package com.pingan.baselibs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pingan.baselibs.BaseApp;

/**
 * The app's settings on this device.
 */
public class PropertiesUtil {

    public enum SpKey {
        /** lists are shown from what was loaded before */
        READ_CACHE,
        /** the app runs with its paid features hidden */
        LIMITED,
        /** prefix of each account's notification settings */
        USER_NOTIFY
    }

    private static final PropertiesUtil instance = new PropertiesUtil();

    public static PropertiesUtil getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return BaseApp.getContext().getSharedPreferences("properties", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(SpKey key, boolean defaultValue) {
        return preferences().getBoolean(key.name(), defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public void setString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
