package com.dalretec.modellib.data.model.msg;

import com.dalretec.modellib.data.model.ChatRequest_SendMsg;

/**
 * 私信权限: the send_msg block of a ChatRequest.
 */
public class SendMsgInfo extends ChatRequest_SendMsg {
}
