package com.caldemex.chat.view;

import com.dalretec.modellib.data.model.AlbumSetResult;
import com.pingan.baselibs.base.mvp.core.BaseView;

/**
 * Shows the album as PhotoPresenter uploads and saves it.
 */
public interface PhotoUploadView extends BaseView {

    void onAlbumSaved(AlbumSetResult result);

    void onSaveFailed(String msg);

    void onUploadSuccess(String url);

    void onUploadFailed(String msg);
}
