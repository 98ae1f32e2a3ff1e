package com.pingan.baselibs.utils;

import com.pingan.baselibs.BaseApp;

public class DensityUtils {

    /** the screen's width in px, set when the app starts */
    public static int screenWidth;

    public static int dp2px(float dp) {
        return (int) (dp * BaseApp.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
