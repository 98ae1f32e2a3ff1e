/*
 * Declares the settings calls: reading and saving a user's accept and charge flags, listing and
 * choosing video and audio fee rates, sending feedback, and resetting the password. saveSettings
 * takes boxed Integer values, and Retrofit leaves out any @Field whose value is null, so a caller
 * can send only the flags it wants to change. The fee setters pass a single cid as a query
 * parameter, while the fee-rate lists come back as List<FeeRate>. All calls return
 * Single<ApiResponse<T>>, and only the two rate lists carry a payload.
 */
package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.FeeRate;
import com.dalretec.modellib.data.model.UserSettings;
import com.dalretec.modellib.net.response.ApiResponse;
import com.dalretec.modellib.net.response.EmptyResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 文件描述：配置类接口
 */
public interface SettingApi {

    /**
     * 获取用户当前配置
     *
     * @return UserSettings
     */
    @GET("https://setting.chatapp.example/get.php")
    Single<ApiResponse<UserSettings>> getSettings();

    /**
     * 保存用户配置
     *
     * @return EmptyResponse
     */
    @FormUrlEncoded
    @POST("https://setting.chatapp.example/set.php")
    Single<ApiResponse<EmptyResponse>> saveSettings(
            @Field("msgaccept") Integer msgaccept,
            @Field("callaccept") Integer callaccept,
            @Field("msgcharge") Integer msgcharge
    );

    //修改视频单价
    @GET("https://setting.chatapp.example/setvideofee.php")
    Single<ApiResponse<EmptyResponse>> setVideoFee(@Query("cid") String cid);

    //修改语音单价
    @GET("https://setting.chatapp.example/setaudiofee.php")
    Single<ApiResponse<EmptyResponse>> setAudioFee(@Query("cid") String cid);

    /**
     * 提交意见反馈
     *
     * @param contract contract
     * @param content  content
     * @return EmptyResponse
     */
    @FormUrlEncoded
    @POST("https://setting.chatapp.example/feedback.php")
    Single<ApiResponse<EmptyResponse>> commitFeedback(
            @Field("contact") String contract,
            @Field("info") String content
    );


    /**
     * 获取视频单价列表
     *
     * @return List<FeeRate></>
     */
    @GET("https://setting.chatapp.example/videofeerate.php")
    Single<ApiResponse<List<FeeRate>>> getVideoFeeRates( );

    /**
     * 获取语音单价列表
     *
     * @return List<FeeRate></>
     */
    @GET("https://setting.chatapp.example/audiofeerate.php")
    Single<ApiResponse<List<FeeRate>>> getAudioFeeRates( );

    /**
     * Posts the two password strings to a user-host URL under the fields passwd_one and
     * passwd_two. This interface makes no comparison between them, so the server's answer alone
     * decides the outcome.
     */
    @FormUrlEncoded
    @POST("https://user.chatapp.example/login/reset_passwd.php")
    Single<ApiResponse<EmptyResponse>> resetPassword(@Field("passwd_one")String passwd_one ,@Field("passwd_two") String passwd_two);

}
