/*
 * Gson-mapped profile extending cr, with each JSON key held in a public field and returned by a
 * matching getter; UserManager reads the signed-in one from the local store and sends some of its
 * fields back on profile updates.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.db.CascadeModel;

import io.realm.cr;

import java.io.Serializable;

/**
 * 用户资料
 */
public class UserInfo extends cr implements CascadeModel, Serializable {

    @SerializedName("userid")
    public String userId;
    /**
     * The usernum key is kept as displayId, separate from the userid key.
     */
    @SerializedName("usernum")
    public String displayId;
    /**
     * Sent back by UserManager.updateUserInfo when its type is nickname; gender, signature and
     * avatar are sent the same way for their keys.
     */
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("gender")
    public int gender;
    @SerializedName("signtext")
    public String signature;
    @SerializedName("vip")
    public int vip;
    /**
     * The verify key arrives here as a plain int, whereas AccountInfo reads the same key as a
     * nested object.
     */
    @SerializedName("verify")
    public int verifyStatus;
    @SerializedName("head_tip")
    public String headTip;
    @SerializedName("task_center")
    public String taskCenter;

    public String getUserId() {
        return userId;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getSignature() {
        return signature;
    }

    public int getVip() {
        return vip;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public String getHeadTip() {
        return headTip;
    }

    public String getTaskCenter() {
        return taskCenter;
    }

    /**
     * Deletes only this object, since UserInfo holds no linked lists or nested models to remove
     * first.
     */
    @Override
    public void cascadeDelete() {
        X();
    }
}
