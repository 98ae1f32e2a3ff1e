/*
 * Sends album changes to the back end for the attached PhotoUploadView. uploadPhoto uploads one
 * local file and reports the address it was stored at. saveAlbum sends a JSON list of changes and
 * reports the resulting album. Each result comes back through the view attached with attachView,
 * as DeletePhotosActivity does in its init.
 */
package com.caldemex.chat.presenter;

import com.caldemex.chat.view.PhotoUploadView;
import com.dalretec.modellib.biz.ApiCalls;
import com.dalretec.modellib.biz.UploadApi;
import com.dalretec.modellib.data.model.AlbumSetResult;
import com.dalretec.modellib.net.ApiClient;
import com.dalretec.modellib.net.api.UserApi;
import com.dalretec.modellib.net.callback.SimpleCallback;
import com.pingan.baselibs.base.mvp.core.BasePresenter;

import java.io.File;
import java.util.Map;

/**
 * Uploads album photos and saves the album on the back end.
 */
public class PhotoPresenter extends BasePresenter<PhotoUploadView> {

    /**
     * path is a local file path; the file is wrapped as an upload part before the request is made.
     */
    public void uploadPhoto(String path) {
        addSubscribe(ApiCalls.data(ApiClient.createService(UserApi.class).uploadDatingPhoto(UploadApi.part(new File(path))))
                .subscribeWith(new SimpleCallback<Map<String, String>>() {
                    @Override
                    public void onSuccess(Map<String, String> uploaded) {
                        // If the response map has no "url" key, Map.get returns null and the view
                        // is handed null.
                        view.onUploadSuccess(uploaded.get("url"));
                    }

                    @Override
                    public void onError(String msg) {
                        view.onUploadFailed(msg);
                    }
                }));
    }

    /**
     * albumJson lists the changes: each photo's url, its place (index, from 1) and status.
     */
    public void saveAlbum(String albumJson) {
        // The JSON is sent as it is; DeletePhotosActivity builds it as a one-item list with an
        // empty url, the 1-based index and a status.
        addSubscribe(ApiCalls.data(ApiClient.createService(UserApi.class).setAllAlbum(albumJson))
                .subscribeWith(new SimpleCallback<AlbumSetResult>() {
                    @Override
                    public void onSuccess(AlbumSetResult result) {
                        // On success the view gets the back end's full album result, not just the
                        // changed items.
                        view.onAlbumSaved(result);
                    }

                    @Override
                    public void onError(String msg) {
                        view.onSaveFailed(msg);
                    }
                }));
    }
}
