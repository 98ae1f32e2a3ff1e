package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.cr;

import java.io.Serializable;

/**
 * An icon tag shown beside a user, with the icon's size.
 */
public class IconLabel extends cr implements Serializable {

    @SerializedName("url")
    public String url;
    @SerializedName("w")
    public int width;
    @SerializedName("h")
    public int height;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
