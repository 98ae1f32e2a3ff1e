package com.dalretec.modellib.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * The back end's reply: a status code with its message, and the data. A model's fields may stand
 * at the reply's root instead of under "data" (see ApiClient).
 */
public class ApiResponse<T> {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public T data;
}
