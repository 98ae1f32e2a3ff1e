/*
 * Binds each Friend in the search header to a rounded avatar, a row of tag icons, a nickname and a
 * state badge. Tag icons take their size in dp straight from each label's width and height. The
 * badge shows a live image when the friend's live info has status 1, otherwise the hot-chat text
 * when the friend's own status is 3, and it is hidden when neither holds.
 */
package com.caldemex.chat.module.home.adapter;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haofuli.chat.R;
import com.pingan.baselibs.utils.DensityUtils;
import com.pingan.baselibs.utils.image.ImageLoader2;
import com.pingan.baselibs.utils.image.RoundCornerTransform;
import com.dalretec.modellib.data.model.Friend;
import com.dalretec.modellib.data.model.IconLabel;

public class SearchTopAdapter extends BaseQuickAdapter<Friend, BaseViewHolder> {

    public SearchTopAdapter() {
        super(R.layout.item_search_top);
    }

    @Override
    protected void convert(BaseViewHolder helper, Friend item) {
        bindSearchFriend(helper, item);
    }

    protected void bindSearchFriend(BaseViewHolder helper, final Friend item) {

        ImageView iv_head = helper.getView(R.id.iv_head);
        ImageLoader2.loadImage(
                item.getAvatar(),
                iv_head,
                new RoundCornerTransform(5));
        LinearLayout labelsLayout = helper.getView(R.id.ll_label);
        // The label row is emptied first because a recycled holder still holds icons added for an
        // earlier friend.
        labelsLayout.removeAllViews();
        if (item.getTags() != null && !item.getTags().isEmpty()) {
            DisplayMetrics metric = mContext.getResources().getDisplayMetrics();

            for (int i = 0; i < item.getTags().size(); i++) {
                ImageView labelImg = new ImageView(mContext);
                IconLabel label = item.getTags().get(i);

                // A label 40 wide and 14 high becomes a 40 by 14 dp icon, converted to pixels with
                // the screen density; a zero size gives a zero-sized view.
                int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, label.getWidth(), metric);
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, label.getHeight(), metric);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        width, height);
                layoutParams.bottomMargin = DensityUtils.dp2px(2);
                labelImg.setLayoutParams(layoutParams);
                ImageLoader2.displayImage(item.getTags().get(i).getUrl(), labelImg);
                labelsLayout.addView(labelImg);
            }
        }
        //热聊中
        boolean isAnchorLiving = item.getLiveInfo() != null && item.getLiveInfo().getStatus() == 1;
        boolean isHotChatting = item.getStatus() == 3;
        // setGone shows the badge only when one of the two states holds.
        helper.setGone(R.id.tv_state, isHotChatting || isAnchorLiving);
        // Live status wins when both flags are true, and its text is cleared so only the
        // background image shows.
        if (isAnchorLiving) {
            helper.setText(R.id.tv_state, "").setBackgroundRes(R.id.tv_state, R.mipmap.ic_anchor_living);
        } else if (isHotChatting) {
            helper.setText(R.id.tv_state, "热聊中")
                    .setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.yellow_ffb611))
                    .setBackgroundRes(R.id.tv_state, R.color.transparent);
        }

        helper.setText(R.id.tv_nick, item.getNickname());
    }
}
