/*
 * Shows one gift per cell: its name, its count written after an "x", and its icon loaded from the
 * item's icon address.
 */
package com.caldemex.chat.module.home;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haofuli.chat.R;
import com.pingan.baselibs.utils.image.ImageLoader2;
import com.dalretec.modellib.data.model.MyGift;

/**
 * One gift a cell: its picture, name and how many.
 */
public class GiftAdapter extends BaseQuickAdapter<MyGift, BaseViewHolder> {

    public GiftAdapter() {
        super(R.layout.item_gift);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGift item) {
        helper.setText(R.id.tv_gift_name, item.name)
                .setText(R.id.tv_gift_count, "x" + item.num);
        ImageLoader2.displayImage(item.icon, helper.getView(R.id.iv_gift));
    }
}
