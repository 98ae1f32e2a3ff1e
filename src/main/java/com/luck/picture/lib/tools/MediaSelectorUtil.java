/*
 * Sets up and opens PictureSelector's image picker, with Glide loading its previews, folders and
 * grid. The picked images arrive later in the calling activity's onActivityResult under
 * REQUEST_CODE, so that activity must check for 1.
 */
package com.luck.picture.lib.tools;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.List;

/**
 * Opens PictureSelector's gallery for images; the chosen ones come back, compressed, to the
 * activity's onActivityResult with request code 1.
 */
public class MediaSelectorUtil {

    public static final int REQUEST_CODE = 1;

    /**
     * maxCount caps how many images can be picked, withCamera adds a camera entry, and selected
     * pre-marks images already chosen, so reopening the picker keeps them.
     */
    public static void selectImg(Activity activity, int maxCount, boolean withCamera, List<LocalMedia> selected) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GLIDE)
                .maxSelectNum(maxCount)
                .isCamera(withCamera)
                .isCompress(true)
                .selectionData(selected)
                .forResult(REQUEST_CODE);
    }

    /**
     * Each method loads the address straight into the given ImageView. GLIDE is declared below
     * selectImg, but as a static field it is set when the class loads, before selectImg can run.
     */
    private static final ImageEngine GLIDE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                              OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }
    };
}
