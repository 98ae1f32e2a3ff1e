/*
 * A Glide bitmap transformation that rounds corners by a radius given in dp, turned into px once
 * when it is built.
 */
package com.pingan.baselibs.utils.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.pingan.baselibs.utils.DensityUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds an image's corners by the given dp.
 */
public class RoundCornerTransform extends BitmapTransformation {

    private final int radius;

    public RoundCornerTransform(int radiusDp) {
        // For example, at density 2.0 an 8 dp radius gives (int)(16 + 0.5) = 16 px; 0 dp is raised
        // to 1 px.
        radius = Math.max(1, DensityUtils.dp2px(radiusDp));
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    /**
     * equals, hashCode and updateDiskCacheKey all depend on radius, so Glide caches images with
     * different radii apart and reuses images with the same radius.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof RoundCornerTransform && ((RoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + radius).getBytes(StandardCharsets.UTF_8));
    }
}
