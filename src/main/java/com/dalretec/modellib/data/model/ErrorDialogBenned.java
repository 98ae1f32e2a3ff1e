/*
 * Plain Gson object for an error dialog; tip is filled from the tishi key and wenChat from
 * wen_chat, so these JSON keys differ from the Java names.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ErrorDialogBenned implements Serializable {

    @SerializedName("content")
    public String content;//内容
    @SerializedName("tishi")
    public String tip;//提示
    @SerializedName("text")
    public String text;//按钮文字
    @SerializedName("wen_chat")
    public String wenChat;
}
