package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.cr;

import java.io.Serializable;

/**
 * A friend's live room: status 1 is on air.
 */
public class Friend_LiveInfo extends cr implements Serializable {

    @SerializedName("status")
    public int status;

    public int getStatus() {
        return status;
    }
}
