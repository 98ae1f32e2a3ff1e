/*
 * Holds one photo's address, read from the url JSON key and returned by getUrl.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.cr;

import java.io.Serializable;

/**
 * One photo of an album.
 */
public class Plist extends cr implements Serializable {

    @SerializedName("url")
    public String url;

    public String getUrl() {
        return url;
    }
}
