package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One image of a banner and where a tap on it leads.
 */
public class BannerItem implements Serializable {

    @SerializedName("image")
    public String image;
    @SerializedName("target")
    public String target;

    public String getImage() {
        return image;
    }

    public String getTarget() {
        return target;
    }
}
