/*
 * Builds a NearbyApi service and requests the given link, running the call on the io scheduler and
 * delivering the parsed DownloadedFile on the Android main thread.
 */
package com.dalretec.modellib.biz;

import com.dalretec.modellib.data.model.DownloadedFile;
import com.dalretec.modellib.net.ApiClient;
import com.dalretec.modellib.net.api.NearbyApi;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CommonBiz {

    /**
     * Requests a link the back end gave, and reads what it answers.
     */
    public static Flowable<DownloadedFile> requestUrl(String url) {
        // Unlike ApiCalls, the reply is not unwrapped from an ApiResponse, so the whole
        // DownloadedFile reaches the subscriber.
        return ApiClient.createService(NearbyApi.class).downloadBlogFile(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
