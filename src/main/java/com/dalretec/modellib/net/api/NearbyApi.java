/*
 * Declares the Retrofit endpoints for the nearby module: greetings, daily sign-in, blog posts and
 * their comments, user search, blocking, reporting, following, fans, chat rooms, uploads,
 * real-name verification and notices. Each call is described only by annotations, so it needs a
 * Retrofit instance with an RxJava 2 call adapter to turn it into a Single or Flowable. Every
 * annotated path is an absolute URL across several hosts, so the base URL is bypassed;
 * downloadBlogFile instead takes its whole address through @Url. Form POSTs carry @Field values,
 * GETs carry @Query values, and the two uploads send multipart @Part bodies. Most calls unwrap to
 * ApiResponse<T>, but downloadBlogFile streams a DownloadedFile with no envelope, and the
 * chat-room init and send calls both carry a roomid, a timestamp and an s value.
 */
package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.ChatRequest;
import com.dalretec.modellib.data.model.DataSinged;
import com.dalretec.modellib.data.model.DailyShareInfo;
import com.dalretec.modellib.data.model.FanInfo;
import com.dalretec.modellib.data.model.FullScreenInfo;
import com.dalretec.modellib.data.model.LeaveRecommendInfo;
import com.dalretec.modellib.data.model.NoticeTask;
import com.dalretec.modellib.data.model.RoomList;
import com.dalretec.modellib.data.model.SayHelloAddResult;
import com.dalretec.modellib.data.model.SayHelloInfo;
import com.dalretec.modellib.data.model.SayHelloList;
import com.dalretec.modellib.data.model.SearchResult;
import com.dalretec.modellib.data.model.SentMessage;
import com.dalretec.modellib.data.model.SignSuccess;
import com.dalretec.modellib.data.model.DownloadedFile;
import com.dalretec.modellib.data.model.dynamic.BlogCommentInfo;
import com.dalretec.modellib.data.model.dynamic.BlogDetail;
import com.dalretec.modellib.data.model.dynamic.BlogList;
import com.dalretec.modellib.data.model.dynamic.BlogNewComment;
import com.dalretec.modellib.data.model.dynamic.NewBlogs;
import com.dalretec.modellib.net.response.ApiResponse;
import com.dalretec.modellib.net.response.EmptyResponse;

import io.reactivex.Single;
import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 文件描述：附近模块接口
 */
public interface NearbyApi {

    /**
     * 获取打招呼文案
     *
     * @return SayHelloInfo
     */
    @GET("https://nearby.chatapp.example/fullscreen/say_hello.php")
    Single<ApiResponse<SayHelloInfo>> getSayHello();

    /**
     * 获取头像提示
     *
     * @return ApiResponse<Object>
     */
    @GET("https://nearby.chatapp.example/fullscreen/avatar_not.php")
    Single<ApiResponse<Object>> getAvatarNotice();

    /**
     * 获取签到信息
     *
     * @param showPopup showPopup
     * @return DataSinged
     */
    @GET("https://chatapp.example/nearby/signed")
    Single<ApiResponse<DataSinged>> getSignInfo(
            @Query("is_popup") String showPopup);

    /**
     * 提交签到信息
     *
     * @return SignSuccess
     */
    @GET("https://chatapp.example/nearby/signed/sign_in")
    Single<ApiResponse<SignSuccess>> submitSign();

    /**
     * 获取打招呼列表
     *
     * @param uid uid
     * @return SayHelloList
     */
    @FormUrlEncoded
    @POST("https://chatapp.example/user/accost/sayhello_list")
    Single<ApiResponse<SayHelloList>> getSayHelloList(
            @Field("userid") String uid
    );

    /**
     * 删除打招呼内容
     *
     * @param id id
     * @return EmptyResponse
     */
    @FormUrlEncoded
    @POST("https://chatapp.example/user/accost/sayhello_delete")
    Single<ApiResponse<EmptyResponse>> deleteSayHello(
            @Field("id") String id
    );

    /**
     * 添加打招呼内容
     *
     * @param content content
     * @return SayHelloAddResult
     */
    @FormUrlEncoded
    @POST("https://chatapp.example/user/accost/sayhello_add")
    Single<ApiResponse<SayHelloAddResult>> addSayHello(
            @Field("content") String content
    );



    /**
     * Sends tab, offset and limit as form fields, with each int written out as its decimal text.
     * For example, tab "x", offset 0 and limit 20 become the body tab=x&offset=0&limit=20. The
     * same offset/limit pair pages getHotSearch, searchUsers, getFansList, getBlogComments and
     * getNewBlogComments.
     */
    @FormUrlEncoded
    @POST("https://nearby.chatapp.example/blogs.php")
    Single<ApiResponse<BlogList>> getBlogList(
            @Field("tab") String tab,
            @Field("offset") int offset,
            @Field("limit") int limit
    );


    /**
     * 获取热门搜索
     *
     * @param offset offset
     * @param limit  limit
     * @return SearchResult
     */
    @FormUrlEncoded
    @POST("https://nearby.chatapp.example/search/index_top.php")
    Single<ApiResponse<SearchResult>> getHotSearch(
            @Field("offset") int offset,
            @Field("limit") int limit
    );

    /**
     * 搜索用户
     *
     * @return SearchResult
     */
    @FormUrlEncoded
    @POST("https://nearby.chatapp.example/search.php")
    Single<ApiResponse<SearchResult>> searchUsers(
            @Field("tab") String tab,
            @Field("gender") int gender,
            @Field("verified") int verified,
            @Field("longitude") float longitude,
            @Field("latitude") float latitude,
            @Field("offset") int offset,
            @Field("timestamp") int timestamp,
            @Field("limit") int limit
    );

    /**
     * 拉黑用户
     *
     * @param uid uid
     * @return EmptyResponse
     */
    @FormUrlEncoded
    @POST("https://nearby.chatapp.example/blocked.php")
    Single<ApiResponse<EmptyResponse>> blocked(
            @Field("userid") String uid
    );

    /**
     * 取消拉黑
     *
     * @param uid uid
     * @return EmptyResponse
     */
    @FormUrlEncoded
    @POST("https://nearby.chatapp.example/unblock.php")
    Single<ApiResponse<EmptyResponse>> unblockUser(
            @Field("userid") String uid
    );

    /**
     * 举报用户
     *
     * @param uid  uid
     * @param type type
     * @return EmptyResponse
     */
    @FormUrlEncoded
    @POST("https://nearby.chatapp.example/report.php")
    Single<ApiResponse<EmptyResponse>> reportUser(
            @Field("userid") String uid,
            @Field("type") int type
    );

    /**
     * 获取粉丝列表
     *
     * @param keyword keyword
     * @param offset offset
     * @param limit  limit
     * @return List<FanInfo>
     */
    @FormUrlEncoded
    @POST("https://nearby.chatapp.example/funs.php")
    Single<ApiResponse<List<FanInfo>>> getFansList(
            @Field("keyword") String keyword,
            @Field("offset") int offset,
            @Field("limit") int limit,
            @Field("lasttime") int beforeTime
    );

    /**
     * 关注
     *
     * @param userId userId
     * @param roomId roomId
     * @return Map<String, Integer>
     */
    @FormUrlEncoded
    @POST("https://nearby.chatapp.example/addfollow.php")
    Single<ApiResponse<Map<String, Integer>>> follow(
            @Field("userid") String userId,
            @Field("roomid") String roomId
    );





    /**
     * 获取交友推荐数据
     *
     * @return LeaveRecommendInfo
     */
    @GET("https://chatapp.example/user/back_transom")
    Single<ApiResponse<List<LeaveRecommendInfo>>> getBackTransom();

    /**
     * 获取动态详情
     *
     * @param blogId blogId
     * @return BlogDetail
     */
    @FormUrlEncoded
    @POST("https://nearby.chatapp.example/blogs/detail.php")
    Single<ApiResponse<BlogDetail>> getBlogDetail(
            @Field("blogid") String blogId
    );

    /**
     * 创建动态
     *
     * @param content  content
     * @param picNames picNames
     * @param videoUrl videoUrl
     * @param isPrivate isPrivate
     * @return EmptyResponse
     */
    @FormUrlEncoded
    @POST("https://nearby.chatapp.example/blogs/add.php")
    Single<ApiResponse<EmptyResponse>> createBlog(
            @Field("description") String content,
            @Field("pictures") String picNames,
            @Field("video_url") String videoUrl,
            @Field("locked") int isPrivate
    );

    /**
     * 删除动态
     *
     * @param blogId blogId
     * @return EmptyResponse
     */
    @FormUrlEncoded
    @POST("https://nearby.chatapp.example/blogs/delete.php")
    Single<ApiResponse<EmptyResponse>> deleteBlog(
            @Field("blogid") String blogId
    );

    /**
     * 点赞动态
     *
     * @param blogId blogId
     * @return EmptyResponse
     */
    @FormUrlEncoded
    @POST("https://nearby.chatapp.example/blogs/praise.php")
    Single<ApiResponse<EmptyResponse>> praiseBlog(
            @Field("blogid") String blogId
    );

    /**
     * 分享动态
     *
     * @param blogId blogId
     * @return DailyShareInfo
     */
    @FormUrlEncoded
    @POST("https://chatapp.example/nearby/daily_share.php")
    Single<ApiResponse<DailyShareInfo>> shareDaily(
            @Field("blogid") String blogId
    );

    /**
     * 获取动态评论列表
     *
     * @param blogId blogId
     * @param offset offset
     * @param limit  limit
     * @return List<BlogCommentInfo>
     */
    @FormUrlEncoded
    @POST("https://nearby.chatapp.example/blogs/comments.php")
    Single<ApiResponse<List<BlogCommentInfo>>> getBlogComments(
            @Field("blogid") String blogId,
            @Field("offset") int offset,
            @Field("limit") int limit
    );

    /**
     * 添加或者回复评论
     *
     * @param blogId   blogId
     * @param content  content
     * @param blogCid blogCid
     * @return EmptyResponse
     */
    @FormUrlEncoded
    @POST("https://nearby.chatapp.example/blogs/add_comments.php")
    Single<ApiResponse<EmptyResponse>> addComments(
            @Field("blogid") String blogId,
            @Field("replyto_id") String blogCid,
            @Field("content") String content
    );

    /**
     * 获取最新评论列表
     *
     * @param offset offset
     * @param limit  limit
     * @return List<BlogNewComment>
     */
    @FormUrlEncoded
    @POST("https://nearby.chatapp.example/blogs/new_comments.php")
    Single<ApiResponse<List<BlogNewComment>>> getNewBlogComments(
            @Field("offset") int offset,
            @Field("limit") int limit
    );




    /**
     * 获取最新的动态数量和封面
     *
     * @return NewBlogs
     */
    @GET("https://nearby.chatapp.example/blogs/new_blogs")
    Single<ApiResponse<NewBlogs>> getNewBlogs();

    /**
     * 一次性请求，不同于普通接口的返回格式，直接下载原生文件
     *
     * @param downtrigerUrl 完整url
     * @return DownloadedFile
     */
    @Streaming
    @GET
    Flowable<DownloadedFile> downloadBlogFile(@Url String downtrigerUrl);

    /**
     * 删除粉丝
     *
     * @return EmptyResponse
     */
    @FormUrlEncoded
    @POST("https://nearby.chatapp.example/delfuns.php")
    Single<ApiResponse<EmptyResponse>> delfuns(
            @Field("userid") String userId
    );


    /**
     * 获取聊天请求信息
     * @param uid uid
     * @return ChatRequest
     */
    @GET("https://nearby.chatapp.example/chatrequest.php")
    Single<ApiResponse<ChatRequest>> getRoomInfo(
            @Query("userid") String uid);



    /**
     * @param roomId    roomId
     * @param timestamp timestamp
     * @return ApiResponse
     */
    @GET("https://nearby.chatapp.example/chatroom/init.php")
    Single<ApiResponse<ChatRequest>> initChatRequest(
            @Query("roomid") String roomId,
            @Query("timestamp") String timestamp,
            @Query("s") String s

    );
    /**
     * Takes no arguments, unlike initChatRequest and sessionSend, so it sends no roomid, timestamp
     * or s. The RoomList payload comes back inside the usual ApiResponse envelope.
     */
    @GET("https://nearby.chatapp.example/chatroom/rooms.php")
    Single<ApiResponse<RoomList>> getRoomList();

    /**
     * @param roomId roomId
     * @return ApiResponse
     */
    @FormUrlEncoded
    @POST("https://nearby.chatapp.example/chatroom/send.php")
    Single<ApiResponse<SentMessage>> sessionSend(
            @Field("roomid") String roomId,
            @Field("content") String content,
            @Field("timestamp") String timestamp,
            @Field("danmu") int danmu,
            @Field("forcepushlist") String forcepushlist,
            @Field("s") String s
    );

    /**
     * 上传图片到blogs
     *
     * @return ApiResponse<Map<String, String>>
     */
    @POST("https://nearby.chatapp.example/blogs/upload.php")
    @Multipart
    Single<ApiResponse<Map<String, String>>> uploadBlogPic(@Part MultipartBody.Part file);

    /**
     * 实名认证
     *
     * @param file file
     * @return ApiResponse<EmptyResponse>
     */
    @POST("https://nearby.chatapp.example/live/realnameauth.php")
    @Multipart
    Single<ApiResponse<EmptyResponse>> realNameVerify(@Part("idnumber") RequestBody number,
                                                  @Part MultipartBody.Part file);

    /**
     * 获取全屏信息
     *
     * @return ApiResponse<FullScreenInfo>
     */
    @GET("https://nearby.chatapp.example/fullscreen.php")
    Single<ApiResponse<FullScreenInfo>> getFullScreen();


    /**
     * 获取通知任务
     *
     * @return NoticeTask
     */
    @GET("https://chatapp.example/user/notice_task.php")
    Single<ApiResponse<NoticeTask>> getNoticeTask();

}
