/*
 * Robolectric tests that bind each home adapter to hand-made items in a bare RecyclerView and then
 * read the bound row views. bind() hosts a new list in a fresh AppCompatActivity, hands the
 * adapter a copy of the items and lays the list out, after which row() can look up holders by
 * adapter position. The tests also check that a row reused for a friend with blank fields hides
 * the parts of the previous friend, and that a live status replaces the hot-chat label.
 */
package com.caldemex.chat.module.home.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalretec.modellib.data.model.Friend;
import com.dalretec.modellib.data.model.Friend_LiveInfo;
import com.dalretec.modellib.data.model.IconLabel;
import com.dalretec.modellib.data.model.MedalModel;
import com.dalretec.modellib.data.model.Plist;
import com.haofuli.chat.R;

import io.realm.ci;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /** The adapter's rows, bound and laid out in a list. */
    private static <T> RecyclerView bind(BaseQuickAdapter<T, ?> adapter, List<T> items) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        list.setAdapter(adapter);
        // The adapter gets a mutable ArrayList copy rather than the fixed-size list that
        // Arrays.asList returns.
        adapter.setNewData(new ArrayList<>(items));
        layout(list);
        return list;
    }

    private static void layout(RecyclerView list) {
        // Measuring at 1080 x 20000 px lays out every row of these one- or two-item lists, so that
        // findViewHolderForAdapterPosition can find them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Friend friend(String name, int gender, String city) {
        // Age 23 and signature "你好" are fixed, so the row assertions below can read them back; the
        // name, gender and city vary per test.
        Friend friend = new Friend();
        friend.nickname = name;
        friend.gender = gender;
        friend.age = 23;
        friend.city = city;
        friend.signature = "你好";
        return friend;
    }

    @Test
    public void eachAdapterBindsItsItems() {
        Friend withTags = friend("阿杰", 1, "杭州");
        // One tag and two reviews should give one child view in ll_tags and two in ll_review, one
        // view per entry.
        withTags.tags = new ci<>();
        withTags.tags.add(new IconLabel());
        withTags.reviews.addAll(Arrays.asList("幽默", "靠谱"));
        View row = row(bind(new FriendListAdapter(), Arrays.asList(withTags)), 0);
        assertEquals("阿杰", text(row, R.id.tv_name));
        assertEquals("23", text(row, R.id.tv_age));
        assertEquals("杭州", text(row, R.id.tv_city));
        assertEquals(2, ((LinearLayout) row.findViewById(R.id.ll_review)).getChildCount());
        assertEquals(1, ((LinearLayout) row.findViewById(R.id.ll_tags)).getChildCount());

        Friend hot = friend("琳琳", 2, null);
        // status 3 makes SearchTopAdapter show the hot-chat label in tv_state.
        hot.status = 3;
        row = row(bind(new SearchTopAdapter(), Arrays.asList(hot)), 0);
        assertEquals("琳琳", text(row, R.id.tv_nick));
        assertEquals("热聊中", text(row, R.id.tv_state));

        row = row(bind(new SignAdapter(), Arrays.asList(hot)), 0);
        assertEquals("琳琳", text(row, R.id.sgin_name));
        assertEquals("你好", text(row, R.id.sign_description));

        assertEquals(2, bind(new InfoPhotoAdapter(), Arrays.asList(new Plist(), new Plist())).getAdapter().getItemCount());
        assertEquals(1, bind(new MedalAdapter(), Arrays.asList(new MedalModel())).getAdapter().getItemCount());

        // The picture adapter is given a video URL along with its pictures; the check below
        // expects the play icon visible in the cell at position 1.
        BlogPicAdapter pics = new BlogPicAdapter(3);
        pics.setVideoAndPics("https://img.chatapp.example:1280/v.mp4", Arrays.asList("a"));
        RecyclerView blog = bind(pics, Arrays.asList("a", "b"));
        assertEquals(View.VISIBLE, row(blog, 1).findViewById(com.netease.nim.R.id.iv_play).getVisibility());
    }

    @Test
    public void aRecycledFriendRowKeepsNothingOfTheLastOne() {
        RecyclerView list = bind(new FriendListAdapter(), Arrays.asList(friend("阿杰", 1, "杭州")));
        FriendListAdapter adapter = (FriendListAdapter) list.getAdapter();
        // Replacing the data and laying out again rebinds the row with a friend who has an empty
        // city, no reviews and no tags, so the assertions show that binding hides these views
        // rather than keeping the previous friend's state.
        adapter.setNewData(new ArrayList<>(Arrays.asList(friend("晓晓", 2, ""))));
        layout(list);

        View row = row(list, 0);
        assertEquals(View.GONE, row.findViewById(R.id.tv_city).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.ll_review).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.ll_tags).getVisibility());
    }

    @Test
    public void aLiveUserShowsTheLiveBadgeInsteadOfHotChat() {
        Friend live = friend("琳琳", 2, null);
        live.status = 3;
        // liveInfo.status 1 marks the friend as live, which overrides status 3: tv_state stays
        // visible with empty text, presumably showing a live badge instead of the label.
        live.liveInfo = new Friend_LiveInfo();
        live.liveInfo.status = 1;
        View row = row(bind(new SearchTopAdapter(), Arrays.asList(live, friend("晓晓", 2, null))), 0);
        assertEquals("", text(row, R.id.tv_state));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_state).getVisibility());
        // The second friend keeps the default status and no liveInfo, so its tv_state is hidden;
        // row.getParent() is the list from bind().
        assertEquals(View.GONE, row(((RecyclerView) row.getParent()), 1).findViewById(R.id.tv_state).getVisibility());
    }
}
