package com.netease.nim;

import com.dalretec.modellib.biz.UserManager;
import com.dalretec.modellib.data.model.LoginInfo;

/**
 * The signed-in account, as the chat screens know it.
 */
public class DemoCache {

    public static String getAccount() {
        LoginInfo login = UserManager.getLoginInfo();
        return login != null ? login.getUserId() : null;
    }
}
