/*
 * A single shared instance shows a short toast with the server-error text whenever the back end
 * cannot be reached.
 */
package com.dalretec.modellib.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dalretec.modellib.net.ErrorMessages;
import com.pingan.baselibs.BaseApp;

/**
 * Tells the user what went wrong with the back end.
 */
public class ToastHelper {

    private static final ToastHelper instance = new ToastHelper();

    public static ToastHelper getInstance() {
        return instance;
    }

    public void onServerUnreachable() {
        // Posting to the main looper lets network threads call this, since a Toast must be shown
        // from a looper thread.
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(BaseApp.getContext(), ErrorMessages.SERVER_ERROR_MSG, Toast.LENGTH_SHORT).show());
    }
}
