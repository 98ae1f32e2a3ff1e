package io.realm;

import com.dalretec.modellib.data.model.ChatRequest_SendMsg_Button;

/**
 * Stand-in for the Realm proxy interface of ChatRequest_SendMsg (Realm has no JVM build).
 */
public interface ea {
    void a(int allowed);

    void a(ChatRequest_SendMsg_Button button);

    void a(String content);

    void b(int limit);

    String bj_();

    ChatRequest_SendMsg_Button e();

    int y_();

    int z_();
}
