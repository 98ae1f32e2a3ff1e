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

import io.reactivex.ai;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.b.c_2;
import retrofit2.b.e;
import retrofit2.b.f;
import retrofit2.b.l;
import retrofit2.b.o;
import retrofit2.b.q;
import retrofit2.b.t;

/**
 * Endpoints are spread over several hosts: user., nearby., video., and the bare domain with /user/
 * or /video/ paths. Two calls with similar names may reach different servers, so check the full
 * URL before copying or moving one.
 */
public interface UserApi {

    @f(a = "https://user.chatservice.example/banner.php")
    ai<ApiResponse<BannerInfo>> getBanner(@t(a = "pos") int pos);

    @e
    @o(a = "https://user.chatservice.example/verifycode.php")
    ai<ApiResponse<EmptyResponse>> sendVerifyCode(@c_2(a = "type") int type,
                                                  @c_2(a = "areacode") String areaCode,
                                                  @c_2(a = "mobile") String mobile,
                                                  @c_2(a = "udid") String udid,
                                                  @c_2(a = "encrypt") String encrypt,
                                                  @c_2(a = "sign") String sign);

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


    @e
    @o(a = "https://user.chatservice.example/register.php")
    ai<ApiResponse<LoginInfo>> register(@c_2(a = "areacode") String areaCode
            , @c_2(a = "mobile") String mobile
            , @c_2(a = "verifycode") String verifycode
            , @c_2(a = "devicetoken") String deviceToken
            , @c_2(a = "password") String password
            , @c_2(a = "oaid") String oaid
            , @c_2(a = "encrypt") String encrypt
            , @c_2(a = "sign") String sign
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

    @e
    @o(a = "https://user.chatservice.example/login.php")
    ai<ApiResponse<LoginInfo>> login(@c_2(a = "areacode") String areaCode
            , @c_2(a = "mobile") String mobile
            , @c_2(a = "userid") String userId
            , @c_2(a = "password") String password
            , @c_2(a = "devicetoken") String deviceToken
            , @c_2(a = "device") String device
            , @c_2(a = "encrypt") String encrypt
            , @c_2(a = "sign") String sign);

    /**
     * 运营商一键登录获取的 token 登陆
     *
     * @param loginToken  一键登录获取的 token
     * @param deviceToken deviceToken
     * @param device      设备信息
     * @param sign        签名
     */

    @e
    @o(a = "https://user.chatservice.example/quicklogin.php")
    ai<ApiResponse<LoginInfo>> quickLogin(@c_2(a = "logintoken") String loginToken
            , @c_2(a = "devicetoken") String deviceToken
            , @c_2(a = "device") String device
            , @c_2(a = "sign") String sign);

    /**
     * gender is a primitive int here, so a value is always sent. updateProfile takes an Integer
     * instead, which allows null.
     */
    @e
    @o(a = "https://user.chatservice.example/openid_login.php")
    ai<ApiResponse<LoginInfo>> loginWithOpenId(@c_2(a = "type") String type
            , @c_2(a = "openid") String openId
            , @c_2(a = "unionid") String unionId
            , @c_2(a = "name") String name
            , @c_2(a = "gender") int gender
            , @c_2(a = "iconurl") String iconUrl
            , @c_2(a = "devicetoken") String deviceToken
            , @c_2(a = "device") String device
            , @c_2(a = "sign") String sign);

    /**
     * uploadImage, uploadImageVideo and uploadDatingPhoto have the same single-part signature and
     * map result. They post to different paths, so they cannot be swapped for one another.
     */
    @l
    @o(a = "https://user.chatservice.example/upload.php")
    ai<ApiResponse<Map<String, String>>> uploadImage(@q MultipartBody.Part file);

    /**
     * getRedPacket and openRedPacket take identical arguments and differ only in path. timestamp
     * is a long here, but a String in getRedPacketDetails, where callers format it themselves.
     */
    @e
    @o(a = "https://user.chatservice.example/getredpacket.php")
    ai<ApiResponse<RedPacketOpenResult>> getRedPacket(@c_2(a = "redpacket_id") String redpacketId,
                                                      @c_2(a = "timestamp") long timestamp,
                                                      @c_2(a = "sign") String sign);

    /**
     * 上传日志文件到用户服务器
     *
     * @param logFile 可传入多个日志文件
     */
    @l
    @o(a = "https://user.chatservice.example/upload/err_log.php")
    ai<ApiResponse<EmptyResponse>> uploadErrorLog(@q MultipartBody.Part... logFile);

    @o(a = "https://user.chatservice.example/rand/randName")
    ai<ApiResponse<RandomNameInfo>> getRandomName();

    /**
     * 获取用户简要信息
     *
     * @param userId 用户Id
     * @param name   用户名称
     * @return {@link UserInfo}
     */

    @e
    @o(a = "https://user.chatservice.example/viewinfo.php")
    ai<ApiResponse<UserInfo>> getUserInfo(@c_2(a = "userid") String userId,
                                          @c_2(a = "username") String name,
                                          @c_2(a = "refer") String app);

    /**
     * userid uses the same annotation as getBanner's pos, not the field annotation the form calls
     * use. deleteFollow has the same shape.
     */
    @f(a = "https://user.chatservice.example/addfollow.php")
    ai<ApiResponse<EmptyResponse>> addFollow(@t(a = "userid") String userId);

    /**
     * Shares update.php with updateVideoMedia, which sends only the two video fields. gender is an
     * Integer here, so it can be null, unlike the int in loginWithOpenId.
     */
    @e
    @o(a = "https://user.chatservice.example/update.php")
    ai<ApiResponse<UserUpdateResp>> updateProfile(@c_2(a = "nickname") String nickname
            , @c_2(a = "birthday") String birthday
            , @c_2(a = "gender") Integer gender
            , @c_2(a = "signtext") String signText
            , @c_2(a = "iconurl") String headImages
            , @c_2(a = "devicetoken") String deviceToken
            , @c_2(a = "invite") String invite
    );

    @f(a = "https://user.chatservice.example/delfollow.php")
    ai<ApiResponse<EmptyResponse>> deleteFollow(@t(a = "userid") String userId);

    @e
    @o(a = "https://user.chatservice.example/getredpacket/openpacket.php")
    ai<ApiResponse<RedPacketOpenResult>> openRedPacket(@c_2(a = "redpacket_id") String redpacketId,
                                                       @c_2(a = "timestamp") long timestamp,
                                                       @c_2(a = "sign") String sign);

    /**
     * Same viewinfo.php as getUserInfo, but without the refer field.
     */
    @e
    @o(a = "https://user.chatservice.example/viewinfo.php")
    ai<ApiResponse<UserInfo>> getUserBrief(@c_2(a = "userid") String userId,
                                           @c_2(a = "username") String userName);

    @e
    @o(a = "https://user.chatservice.example/getredpacket/getpacketdetails.php")
    ai<ApiResponse<RedPacketDetails>> getRedPacketDetails(@c_2(a = "redpacket_id") String redpackedId,
                                                          @c_2(a = "timestamp") String timestamp,
                                                          @c_2(a = "sign") String sign);

    /**
     * 发红包
     *
     * @param zoneId  房间Id
     * @param goldnum 红包金币总数
     * @param num     红包个数
     */
    @e
    @o(a = "https://user.chatservice.example/putpackets.php")
    ai<ApiResponse<RedPacketInfo>> putRedPacket(@c_2(a = "roomid") String zoneId,
                                                @c_2(a = "goldnum") String goldnum,
                                                @c_2(a = "num") String num,
                                                @c_2(a = "remark") String remark);

    /**
     * This call goes to the nearby host, not the user host. The cameraExposure argument goes out
     * under the field name is_pickup.
     */
    @e
    @o(a = "https://nearby.chatservice.example/chatrequest/send")
    ai<ApiResponse<ChatRequestResult>> sendChatRequest(@c_2(a = "userid") String calledUserId
            , @c_2(a = "timestamp") String timeStamp
            , @c_2(a = "content") String verifyContent
            , @c_2(a = "sign") String sign
            , @c_2(a = "is_pickup") String cameraExposure);

    /**
     * Same update.php as updateProfile; only these two fields are sent in this call.
     */
    @e
    @o(a = "https://user.chatservice.example/update.php")
    ai<ApiResponse<UserUpdateResp>> updateVideoMedia(@c_2(a = "video_pictures_url") String videoPicturesUrl,
                                                     @c_2(a = "image_video_url") String imageVideoUrl);

    @l
    @o(a = "https://user.chatservice.example/upload/image_video.php")
    ai<ApiResponse<Map<String, String>>> uploadImageVideo(@q MultipartBody.Part file);

    /**
     * Goes to the bare domain under /user/, not the user. host, even though the name looks like
     * the other user calls.
     */
    @o(a = "https://chatservice.example/user/mygrowth.php")
    ai<ApiResponse<GrowthInfo>> getGrowth();

    @f(a = "https://user.chatservice.example/guardquery.php")
    ai<ApiResponse<GuardInfo>> getGuardInfo(@t(a = "userid") String userId);

    /**
     * offset and limit are strings, so callers convert page values to text before calling.
     */
    @e()
    @o(a = "https://user.chatservice.example/followlist/json.php")
    ai<ApiResponse<List<MsgUserInfo>>> getFollowList(@c_2(a = "offset") String offset
            , @c_2(a = "limit") String limit);

    /**
     * Reads from the /user/qingmi path; deleteRecentUser removes entries under the same path.
     * is_del_red is the only extra field beyond paging.
     */
    @e()
    @o(a = "https://chatservice.example/user/qingmi.php")
    ai<ApiResponse<List<UserRecentInfo>>> getRecentUsers(@c_2(a = "offset") String offset
            , @c_2(a = "limit") String limit
            , @c_2(a = "is_del_red") String isDelRed);

    /**
     * 处理招呼请求
     *
     * @param op        操作
     * @param userid    招呼关联用户id
     * @param timestamp timestamp
     * @param sign      sign
     */
    @e
    @o(a = "https://chatservice.example/user/accost/greetings.php")
    ai<ApiResponse<ActionResult>> handleGreeting(@c_2(a = "op") String op
            , @c_2(a = "userid") String userid
            , @c_2(a = "timestamp") String timestamp
            , @c_2(a = "sign") String sign);

    @l
    @o(a = "https://user.chatservice.example/dating_upload.php")
    ai<ApiResponse<Map<String, String>>> uploadDatingPhoto(@q MultipartBody.Part file);


    @e
    @o(a = "https://user.chatservice.example/dating_album_photo/set.php")
    ai<ApiResponse<AlbumSetResult>> setAllAlbum(@c_2(a = "all_album") String allAlbum);

    /**
     * userid uses the same annotation as getBanner's pos, not the field annotation used by the
     * form calls, and the request goes to the nearby host.
     */
    @o(a = "https://nearby.chatservice.example/fullscreen/click_say_hello")
    ai<ApiResponse<SayHelloResult>> sayHello(@t(a = "userid") String userid);

    /**
     * The new password is sent once, under passwd_one; there is no second confirmation field in
     * this request.
     */
    @e
    @o(a = "https://user.chatservice.example/dating_login/reset_passwd.php")
    ai<ApiResponse<EmptyResponse>> resetPassword(@c_2(a = "areacode") String areaCode, @c_2(a = "mobile") String mobile, @c_2(a = "verifycode") String verifyCode, @c_2(a = "passwd_one") String passwd, @c_2(a = "encrypt") String encrypt, @c_2(a = "sign") String sign);

    @o(a = "https://user.chatservice.example/login/logout")
    ai<ApiResponse<EmptyResponse>> logout();

    /**
     * Tags come from the video host, while submitVideoReview posts to the bare domain under
     * /video/.
     */
    @o(a = "https://video.chatservice.example/cdr/tags.php")
    ai<ApiResponse<ViedoEvaluate>> getVideoTags(@t(a = "userid") String userid);

    /**
     * star and tag are strings, so callers convert a rating to text before calling.
     */
    @e
    @o(a = "https://chatservice.example/video/cdr/review.php")
    ai<ApiResponse<ActionResult>> submitVideoReview(@c_2(a = "channelid") String channelId
            , @c_2(a = "userid") String userId
            , @c_2(a = "star") String star
            , @c_2(a = "tag") String tag
            , @c_2(a = "sign") String sign);

    /**
     * Removes a user from the /user/qingmi list that getRecentUsers reads.
     */
    @e
    @o(a = "https://chatservice.example/user/qingmi/delete.php")
    ai<ApiResponse<EmptyResponse>> deleteRecentUser(@c_2(a = "userid") String userId);
}
