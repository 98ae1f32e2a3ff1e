package com.caldemex.chat.tag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.caldemex.chat.ActivityNavigator;

/**
 * Opens where a banner or icon leads: a web address in the web screen, any other link as a view
 * of it.
 */
public class TagNavigator {

    public static void jump(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            ActivityNavigator.openWeb((Activity) context, url, null, false);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
