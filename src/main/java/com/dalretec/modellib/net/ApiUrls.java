/*
 * Holds the absolute endpoint URLs of the app's backend, grouped by host, plus three outside OAuth
 * endpoints and an address on a bare IP. Most hosts contain chatapp.example, which
 * HeaderInterceptor replaces on each request with the current DOMAIN. While fallbackEnabled is
 * set, it also adds a :1280 port, so these constants act as templates rather than final addresses.
 * DOMAIN and fallbackEnabled are the only mutable state and are read per request, so changing them
 * affects the next call without rebuilding any client.
 */
package com.dalretec.modellib.net;

import com.dalretec.modellib.util.HttpUtil;

public class ApiUrls {
    /**
     * Both pages sit on the help subdomain, so a DOMAIN change moves them too whenever they are
     * requested through ApiClient's client.
     */
    public static final String POLICY_URL = "https://help.chatapp.example/policy.html";
    public static final String PRIVACY_URL = "https://help.chatapp.example/privacy.php";

    public static final String RANDOM_NAME_URL = "https://user.chatapp.example/rand/randName";
    public static final String BLACKLIST_URL = "https://user.chatapp.example/blacklist.php";
    public static final String MEDALS_URL = "https://user.chatapp.example/medals.php";
    public static final String RESET_PASSWORD_URL = "https://user.chatapp.example/login/reset_passwd.php";

    /**
     * Some paths carry no .php suffix. Each path is sent exactly as written, and only the host
     * portion is rewritten.
     */
    public static final String CLICK_SAY_HELLO_URL = "https://nearby.chatapp.example/fullscreen/click_say_hello";
    public static final String USER_LOGOUT_URL = "https://user.chatapp.example/logout.php";
    public static final String REAL_NAME_AUTH_URL = "https://nearby.chatapp.example/live/realnameauth.php";
    /**
     * These three hosts do not contain chatapp.example, so HeaderInterceptor leaves their host and
     * their response bodies untouched.
     */
    public static final String WECHAT_ACCESS_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";
    public static final String WECHAT_REFRESH_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/refresh_token";
    public static final String WECHAT_USER_INFO_URL = "https://api.weixin.qq.com/sns/userinfo";

    /**
     * The two review-related video endpoints live on different hosts: tags sits under the video
     * subdomain, and review sits under the bare domain's /video path.
     */
    public static final String VIDEO_CDR_TAGS_URL = "https://video.chatapp.example/cdr/tags.php";
    public static final String VIDEO_CDR_REVIEW_URL = "https://chatapp.example/video/cdr/review.php";
    public static final String GREETINGS_URL = "https://chatapp.example/user/accost/greetings.php";
    public static final String CHAT_REQUEST_SEND_URL = "https://nearby.chatapp.example/chatrequest/send";
    public static final String GROWTH_URL = "https://chatapp.example/user/mygrowth.php";
    public static final String SAY_HELLO_LIST_URL = "https://chatapp.example/user/accost/sayhello_list";
    public static final String SAY_HELLO_DELETE_URL = "https://chatapp.example/user/accost/sayhello_delete";
    public static final String SAY_HELLO_ADD_URL = "https://chatapp.example/user/accost/sayhello_add";

    /**
     * These use the bare-domain host with the service as the first path segment, /user and
     * /nearby, rather than a subdomain.
     */
    public static final String NOTICE_TASK_URL = "https://chatapp.example/user/notice_task.php";
    public static final String DAILY_SHARE_URL = "https://chatapp.example/nearby/daily_share.php";

    public static final String BACK_TRANSOM_URL = "https://chatapp.example/user/back_transom";

    public static final String SIGNED_URL = "https://chatapp.example/nearby/signed";
    public static final String SIGN_IN_URL = "https://chatapp.example/nearby/signed/sign_in";

    public static final String HELP_URL = "https://chatapp.example/help/app_intro.php";

    /**
     * SERVER_IP is the bare host of BKDM_URL and HTTP_BKDM_URL. It holds no chatapp.example, so
     * requests to it skip host rewriting and body decoding, and they use plain http.
     */
    public static final String SERVER_IP = "203.0.113.10";

    public static final String BKDM_URL = "http://203.0.113.10/bkdm.php";

    public static final String SYS_INIT_URL = "https://sys.chatapp.example/init.php";

    public static final String SYS_INIT_ABC_URL = "https://sys.chatapp.example/init/abc.php";

    public static final String EXT_GET_NEW_URL = "https://sys.chatapp.example/ext/get_new.php";

    /**
     * These are login and registration endpoints. Requests to them through ApiClient still carry
     * UID and TOKEN headers whenever UserManager holds a LoginInfo.
     */
    public static final String QUICK_LOGIN_URL = "https://user.chatapp.example/quicklogin.php";

    public static final String OPENID_LOGIN_URL = "https://user.chatapp.example/openid_login.php";

    public static final String VERIFY_CODE_URL = "https://user.chatapp.example/verifycode.php";

    public static final String REGISTER_URL = "https://user.chatapp.example/register.php";

    public static final String LOGIN_URL = "https://user.chatapp.example/login.php";

    /**
     * Outside fallback, responses from these upload endpoints, like those from any chatapp.example
     * host, pass through HttpUtil.decode before parsing.
     */
    public static final String UPLOAD_URL = "https://user.chatapp.example/upload.php";

    public static final String UPLOAD_IMAGE_VIDEO_URL = "https://user.chatapp.example/upload/image_video.php";

    public static final String UPDATE_URL = "https://user.chatapp.example/update.php";

    public static final String VIEW_INFO_URL = "https://user.chatapp.example/viewinfo.php";

    public static final String BANNER_URL = "https://user.chatapp.example/banner.php";

    public static final String ADD_FOLLOW_URL = "https://user.chatapp.example/addfollow.php";

    public static final String DEL_FOLLOW_URL = "https://user.chatapp.example/delfollow.php";

    public static final String GUARD_QUERY_URL = "https://user.chatapp.example/guardquery.php";

    public static final String GET_RED_PACKET_URL = "https://user.chatapp.example/getredpacket.php";

    public static final String PUT_PACKETS_URL = "https://user.chatapp.example/putpackets.php";

    public static final String OPEN_PACKET_URL = "https://user.chatapp.example/getredpacket/openpacket.php";

    public static final String FOLLOW_LIST_JSON_URL = "https://user.chatapp.example/followlist/json.php";

    public static final String UPLOAD_ERR_LOG_URL = "https://user.chatapp.example/upload/err_log.php";

    public static final String DATING_ALBUM_PHOTO_SET_URL = "https://user.chatapp.example/dating_album_photo/set.php";

    public static final String DATING_UPLOAD_URL = "https://user.chatapp.example/dating_upload.php";

    public static final String LOGIN_LOGOUT_URL = "https://user.chatapp.example/login/logout";

    public static final String DATING_RESET_PASSWORD_URL = "https://user.chatapp.example/dating_login/reset_passwd.php";

    /**
     * The call and session endpoints all sit on the video subdomain and share its rewrite.
     */
    public static final String VIDEO_CDR_URL = "https://video.chatapp.example/cdr.php";

    public static final String VIDEO_STREAM_URL = "https://video.chatapp.example/stream.php";

    public static final String VIDEO_VERIFY_URL = "https://video.chatapp.example/videoverify.php";

    public static final String VIDEO_JOIN_URL = "https://video.chatapp.example/join.php";

    public static final String AUDIO_JOIN_URL = "https://video.chatapp.example/joinaudio.php";

    public static final String VIDEO_SESSION_URL = "https://video.chatapp.example/session.php";

    public static final String VIDEO_SESSION_CDR_VERIFY_URL = "https://video.chatapp.example/session/cdr_verify.php";

    /**
     * The rewrite uses replaceFirst, so only the first chatapp.example changes. In each of these
     * nearby URLs that occurrence is the host.
     */
    public static final String CHAT_REQUEST_URL = "https://nearby.chatapp.example/chatrequest.php";

    public static final String NEARBY_SEARCH_URL = "https://nearby.chatapp.example/search.php";


    public static final String NEARBY_SEARCH_TOP_URL = "https://nearby.chatapp.example/search/index_top.php";

    public static final String NEARBY_FOLLOW_LIST_URL = "https://nearby.chatapp.example/followlist.php";

    public static final String NEARBY_FANS_URL = "https://nearby.chatapp.example/funs.php";

    public static final String NEARBY_ADD_FOLLOW_URL = "https://nearby.chatapp.example/addfollow.php";

    public static final String NEARBY_DEL_FOLLOW_URL = "https://nearby.chatapp.example/delfollow.php";

    public static final String NEARBY_DEL_FANS_URL = "https://nearby.chatapp.example/delfuns.php";

    public static final String NEARBY_REPORT_URL = "https://nearby.chatapp.example/report.php";

    public static final String NEARBY_BLOCKED_URL = "https://nearby.chatapp.example/blocked.php";

    public static final String NEARBY_UNBLOCK_URL = "https://nearby.chatapp.example/unblock.php";

    public static final String FULLSCREEN_AVATAR_NOT_URL = "https://nearby.chatapp.example/fullscreen/avatar_not.php";

    public static final String FULLSCREEN_SAY_HELLO_URL = "https://nearby.chatapp.example/fullscreen/say_hello.php";

    public static final String CHATROOM_SEND_URL = "https://nearby.chatapp.example/chatroom/send.php";

    public static final String CHATROOM_INIT_URL = "https://nearby.chatapp.example/chatroom/init.php";

    public static final String RED_PACKET_DETAILS_URL = "https://user.chatapp.example/getredpacket/getpacketdetails.php";

    /**
     * This value is mutable. HeaderInterceptor reads it on each request, so assigning a new value
     * redirects later calls without rebuilding the client. Unlike reading the final literals,
     * reading it triggers class initialization.
     */
    public static String DOMAIN = "chatapp.example";

    /**
     * A fixed copy of DOMAIN's starting value, unaffected by later assignments to DOMAIN.
     */
    public static final String BASE_DOMAIN = "chatapp.example";

    /**
     * When true, HeaderInterceptor appends port 1280 to the rewritten host and hands the response
     * body through without HttpUtil.decode.
     */
    private static boolean fallbackEnabled;

    public static final String PAY_INCOME_URL = "https://pay.chatapp.example/income.php";

    public static final String SETTING_PRIVACY_URL = "https://setting.chatapp.example/setprivacy.php";

    public static final String GUARD_HELP_URL = "https://user.chatapp.example/guardhelp.php";

    /**
     * This is a prefix, not a complete URL: a user id is appended to it. For example,
     * GUARD_DETAIL_URL + "42" ends in guarddetail.php?userid=42.
     */
    public static final String GUARD_DETAIL_URL = "https://user.chatapp.example/guarddetail.php?userid=";

    public static final String FUNS_LIST_URL = "https://user.chatapp.example/funslist.php";

    public static final String USER_FOLLOW_LIST_URL = "https://user.chatapp.example/followlist.php";

    public static final String FOLLOW_LIST_VIEW_URL = "https://user.chatapp.example/followlist/viewlist.php";

    public static final String MEILI_DESC_URL = "https://user.chatapp.example/meili_desc.php";

    public static final String CAIFU_DESC_URL = "https://user.chatapp.example/caifu_desc.php";

    public static final String TOP_USERS_URL = "https://user.chatapp.example/topusers.php";

    /**
     * Compile-time String constants like these are inlined into the code that reads them, so
     * changing one requires recompiling those callers.
     */
    public static final String WEB_WENCHAT_URL = "https://setting.chatapp.example/webwenchat_v2.php";

    public static final String TOP_USERS_ALT_URL = "https://user.chatapp.example/topusers.php";

    /**
     * All the blog endpoints except this one sit under /blogs/ on the nearby subdomain.
     */
    public static final String BLOGS_URL = "https://nearby.chatapp.example/blogs.php";

    public static final String BLOG_DETAIL_URL = "https://nearby.chatapp.example/blogs/detail.php";

    public static final String BLOG_PRAISE_URL = "https://nearby.chatapp.example/blogs/praise.php";

    public static final String BLOG_UPLOAD_URL = "https://nearby.chatapp.example/blogs/upload.php";

    public static final String BLOG_ADD_URL = "https://nearby.chatapp.example/blogs/add.php";

    public static final String BLOG_DELETE_URL = "https://nearby.chatapp.example/blogs/delete.php";

    public static final String BLOG_UNLOCK_URL = "https://nearby.chatapp.example/blogs/unlock.php";

    public static final String BLOG_COMMENTS_URL = "https://nearby.chatapp.example/blogs/comments.php";

    public static final String BLOG_ADD_COMMENTS_URL = "https://nearby.chatapp.example/blogs/add_comments.php";

    public static final String BLOG_NEW_COMMENTS_URL = "https://nearby.chatapp.example/blogs/new_comments.php";

    public static final String BLOG_NEW_BLOGS_URL = "https://nearby.chatapp.example/blogs/new_blogs";

    public static final String VIP_SHOP_URL = "https://pay.chatapp.example/vipshop.php";

    public static final String MY_GUARDIAN_URL = "https://user.chatapp.example/myguardian.php";

    public static final String GUARD_LIST_URL = "https://user.chatapp.example/guardlist.php";

    public static final String QINGMI_URL = "https://chatapp.example/user/qingmi.php";

    public static final String QINGMI_DELETE_URL = "https://chatapp.example/user/qingmi/delete.php";

    public static final String RAND_SAYHELLO_URL = "https://chatapp.example/user/rand_sayhello.php ";

    public static final String CHATROOM_ROOMS_URL = "https://nearby.chatapp.example/chatroom/rooms.php";

    public static final String FULLSCREEN_URL = "https://nearby.chatapp.example/fullscreen.php";

    public static final String USER_TASK_HELP_URL = "https://nearby.chatapp.example/user_task/help.php";

    public static final String SIGN_RANK_URL = "https://chatapp.example/user/sign_rank.php";

    /**
     * HeaderInterceptor singles out no path, so payment endpoints get the same per-request rewrite
     * and decoding as the rest.
     */
    public static final String MY_ACCOUNT_URL = "https://pay.chatapp.example/myaccount.php";

    public static final String PAY_HISTORY_URL = "https://pay.chatapp.example/history.php";

    public static final String PAY_SHOP_URL = "https://pay.chatapp.example/shop.php";

    public static final String PAY_ORDER_URL = "https://pay.chatapp.example/order.php";

    public static final String PAY_NOTIFY_URL = "https://pay.chatapp.example/notify.php";

    public static final String PAY_WITHDRAW_URL = "https://pay.chatapp.example/withdraw.php";

    public static final String PAY_QUICK_LIST_URL = "https://pay.chatapp.example/quicklist.php";

    public static final String PAY_PREPAY_REQUEST_URL = "https://pay.chatapp.example/web_order/prepay_request.php";

    public static final String SETTING_GET_URL = "https://setting.chatapp.example/get.php";

    public static final String SETTING_SET_URL = "https://setting.chatapp.example/set.php";

    public static final String VIDEO_FEE_RATE_URL = "https://setting.chatapp.example/videofeerate.php";

    public static final String SET_VIDEO_FEE_URL = "https://setting.chatapp.example/setvideofee.php";

    public static final String AUDIO_FEE_RATE_URL = "https://setting.chatapp.example/audiofeerate.php";

    public static final String SET_AUDIO_FEE_URL = "https://setting.chatapp.example/setaudiofee.php";

    public static final String FEEDBACK_URL = "https://setting.chatapp.example/feedback.php";

    public static final String DISTURB_URL = "https://setting.chatapp.example/disturb.php";

    /**
     * The gift endpoints sit on the gift subdomain and are rewritten like the others.
     */
    public static final String GIFT_SHOP_URL = "https://gift.chatapp.example/giftshop.php";

    public static final String USER_GIFT_URL = "https://gift.chatapp.example/usergift.php";

    public static final String GIFT_LIST_URL = "https://gift.chatapp.example/giftshop/getGifts.php";

    /**
     * A plain-http address on the bare IP, outside the chatapp.example rewrite.
     */
    public static final String HTTP_BKDM_URL = "http://203.0.113.10/bkdm.php";

    public static final String SHARE_URL = "https://pay.chatapp.example/share.php";

    public static final String SHARE_DESCRIPTION_URL = "https://pay.chatapp.example/share/description.php";

    /**
     * HttpUtil.loadInfo fills this when the class initializes. That happens on first access to
     * DOMAIN or to a fallback method, not on reads of the inlined final literals.
     */
    private static String cachedInfo = HttpUtil.loadInfo();

    /**
     * HeaderInterceptor reads this twice per request: once to choose the host rewrite and once to
     * decide whether to decode the body.
     */
    public static boolean isFallbackEnabled() {
        return fallbackEnabled;
    }

    /**
     * The new value takes effect on the next intercepted request, and no client needs rebuilding.
     */
    public static void setFallbackEnabled(boolean fallbackEnabled) {
        ApiUrls.fallbackEnabled = fallbackEnabled;
    }
}
