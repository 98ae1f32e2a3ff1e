package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's settings on the back end: do-not-disturb (1 off) and online status (1 online).
 */
public class UserSettings implements Serializable {

    @SerializedName("msgaccept")
    public int dndMode;
    @SerializedName("callaccept")
    public int onlineStatus;

    public int getDndMode() {
        return dndMode;
    }

    public void setDndMode(int dndMode) {
        this.dndMode = dndMode;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }
}
