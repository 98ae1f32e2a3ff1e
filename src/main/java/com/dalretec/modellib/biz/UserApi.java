package com.dalretec.modellib.biz;

import com.dalretec.modellib.data.db.UserDataStore;
import com.dalretec.modellib.data.model.AccountInfo;
import com.dalretec.modellib.net.ApiClient;
import com.dalretec.modellib.net.api.SystemApi;

import io.reactivex.Flowable;

/**
 * The account of the signed-in user.
 */
public class UserApi {

    /**
     * Fetches the account and keeps it in the local store.
     */
    public static Flowable<AccountInfo> fetchAccountInfo() {
        return ApiCalls.data(ApiClient.createService(SystemApi.class).getInitConfig())
                .doOnNext(account -> UserDataStore.getInstance().setAccount(account));
    }
}
