/*
 * Plain Gson object for an error dialog with title, avatar, background image and content strings.
 * Unlike ErrorButtonInfo, its button key holds a list of ButtonInfo rather than a single one.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ErrorDialogInfo implements Serializable {

    @SerializedName("title")
    public String title;//标题
    @SerializedName("avatar")
    public String avatar;//头像地址
    @SerializedName("bgimg_url")
    public String bgimgUrl;//背景图地址
    @SerializedName("content")
    public String content;//内容
    @SerializedName("button")
    public List<ButtonInfo> buttons;
}
