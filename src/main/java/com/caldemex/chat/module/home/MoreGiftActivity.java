/*
 * Shows a four-column grid of gifts handed over in the launching Intent as a serialized list of
 * MyGift under EXTRA_GIFTS, under a title bar with a back button.
 */
package com.caldemex.chat.module.home;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.haofuli.chat.R;
import com.pingan.baselibs.base.BaseActivity;
import com.dalretec.modellib.data.model.MyGift;

import java.util.List;

public class MoreGiftActivity extends BaseActivity {
    public static final String EXTRA_GIFTS = "moregift";
    @BindView(R.id.pull_recycler_view)
    RecyclerView pull_recycler_view;

    private GiftAdapter adapter;
    private List<MyGift> gifts;

    @Override
    public int getContentViewId() {
        return R.layout.more_gift_activity;
    }

    @Override
    public void initView() {

    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    public void init() {
        setBack();
        setTitle("礼物");
        pull_recycler_view.setClipToPadding(false);
        pull_recycler_view.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new GiftAdapter();
        // The extra is cast to List<MyGift> unchecked, so the sender must put such a list under
        // EXTRA_GIFTS; without the extra the grid stays empty.
        gifts = (List<MyGift>) getIntent().getSerializableExtra(EXTRA_GIFTS);
        pull_recycler_view.setAdapter(adapter);
        if (gifts != null) {
            adapter.setNewData(gifts);
        }
    }

}
