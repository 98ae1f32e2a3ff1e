package com.pingan.baselibs.base.mvp.core;

/**
 * A presenter's view: it shows the presenter's tips.
 */
public interface BaseView {
    void onTipMsg(int msgRes);

    void onTipMsg(String msg);
}
