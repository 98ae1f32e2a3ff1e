package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One header row of a list: an image banner or a web page.
 */
public class BannerInfo implements Serializable {

    /**
     * Stands for "no header here".
     */
    public static BannerInfo NONE = new BannerInfo();

    @SerializedName("type")
    public String type;
    @SerializedName("images")
    public List<BannerItem> images;
    @SerializedName("url")
    public String url;

    public String getType() {
        return type;
    }

    public List<BannerItem> getImages() {
        return images;
    }

    public String getUrl() {
        return url;
    }
}
