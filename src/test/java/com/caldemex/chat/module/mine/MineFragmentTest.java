/*
 * Robolectric tests of the mine tab in HomeActivity for several back end users. show() builds the
 * activity, takes its second fragment, taps the mine tab and settles, and text() then reads views
 * inside that fragment. The tests check the profile fields, the do-not-disturb switch and the
 * settings it saves, which buttons each user sees, where buttons and menu rows lead (through
 * PageActivity titles), and sticky UserInfo events.
 */
package com.caldemex.chat.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldemex.chat.module.HomeActivity;
import com.caldemex.chat.module.PageActivity;
import com.dalretec.modellib.data.db.UserDataStore;
import com.dalretec.modellib.data.model.UserInfo;
import com.haofuli.chat.R;
import com.pingan.baselibs.BaseApp;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.Signed;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private HomeActivity activity;
    private View tab;

    private void open(String userId) throws Exception {
        Signed.in(userId);
        show();
    }

    private void show() throws Exception {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The mine fragment is the second fragment the manager holds; its view is read after the
        // tab is tapped so that it belongs to the shown tab.
        Fragment mine = activity.getSupportFragmentManager().getFragments().get(1);
        activity.findViewById(R.id.tab_mine).performClick();
        tab = mine.getView();
        Signed.settle();
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private String onlineStatus() {
        // The online status view is looked up from the activity, not from the tab.
        return ((TextView) activity.findViewById(R.id.tv_online_status)).getText().toString();
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theMansTabShowsHimAndItsSwitchSavesOnTheBackEnd() throws Exception {
        open("10001");
        assertEquals("阿杰", text(com.jpushlib.R.id.tv_name));
        assertEquals("ID: 880001", text(R.id.tv_id));
        assertEquals("周末一起爬山吗", text(R.id.tv_signature));
        assertEquals("在线", onlineStatus());

        // Turning the switch on shows the do-not-disturb status and saves 2 for both msgaccept and
        // callaccept on the back end.
        Signed.tap(tab.findViewById(R.id.dnd_mode));
        Signed.await(() -> "勿扰".equals(onlineStatus()));
        Map<String, Object> saved = Signed.backEnd.settings("10001");
        assertEquals(2, saved.get("msgaccept"));
        assertEquals(2, saved.get("callaccept"));
        assertTrue(((CheckBox) tab.findViewById(R.id.dnd_mode)).isChecked());
    }

    @Test
    public void theWomansTabShowsHerAndItsSwitchSavesOnTheBackEnd() throws Exception {
        open("10002");
        assertEquals("小雨", text(com.jpushlib.R.id.tv_name));
        assertEquals("ID: 880002", text(R.id.tv_id));
        assertEquals("已认证", text(R.id.tv_verify_status));

        Signed.tap(tab.findViewById(R.id.dnd_mode));
        Signed.await(() -> "勿扰".equals(onlineStatus()));
        assertEquals(2, Signed.backEnd.settings("10002").get("msgaccept"));
    }

    @Test
    public void theSavedSettingsSetTheSwitch() throws Exception {
        // msgaccept is set to 2 on the back end before the screen opens, so the switch must load
        // already checked.
        Signed.in("10005").settings("10005").put("msgaccept", 2);
        show();
        Signed.await(() -> ((CheckBox) tab.findViewById(R.id.dnd_mode)).isChecked());
    }

    @Test
    public void aFailedSaveToastsAndLeavesTheSwitch() throws Exception {
        open("10004");
        // The token expires after the tab has loaded, so only the save fails; the back end keeps
        // msgaccept at 1 and a failure toast is shown.
        UserDataStore.getInstance().getConfig().token = "expired";
        Signed.tap(tab.findViewById(R.id.dnd_mode));
        Signed.await(() -> "设置失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Signed.backEnd.settings("10004").get("msgaccept"));
    }

    @Test
    public void aMansTabHidesWhatIsNotHis() throws Exception {
        open("10001");
        // For user 10001, price setting, earnings and video verify are hidden while share stays
        // visible.
        assertEquals(View.GONE, tab.findViewById(R.id.btn_price_setting).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.btn_my_earnings).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.videoVerifyLayout).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.btn_share).getVisibility());
    }

    @Test
    public void theVerifyStateShowsAndOnlyAnUnverifiedUserMayVerify() throws Exception {
        open("10003");
        assertEquals("认证中", text(R.id.tv_verify_status));
        // User 10003's verification is in progress, so the verify row is not clickable; unverified
        // user 10004 shows an empty status and the row opens the video verify page.
        assertFalse(tab.findViewById(R.id.videoVerifyLayout).isClickable());

        open("10004");
        assertEquals("", text(R.id.tv_verify_status));
        Signed.tap(tab.findViewById(R.id.videoVerifyLayout));
        assertEquals("视频认证", next().getStringExtra(PageActivity.EXTRA_TITLE));
    }

    @Test
    public void aLimitedAppHidesSharing() throws Exception {
        // The LIMITED flag is written with commit(), so it is stored before the screen reads it;
        // sharing is then hidden for both users, and private settings for 10002.
        BaseApp.getContext().getSharedPreferences("properties", Context.MODE_PRIVATE).edit()
                .putBoolean("LIMITED", true).commit();
        open("10001");
        assertEquals(View.GONE, tab.findViewById(R.id.btn_share).getVisibility());
        open("10002");
        assertEquals(View.GONE, tab.findViewById(R.id.btn_share).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.btn_private_settings).getVisibility());
    }

    @Test
    public void aButtonAndAMenuRowOpenTheirDestinations() throws Exception {
        open("10001");
        Signed.tap(tab.findViewById(R.id.btn_charge));
        assertEquals("充值", next().getStringExtra(PageActivity.EXTRA_TITLE));
        RecyclerView menu = tab.findViewById(R.id.rv_bottom_list);
        // The menu is laid out by hand so that the holder at position 3, the row that opens
        // settings, exists before it is clicked.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 2000);
        menu.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("设置", next().getStringExtra(PageActivity.EXTRA_TITLE));

        open("10002");
        Signed.tap(tab.findViewById(R.id.btn_looked_me));
        assertEquals("看过我的", next().getStringExtra(PageActivity.EXTRA_TITLE));
    }

    @Test
    public void aStickyProfileEventRefreshesTheWomansTabForTheSameUserOnly() throws Exception {
        open("10002");
        UserInfo other = new UserInfo();
        other.userId = "10003";
        other.nickname = "琳琳";
        // A sticky UserInfo for another user leaves the tab unchanged; the one for 10002 updates
        // the shown name.
        EventBus.getDefault().postSticky(other);
        Signed.settle();
        assertEquals("小雨", text(com.jpushlib.R.id.tv_name));

        UserInfo changed = new UserInfo();
        changed.userId = "10002";
        changed.nickname = "小雨儿";
        changed.avatar = "";
        EventBus.getDefault().postSticky(changed);
        Signed.settle();
        assertEquals("小雨儿", text(com.jpushlib.R.id.tv_name));
        // Sticky events are removed because EventBus would deliver them again to subscribers
        // registered by later tests.
        EventBus.getDefault().removeAllStickyEvents();
    }
}
