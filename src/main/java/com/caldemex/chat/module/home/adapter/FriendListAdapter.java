/*
 * Binds each Friend to a two-column card with name, an age badge styled by gender, prize,
 * signature, city, icon tags, review chips, name tags, a video tag and an avatar. The column width
 * is computed once in the constructor and reused for the avatar and video area, so every card has
 * the same size. Because rows are recycled, each dynamic container is cleared before it is
 * refilled, and each optional section is hidden when its data is empty. Taps on the greet button
 * and the greet area are registered as child clicks for the adapter's listener.
 */
package com.caldemex.chat.module.home.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haofuli.chat.R;
import com.pingan.baselibs.BaseApp;
import com.pingan.baselibs.utils.DensityUtils;
import com.pingan.baselibs.utils.ImageUtils;
import com.pingan.baselibs.utils.image.ImageLoader2;
import com.dalretec.modellib.data.model.Friend;
import com.dalretec.modellib.data.model.IconLabel;

/**
 * 好友列表 适配器
 */
public class FriendListAdapter extends BaseQuickAdapter<Friend, BaseViewHolder> {

    /**
     * Column count used only to compute itemWidth.
     */
    private static final int SPAN_COUNT = 2;
    private int itemWidth;
    /**
     * Only the value 1 appears here; with it, tags get a top margin and the video tag is cleared
     * for friends without a video.
     */
    private int displayMode=1;

    public FriendListAdapter() {
        super(R.layout.list_item_friend_1);
        // Two columns need three gaps: a 1080 px screen with 30 px gaps gives (1080 - 90) / 2 =
        // 495 px per card.
        itemWidth = (DensityUtils.screenWidth - BaseApp.getContext()
                .getResources()
                .getDimensionPixelSize(R.dimen.space_friend_list_item
                ) * (SPAN_COUNT + 1)) / SPAN_COUNT;
    }
    @Override
    protected void convert(BaseViewHolder helper, Friend item) {
        bindFriend(helper, item);
    }

    protected void bindFriend(BaseViewHolder helper, final Friend item) {
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_age, String.valueOf(item.getAge()))
                .setBackgroundRes(R.id.tv_age, item.getGender() == 1 ? R.drawable.bg_male_age : R.drawable.bg_female_age)
                .setText(R.id.tv_prize, TextUtils.isEmpty(item.getPrize()) ? "" : item.getPrize())
                .setText(R.id.tv_signature ,item.getSignature())
                .setGone(R.id.tv_signature, !TextUtils.isEmpty(item.getSignature()))
                .addOnClickListener(R.id.greet_sb)
                .addOnClickListener(R.id.rl_greet);

        TextView ageContentTv = helper.getView(R.id.tv_age);
        ageContentTv.setCompoundDrawablesWithIntrinsicBounds(
                item.getGender() == 1 ? R.drawable.ic_sex_male : R.drawable.ic_sex_female, 0, 0, 0);
        TextView cityTv = helper.getView(R.id.tv_city);
        if (!TextUtils.isEmpty(item.getCity())) {
            cityTv.setText(item.getCity());
            cityTv.setVisibility(View.VISIBLE);
        } else {
            cityTv.setVisibility(View.GONE);
        }
        LinearLayout reviewListLayout =helper.getView(R.id.ll_review);
        LinearLayout labelsLayout = helper.getView(R.id.ll_tags);
        // Recycled holders keep views added for an earlier friend, so both containers are emptied
        // before this friend's items are added.
        reviewListLayout.removeAllViews();
        labelsLayout.removeAllViews();

        if (item.getTags() != null && !item.getTags().isEmpty()) {
            DisplayMetrics metric = BaseApp.getContext().getResources().getDisplayMetrics();

            for (int i = 0; i < item.getTags().size(); i++) {
                IconLabel label = item.getTags().get(i);
                // Null entries in the tag list are skipped and take no slot.
                if(label != null){
                    ImageView labelImg = new ImageView(mContext);

                    int width;
                    // Tags keep their aspect ratio at a fixed 14 dp height, so a 40 by 20 label
                    // becomes 28 dp wide; a zero width or height falls back to 70 dp, five times
                    // the height.
                    if(label.getWidth() != 0 && label.getHeight() != 0){
                        width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                14 * label.getWidth() / label.getHeight(), metric);
                    }else{
                        width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                14 * 5, metric);
                    }
                    int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            14, metric);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            width, height);
                    layoutParams.topMargin = displayMode == 1 ? DensityUtils.dp2px(5) : 0;
                    labelImg.setLayoutParams(layoutParams);
                    ImageLoader2.displayImage(label.getUrl(), labelImg);
                    labelsLayout.addView(labelImg);
                }

            }
            labelsLayout.setVisibility(View.VISIBLE);
        } else {
            labelsLayout.setVisibility(View.GONE);
        }

        // Each review becomes a rounded chip, filled with one colour for gender 2 and another for
        // every other value.
        if(item.getReviews().size() > 0){
            for (int i = 0; i < item.getReviews().size(); i++) {
                GradientDrawable reviewGradientDrawable = new GradientDrawable();
                reviewGradientDrawable.setShape(GradientDrawable.RECTANGLE);
                reviewGradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
                reviewGradientDrawable.setCornerRadius(30);
                if(item.getGender() == 2){
                    reviewGradientDrawable.setColor(Color.parseColor("#ffff7393"));
                }else{
                    reviewGradientDrawable.setColor(Color.parseColor("#ff73a1ff"));
                }
                // Visibility is set inside the loop, so only the else branch runs for an empty
                // review list and hides the container.
                reviewListLayout.setVisibility(View.VISIBLE);

                TextView listItem = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                listItem.setPadding(15,3,15,3);
                listItem.setBackground(reviewGradientDrawable);
                listItem.setTextColor(BaseApp.getContext().getResources().getColor(R.color.white_ffffff));
                listItem.setText(item.getReviews().get(i));
                listItem.setTextSize(9);
                // Only for gender 1 does the first chip get a 10 dp top margin; every other chip
                // gets 5 dp.
                if(i == 0 && item.getGender() == 1){
                    layoutParams.topMargin = DensityUtils.dp2px(10);
                }else{
                    layoutParams.topMargin = DensityUtils.dp2px(5);
                }
                reviewListLayout.addView(listItem,layoutParams);
            }

        }else{
            reviewListLayout.setVisibility(View.GONE);
        }

        LinearLayout labelName = helper.getView(R.id.ll_tags_name);
        // Cleared for the same recycling reason as the tag and review containers.
        labelName.removeAllViews();
        if (item.getNameTags() != null && !item.getNameTags().isEmpty()) {
            DisplayMetrics metric = BaseApp.getContext().getResources().getDisplayMetrics();

            for (int i = 0; i < item.getNameTags().size(); i++) {
                IconLabel label = item.getNameTags().get(i);
                if(label != null){
                    ImageView labelImg = new ImageView(mContext);

                    int width;
                    // Name tags use the same 14 dp height and aspect rule, but an unknown size
                    // gives a square 14 dp icon, and each icon is spaced 5 dp from the next and
                    // centred vertically.
                    if(label.getWidth() != 0 && label.getHeight() != 0){
                        width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                14 * label.getWidth() / label.getHeight(), metric);
                    }else{
                        width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                14, metric);
                    }
                    int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            14, metric);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            width, height);
                    layoutParams.rightMargin = DensityUtils.dp2px(5);
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;

                    labelImg.setLayoutParams(layoutParams);
                    ImageLoader2.displayImage(label.getUrl(), labelImg);
                    labelName.addView(labelImg);
                }

            }
            labelName.setVisibility(View.VISIBLE);
        } else {
            labelName.setVisibility(View.GONE);
        }

        View videoView = helper.getView(R.id.videoView);
        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        // The video area is 10% taller than the column: a 495 px column gives 544 px.
        layoutParams.height = itemWidth + itemWidth / 10;
        // With displayMode 1 and no URL the tag is set to null, so a recycled view cannot keep the
        // URL of an earlier friend; otherwise it holds this friend's URL.
        if (displayMode == 1 && TextUtils.isEmpty(item.getVideoUrl())) {
            videoView.setTag(null);
        } else {
            //video url
            videoView.setTag(item.getVideoUrl());
        }
        ImageView headImg= helper.getView(R.id.iv_head);
        layoutParams = headImg.getLayoutParams();
        // The avatar view matches the video area's size, while the image itself is requested at
        // itemWidth square.
        layoutParams.width = itemWidth ;
        layoutParams.height = itemWidth + itemWidth / 10 ;
        headImg.setLayoutParams(layoutParams);
        ImageUtils.loadImage(item.getAvatar(), headImg, itemWidth, itemWidth );
    }
}
