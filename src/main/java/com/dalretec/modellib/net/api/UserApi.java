/*
 * Declares the HTTP requests the client makes for accounts, profiles, follows, red packets,
 * greetings, uploads and call reviews, as a Retrofit interface in which each method describes one
 * request. Each annotation carries an absolute URL, so the request goes to that host whatever base
 * URL the Retrofit instance has. The calls are spread over a user host, a nearby host, a video
 * host and the bare root host. Every method returns an RxJava Single of ApiResponse wrapping a
 * payload type, with EmptyResponse where no payload is read. Callers compute signatures, encrypt
 * values and timestamps and pass them in as plain fields, and the interface holds no state and
 * imposes no call order.
 */
package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.RedPacketInfo;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.UserRecentInfo;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.data.model.ViedoEvaluate;
import com.dalretec.modellib.data.model.LoginInfo;
import com.dalretec.modellib.data.model.AlbumSetResult;
import com.dalretec.modellib.data.model.GrowthInfo;
import com.dalretec.modellib.data.model.RandomNameInfo;
import com.dalretec.modellib.data.model.RedPacketDetails;
import com.dalretec.modellib.data.model.RedPacketOpenResult;
import com.dalretec.modellib.data.model.ActionResult;
import com.dalretec.modellib.data.model.ChatRequestResult;
import com.dalretec.modellib.data.model.BannerInfo;
import com.dalretec.modellib.data.model.SayHelloResult;
import com.dalretec.modellib.data.model.GuardInfo;
import com.dalretec.modellib.net.response.ApiResponse;
import com.dalretec.modellib.net.response.EmptyResponse;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UserApi {

    /**
     * pos goes in the query string as a decimal int, so pos 3 is sent as pos=3.
     */
    @GET("https://user.chatapp.example/banner.php")
    Single<ApiResponse<BannerInfo>> getBanner(@Query("pos") int pos);

    /**
     * All six values are form fields in the request body, and Retrofit leaves out any field whose
     * value is null, so a null encrypt or sign is absent rather than sent empty.
     */
    @FormUrlEncoded
    @POST("https://user.chatapp.example/verifycode.php")
    Single<ApiResponse<EmptyResponse>> sendVerifyCode(@Field("type") int type,
                                                  @Field("areacode") String areaCode,
                                                  @Field("mobile") String mobile,
                                                  @Field("udid") String udid,
                                                  @Field("encrypt") String encrypt,
                                                  @Field("sign") String sign);

    /**
     * 注册
     *
     * @param areaCode    手机号区号
     * @param mobile      用户手机号
     * @param verifycode  验证码
     * @param deviceToken 设备的devicetoken
     * @param password    注册密码
     * @param encrypt     encrypt
     * @param sign        sign
     */


    @FormUrlEncoded
    @POST("https://user.chatapp.example/register.php")
    Single<ApiResponse<LoginInfo>> register(@Field("areacode") String areaCode
            , @Field("mobile") String mobile
            , @Field("verifycode") String verifycode
            , @Field("devicetoken") String deviceToken
            , @Field("password") String password
            , @Field("oaid") String oaid
            , @Field("encrypt") String encrypt
            , @Field("sign") String sign
    );

    /**
     * 登录
     *
     * @param areaCode    手机号区号
     * @param mobile      手机号
     * @param userId      用户Id
     * @param password    密码
     * @param deviceToken 设备DeviceToken
     * @param encrypt     encrypt
     * @param sign        sign
     */

    @FormUrlEncoded
    @POST("https://user.chatapp.example/login.php")
    Single<ApiResponse<LoginInfo>> login(@Field("areacode") String areaCode
            , @Field("mobile") String mobile
            , @Field("userid") String userId
            , @Field("password") String password
            , @Field("devicetoken") String deviceToken
            , @Field("device") String device
            , @Field("encrypt") String encrypt
            , @Field("sign") String sign);

    /**
     * 运营商一键登录获取的 token 登陆
     *
     * @param loginToken  一键登录获取的 token
     * @param deviceToken deviceToken
     * @param device      设备信息
     * @param sign        签名
     */

    @FormUrlEncoded
    @POST("https://user.chatapp.example/quicklogin.php")
    Single<ApiResponse<LoginInfo>> quickLogin(@Field("logintoken") String loginToken
            , @Field("devicetoken") String deviceToken
            , @Field("device") String device
            , @Field("sign") String sign);

    /**
     * gender is a primitive int, so it is always present in the form and cannot be left out the
     * way a null String field can.
     */
    @FormUrlEncoded
    @POST("https://user.chatapp.example/openid_login.php")
    Single<ApiResponse<LoginInfo>> loginWithOpenId(@Field("type") String type
            , @Field("openid") String openId
            , @Field("unionid") String unionId
            , @Field("name") String name
            , @Field("gender") int gender
            , @Field("iconurl") String iconUrl
            , @Field("devicetoken") String deviceToken
            , @Field("device") String device
            , @Field("sign") String sign);

    @Multipart
    @POST("https://user.chatapp.example/upload.php")
    Single<ApiResponse<Map<String, String>>> uploadImage(@Part MultipartBody.Part file);

    /**
     * Retrofit turns the long timestamp into its decimal text, so 12345 is sent as
     * timestamp=12345; this method shares its fields and response type with openRedPacket but
     * posts to a different path.
     */
    @FormUrlEncoded
    @POST("https://user.chatapp.example/getredpacket.php")
    Single<ApiResponse<RedPacketOpenResult>> getRedPacket(@Field("redpacket_id") String redpacketId,
                                                      @Field("timestamp") long timestamp,
                                                      @Field("sign") String sign);

    /**
     * 上传日志文件到用户服务器
     *
     * @param logFile 可传入多个日志文件
     */
    @Multipart
    @POST("https://user.chatapp.example/upload/err_log.php")
    Single<ApiResponse<EmptyResponse>> uploadErrorLog(@Part MultipartBody.Part... logFile);

    /**
     * A bare POST with no form or query values at all.
     */
    @POST("https://user.chatapp.example/rand/randName")
    Single<ApiResponse<RandomNameInfo>> getRandomName();

    /**
     * 获取用户简要信息
     *
     * @param userId 用户Id
     * @param name   用户名称
     * @return {@link UserInfo}
     */

    @FormUrlEncoded
    @POST("https://user.chatapp.example/viewinfo.php")
    Single<ApiResponse<UserInfo>> getUserInfo(@Field("userid") String userId,
                                          @Field("username") String name,
                                          @Field("refer") String app);

    /**
     * A GET, so userid goes in the query string; deleteFollow has the same shape on a different
     * path, and neither reads a payload.
     */
    @GET("https://user.chatapp.example/addfollow.php")
    Single<ApiResponse<EmptyResponse>> addFollow(@Query("userid") String userId);

    /**
     * gender is a boxed Integer and every other field is a String, so passing null for any value
     * leaves that field out of the form. headImages is sent under iconurl, and updateVideoMedia
     * posts to this same endpoint.
     */
    @FormUrlEncoded
    @POST("https://user.chatapp.example/update.php")
    Single<ApiResponse<UserUpdateResp>> updateProfile(@Field("nickname") String nickname
            , @Field("birthday") String birthday
            , @Field("gender") Integer gender
            , @Field("signtext") String signText
            , @Field("iconurl") String headImages
            , @Field("devicetoken") String deviceToken
            , @Field("invite") String invite
    );

    @GET("https://user.chatapp.example/delfollow.php")
    Single<ApiResponse<EmptyResponse>> deleteFollow(@Query("userid") String userId);

    /**
     * Same fields and result type as getRedPacket, posted to the openpacket path instead.
     */
    @FormUrlEncoded
    @POST("https://user.chatapp.example/getredpacket/openpacket.php")
    Single<ApiResponse<RedPacketOpenResult>> openRedPacket(@Field("redpacket_id") String redpacketId,
                                                       @Field("timestamp") long timestamp,
                                                       @Field("sign") String sign);

    /**
     * Posts to the same endpoint as getUserInfo with the same userid and username fields, but
     * sends no refer field.
     */
    @FormUrlEncoded
    @POST("https://user.chatapp.example/viewinfo.php")
    Single<ApiResponse<UserInfo>> getUserBrief(@Field("userid") String userId,
                                           @Field("username") String userName);

    /**
     * Unlike getRedPacket and openRedPacket, timestamp is a String here, so the caller formats it
     * and it is sent verbatim.
     */
    @FormUrlEncoded
    @POST("https://user.chatapp.example/getredpacket/getpacketdetails.php")
    Single<ApiResponse<RedPacketDetails>> getRedPacketDetails(@Field("redpacket_id") String redpackedId,
                                                          @Field("timestamp") String timestamp,
                                                          @Field("sign") String sign);

    /**
     * 发红包
     *
     * @param zoneId  房间Id
     * @param goldnum 红包金币总数
     * @param num     红包个数
     */
    @FormUrlEncoded
    @POST("https://user.chatapp.example/putpackets.php")
    Single<ApiResponse<RedPacketInfo>> putRedPacket(@Field("roomid") String zoneId,
                                                @Field("goldnum") String goldnum,
                                                @Field("num") String num,
                                                @Field("remark") String remark);

    /**
     * This call goes to the nearby host, not the user host. The isPickup argument goes out under
     * the field name is_pickup.
     */
    @FormUrlEncoded
    @POST("https://nearby.chatapp.example/chatrequest/send")
    Single<ApiResponse<ChatRequestResult>> sendChatRequest(@Field("userid") String calledUserId
            , @Field("timestamp") String timeStamp
            , @Field("content") String verifyContent
            , @Field("sign") String sign
            , @Field("is_pickup") String isPickup);

    /**
     * Uses the update endpoint that updateProfile uses but sends only these two media fields; a
     * null argument is left out of the form.
     */
    @FormUrlEncoded
    @POST("https://user.chatapp.example/update.php")
    Single<ApiResponse<UserUpdateResp>> updateVideoMedia(@Field("video_pictures_url") String videoPicturesUrl,
                                                     @Field("image_video_url") String imageVideoUrl);

    /**
     * Single-part upload like uploadImage, on the image_video path; the part must name itself.
     */
    @Multipart
    @POST("https://user.chatapp.example/upload/image_video.php")
    Single<ApiResponse<Map<String, String>>> uploadImageVideo(@Part MultipartBody.Part file);

    /**
     * Takes no parameters and goes to the root host under a user path, not to the user subdomain.
     */
    @POST("https://chatapp.example/user/mygrowth.php")
    Single<ApiResponse<GrowthInfo>> getGrowth();

    @GET("https://user.chatapp.example/guardquery.php")
    Single<ApiResponse<GuardInfo>> getGuardInfo(@Query("userid") String userId);

    /**
     * Both paging values are Strings that the caller formats, and the payload is a list of
     * MsgUserInfo rather than a single object.
     */
    @FormUrlEncoded()
    @POST("https://user.chatapp.example/followlist/json.php")
    Single<ApiResponse<List<MsgUserInfo>>> getFollowList(@Field("offset") String offset
            , @Field("limit") String limit);

    /**
     * Same offset and limit fields as getFollowList, plus is_del_red, on the root host;
     * deleteRecentUser posts to a delete path beneath this one.
     */
    @FormUrlEncoded()
    @POST("https://chatapp.example/user/qingmi.php")
    Single<ApiResponse<List<UserRecentInfo>>> getRecentUsers(@Field("offset") String offset
            , @Field("limit") String limit
            , @Field("is_del_red") String isDelRed);

    /**
     * 处理招呼请求
     *
     * @param op        操作
     * @param userid    招呼关联用户id
     * @param timestamp timestamp
     * @param sign      sign
     */
    @FormUrlEncoded
    @POST("https://chatapp.example/user/accost/greetings.php")
    Single<ApiResponse<ActionResult>> handleGreeting(@Field("op") String op
            , @Field("userid") String userid
            , @Field("timestamp") String timestamp
            , @Field("sign") String sign);

    @Multipart
    @POST("https://user.chatapp.example/dating_upload.php")
    Single<ApiResponse<Map<String, String>>> uploadDatingPhoto(@Part MultipartBody.Part file);


    /**
     * The whole album setting travels in one String form field named all_album.
     */
    @FormUrlEncoded
    @POST("https://user.chatapp.example/dating_album_photo/set.php")
    Single<ApiResponse<AlbumSetResult>> setAllAlbum(@Field("all_album") String allAlbum);

    @POST("https://nearby.chatapp.example/fullscreen/click_say_hello")
    Single<ApiResponse<SayHelloResult>> sayHello(@Query("userid") String userid);

    /**
     * passwd is sent under passwd_one, and the first three fields use the same names as in
     * register.
     */
    @FormUrlEncoded
    @POST("https://user.chatapp.example/dating_login/reset_passwd.php")
    Single<ApiResponse<EmptyResponse>> resetPassword(@Field("areacode") String areaCode, @Field("mobile") String mobile, @Field("verifycode") String verifyCode, @Field("passwd_one") String passwd, @Field("encrypt") String encrypt, @Field("sign") String sign);

    @POST("https://user.chatapp.example/login/logout")
    Single<ApiResponse<EmptyResponse>> logout();

    /**
     * A POST to the video host, with userid as a query parameter and no body fields.
     */
    @POST("https://video.chatapp.example/cdr/tags.php")
    Single<ApiResponse<ViedoEvaluate>> getVideoTags(@Query("userid") String userid);

    /**
     * star and tag are Strings sent verbatim, so star 5 goes as star=5; unlike getVideoTags, this
     * posts to the video path on the root host.
     */
    @FormUrlEncoded
    @POST("https://chatapp.example/video/cdr/review.php")
    Single<ApiResponse<ActionResult>> submitVideoReview(@Field("channelid") String channelId
            , @Field("userid") String userId
            , @Field("star") String star
            , @Field("tag") String tag
            , @Field("sign") String sign);

    /**
     * Takes only userid as a form field and reads no payload.
     */
    @FormUrlEncoded
    @POST("https://chatapp.example/user/qingmi/delete.php")
    Single<ApiResponse<EmptyResponse>> deleteRecentUser(@Field("userid") String userId);
}
