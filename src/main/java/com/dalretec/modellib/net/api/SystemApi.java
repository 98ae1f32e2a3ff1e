/*
 * Declares system-level calls: the initial configuration, a device sign submission, two extra info
 * lookups, WeChat OAuth token and user-info requests, and a raw file download. The app's own
 * endpoints wrap their payloads in ApiResponse. The WeChat calls map that service's JSON straight
 * into WxTokenInfo and WXUserInfo with no envelope. downloadFile is marked @Streaming, so it hands
 * back the unbuffered ResponseBody for the caller to read and close.
 */
package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.AccountInfo;
import com.dalretec.modellib.data.model.BkdmInfo;
import com.dalretec.modellib.data.model.ExtNewInfo;
import com.dalretec.modellib.data.model.WXUserInfo;
import com.dalretec.modellib.data.model.WxTokenInfo;
import com.dalretec.modellib.net.response.ApiResponse;

import io.reactivex.Single;
import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 文件描述：系统相关接口
 */
public interface SystemApi {

    /**
     * 获取初始化配置信息
     *
     * @return 初始化配置信息
     */
    @GET("https://sys.chatapp.example/init.php")
    Single<ApiResponse<AccountInfo>> getInitConfig();

    /**
     * Posts the deviceJson string and its sign as form fields, and gets an AccountInfo back, the
     * same payload type as getInitConfig.
     */
    @FormUrlEncoded
    @POST("https://sys.chatapp.example/init/abc.php")
    Single<ApiResponse<AccountInfo>> submitDeviceSign(
            @Field("device") String deviceJson,
            @Field("sign") String sign
    );

    /**
     * Swaps an authorization code for a WxTokenInfo, with the caller supplying the app id, the
     * secret and the grant_type value.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Single<WxTokenInfo> getWxAccessToken(
            @Query("appid") String appId,
            @Query("secret") String secret,
            @Query("code") String code,
            @Query("grant_type") String grantType
    );

    /**
     * Asks for a new WxTokenInfo using a refresh token, again with the caller choosing the
     * grant_type.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/refresh_token")
    Single<WxTokenInfo> refreshWxToken(
            @Query("appid") String appId,
            @Query("refresh_token") String refreshToken,
            @Query("grant_type") String grantType
    );

    /**
     * Fetches the WeChat profile for the given access token and openid, with no ApiResponse
     * wrapper.
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Single<WXUserInfo> getWxUserInfo(@Query("access_token") String accessToken,
                                 @Query("openid") String openid);

    /**
     * 一次性请求，不同于普通接口的返回格式，直接下载原生文件
     *
     * @param url 完整url
     * @return 原始响应体
     */
    @Streaming
    @GET
    Flowable<ResponseBody> downloadFile(@Url String url);


    /**
     * Takes no parameters and unwraps a BkdmInfo payload from the usual envelope.
     */
    @GET("http://203.0.113.10/bkdm.php")
    Single<ApiResponse<BkdmInfo>> getBkdmInfo();

    /**
     * A parameterless GET whose ExtNewInfo payload comes back inside ApiResponse.
     */
    @GET("https://sys.chatapp.example/ext/get_new.php")
    Single<ApiResponse<ExtNewInfo>> getNewExtInfo();

}
