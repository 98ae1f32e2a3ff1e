/*
 * Shows medal icons in rows of four, sizing each icon as a square taken from the screen width.
 */
package com.caldemex.chat.module.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haofuli.chat.R;
import com.pingan.baselibs.utils.DensityUtils;
import com.pingan.baselibs.utils.image.ImageLoader2;
import com.dalretec.modellib.data.model.MedalModel;

/**
 * 勋章列表
 */

public class MedalAdapter extends BaseQuickAdapter<MedalModel, BaseViewHolder> {
    public MedalAdapter() {
        super(R.layout.item_medal_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalModel item) {
        bindMedal(helper, item);
    }

    protected void bindMedal(BaseViewHolder helper, MedalModel item) {
        ImageView medalIv = helper.getView(R.id.iv_medal);

        //一行4个，设置宽高
        int width = (DensityUtils.screenWidth - DensityUtils.dp2px(90)) / 4;

        // The width is the screen minus 90 dp of margins split four ways: on a 1080 px screen at
        // 3x density that is (1080 - 270) / 4 = 202 px, used for both sides.
        ViewGroup.LayoutParams layoutParams = medalIv.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;

        ImageLoader2.displayImage(item.getIcon(), medalIv);
    }
}
