package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.JoinInfo;
import com.dalretec.modellib.net.response.ApiResponse;
import com.dalretec.modellib.net.response.EmptyResponse;

import io.reactivex.ai;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.b.c_2;
import retrofit2.b.e;
import retrofit2.b.l;
import retrofit2.b.o;
import retrofit2.b.q;
import retrofit2.b.x;

/**
 * Every call here goes to the video host, except uploadStream, whose target URL is supplied by the
 * caller.
 */
public interface VideoApi {
    /**
     * forceUserId goes out under the plain field name userid. joinAudio is the same call on
     * joinaudio.php.
     */
    @e
    @o(a = "https://video.chatservice.example/join.php")
    ai<ApiResponse<JoinInfo>> joinVideo(@c_2(a = "userid") String forceUserId);

    /**
     * 上报通话状态
     *
     * @param richId    rid
     * @param channelId channelId
     * @param event     event
     * @param type      type
     */
    @e
    @o(a = "https://video.chatservice.example/cdr.php")
    ai<ApiResponse<EmptyResponse>> reportCdr(@c_2(a = "called_userid") String richId
            , @c_2(a = "channelid") String channelId
            , @c_2(a = "status") String event
            , @c_2(a = "type") String type
            , @c_2(a = "sign") String sign);

    /**
     * 上传图片用，可以让调用方更改 url
     *
     * @param url Multipart Url
     */

    @o
    @l
    ai<ApiResponse<EmptyResponse>> uploadStream(@x String url,
                                                @q MultipartBody.Part jpg,
                                                @q(a = "channelid") RequestBody cid,
                                                @q(a = "streamsid") RequestBody sid,
                                                @q(a = "s") RequestBody s);

    /**
     * 视频验证
     */

    @o(a = "https://video.chatservice.example/videoverify.php")
    @l
    ai<ApiResponse<EmptyResponse>> verifyVideo(@q MultipartBody.Part jpg);

    /**
     * Same shape and result type as joinVideo; only the path differs.
     */
    @e
    @o(a = "https://video.chatservice.example/joinaudio.php")
    ai<ApiResponse<JoinInfo>> joinAudio(@c_2(a = "userid") String forceUserId);

    /**
     * @param caller      主叫
     * @param called      被叫
     * @param channelId   频道Id
     * @param streamsType 流类型
     * @param encrypt     签名
     */

    @e
    @o(a = "https://video.chatservice.example/session.php")
    ai<ApiResponse<JoinInfo>> createSession(@c_2(a = "caller_userid") String caller,
                                            @c_2(a = "called_userid") String called,
                                            @c_2(a = "channelid") String channelId,
                                            @c_2(a = "streamtype") String streamsType,
                                            @c_2(a = "sign") String encrypt);

    /**
     * Takes the same five fields as createSession, including the encrypt argument sent as sign,
     * but posts to session/cdr_verify.php.
     */
    @e
    @o(a = "https://video.chatservice.example/session/cdr_verify.php")
    ai<ApiResponse<JoinInfo>> verifyCdrSession(@c_2(a = "caller_userid") String caller,
                                               @c_2(a = "called_userid") String called,
                                               @c_2(a = "channelid") String channelId,
                                               @c_2(a = "streamtype") String streamsType,
                                               @c_2(a = "sign") String encrypt);
}
