package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.db.CascadeModel;

import io.realm.ci;
import io.realm.cr;

import java.io.Serializable;
import java.util.Map;

/**
 * The account's configuration from the back end: verification and the VIP badges by level.
 */
public class AccountInfo extends cr implements CascadeModel, Serializable {

    @SerializedName("verify")
    public AccountInfo_Verify verify;

    /**
     * VIP badges keyed by level as the back end sends them; the store keeps them as vipLevels.
     */
    @SerializedName("viplevel")
    public Map<String, VipLevel> vipLevelMap;

    public ci<VipLevel> vipLevels;

    public AccountInfo_Verify bu_() {
        return verify;
    }

    /**
     * Moves the badges that came as a map into the stored list, each with its level.
     */
    public void prepareSave() {
        if (vipLevelMap == null) {
            return;
        }
        vipLevels = new ci<>();
        for (Map.Entry<String, VipLevel> entry : vipLevelMap.entrySet()) {
            entry.getValue().level = entry.getKey();
            vipLevels.add(entry.getValue());
        }
    }

    @Override
    public void cascadeDelete() {
        if (verify != null) {
            verify.X();
        }
        if (vipLevels != null) {
            vipLevels.l();
        }
        X();
    }
}
