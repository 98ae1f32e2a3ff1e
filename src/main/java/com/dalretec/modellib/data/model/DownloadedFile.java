package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The reply of a reported link: what the app should do next.
 */
public class DownloadedFile implements Serializable {

    @SerializedName("data")
    public Action data;

    public static class Action implements Serializable {
        @SerializedName("action")
        public String action;
    }
}
