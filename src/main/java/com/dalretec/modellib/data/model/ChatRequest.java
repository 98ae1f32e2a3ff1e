/*
 * Settings for a chat page received as JSON: send permission, a video switch, guardian and
 * purchase-switch objects, several prompt texts, one list of gifts and two lists of strings, plus
 * requestId. cascadeDelete reaches the nested sendMsg, guardian and chatCell objects through the
 * getters t_(), e() and f() and handles them before the request itself. sendMsg and chatCell get
 * their own cascadeDelete, so their children go too, while guardian has no children and only gets
 * X(). The getters and setters required by dv have letter names that often share a name with a
 * different parameter type, and each one maps to exactly one field.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.db.CascadeModel;
import com.dalretec.modellib.data.model.msg.MessageBody;
import com.dalretec.modellib.data.model.msg.SendMsgInfo;

import io.realm.annotations.e;
import io.realm.ci;
import io.realm.cr;
import io.realm.dv;

import java.io.Serializable;

/**
 * 聊天请求信息
 */
public class ChatRequest extends cr implements CascadeModel ,dv, Serializable{

    /**
     * Has no SerializedName, so under Gson's default naming it maps to the key requestId; s_()
     * reads it and a(String) sets it.
     */
    @Expose
    @e
    public String requestId;

    @SerializedName("send_msg")
    public SendMsgInfo sendMsg; //私信权限

    /**
     * Read through bh_() and set through a(int).
     */
    @SerializedName("video_verified")
    public int videoVerified;//第三方视频通话开关，1打开，0关闭
    @SerializedName("guardian")
    public ChatRequest_Guardian guardian; // 大神信息
    @SerializedName("chatcell")
    public ChatRequest_Chatcell chatCell;//聊天购买开关

    @SerializedName("chat_tips")
    public String chatTips;//私信规则

    @SerializedName("chat_placeholder")
    public String chatPlaceholder;//输入框显示文字

    @SerializedName("redpack_goldnum_placeholder")
    public String redpackGoldnumPlaceholder;//红包desc


    @SerializedName("redpack_num_placeholder")
    public String redpackNumPlaceholder;//红包num

    @SerializedName("redpack_remark_placeholder")
    public String redpackRemarkPlaceholder;//红包恭喜文字

    @SerializedName("chat_screen")
    public String chatScreen;//聊天背景

    @SerializedName("chat_top")
    public String chatTop; //聊天消息上方文字提示

    @SerializedName("body")
    public MessageBody body; // 引导文案

    /**
     * o() returns this list and a(ci) replaces it.
     */
    @SerializedName("topgifts")
    public ci<Gift> topGifts; // 聊天页面置顶礼物


    @SerializedName("private_send_message")
    public ci<String> privateSendMessage;//默认的“私信”选项

    @SerializedName("top_tips")
    public ci<String> topTips;//娃娃机顶部通知栏上下文信息


    /**
     * The children are fetched through this object's getters and handled before X() is called on
     * the request itself; each null child is skipped.
     */
    @Override
    public void cascadeDelete() {

        if (t_()!=null){
            t_().cascadeDelete();
        }
        if (e()!=null){
            e().X();
        }
        if (f()!=null){
            f().cascadeDelete();
        }
        X();
    }

    @Override
    public void a(int videoVerified) {
        this.videoVerified = videoVerified;
    }

    @Override
    public void a(ChatRequest_Chatcell chatCell) {
        this.chatCell = chatCell;
    }

    @Override
    public void a(ChatRequest_Guardian guardian) {
        this.guardian = guardian;
    }

    @Override
    public void a(SendMsgInfo sendMsg) {
        this.sendMsg = sendMsg;
    }

    @Override
    public void a(MessageBody body) {
        this.body = body;
    }

    /**
     * The overloads split by parameter type: a(ci), b(ci) and c(ci) set topGifts,
     * privateSendMessage and topTips, while a(String), b(String) and c(String) set requestId,
     * chatTips and chatPlaceholder.
     */
    @Override
    public void a(ci topGifts) {
        this.topGifts = topGifts;
    }

    @Override
    public void a(String requestId) {
        this.requestId = requestId;
    }

    @Override
    public void b(ci privateSendMessage) {
        this.privateSendMessage = privateSendMessage;
    }

    @Override
    public void b(String chatTips) {
        this.chatTips = chatTips;
    }

    @Override
    public int bh_() {
        return videoVerified;
    }

    @Override
    public void c(ci topTips) {
        this.topTips = topTips;
    }

    @Override
    public void c(String chatPlaceholder) {
        this.chatPlaceholder = chatPlaceholder;
    }

    @Override
    public void d(String redpackGoldnumPlaceholder) {
        this.redpackGoldnumPlaceholder = redpackGoldnumPlaceholder;
    }

    /**
     * e() returns guardian and f() returns chatCell, the two getters cascadeDelete uses after
     * t_().
     */
    @Override
    public ChatRequest_Guardian e() {
        return guardian;
    }

    @Override
    public void e(String redpackNumPlaceholder) {
        this.redpackNumPlaceholder = redpackNumPlaceholder;
    }

    @Override
    public ChatRequest_Chatcell f() {
        return chatCell;
    }

    @Override
    public void f(String redpackRemarkPlaceholder) {
        this.redpackRemarkPlaceholder = redpackRemarkPlaceholder;
    }

    @Override
    public String g() {
        return chatTips;
    }

    @Override
    public void g(String chatScreen) {
        this.chatScreen = chatScreen;
    }

    @Override
    public String h() {
        return chatPlaceholder;
    }

    @Override
    public void h(String chatTop) {
        this.chatTop = chatTop;
    }

    @Override
    public String i() {
        return redpackGoldnumPlaceholder;
    }

    @Override
    public String j() {
        return redpackNumPlaceholder;
    }

    @Override
    public String k() {
        return redpackRemarkPlaceholder;
    }

    @Override
    public String l() {
        return chatScreen;
    }

    @Override
    public String m() {
        return chatTop;
    }

    @Override
    public MessageBody n() {
        return body;
    }

    @Override
    public ci o() {
        return topGifts;
    }

    @Override
    public ci p() {
        return privateSendMessage;
    }

    @Override
    public ci q() {
        return topTips;
    }

    @Override
    public String s_() {
        return requestId;
    }

    @Override
    public SendMsgInfo t_() {
        return sendMsg;
    }
}
