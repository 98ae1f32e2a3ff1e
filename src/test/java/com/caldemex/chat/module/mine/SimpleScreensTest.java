/*
 * Drives three screens under Robolectric: NotifySettingActivity's toggles, which are kept per user
 * signed in through Signed, PhotoViewActivity's paging title and back button, and
 * SetJurisdictionctivity's rows, which start system settings pages. Each activity is built and set
 * up fresh, so a second build of a screen shows only what the first one stored.
 */
package com.caldemex.chat.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.dalretec.modellib.data.model.Plist;
import com.haofuli.chat.R;
import com.pingan.baselibs.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Signed;

@RunWith(RobolectricTestRunner.class)
public class SimpleScreensTest {

    @Test
    public void notificationTogglesAreStoredAndShownAgain() throws Exception {
        Signed.in("10002");
        NotifySettingActivity first = Robolectric.buildActivity(NotifySettingActivity.class).setup().get();
        // Index 2 of getCompoundDrawables is the right-hand drawable. assertSame needs the exact
        // check object the activity holds, so for a fresh user ring_msg starts checked.
        assertSame(first.check, first.ring_msg.getCompoundDrawables()[2]);
        // Each of the five toggles is tapped once, and the looper is run after every tap.
        for (TextView toggle : new TextView[]{first.ring_msg, first.vibrate_msg, first.ring_call, first.vibrate_call, first.msg_float}) {
            Signed.tap(toggle);
        }
        assertSame(first.uncheck, first.ring_msg.getCompoundDrawables()[2]);

        // A second activity has to read the taps back from storage: the first four now show
        // uncheck, while msg_float alone shows check.
        NotifySettingActivity again = Robolectric.buildActivity(NotifySettingActivity.class).setup().get();
        assertSame(again.uncheck, again.ring_msg.getCompoundDrawables()[2]);
        assertSame(again.uncheck, again.vibrate_msg.getCompoundDrawables()[2]);
        assertSame(again.uncheck, again.ring_call.getCompoundDrawables()[2]);
        assertSame(again.uncheck, again.vibrate_call.getCompoundDrawables()[2]);
        assertSame(again.check, again.msg_float.getCompoundDrawables()[2]);

        // Signing in as 10001 must not bring in the choices saved for 10002, so ring_msg shows
        // check again.
        Signed.in("10001");
        NotifySettingActivity other = Robolectric.buildActivity(NotifySettingActivity.class).setup().get();
        assertSame(other.check, other.ring_msg.getCompoundDrawables()[2]);
    }

    /**
     * Builds the photo screen from three photos passed as JSON in dataList, together with the
     * position and isMe extras.
     */
    private static PhotoViewActivity photos(int position, boolean isMe) {
        List<Plist> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Plist photo = new Plist();
            photo.url = "https://img.chatapp.example:1280/album/" + i + ".png";
            list.add(photo);
        }
        return Robolectric.buildActivity(PhotoViewActivity.class, new Intent()
                .putExtra("dataList", JsonUtils.toJson(list)).putExtra("position", position)
                .putExtra("isMe", isMe)).setup().get();
    }

    @Test
    public void photosArePagedFromTheGivenPosition() throws Exception {
        PhotoViewActivity activity = photos(1, false);
        // Position 1 shows 2/3, so the title counts from one over the list size.
        assertEquals("2/3", activity.tv_title_name.getText().toString());
        // Position 3 with isMe true gives 3/3 rather than 4/3 for this three-photo list.
        assertEquals("3/3", photos(3, true).tv_title_name.getText().toString());

        Signed.tap(activity.tv_title_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutPhotosThePagerStaysEmpty() {
        // Without a dataList extra, no adapter is set.
        PhotoViewActivity activity = Robolectric.buildActivity(PhotoViewActivity.class).setup().get();
        assertNull(activity.recyclerView.getAdapter());
    }

    @Test
    public void eachPermissionRowOpensItsSettingsPage() throws Exception {
        SetJurisdictionctivity activity = Robolectric.buildActivity(SetJurisdictionctivity.class).setup().get();
        assertEquals("权限设置", ((TextView) activity.findViewById(R.id.title_bar_title)).getText().toString());
        Signed.tap(activity.findViewById(R.id.tv_open_window));
        // getNextStartedActivity takes the next started intent, so each check reads the intent
        // that the tap just before it started.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        Signed.tap(activity.findViewById(R.id.tv_notify));
        Intent notify = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notify.getAction());
        // The notification page also gets the app's own package name as EXTRA_APP_PACKAGE.
        assertEquals(activity.getPackageName(), notify.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        Signed.tap(activity.findViewById(R.id.tv_backstage));
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
