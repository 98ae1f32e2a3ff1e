package com.pingan.baselibs.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageUtils {

    /**
     * Loads the image at the given size in px.
     */
    public static void loadImage(String url, ImageView view, int width, int height) {
        Glide.with(view).load(url).override(width, height).into(view);
    }
}
