package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The floating icon of a list: its image, where a tap leads, and where taps are reported.
 */
public class ConfigInfo implements Serializable {

    @SerializedName("target")
    public String target;
    @SerializedName("report_url")
    public String reportUrl;
    @SerializedName("icon")
    public IconLabel icon;
    @SerializedName("show_close")
    public String showClose;

    public String getTarget() {
        return target;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public IconLabel getIcon() {
        return icon;
    }

    public String getShowClose() {
        return showClose;
    }
}
