package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A gift the user has received, and how many.
 */
public class MyGift implements Serializable {

    @SerializedName("name")
    public String name;
    @SerializedName("icon")
    public String icon;
    @SerializedName("num")
    public int num;
}
