/*
 * Lets a presenter deliver the banners shown in a list's header.
 */
package com.caldemex.chat.presenter;

import com.dalretec.modellib.data.model.BannerInfo;
import com.pingan.baselibs.base.mvp.core.BaseView;

import java.util.List;

/**
 * Shows a list's header rows.
 */
public interface HeaderView extends BaseView {

    void onBannersLoaded(List<BannerInfo> models);
}
