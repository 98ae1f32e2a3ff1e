/*
 * Opens each of the app's screens through one static method per destination, so callers never
 * build intents themselves. The peer chat goes through the NIM UI kit, and the user page and web
 * page get intents with their extras. Profile editing, recharge, settings, pricing, video
 * verification and live settings all open the generic PageActivity, told apart only by the title
 * passed. launch opens any screen class with no extras at all.
 */
package com.caldemex.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.caldemex.chat.module.PageActivity;
import com.caldemex.chat.module.home.FriendDetailsActivity;
import com.caldemex.chat.web.WebActivity;
import com.netease.nim.uikit.api.NimUIKit;

/**
 * Opens the app's screens.
 */
public class ActivityNavigator {

    /** The chat with a user who has a room. */
    public static void startRoom(Context context, String userId) {
        NimUIKit.startP2PSession(context, userId);
    }

    /** A user's page, opened from a list at the given place. */
    public static void startUserDetail(FragmentActivity activity, String userId, String tab, int offset, int position,
                                       String avatar) {
        // The tab, offset and position extras use literal keys rather than constants on
        // FriendDetailsActivity, so the screen reading them must use the same strings.
        activity.startActivity(new Intent(activity, FriendDetailsActivity.class)
                .putExtra(FriendDetailsActivity.EXTRA_USER_ID, userId)
                .putExtra("tab", tab)
                .putExtra("offset", offset)
                .putExtra("position", position)
                .putExtra(FriendDetailsActivity.EXTRA_AVATAR, avatar));
    }

    public static void startUserDetail(Activity activity, String userId) {
        // Only the user id is passed, so the user page shows no picture until its own load of the
        // user returns.
        activity.startActivity(new Intent(activity, FriendDetailsActivity.class)
                .putExtra(FriendDetailsActivity.EXTRA_USER_ID, userId));
    }

    public static void startEditProfile(Activity activity) {
        // PageActivity shows the title in its bar and, because it lists every extra, also as a
        // "title: …" line in its body.
        PageActivity.open(activity, "编辑资料");
    }

    public static void startRecharge(Activity activity) {
        PageActivity.open(activity, "充值");
    }

    public static void startSettings(Activity activity) {
        PageActivity.open(activity, "设置");
    }

    public static void startPriceSetting(Activity activity) {
        PageActivity.open(activity, "收费设置");
    }

    public static void openVideoVerify(Activity activity) {
        PageActivity.open(activity, "视频认证");
    }

    public static void openLiveSetting(Activity activity) {
        PageActivity.open(activity, "直播设置");
    }

    /** A web page; withUser is handed on to the page's screen. */
    public static void openWeb(Activity activity, String url, String title, boolean withUser) {
        // title may be null, as when TagNavigator opens a link, and then the web screen's title is
        // set from a null extra.
        activity.startActivity(new Intent(activity, WebActivity.class)
                .putExtra(WebActivity.EXTRA_URL, url)
                .putExtra(PageActivity.EXTRA_TITLE, title)
                .putExtra(WebActivity.EXTRA_WITH_USER, withUser));
    }

    public static void launch(Activity activity, Class<?> screen) {
        // The screen is started with no extras, so it must need none.
        activity.startActivity(new Intent(activity, screen));
    }
}
