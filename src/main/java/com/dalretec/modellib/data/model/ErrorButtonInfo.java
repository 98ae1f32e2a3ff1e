/*
 * Pairs one content string with a single ButtonInfo, both filled by Gson from the content and
 * button keys.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ErrorButtonInfo implements Serializable{

    @SerializedName("content")
    public String content;
    @SerializedName("button")
    public ButtonInfo button;
}
