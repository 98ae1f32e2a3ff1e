package com.netease.nim.uikit.api;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the IM service's UI kit (a whole chat service, not rebuilt): opening a chat only
 * says with whom.
 */
public class NimUIKit {

    public static void startP2PSession(Context context, String account) {
        Toast.makeText(context, "聊天: " + account, Toast.LENGTH_SHORT).show();
    }
}
