package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.cr;

import java.io.Serializable;

/**
 * The badge of one VIP level: its icon and the icon's size.
 */
public class VipLevel extends cr implements Serializable {

    public String level;
    @SerializedName("icon")
    public String icon;
    @SerializedName("w")
    public int width;
    @SerializedName("h")
    public int height;

    public String getIcon() {
        return icon;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
