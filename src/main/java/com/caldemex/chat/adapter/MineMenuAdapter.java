/*
 * Fills each menu cell with its item's title text and icon drawable, using the item_mine_menu
 * layout.
 */
package com.caldemex.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.MenuItem;
import com.haofuli.chat.R;

/**
 * The mine tab's menu: an icon over a title a cell.
 */
public class MineMenuAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {

    public MineMenuAdapter() {
        super(R.layout.item_mine_menu);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuItem item) {
        // getIcon() is passed to setImageResource, so it must be a drawable resource id.
        helper.setText(R.id.tv_menu_title, item.getTitle());
        ((android.widget.ImageView) helper.getView(R.id.iv_menu_icon)).setImageResource(item.getIcon());
    }
}
