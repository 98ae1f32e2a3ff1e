/*
 * Gson-mapped user record extending cr, with each JSON key held in a public field and read through
 * a getter; cascadeDelete removes the linked tag lists and live info before the friend itself.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.db.CascadeModel;

import io.realm.ci;
import io.realm.cr;

import java.io.Serializable;

/**
 * A user in the friend lists.
 */
public class Friend extends cr implements CascadeModel, Serializable {

    @SerializedName("userid")
    public String userid;
    @SerializedName("roomid")
    public String roomId;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("age")
    public int age;
    @SerializedName("gender")
    public int gender;
    @SerializedName("prize")
    public String prize;
    /**
     * The signtext key is kept as signature.
     */
    @SerializedName("signtext")
    public String signature;
    @SerializedName("city")
    public String city;
    @SerializedName("video_url")
    public String videoUrl;
    @SerializedName("status")
    public int status;
    @SerializedName("showsvg")
    public String showsvg;
    @SerializedName("tags")
    public ci<IconLabel> tags;
    @SerializedName("name_tags")
    public ci<IconLabel> nameTags;
    /**
     * Starts as an empty list, so a record whose reviews are never set still has one; a null can
     * still be stored here, which is why getReviews checks for it.
     */
    @SerializedName("reviews")
    public ci<String> reviews = new ci<>();
    @SerializedName("live")
    public Friend_LiveInfo liveInfo;

    public String getUserid() {
        return userid;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAge() {
        return age;
    }

    public int getGender() {
        return gender;
    }

    public String getPrize() {
        return prize;
    }

    public String getSignature() {
        return signature;
    }

    public String getCity() {
        return city;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getStatus() {
        return status;
    }

    public ci<IconLabel> getTags() {
        return tags;
    }

    public ci<IconLabel> getNameTags() {
        return nameTags;
    }

    /**
     * Falls back to a fresh empty list when reviews is null, so callers can iterate without a null
     * check; items added to that fallback are not kept on the friend.
     */
    public ci<String> getReviews() {
        return reviews != null ? reviews : new ci<>();
    }

    public Friend_LiveInfo getLiveInfo() {
        return liveInfo;
    }

    @Override
    public void cascadeDelete() {
        // Each link is checked for null because a friend parsed without tags, name tags or live
        // data has nothing there to delete.
        if (tags != null) {
            tags.l();
        }
        if (nameTags != null) {
            nameTags.l();
        }
        if (liveInfo != null) {
            liveInfo.X();
        }
        // Removes itself last, while the links above are still reachable through its fields.
        X();
    }
}
