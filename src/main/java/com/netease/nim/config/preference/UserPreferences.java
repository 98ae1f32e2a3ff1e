/*
 * Keeps the chat's notification switch in its own "nim" preferences file, apart from the
 * "properties" file of PropertiesUtil.
 */
package com.netease.nim.config.preference;

import android.content.Context;

import com.pingan.baselibs.BaseApp;

/**
 * The chat's settings on this device.
 */
public class UserPreferences {

    public static void setNotificationToggle(boolean on) {
        // apply() writes in the background, so the call returns at once.
        BaseApp.getContext().getSharedPreferences("nim", Context.MODE_PRIVATE).edit()
                .putBoolean("notification_toggle", on).apply();
    }
}
