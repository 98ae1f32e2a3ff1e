package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.cr;

import java.io.Serializable;

/**
 * The signed-in session: who and with which token, and the account that came with it.
 */
public class LoginInfo extends cr implements Serializable {

    @SerializedName("userid")
    public String userId;
    @SerializedName("token")
    public String token;
    @SerializedName("account")
    public AccountInfo account;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public AccountInfo j() {
        return account;
    }
}
