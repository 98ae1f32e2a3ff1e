package io.realm;

import com.dalretec.modellib.data.model.ChatRequest_Chatcell_CellFrom;
import com.dalretec.modellib.data.model.ChatRequest_Chatcell_CellTo;

/**
 * Stand-in for the Realm proxy interface of ChatRequest_Chatcell (Realm has no JVM build).
 */
public interface dw {
    void a(ChatRequest_Chatcell_CellFrom cellFrom);

    void a(ChatRequest_Chatcell_CellTo cellTo);

    ChatRequest_Chatcell_CellFrom u_();

    ChatRequest_Chatcell_CellTo v_();
}
