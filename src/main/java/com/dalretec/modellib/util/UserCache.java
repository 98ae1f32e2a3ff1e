package com.dalretec.modellib.util;

import android.text.TextUtils;

import com.dalretec.modellib.data.db.UserDataStore;
import com.dalretec.modellib.data.model.AccountInfo;
import com.dalretec.modellib.data.model.VipLevel;

/**
 * What the app keeps of the signed-in user's account.
 */
public class UserCache {

    private static final UserCache instance = new UserCache();

    public static UserCache getInstance() {
        return instance;
    }

    public AccountInfo getAccountInfo() {
        return UserDataStore.getInstance().getAccount();
    }

    /**
     * The badge of a VIP level, or null when the account has none for it.
     */
    public VipLevel getVipLevel(String level) {
        AccountInfo account = getAccountInfo();
        if (account == null || account.vipLevels == null) {
            return null;
        }
        for (VipLevel vipLevel : account.vipLevels) {
            if (TextUtils.equals(vipLevel.level, level)) {
                return vipLevel;
            }
        }
        return null;
    }
}
