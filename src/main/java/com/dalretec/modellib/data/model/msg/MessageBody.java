package com.dalretec.modellib.data.model.msg;

import io.realm.cr;

import java.io.Serializable;

/**
 * 引导文案 of a ChatRequest.
 */
public class MessageBody extends cr implements Serializable {
}
