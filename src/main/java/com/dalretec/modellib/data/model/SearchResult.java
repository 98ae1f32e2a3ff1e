/*
 * The list key maps to Friend records and the config key to a ConfigInfo; both getters return the
 * fields as parsed, null when a key is absent.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of users, with the list's floating-icon config.
 */
public class SearchResult implements Serializable {

    @SerializedName("list")
    public List<Friend> list;
    @SerializedName("config")
    public ConfigInfo config;

    public List<Friend> getList() {
        return list;
    }

    public ConfigInfo getConfig() {
        return config;
    }
}
