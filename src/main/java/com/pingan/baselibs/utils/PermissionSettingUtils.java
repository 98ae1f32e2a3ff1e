/*
 * Each method takes the user to a system settings screen: overlay drawing or notifications for
 * this app, or battery optimization.
 */
package com.pingan.baselibs.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system settings page of one permission of this app.
 */
public class PermissionSettingUtils {

    public static void openOverlaySettings(Activity activity) {
        // The package: uri opens the page for this app rather than the list of all apps.
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
    }

    public static void openNotificationSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
    }

    public static void openBackgroundSettings(Activity activity) {
        // This screen takes no package, so it shows the list of apps.
        activity.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
    }
}
