/*
 * Declares the Retrofit requests for joining video and audio calls, reporting call events,
 * creating and verifying call sessions, and uploading stream snapshots. Each method returns an
 * RxJava Single of ApiResponse. All methods except uploadStream name an absolute URL on the video
 * host, and uploadStream takes its URL from the caller through @Url.
 */
package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.JoinInfo;
import com.dalretec.modellib.net.response.ApiResponse;
import com.dalretec.modellib.net.response.EmptyResponse;

import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface VideoApi {
    /**
     * forceUserId goes out under the form field name userid.
     */
    @FormUrlEncoded
    @POST("https://video.chatapp.example/join.php")
    Single<ApiResponse<JoinInfo>> joinVideo(@Field("userid") String forceUserId);

    /**
     * 上报通话状态
     *
     * @param richId    rid
     * @param channelId channelId
     * @param event     event
     * @param type      type
     */
    @FormUrlEncoded
    @POST("https://video.chatapp.example/cdr.php")
    Single<ApiResponse<EmptyResponse>> reportCdr(@Field("called_userid") String richId
            , @Field("channelid") String channelId
            , @Field("status") String event
            , @Field("type") String type
            , @Field("sign") String sign);

    /**
     * 上传图片用，可以让调用方更改 url
     *
     * @param url Multipart Url
     */

    @POST
    @Multipart
    Single<ApiResponse<EmptyResponse>> uploadStream(@Url String url,
                                                @Part MultipartBody.Part jpg,
                                                @Part("channelid") RequestBody cid,
                                                @Part("streamsid") RequestBody sid,
                                                @Part("s") RequestBody s);

    /**
     * 视频验证
     */

    @POST("https://video.chatapp.example/videoverify.php")
    @Multipart
    Single<ApiResponse<EmptyResponse>> verifyVideo(@Part MultipartBody.Part jpg);

    /**
     * Same single userid field and JoinInfo payload as joinVideo, on the audio join path.
     */
    @FormUrlEncoded
    @POST("https://video.chatapp.example/joinaudio.php")
    Single<ApiResponse<JoinInfo>> joinAudio(@Field("userid") String forceUserId);

    /**
     * @param caller      主叫
     * @param called      被叫
     * @param channelId   频道Id
     * @param streamsType 流类型
     * @param encrypt     签名
     */

    @FormUrlEncoded
    @POST("https://video.chatapp.example/session.php")
    Single<ApiResponse<JoinInfo>> createSession(@Field("caller_userid") String caller,
                                            @Field("called_userid") String called,
                                            @Field("channelid") String channelId,
                                            @Field("streamtype") String streamsType,
                                            @Field("sign") String encrypt);

    /**
     * Takes the same five fields as createSession, with encrypt again sent under sign, but posts
     * to the cdr_verify path.
     */
    @FormUrlEncoded
    @POST("https://video.chatapp.example/session/cdr_verify.php")
    Single<ApiResponse<JoinInfo>> verifyCdrSession(@Field("caller_userid") String caller,
                                               @Field("called_userid") String called,
                                               @Field("channelid") String channelId,
                                               @Field("streamtype") String streamsType,
                                               @Field("sign") String encrypt);
}
