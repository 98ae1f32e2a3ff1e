/*
 * Shows one user's page for the user id in the intent. The avatar extra is drawn at once, and then
 * loadUser fetches the user and replaces the name, signature and avatar. Another class can set
 * needRefresh, and the next onResume then fetches the user once more and clears the flag.
 */
package com.caldemex.chat.module.home;

import android.widget.TextView;

import com.dalretec.modellib.biz.ApiCalls;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.net.ApiClient;
import com.dalretec.modellib.net.api.UserApi;
import com.dalretec.modellib.net.callback.SimpleCallback;
import com.haofuli.chat.R;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.ToastUtils;
import com.pingan.baselibs.utils.image.ImageLoader2;

/**
 * A user's page: the user's picture, name and signature, loaded again on return when marked.
 */
public class FriendDetailsActivity extends BaseActivity {

    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_AVATAR = "avatar";

    /**
     * False by default, so the first onResume after start loads nothing beyond init's load.
     */
    private boolean needRefresh;

    @Override
    public int getContentViewId() {
        return R.layout.activity_friend_details;
    }

    @Override
    public void initView() {
        setBack();
        setTitle("用户资料");
        // Shows the avatar passed by the caller right away; it is null when the screen was opened
        // with only the user id.
        ImageLoader2.loadAvatar(getIntent().getStringExtra(EXTRA_AVATAR), findViewById(R.id.iv_avatar));
    }

    @Override
    public void init() {
        loadUser();
    }

    /**
     * Marks the page so that the next return to it reloads the user.
     */
    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            // The flag is cleared before the load starts, so each mark causes only one reload,
            // whether it succeeds or fails.
            needRefresh = false;
            loadUser();
        }
    }

    private void loadUser() {
        // Both loads use the same user id extra; the other two arguments are passed as null.
        ApiCalls.data(ApiClient.createService(UserApi.class).getUserInfo(getIntent().getStringExtra(EXTRA_USER_ID), null, null))
                .subscribe(new SimpleCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo user) {
                        ((TextView) findViewById(R.id.tv_nickname)).setText(user.getNickname());
                        ((TextView) findViewById(R.id.tv_signature)).setText(user.getSignature());
                        // Overwrites the picture drawn from the avatar extra with the one the back
                        // end returns.
                        ImageLoader2.loadAvatar(user.getAvatar(), findViewById(R.id.iv_avatar));
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure the fields keep whatever they showed before, and only a toast
                        // is shown.
                        ToastUtils.show(msg);
                    }
                });
    }
}
