/*
 * Uploads an image as a multipart part named file, then sends the url from the upload reply as the
 * avatar field of a profile update, emitting the shared EmptyResponse once both calls succeed.
 */
package com.dalretec.modellib.biz;

import com.dalretec.modellib.net.ApiClient;
import com.dalretec.modellib.net.response.EmptyResponse;

import io.reactivex.Flowable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads to the back end.
 */
public class UploadApi {

    /**
     * Uploads the image, then makes it the user's avatar, which waits for review.
     */
    public static Flowable<EmptyResponse> uploadAvatar(File file) {
        com.dalretec.modellib.net.api.UserApi api = ApiClient.createService(com.dalretec.modellib.net.api.UserApi.class);
        // The profile update starts only after the upload succeeds; if either call fails, the
        // error ends the chain and no EmptyResponse is emitted.
        return ApiCalls.single(api.uploadImage(part(file)))
                .flatMap(uploaded -> ApiCalls.single(api.updateProfile(null, null, null, null, uploaded.get("url"), null, null)))
                .map(updated -> EmptyResponse.getInstance())
                .toFlowable();
    }

    public static MultipartBody.Part part(File file) {
        return MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
    }
}
