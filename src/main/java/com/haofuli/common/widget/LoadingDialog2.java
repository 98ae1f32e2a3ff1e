/*
 * A dialog with the loading layout, shown over the given activity, that the user cannot dismiss.
 */
package com.haofuli.common.widget;

import android.app.Activity;
import android.app.Dialog;

import com.haofuli.chat.R;

/**
 * A "please wait" dialog.
 */
public class LoadingDialog2 extends Dialog {

    public LoadingDialog2(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_loading);
        // Back presses and outside taps are ignored, so the code that shows it must also dismiss
        // it.
        setCancelable(false);
    }
}
