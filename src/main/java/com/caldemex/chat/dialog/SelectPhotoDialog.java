/*
 * Shows a three-button dialog: album, camera and cancel. Album and camera close the dialog and
 * then call the listener, and cancel only closes it.
 */
package com.caldemex.chat.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.haofuli.chat.R;

/**
 * Asks where a new photo comes from: the album or the camera.
 */
public class SelectPhotoDialog extends Dialog {

    public interface OnSelectListener {
        void onAlbumClick();

        void onCameraClick();
    }

    /**
     * Stays null until setOnSelectListener is called; each later call replaces it.
     */
    private OnSelectListener listener;

    public SelectPhotoDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_select_photo);
        findViewById(R.id.tv_album).setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so it closes even when no listener
            // is set.
            dismiss();
            if (listener != null) {
                listener.onAlbumClick();
            }
        });
        findViewById(R.id.tv_camera).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCameraClick();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }
}
