/*
 * Robolectric tests of the home friend list shown as the first fragment of HomeActivity, run
 * against the back end that Signed.backEnd exposes. Every test signs in as user 10002 first.
 * open() then builds the activity and waits until the grid holds enough friends and its single
 * header. row() forces a layout so that view holders exist, and touch() sends a down/up pair
 * through the list. Tests that change back end users or fields undo the change in finally blocks,
 * so the next test sees the same data.
 */
package com.caldemex.chat.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldemex.chat.module.HomeActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalretec.modellib.data.db.UserDataStore;
import com.dalretec.modellib.data.model.Friend;
import com.dalretec.modellib.data.model.SearchResult;
import com.haofuli.chat.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.Signed;

@RunWith(RobolectricTestRunner.class)
public class HomeListFragmentTest {

    /**
     * Set by open(), or directly by a test that must not wait for rows; list is the RecyclerView
     * that holds the header and the friend rows.
     */
    private HomeActivity activity;
    private HomeListFragment fragment;
    private RecyclerView list;

    @Before
    public void signIn() throws Exception {
        // Runs before each test, so every screen loads as user 10002, and greetings are recorded
        // under that id in aSecondGreetingToTheSameUserIsRefused.
        Signed.in("10002");
    }

    private void open() throws Exception {
        // Four is the smallest count the first test needs, since it reads item 3.
        open(4);
    }

    private void open(int friends) throws Exception {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        fragment = (HomeListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        list = fragment.getView().findViewById(R.id.ry_home_list);
        // Both conditions are needed because row() shifts positions by the header count; checking
        // only the data size could let row(0) resolve to the header before the header is added.
        Signed.await(() -> adapter().getData().size() >= friends && adapter().getHeaderLayoutCount() == 1);
        Signed.settle();
    }

    private BaseQuickAdapter adapter() {
        return (BaseQuickAdapter) list.getAdapter();
    }

    /** The row of data position p (the header row comes first). */
    private View row(int p) {
        // findViewHolderForAdapterPosition only finds holders that have been laid out, so the list
        // is measured and laid out at 1080 x 20000 px, tall enough for every row of these small
        // lists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // Data positions are turned into adapter positions by adding the header count: with one
        // header, data position 0 is adapter position 1.
        return list.findViewHolderForAdapterPosition(p + adapter().getHeaderLayoutCount()).itemView;
    }

    private static void waitForTheClickWindow() throws InterruptedException {
        // A real 1100 ms sleep rather than a looper idle, so that a click window measured on the
        // wall clock has passed before the next tap.
        Thread.sleep(1100);
    }

    private void touch(View row) throws Exception {
        waitForTheClickWindow();
        // The touch point is the row's horizontal centre and 10 px below its top, which stays
        // inside the row whatever its height.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + 10;
        long now = SystemClock.uptimeMillis();
        // The events go to the list rather than the row, so the list's own touch handling decides
        // which item was hit; down and up are 50 ms apart, well under the long-press timeout, so
        // the pair counts as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Signed.settle();
    }

    @Test
    public void theGridShowsTheBackEndsFriends() throws Exception {
        open();
        // Item 0 and item 3 are checked against the back end's first and fourth friends, and
        // row(0) checks that the same name reached the bound TextView.
        assertEquals("阿杰", ((Friend) adapter().getItem(0)).getNickname());
        assertEquals("10005", ((Friend) adapter().getItem(3)).getUserid());
        assertEquals("阿杰", ((android.widget.TextView) row(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aFriendsVideoPlaysInItsRowOnceTheListRests() throws Exception {
        // The video URL is added to user 10001, the first friend, before the screen loads, and
        // removed in finally so other tests load the user without it.
        Signed.backEnd.user("10001").put("video_url", "https://img.chatapp.example:1280/v.mp4");
        try {
            open();
            // A 1 px scroll followed by a one-second idle moves the list and then lets it come to
            // rest, which is when the row's video is expected to start.
            list.scrollBy(0, 1);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            // Adapter position 1 is data position 0 (after the single header), which is user
            // 10001's row.
            android.view.ViewGroup video = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.videoView);
            assertEquals(1, video.getChildCount());
            assertEquals(android.widget.VideoView.class, video.getChildAt(0).getClass());
        } finally {
            Signed.backEnd.user("10001").remove("video_url");
        }
    }

    @Test
    public void draggingToTheEndShowsEachFriendOnce() throws Exception {
        List<Map<String, Object>> more = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            // Each extra user copies user 10004's fields and takes a fresh id from 20000 to 20024,
            // so that every id is distinct.
            Map<String, Object> user = new HashMap<>(Signed.backEnd.user("10004"));
            user.put("userid", String.valueOf(20000 + i));
            more.add(user);
        }
        Signed.backEnd.users.addAll(more);
        try {
            // Only the first 20 are awaited; the rest must come from loading more while scrolling.
            open(20);
            int shown;
            // Each round makes five 5000 px scrolls with an idle after each, then settles; the
            // loop stops after the first round that adds no rows, which means the back end has run
            // out of friends.
            do {
                shown = adapter().getData().size();
                for (int i = 0; i < 5; i++) {
                    list.scrollBy(0, 5000);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                Signed.settle();
            } while (adapter().getData().size() > shown);
            Set<String> ids = new HashSet<>();
            for (Object friend : adapter().getData()) {
                ids.add(((Friend) friend).getUserid());
            }
            // The 25 added users plus the original four give 29; a set of ids as large as the data
            // list shows that no friend was added twice.
            assertEquals(29, ids.size());
            assertEquals(29, adapter().getData().size());
        } finally {
            Signed.backEnd.users.removeAll(more);
        }
    }

    @Test
    public void theFollowTabWithNobodyShowsTheEmptyLayout() throws Exception {
        // A plain AppCompatActivity hosts the fragment so that it runs alone with the "guanzhu"
        // arguments rather than as one of HomeActivity's tabs.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeListFragment following = new HomeListFragment();
        following.setArguments(HomeListFragment.createArguments("guanzhu", 2, 1));
        // commitNow makes the fragment's view exist on the next line; a plain commit would leave
        // getView() null there.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, following).commitNow();
        View empty = following.getView().findViewById(com.netease.nim.R.id.emptyBg);
        // The empty layout only shows once the load has finished, so the test waits on it rather
        // than asserting right away.
        Signed.await(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theFloatingIconFollowsTheConfigAndItsCloseReportHidesIt() throws Exception {
        open();
        View icon = fragment.getView().findViewById(R.id.iv_sn_icon);
        View close = fragment.getView().findViewById(R.id.iv_sn_close);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(View.VISIBLE, close.getVisibility());

        // The icon hides as soon as the close is tapped, but the close button only hides after
        // Signed.settle(), once the close report has gone through.
        Signed.tap(close);
        assertEquals(View.GONE, icon.getVisibility());
        Signed.settle();
        assertEquals(View.GONE, close.getVisibility());

        SearchResult noConfig = new SearchResult();
        noConfig.list = new ArrayList<>();
        // The icon is made visible again first, so the assertion below shows that onListData hid
        // it for a result with an empty list.
        icon.setVisibility(View.VISIBLE);
        fragment.onListData(noConfig, true);
        assertEquals(View.GONE, icon.getVisibility());
    }

    @Test
    public void aSecondGreetingToTheSameUserIsRefused() throws Exception {
        open();
        // The back end's greeting log for user 10002 is cleared first, so the counts below include
        // only this test's greetings.
        List<String> greeted = Signed.backEnd.greetings.computeIfAbsent("10002", id -> new ArrayList<>());
        greeted.clear();
        waitForTheClickWindow();
        // Two clicks with no pause between them record one greeting, which the size check of 1
        // confirms.
        row(0).findViewById(R.id.greet_sb).performClick();
        row(0).findViewById(R.id.greet_sb).performClick();
        Signed.await(() -> "招呼已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, greeted.size());

        waitForTheClickWindow();
        // After the click window has passed, a tap elsewhere on the same row is refused with a
        // toast and no second greeting.
        row(0).findViewById(R.id.rl_greet).performClick();
        Signed.settle();
        assertEquals("已经与Ta打过招呼了哦~", ShadowToast.getTextOfLatestToast());

        waitForTheClickWindow();
        // Data position 2 is user 10004, and the log records the greeted user's id, so the second
        // entry is "10004".
        row(2).findViewById(R.id.greet_sb).performClick();
        Signed.await(() -> greeted.size() == 2);
        assertEquals("10004", greeted.get(1));
    }

    @Test
    public void aTapOpensTheRoomOrTheUsersPage() throws Exception {
        open();
        // Row 1 (user 10003) opens a chat, which shows up here as a toast naming the user.
        touch(row(1));
        assertEquals("聊天: 10003", ShadowToast.getTextOfLatestToast());

        // Row 0 (user 10001) starts FriendDetailsActivity with the user id, the tab name and the
        // data position as extras.
        touch(row(0));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FriendDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("10001", detail.getStringExtra(FriendDetailsActivity.EXTRA_USER_ID));
        assertEquals("tuijian", detail.getStringExtra("tab"));
        assertEquals(0, detail.getIntExtra("position", -1));
    }

    @Test
    public void aFailedLoadStopsTheSpinner() throws Exception {
        // An expired token makes the first load fail; the activity is built by hand because open()
        // would wait for rows that never arrive.
        UserDataStore.getInstance().getConfig().token = "expired";
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        fragment = (HomeListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        SwipeRefreshLayout refresh = fragment.getView().findViewById(R.id.refreshLayout);
        Signed.await(() -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // Once the re-login toast has appeared, the pull-to-refresh spinner must already have
        // stopped.
        assertFalse(refresh.isRefreshing());
    }
}
