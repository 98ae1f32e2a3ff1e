/*
 * Shows short toasts through the application context.
 */
package com.pingan.baselibs.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.pingan.baselibs.BaseApp;

public class ToastUtils {

    /**
     * Shows the text; an empty text shows nothing.
     */
    public static void show(String text) {
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(BaseApp.getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(int textRes) {
        // A resource id is turned into its string and then goes through the same empty check.
        show(BaseApp.getContext().getString(textRes));
    }
}
