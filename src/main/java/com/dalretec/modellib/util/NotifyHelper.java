package com.dalretec.modellib.util;

/**
 * How new messages are announced.
 */
public class NotifyHelper {

    private static final NotifyHelper instance = new NotifyHelper();
    private boolean floatEnabled;

    public static NotifyHelper getInstance() {
        return instance;
    }

    /**
     * Whether a new message shows the floating entry.
     */
    public void setFloatEnabled(boolean enabled) {
        floatEnabled = enabled;
    }
}
