/*
 * Static helpers that start Glide loads tied to the target view's lifecycle, with a scale type,
 * rounded corners, a circle crop, error and placeholder images, or a view background as options.
 */
package com.pingan.baselibs.utils.image;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads images into views with Glide.
 */
public class ImageLoader2 {

    public static void displayImage(String url, ImageView view) {
        Glide.with(view).load(url).into(view);
    }

    public static void displayImage(int res, ImageView view) {
        Glide.with(view).load(res).into(view);
    }

    public static void loadImage(String url, ImageView view, RoundCornerTransform transform) {
        Glide.with(view).load(url).transform(transform).into(view);
    }

    public static void loadImage(String url, ImageView view, ImageView.ScaleType scaleType) {
        // The scale type is set before into(), because Glide reads it when the load starts to pick
        // its default fit.
        view.setScaleType(scaleType);
        Glide.with(view).load(url).into(view);
    }

    public static void loadImage(String url, ImageView view, ImageView.ScaleType scaleType,
                                 RoundCornerTransform transform, int errorRes, int placeholderRes) {
        view.setScaleType(scaleType);
        // errorRes shows if the load fails and placeholderRes while it runs; the transform applies
        // only to the loaded image.
        Glide.with(view).load(url).transform(transform).error(errorRes).placeholder(placeholderRes).into(view);
    }

    public static void loadAvatar(String url, ImageView view) {
        Glide.with(view).load(url).transform(new CircleCrop()).into(view);
    }

    /**
     * The image becomes the view's background.
     */
    public static void loadBackground(String url, View view) {
        // A custom target is needed because a plain View is not an ImageView Glide can load into;
        // a failed or cleared load leaves the background as it was.
        Glide.with(view).load(url).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(Drawable placeholder) {
            }
        });
    }
}
