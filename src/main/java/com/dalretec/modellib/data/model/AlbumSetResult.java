package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The album as the back end holds it after a change.
 */
public class AlbumSetResult implements Serializable {

    @SerializedName("list")
    public List<Plist> photoList;
}
