/*
 * Fills the album grid used to manage photos. An item with a null or empty url shows the add
 * placeholder, and any other item shows its photo. The image is registered as a child click
 * target, so the adapter's child click listener gets taps on both kinds of cell.
 */
package com.caldemex.chat.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.Plist;
import com.haofuli.chat.R;
import com.pingan.baselibs.utils.image.ImageLoader2;

/**
 * The album's photos to manage; a photo without an address is an empty place to add one.
 */
public class PhotoListAdapter extends BaseQuickAdapter<Plist, BaseViewHolder> {

    public PhotoListAdapter() {
        super(R.layout.item_manage_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, Plist item) {
        ImageView photo = helper.getView(R.id.iv_manage_photo);
        // TextUtils.isEmpty is true for both null and "", so either one makes the cell an add
        // placeholder.
        if (TextUtils.isEmpty(item.getUrl())) {
            ImageLoader2.displayImage(R.mipmap.bg_photo_add, photo);
        } else {
            ImageLoader2.displayImage(item.getUrl(), photo);
        }
        // Registered for both branches, so the click handler has to check the item's url to tell
        // an add tap from a tap on an existing photo.
        helper.addOnClickListener(R.id.iv_manage_photo);
    }
}
