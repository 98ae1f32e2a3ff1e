/*
 * Shows a grid of pictures for a post, each cell sized to a column width worked out from the
 * screen width, the item spacing and the span count, and loaded with rounded corners over a gray
 * placeholder. A video URL is kept alongside the pictures, and when it is non-empty every cell
 * shows its play icon. setVideoAndPics replaces both together, so the icon state and the pictures
 * are rebound at once.
 */
package com.caldemex.chat.module.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.R;
import com.pingan.baselibs.BaseApp;
import com.pingan.baselibs.utils.DensityUtils;
import com.pingan.baselibs.utils.image.ImageLoader2;
import com.pingan.baselibs.utils.image.RoundCornerTransform;

import io.realm.ci;

import java.util.List;

public class BlogPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    private int itemWidth;
    private int itemSize;
    private String videoUrl;
    private List<String> picList;

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    /**
     * Uses the friend-blog layout and starts with no data, so pictures must arrive later, for
     * example through setVideoAndPics.
     */
    public BlogPicAdapter(int spanCount) {
        super(com.haofuli.chat.R.layout.item_friend_blog_pic);
        calculateItemWidth(spanCount);
    }

    public BlogPicAdapter(String videoUrl, int spanCount, ci<String> mPics) {
        super(R.layout.item_community_pic, mPics);
        this.videoUrl = videoUrl;
        calculateItemWidth(spanCount);
    }

    /**
     * 计算RecyclerView 子view布局的宽度
     */
    private void calculateItemWidth(int spanCount) {
        // The screen is split into spanCount columns with spanCount + 1 gaps; for example a 1080
        // px screen, 30 px gaps and 3 columns give (1080 - 120) / 3 = 320 px.
        itemWidth = (DensityUtils.screenWidth - BaseApp.getContext().getResources().getDimensionPixelSize(com.haofuli.chat.R.dimen
                .space_friend_list_item) * (spanCount + 1)) / spanCount;
        itemSize = itemWidth;
    }


    /**
     *
     * @param videoUrl uri
     * @param pics pic uris
     */
    public void setVideoAndPics(String videoUrl, List<String> pics) {
        this.videoUrl = videoUrl;
        // The video URL is stored before setNewData because the rebind that follows reads it to
        // decide the play icon.
        setNewData(pics);
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindPic(helper, item);
    }

    protected void bindPic(BaseViewHolder helper, String item) {
        ImageView picImg = helper.getView(R.id.iv_pic);
        ViewGroup.LayoutParams layoutParams = picImg.getLayoutParams();
        layoutParams.width = itemWidth;
        // Cells are 10% taller than they are wide, with integer division dropping any fraction: a
        // 320 px column gives 352 px.
        layoutParams.height = itemSize + itemSize / 10;
        picImg.setLayoutParams(layoutParams);
        ImageLoader2.loadImage(item, picImg, ImageView.ScaleType.CENTER_CROP,
                new RoundCornerTransform(5), 0, com.jpushlib.R.drawable.common_bg_gray_round_sp);
        // setGone shows the view when its flag is true, so the play icon appears only when a video
        // URL exists.
        helper.setGone(R.id.iv_play, !TextUtils.isEmpty(videoUrl));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
