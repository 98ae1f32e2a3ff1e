package com.netease.nimlib.sdk;

/**
 * Stand-in for the IM service's client (a whole chat service, not rebuilt): notifications are
 * the service's, so turning them on or off changes nothing here.
 */
public class NIMClient {

    public static void toggleNotification(boolean on) {
    }
}
