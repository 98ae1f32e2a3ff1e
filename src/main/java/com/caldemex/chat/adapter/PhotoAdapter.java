/*
 * Shows one photo per cell by loading each item's url into the photo view of item_photo_view.
 */
package com.caldemex.chat.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haofuli.chat.R;
import com.pingan.baselibs.utils.image.ImageLoader2;
import com.dalretec.modellib.data.model.Plist;

/**
 * One photo a page, the width of the screen.
 */
public class PhotoAdapter extends BaseQuickAdapter<Plist, BaseViewHolder> {

    public PhotoAdapter() {
        super(R.layout.item_photo_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Plist item) {
        // The image is loaded by url, so an item with an empty url leaves the loader to handle the
        // missing address.
        ImageLoader2.displayImage(item.getUrl(), helper.getView(R.id.iv_photo));
    }
}
