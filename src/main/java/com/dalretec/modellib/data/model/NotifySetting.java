package com.dalretec.modellib.data.model;

/**
 * One account's notification toggles, kept as JSON on the device.
 */
public class NotifySetting {
    public boolean ringMsg = true;
    public boolean vibrateMsg = true;
    public boolean ringCall = true;
    public boolean vibrateCall = true;
    public boolean msgFloat;
}
