/*
 * Robolectric tests of ManagePhotoActivity adding, placing and deleting album photos against the
 * Signed back end. open() stores the album as URL maps on the back end user and passes the same
 * maps as a JSON extra, then returns the back end's own list so that tests can watch saved changes
 * appear. pickPhotos walks through the select dialog's album option and answers the gallery
 * request with temporary files. Uploads finish asynchronously, so tests wait on cell counts or
 * album contents. Other tests cover deleting through DeletePhotosActivity, a failed upload, and
 * the back key making FriendDetailsActivity reload.
 */
package com.caldemex.chat.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.caldemex.chat.dialog.SelectPhotoDialog;
import com.caldemex.chat.module.home.FriendDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalretec.modellib.data.model.AlbumSetResult;
import com.dalretec.modellib.data.model.Plist;
import com.haofuli.chat.R;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pingan.baselibs.utils.JsonUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.Signed;

@RunWith(RobolectricTestRunner.class)
public class ManagePhotoActivityTest {

    private ManagePhotoActivity activity;

    /** Signs userId in with an album of the given photos, and opens the screen with it. */
    private List<Map<String, Object>> open(String userId, String... urls) throws Exception {
        Signed.in(userId);
        List<Map<String, Object>> album = new ArrayList<>();
        for (String url : urls) {
            // Each entry is a LinkedHashMap copy because Map.of is immutable, and the back end
            // must be able to change a photo's url in place.
            album.add(new java.util.LinkedHashMap<>(Map.of("url", url)));
        }
        // The same list is stored on the back end and returned, so later reads of it show what the
        // activity saved.
        Signed.backEnd.user(userId).put("album", album);
        activity = Robolectric.buildActivity(ManagePhotoActivity.class,
                new Intent().putExtra("album_photo", JsonUtils.toJson(album))).setup().get();
        return album;
    }

    private int cells() {
        return activity.rv_manage_list.getAdapter().getItemCount();
    }

    private View cell(int position) {
        // The grid is laid out 2000 px tall before each lookup so that the holder at the position
        // exists.
        activity.rv_manage_list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        activity.rv_manage_list.layout(0, 0, 1080, 2000);
        return activity.rv_manage_list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent picked(String... paths) {
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            // Path and compress path are set to the same file, so the upload finds the file
            // whichever path it reads.
            media.setCompressPath(path);
            chosen.add(media);
        }
        return new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, chosen);
    }

    /** A tap on the view that opens the select dialog, 从相册选择, and count pictures picked in the gallery. */
    private void pickPhotos(View opener, int count) throws Exception {
        Thread.sleep(800); // the picture selector opens once in 800 ms, and another test may just have opened it
        // Storage permission is granted first so that choosing the album goes straight to the
        // gallery instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        opener.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        // The gallery request is taken from the activity so that the result below answers that
        // same request.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] paths = new String[count];
        for (int i = 0; i < count; i++) {
            File photo = File.createTempFile("photo", ".png");
            // Each temp file gets three bytes; aFailedUploadIsToldToTheUser uses an empty file
            // instead, which fails.
            Files.write(photo.toPath(), new byte[]{1, 2, 3});
            paths[i] = photo.getPath();
        }
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, picked(paths));
    }

    /** The title bar's add icon, 从相册选择, and one picture picked in the gallery. */
    private void pickAPhoto() throws Exception {
        pickPhotos(activity.findViewById(R.id.title_bar_right), 1);
    }

    @Test
    public void aPhotoPickedFromTheAlbumIsUploadedAndSaved() throws Exception {
        // The album starts with two photos; the photo picked from the title bar must become a
        // third cell and a third back end entry whose url is an upload URL.
        List<Map<String, Object>> album = open("10002", "https://img.chatapp.example:1280/album/1.png",
                "https://img.chatapp.example:1280/album/2.png");
        assertEquals(2, cells());
        pickAPhoto();

        Signed.await(() -> cells() == 3);
        assertEquals(3, album.size());
        assertTrue(((String) album.get(2).get("url")).startsWith("https://img.chatapp.example:1280/upload/"));
    }

    @Test
    public void anEmptyAlbumTakesAPhotoAdded() throws Exception {
        Signed.in("10003");
        // With the album removed and no extra passed, the screen starts with no cells, and one
        // picked photo becomes both the first cell and the back end's only entry.
        Signed.backEnd.user("10003").remove("album");
        activity = Robolectric.buildActivity(ManagePhotoActivity.class).setup().get();
        assertEquals(0, cells());
        pickAPhoto();

        Signed.await(() -> cells() == 1);
        assertEquals(1, ((List<?>) Signed.backEnd.user("10003").get("album")).size());
    }

    @Test
    public void photosPickedTogetherOrFromTheTitleBarEachGetTheirOwnPlace() throws Exception {
        // The album has one photo and one empty slot (url ""). Tapping the empty cell and picking
        // two photos fills slot 1 with the first and appends the second, so the album grows from 2
        // to 3.
        List<Map<String, Object>> album = open("10003", "https://img.chatapp.example:1280/a.png", "");
        pickPhotos(cell(1).findViewById(R.id.iv_manage_photo), 2);
        Signed.await(() -> album.size() == 3 && !"".equals(album.get(1).get("url")));

        // A filled cell opens DeletePhotosActivity rather than the select dialog; the title bar
        // pick after it appends a fourth entry and leaves slot 0 unchanged.
        cell(0).findViewById(R.id.iv_manage_photo).performClick();
        assertEquals(DeletePhotosActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        pickAPhoto();
        Signed.await(() -> album.size() == 4);
        assertEquals("https://img.chatapp.example:1280/a.png", album.get(0).get("url"));
        Signed.await(() -> cells() == 4);
    }

    @Test
    public void anEmptyCellOpensTheSelectDialog() throws Exception {
        // An album holding only an empty slot shows one cell, and tapping it opens
        // SelectPhotoDialog.
        open("10003", "");
        cell(0).findViewById(R.id.iv_manage_photo).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SelectPhotoDialog);
    }

    @Test
    public void aDeletedPhotoLeavesItsPlaceForTheNextOneAdded() throws Exception {
        List<Map<String, Object>> album = open("10004", "https://img.chatapp.example:1280/a.png",
                "https://img.chatapp.example:1280/b.png", "https://img.chatapp.example:1280/c.png");
        cell(0).findViewById(R.id.iv_manage_photo).performClick();
        Intent delete = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The delete screen gets the tapped cell's position, and its title "1/3" is that position
        // plus one over the photo count.
        assertEquals(0, delete.getIntExtra("position", -1));

        DeletePhotosActivity deleting = Robolectric.buildActivity(DeletePhotosActivity.class, delete).setup().get();
        assertEquals("1/3", ((TextView) deleting.findViewById(R.id.title_bar_title)).getText().toString());
        deleting.findViewById(R.id.tv_delete).performClick();
        Signed.await(deleting::isFinishing);
        // The delete screen finishes with result code 2, and its photoList keeps the deleted
        // photo's slot with an empty url instead of removing it, so b stays at index 1.
        assertEquals(2, shadowOf(deleting).getResultCode());
        Intent result = shadowOf(deleting).getResultIntent();
        List<Plist> left = JsonUtils.parseObject(result.getStringExtra("photoList"), AlbumSetResult.class).photoList;
        assertEquals("", left.get(0).getUrl());
        assertEquals("https://img.chatapp.example:1280/b.png", left.get(1).getUrl());

        // Passing that result back keeps three cells. A photo picked into the emptied cell 0 is
        // uploaded into slot 0, while b and c keep slots 1 and 2 and the album stays at three
        // entries.
        shadowOf(activity).receiveResult(delete, 2, result);
        assertEquals(3, cells());
        pickPhotos(cell(0).findViewById(R.id.iv_manage_photo), 1);

        Signed.await(() -> ((String) album.get(0).get("url")).contains("/upload/"));
        assertEquals(3, album.size());
        assertEquals("https://img.chatapp.example:1280/b.png", album.get(1).get("url"));
        assertEquals("https://img.chatapp.example:1280/c.png", album.get(2).get("url"));
        // The adapter's first item is awaited separately because the grid can show the upload
        // after the back end has saved it.
        Signed.await(() -> ((Plist) ((BaseQuickAdapter) activity.rv_manage_list.getAdapter()).getItem(0)).getUrl().contains("/upload/"));
        assertEquals(3, cells());
    }

    @Test
    public void aFailedUploadIsToldToTheUser() throws Exception {
        open("10005", "https://img.chatapp.example:1280/a.png");
        File empty = File.createTempFile("empty", ".png");
        // onActivityResult is called directly with request code 1 and an empty file; the upload
        // fails, a toast reports it, and the cell count stays at 1.
        activity.onActivityResult(1, Activity.RESULT_OK, picked(empty.getPath()));
        Signed.await(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, cells());
    }

    @Test
    public void backMarksTheUsersPageForRefresh() throws Exception {
        Signed.in("10001");
        // The details page for 10001 loads first and shows the original nickname; it is then
        // paused and stopped as if the album screen had opened on top of it.
        ActivityController<FriendDetailsActivity> details = Robolectric.buildActivity(FriendDetailsActivity.class,
                new Intent().putExtra(FriendDetailsActivity.EXTRA_USER_ID, "10001")).setup();
        TextView name = details.get().findViewById(R.id.tv_nickname);
        Signed.await(() -> "阿杰".equals(name.getText().toString()));
        open("10001", "https://img.chatapp.example:1280/a.png");
        details.pause().stop();
        // The nickname is changed on the back end while the details page is stopped, so only a
        // reload can show it.
        Signed.backEnd.user("10001").put("nickname", "阿杰杰");

        // Back finishes the album screen. When the details page is restarted and resumed it must
        // show the new nickname, which the test then sets back to its original value.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        details.restart().resume();
        Signed.await(() -> "阿杰杰".equals(name.getText().toString()));
        Signed.backEnd.user("10001").put("nickname", "阿杰");
    }
}
