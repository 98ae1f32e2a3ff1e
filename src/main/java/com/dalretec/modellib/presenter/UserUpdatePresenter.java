/*
 * Requests a user-profile update of the given type from UserManager.updateUserInfo, turns the
 * result into a Flowable and passes the subscription to addSubscribe.
 */
package com.dalretec.modellib.presenter;

import com.pingan.baselibs.base.mvp.core.BaseView;
import com.pingan.baselibs.base.mvp.core.BasePresenter;
import com.dalretec.modellib.biz.UserManager;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.net.subscriber.ApiSubscriber;

public class UserUpdatePresenter extends BasePresenter<BaseView> {

    /**
     * 分别更新用户资料
     */
    public void updateUser(String type) {
        // onNext and onError only call super, so any handling of the response or the error lives
        // in ApiSubscriber.
        addSubscribe(UserManager.updateUserInfo(type).toFlowable().subscribeWith(new ApiSubscriber<UserUpdateResp>() {
            @Override
            public void onNext(UserUpdateResp updateInfo) {
                super.onNext(updateInfo);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }
}
