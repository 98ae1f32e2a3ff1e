/*
 * Declares getter and setter signatures that an implementing model class must supply; the
 * interface holds no state or behavior itself.
 */
package io.realm;

import com.dalretec.modellib.data.model.ChatRequest_Chatcell;
import com.dalretec.modellib.data.model.ChatRequest_Guardian;
import com.dalretec.modellib.data.model.msg.MessageBody;
import com.dalretec.modellib.data.model.msg.SendMsgInfo;

/**
 * Stand-in for the Realm proxy interface of ChatRequest (Realm has no JVM build).
 */
public interface dv {
    void a(int videoVerified);

    void a(ChatRequest_Chatcell chatCell);

    void a(ChatRequest_Guardian guardian);

    void a(SendMsgInfo sendMsg);

    void a(MessageBody body);

    void a(ci topGifts);

    void a(String requestId);

    void b(ci privateSendMessage);

    void b(String chatTips);

    int bh_();

    void c(ci topTips);

    void c(String chatPlaceholder);

    void d(String value);

    ChatRequest_Guardian e();

    void e(String value);

    ChatRequest_Chatcell f();

    void f(String value);

    String g();

    void g(String chatScreen);

    String h();

    void h(String chatTop);

    String i();

    String j();

    String k();

    String l();

    String m();

    MessageBody n();

    ci o();

    ci p();

    ci q();

    String s_();

    SendMsgInfo t_();
}
