package com.caldemex.chat.greet;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.caldemex.chat.module.home.HomeListFragment;
import com.caldemex.chat.presenter.FriendListView;
import com.dalretec.modellib.biz.ApiCalls;
import com.dalretec.modellib.data.model.SayHelloResult;
import com.dalretec.modellib.net.ApiClient;
import com.dalretec.modellib.net.api.UserApi;
import com.dalretec.modellib.net.callback.SimpleCallback;
import com.pingan.baselibs.utils.ToastUtils;

/**
 * Says hello to a user through the back end.
 */
public class GreetHelper {

    private final FriendListView view;

    public GreetHelper(FriendListView view) {
        this.view = view;
    }

    /**
     * Once the back end has it, a second greeting to the same user is refused (allowGreet), and
     * greetView, if given, is disabled.
     */
    public void sayHello(String userId, final View greetView, final FragmentActivity activity) {
        ApiCalls.data(ApiClient.createService(UserApi.class).sayHello(userId)).subscribe(new SimpleCallback<SayHelloResult>() {
            @Override
            public void onSuccess(SayHelloResult result) {
                HomeListFragment.allowGreet();
                if (greetView != null) {
                    greetView.setEnabled(false);
                }
                if (activity != null && !activity.isFinishing()) {
                    ToastUtils.show("招呼已发送");
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(msg);
            }
        });
    }
}
