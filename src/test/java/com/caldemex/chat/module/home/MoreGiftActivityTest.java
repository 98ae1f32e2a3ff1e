/*
 * Robolectric tests that MoreGiftActivity shows the MyGift list passed in EXTRA_GIFTS as a
 * four-column grid titled with the gift title, and shows an empty grid when started without the
 * extra.
 */
package com.caldemex.chat.module.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dalretec.modellib.data.model.MyGift;
import com.haofuli.chat.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreGiftActivityTest {

    @Test
    public void theGiftsPassedInFillAFourColumnGrid() {
        ArrayList<MyGift> gifts = new ArrayList<>();
        // Two gifts are built, each with num 3; only their names are checked in the rows.
        for (String name : new String[]{"玫瑰", "跑车"}) {
            MyGift gift = new MyGift();
            gift.name = name;
            gift.num = 3;
            gifts.add(gift);
        }
        MoreGiftActivity activity = Robolectric.buildActivity(MoreGiftActivity.class,
                new Intent().putExtra(MoreGiftActivity.EXTRA_GIFTS, gifts)).setup().get();

        assertEquals(2, activity.pull_recycler_view.getAdapter().getItemCount());
        assertEquals(4, ((androidx.recyclerview.widget.GridLayoutManager) activity.pull_recycler_view.getLayoutManager()).getSpanCount());
        // setup() has already laid out the grid, so child 1 is the second gift's cell; the grid
        // has no header ahead of it.
        TextView name = activity.pull_recycler_view.getChildAt(1).findViewById(R.id.tv_gift_name);
        assertEquals("跑车", name.getText().toString());
        assertEquals("礼物", ((TextView) activity.findViewById(R.id.title_bar_title)).getText().toString());
    }

    @Test
    public void withoutGiftsTheGridStaysEmpty() {
        // Without the extra, the grid has no items and starting the activity does not fail.
        MoreGiftActivity activity = Robolectric.buildActivity(MoreGiftActivity.class).setup().get();
        assertEquals(0, activity.pull_recycler_view.getAdapter().getItemCount());
    }
}
