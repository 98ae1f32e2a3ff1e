package com.dalretec.modellib.biz;

import android.text.TextUtils;

import com.dalretec.modellib.data.db.UserDataStore;
import com.dalretec.modellib.data.model.BannerInfo;
import com.dalretec.modellib.data.model.LoginInfo;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.net.ApiClient;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in user and what the back end keeps for it.
 */
public class UserManager {

    private static final Map<Integer, BannerInfo> banners = new HashMap<>();

    public static UserInfo getLoginUser() {
        return UserDataStore.getInstance().getUserInfo();
    }

    public static LoginInfo getLoginInfo() {
        return UserDataStore.getInstance().getConfig();
    }

    /**
     * The header of list position pos; without refresh, the one loaded before.
     */
    public static Flowable<BannerInfo> getHeaderInfo(final int pos, boolean refresh) {
        BannerInfo cached = banners.get(pos);
        if (!refresh && cached != null) {
            return Flowable.just(cached);
        }
        return ApiCalls.data(ApiClient.createService(com.dalretec.modellib.net.api.UserApi.class).getBanner(pos))
                .doOnNext(banner -> banners.put(pos, banner));
    }

    /**
     * Sends one field of the signed-in user's profile, named by its key (nickname, gender,
     * signtext or iconurl).
     */
    public static Single<UserUpdateResp> updateUserInfo(String type) {
        UserInfo user = getLoginUser();
        return ApiCalls.single(ApiClient.createService(com.dalretec.modellib.net.api.UserApi.class).updateProfile(
                TextUtils.equals(type, "nickname") ? user.getNickname() : null,
                null,
                TextUtils.equals(type, "gender") ? user.getGender() : null,
                TextUtils.equals(type, "signtext") ? user.getSignature() : null,
                TextUtils.equals(type, "iconurl") ? user.getAvatar() : null,
                null, null));
    }
}
