/*
 * Lets the user manage a photo album shown as a three-column grid. The album arrives as a JSON
 * list in the launching intent and is parsed into Plist items for PhotoListAdapter. Adding a photo
 * goes through SelectPhotoDialog, a permission request and the media picker. Each picked image's
 * compressed path is uploaded by PhotoPresenter, and each upload success triggers a saveAlbum call
 * carrying one PhotoUploadItem whose index comes from currentPosition. Tapping a filled cell opens
 * DeletePhotosActivity with the whole list, and its answer replaces the grid. Leaving through the
 * back key or the title-bar arrow flags FriendDetailsActivity, when it is in the stack, to
 * refresh.
 */
package com.caldemex.chat.module.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haofuli.chat.R;
import com.haofuli.common.widget.LoadingDialog2;
import com.caldemex.chat.adapter.PhotoListAdapter;
import com.caldemex.chat.view.PhotoUploadView;
import com.caldemex.chat.dialog.SelectPhotoDialog;
import com.caldemex.chat.presenter.PhotoPresenter;
import com.caldemex.chat.module.home.FriendDetailsActivity;
import com.caldemex.chat.widget.GridSpacingDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.MediaSelectorUtil;
import com.pingan.baselibs.base.ActivityStack;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.DensityUtils;
import com.pingan.baselibs.utils.JsonUtils;
import com.pingan.baselibs.utils.PermissionUtils;
import com.pingan.baselibs.utils.ToastUtils;
import com.dalretec.modellib.data.model.AlbumSetResult;
import com.dalretec.modellib.data.model.Plist;
import com.dalretec.modellib.data.model.PhotoUploadItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view: upload and save callbacks arrive here and drive the wait dialog
 * and the grid.
 */
public class ManagePhotoActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, PhotoUploadView {

    @BindView(R.id.rv_manage_list)
    RecyclerView rv_manage_list;

    String currentPath;
    /**
     * Holds the 1-based grid slot the next saved photo targets, or 0 to append. Cell taps and the
     * add button set it; onUploadSuccess consumes it and resets it.
     */
    int currentPosition;
    private PhotoPresenter presenter;
    private LoadingDialog2 waitDialog;
    private SelectPhotoDialog selectPhotoDialog;
    private PhotoListAdapter photoAdapter;
    /**
     * Handed to the picker when it opens, then replaced by the picker's result.
     */
    private List<LocalMedia> selectedMedia;
    /**
     * Kept in step with the adapter's data so the current album can be sent to
     * DeletePhotosActivity as JSON.
     */
    List<Plist> photos;
    String albumJson;

    @Override
    public int getContentViewId() {
        return R.layout.activity_manage_photo;
    }

    @Override
    public void init() {

    }


    @Override
    public void initView() {
        getTitleBar().setLeftView("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // findActivity returns null when no FriendDetailsActivity is in the stack, so the
                // flag is set only if that screen is still open beneath this one.
                FriendDetailsActivity activity = (FriendDetailsActivity) ActivityStack.getInstance().findActivity(FriendDetailsActivity.class);
                if (activity != null) {
                    activity.setNeedRefresh(true);//置位
                }
                finish();
            }
        });
        setTitleRightView(R.mipmap.ic_add_photo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPosition = 0;//0: no place given, the photo is added at the end
                showSelectDialog();
            }
        });
        selectedMedia = new ArrayList<>();
        albumJson = getIntent().getStringExtra("album_photo");
        waitDialog = new LoadingDialog2(this);
        presenter = new PhotoPresenter();
        // Attached before any upload can start, so presenter callbacks have a view to reach.
        presenter.attachView(this);
        loadPhotos();
    }

    private void loadPhotos() {
        if (TextUtils.isEmpty(albumJson)) {
            albumJson = "[]";//an empty album still gets its grid, so photos can be added
        }
        photos = JsonUtils.parseList(albumJson, Plist.class);
        photoAdapter = new PhotoListAdapter();
        photoAdapter.setNewData(photos);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv_manage_list.setLayoutManager(manager);
        rv_manage_list.setAdapter(photoAdapter);
        final GridSpacingDecoration decoration = new GridSpacingDecoration(3, DensityUtils.dp2px(2), true);
        // loadPhotos runs only from initView. Calling it again would add a second decoration and
        // double the spacing.
        rv_manage_list.addItemDecoration(decoration);
        photoAdapter.setOnItemChildClickListener(this);
    }

    private void showSelectDialog() {
        selectPhotoDialog = new SelectPhotoDialog(this);
        selectPhotoDialog.setOnSelectListener(new SelectPhotoDialog.OnSelectListener() {
            @Override
            public void onAlbumClick() {
                openPictureSelector();
            }

            @Override
            public void onCameraClick() {
            }
        });
        selectPhotoDialog.show();
    }

    private void uploadPhoto(String path) {
        waitDialog.show();
        // The wait dialog is closed by onUploadFailed, or after the follow-up save by onAlbumSaved
        // or onSaveFailed.
        presenter.uploadPhoto(path);
    }


    private void openPictureSelector() {
        PermissionUtils.requestUploadPermission(this, getString(com.jpushlib.R.string.local_upload_target),
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onRequestSuccess() {
                        // Allows up to 9 images. The result returns to onActivityResult under
                        // request code 1 with RESULT_OK.
                        MediaSelectorUtil.selectImg(ManagePhotoActivity.this, 9, false, selectedMedia);
                    }
                }
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is shared by the delete screen and the picker. Result code 2 marks the
        // delete screen's answer, while RESULT_OK (-1) marks the picker's, so only one of the two
        // blocks runs for a given result.
        if (requestCode == 1 && resultCode == 2) {
            if (data != null) {
                String result = data.getStringExtra("photoList");
                AlbumSetResult resResult = JsonUtils.parseObject(result, AlbumSetResult.class);
                refreshPhotos(resResult);
            }
        }
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    // currentPosition affects only the first upload to succeed. Later ones append
                    // because onUploadSuccess resets it to 0.
                    for (int i = 0; i < selectedMedia.size(); i++) {//多图情况，需要一张一张分开上传
                        final String path = selectedMedia.get(i).getCompressPath();
                        currentPath = path;
                        uploadPhoto(path);
                    }
                    break;
            }
        }
    }

    @Override
    public void onAlbumSaved(AlbumSetResult resResult) {
        // A null result or null list leaves the grid unchanged, but the dialog is still dismissed.
        if (resResult != null && null != resResult.photoList) {
            ToastUtils.show("相册保存成功");
            photoAdapter.setNewData(resResult.photoList);
            // Re-read from the adapter so photos refers to the list the grid actually shows.
            photos = photoAdapter.getData();
        }
        waitDialog.dismiss();
    }

    private void refreshPhotos(AlbumSetResult resResult) {
        List<Plist> photoList = new ArrayList<>();
        // A null or empty result clears the grid to an empty list rather than keeping stale
        // photos.
        if (resResult != null && resResult.photoList != null && !resResult.photoList.isEmpty()) {
            photoList.addAll(resResult.photoList);
        }
        photos = photoList;
        photoAdapter.setNewData(photoList);
    }

    @Override
    public void onSaveFailed(String msg) {
        ToastUtils.show(msg);
        waitDialog.dismiss();
    }

    @Override
    public void onUploadSuccess(final String path) {
        List<PhotoUploadItem> uploadItems = new ArrayList<>();
        final PhotoUploadItem item = new PhotoUploadItem();
        item.url = path;
        item.index = currentPosition;
        currentPosition = 0;//the other photos of a multi-pick are added at the end
        item.status = "0";
        uploadItems.add(item);
        // The callback can arrive after finish(), so the dialog is not shown on a finishing
        // activity.
        if (!isFinishing()) {
            waitDialog.show();
        }
        // The album is saved one item at a time: a one-element list serialized to JSON.
        presenter.saveAlbum(JsonUtils.toJson(uploadItems));
    }

    @Override
    public void onUploadFailed(String msg) {
        ToastUtils.show(R.string.upload_failed);
        waitDialog.dismiss();
    }

    @Override
    public void onTipMsg(String msg) {
    }

    @Override
    public void onTipMsg(int resId) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_manage_photo:
                // Tapping the third cell (position 2) sets index 3. A later upload then targets
                // that slot instead of appending.
                currentPosition = position + 1;//index从1开始
                // A cell with an empty URL is filled through the picker. A cell that has a photo
                // opens the delete screen instead.
                if (TextUtils.isEmpty(((Plist) adapter.getItem(
                        position)).getUrl())) {
                    showSelectDialog();
                } else {
                    Intent intent = new Intent(this, DeletePhotosActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("photoList", JsonUtils.toJson(photos));
                    // The delete screen answers with result code 2 and a photoList extra, which
                    // onActivityResult parses into the grid.
                    startActivityForResult(intent, 1);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, pairing with attachView in initView.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back with the same refresh flag as the title-bar arrow. Returning true stops the
        // default back handling from running as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            FriendDetailsActivity activity = (FriendDetailsActivity) ActivityStack.getInstance().findActivity(FriendDetailsActivity.class);
            if (activity != null) {
                activity.setNeedRefresh(true);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
