/*
 * Plain Gson response holding a result code, an info message, the continuous_explain text and the
 * list of Singed entries under data; it has no persistence base class.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DataSinged implements Serializable{
    @SerializedName("code")
    public int code;
    @SerializedName("info")
    public String info;
    @SerializedName("continuous_explain")
    public String continuousExplain;
    @SerializedName("data")
    public List<Singed> data;
}
