/*
 * Shows one photo of the album and lets the user delete it. initView reads the photo list and
 * position from the intent and shows that photo with an "n/total" title. delete sends one change
 * with an empty url to PhotoPresenter.saveAlbum, keeping the loading dialog up while it runs. On
 * success the screen returns RESULT_DELETED with the saved album as JSON and finishes; on failure
 * it shows the message and stays open.
 */
package com.caldemex.chat.module.mine;

import android.content.Intent;

import com.caldemex.chat.presenter.PhotoPresenter;
import com.caldemex.chat.view.PhotoUploadView;
import com.dalretec.modellib.data.model.AlbumSetResult;
import com.dalretec.modellib.data.model.PhotoUploadItem;
import com.dalretec.modellib.data.model.Plist;
import com.haofuli.chat.R;
import com.haofuli.common.widget.LoadingDialog2;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.JsonUtils;
import com.pingan.baselibs.utils.ToastUtils;
import com.pingan.baselibs.utils.image.ImageLoader2;

import java.util.Collections;
import java.util.List;

/**
 * One photo of the album with a delete button. Deleting it saves the album on the back end and
 * returns result code 2 with the album (AlbumSetResult JSON) in "photoList".
 */
public class DeletePhotosActivity extends BaseActivity implements PhotoUploadView {

    public static final int RESULT_DELETED = 2;

    private PhotoPresenter presenter;
    private LoadingDialog2 waitDialog;
    private int position;

    @Override
    public int getContentViewId() {
        return R.layout.activity_delete_photos;
    }

    @Override
    public void initView() {
        setBack();
        // Defaults to 0, so a caller that passes no position gets the first photo.
        position = getIntent().getIntExtra("position", 0);
        List<Plist> photos = JsonUtils.parseList(getIntent().getStringExtra("photoList"), Plist.class);
        // The position is 0-based and the title 1-based: position 2 of five photos gives "3/5".
        // photos.get needs position to be a valid index into the list.
        setTitle((position + 1) + "/" + photos.size());
        ImageLoader2.displayImage(photos.get(position).getUrl(), findViewById(R.id.iv_photo));
        findViewById(R.id.tv_delete).setOnClickListener(v -> delete());
    }

    @Override
    public void init() {
        presenter = new PhotoPresenter();
        presenter.attachView(this);
        // delete uses presenter and waitDialog, so both must exist before the delete button can be
        // tapped.
        waitDialog = new LoadingDialog2(this);
    }

    private void delete() {
        PhotoUploadItem item = new PhotoUploadItem();
        item.url = "";
        // saveAlbum numbers places from 1, so a position of 2 is sent as index 3.
        item.index = position + 1;
        item.status = "1";
        waitDialog.show();
        presenter.saveAlbum(JsonUtils.toJson(Collections.singletonList(item)));
    }

    @Override
    public void onAlbumSaved(AlbumSetResult result) {
        waitDialog.dismiss();
        // The album the back end returns is passed back as JSON under the same "photoList" key the
        // screen was opened with.
        setResult(RESULT_DELETED, new Intent().putExtra("photoList", JsonUtils.toJson(result)));
        finish();
    }

    @Override
    public void onSaveFailed(String msg) {
        waitDialog.dismiss();
        ToastUtils.show(msg);
    }

    /**
     * This screen only saves the album, so the upload callbacks do nothing.
     */
    @Override
    public void onUploadSuccess(String url) {
    }

    @Override
    public void onUploadFailed(String msg) {
    }

    @Override
    public void onTipMsg(int msgRes) {
    }

    @Override
    public void onTipMsg(String msg) {
    }
}
