package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A medal the user has earned.
 */
public class MedalModel implements Serializable {

    @SerializedName("icon")
    public String icon;

    public String getIcon() {
        return icon;
    }
}
