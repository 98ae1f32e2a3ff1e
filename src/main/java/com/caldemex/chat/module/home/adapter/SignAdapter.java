/*
 * Binds each Friend to a signature-wall card showing nickname, signature, an age badge styled by
 * gender and the avatar, and registers two buttons as child clicks.
 */
package com.caldemex.chat.module.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haofuli.chat.R;
import com.pingan.baselibs.utils.image.ImageLoader2;
import com.dalretec.modellib.data.model.Friend;

/**
 * 签名墙适配
 */

public class SignAdapter extends BaseQuickAdapter<Friend, BaseViewHolder> {

    public SignAdapter() {
        super(R.layout.item_sign);
    }

    @Override
    protected void convert(BaseViewHolder helper, Friend item) {
        bindSign(helper,item);
    }

    protected void bindSign(BaseViewHolder helper,Friend item){
        // Gender 1 selects the male background and icon; any other value gets the female ones.
        helper.setText(R.id.sgin_name,item.getNickname())
                .setText(R.id.sign_description,item.getSignature())
                .setText(R.id.sgin_age, String.valueOf(item.getAge()))
                .setBackgroundRes(R.id.sgin_age, item.getGender() == 1 ? R.drawable.bg_male_age : R.drawable.bg_female_age);

        ImageView sgin_pic=helper.getView(R.id.sgin_pic);
        TextView sgin_age=helper.getView(R.id.sgin_age);
        // The avatar is scaled to fit inside its view without cropping.
        ImageLoader2.loadImage(
                item.getAvatar(),sgin_pic,
                ImageView.ScaleType.CENTER_INSIDE);
        sgin_age.setCompoundDrawablesWithIntrinsicBounds(
                item.getGender() == 1 ? R.drawable.ic_sex_male : R.drawable.ic_sex_female, 0, 0, 0);

        // These two buttons go to the adapter's child-click listener instead of the row click, so
        // the handler can tell them apart by view id.
        helper.addOnClickListener(R.id.sgin_nolike);
        helper.addOnClickListener(R.id.sgin_data);
    }
}
