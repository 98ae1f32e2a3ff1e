/*
 * Shows a grid of photos, one for each Plist entry, where an entry with no URL displays the
 * add-photo image instead of a picture.
 */
package com.caldemex.chat.module.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haofuli.chat.R;
import com.pingan.baselibs.utils.image.ImageLoader2;
import com.dalretec.modellib.data.model.Plist;

public class InfoPhotoAdapter extends BaseQuickAdapter<Plist, BaseViewHolder> {

    public InfoPhotoAdapter() {
        super(R.layout.list_info_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, Plist item) {
        bindPhoto(helper, item);
    }

    protected void bindPhoto(BaseViewHolder helper, Plist item) {
        ImageView photoImg = helper.getView(R.id.iv_info_photo);
        // Null and empty URLs both count as empty, so such an entry always renders as the add
        // slot.
        if (TextUtils.isEmpty(item.getUrl())){
            ImageLoader2.displayImage(R.mipmap.bg_photo_add, photoImg);
        }else {
            ImageLoader2.displayImage(item.getUrl(), photoImg);
        }
    }

}
