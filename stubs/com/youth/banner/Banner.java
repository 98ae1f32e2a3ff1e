package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for youth banner 1.4's Banner (not served at that API): shows its images one at a
 * time, moving on every three seconds, with an "n/m" indicator; a tap reports the shown image's
 * position, from 1.
 */
public class Banner extends FrameLayout {

    /**
     * Three seconds between images, where youth banner 1.4 defaults to two.
     */
    private static final long DELAY = 3000;
    private final ImageView image;
    private final TextView indicator;
    private final List<Object> images = new ArrayList<>();
    private ImageLoader loader;
    private OnBannerClickListener clickListener;
    private int current;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % images.size());
            postDelayed(this, DELAY);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Images sit in one ImageView with no pager, so they cannot be swiped as in youth banner
        // 1.4.
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        image.setOnClickListener(v -> {
            if (clickListener != null && !images.isEmpty()) {
                clickListener.OnBannerClick(current + 1);
            }
        });
    }

    /** Where the indicator sits: 5 left, 6 centre, 7 right. */
    public Banner setIndicatorGravity(int gravity) {
        int horizontal = gravity == 5 ? Gravity.LEFT : gravity == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | horizontal;
        return this;
    }

    /** 0 hides the indicator; any other style shows it. */
    public Banner setBannerStyle(int style) {
        // Every non-zero style shows the same n/m text, whereas youth banner 1.4 draws circle
        // indicators for its circle styles.
        indicator.setVisibility(style == 0 ? GONE : VISIBLE);
        return this;
    }

    public Banner setImages(List<?> list) {
        images.clear();
        images.addAll(list);
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        loader = imageLoader;
        return this;
    }

    public Banner start() {
        removeCallbacks(next);
        if (!images.isEmpty()) {
            show(0);
            if (images.size() > 1) {
                postDelayed(next, DELAY);
            }
        }
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        clickListener = listener;
        return this;
    }

    private void show(int position) {
        current = position;
        indicator.setText((position + 1) + "/" + images.size());
        loader.displayImage(getContext(), images.get(position), image);
    }
}
