package com.dalretec.modellib.biz;

import com.dalretec.modellib.net.response.ApiResponse;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a back-end call off the main thread and hands its data to the main thread.
 */
public final class ApiCalls {

    public static <T> Single<T> single(Single<ApiResponse<T>> call) {
        return call.map(response -> response.data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Flowable<T> data(Single<ApiResponse<T>> call) {
        return single(call).toFlowable();
    }
}
