/*
 * A WebView with JavaScript turned on and a plain WebViewClient, so links load inside the view.
 * release stops the view and destroys it.
 */
package com.caldemex.chat.web;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

/**
 * A web page inside a screen.
 */
public class BrowserView extends WebView {

    public BrowserView(WeakReference<Context> context) {
        // The context is read from the reference once; the WebView then holds that context itself.
        super(context.get());
        setWebViewClient(new WebViewClient());
        getSettings().setJavaScriptEnabled(true);
    }

    public void load(String url) {
        loadUrl(url);
    }

    public void release() {
        // Loading is stopped and the child views are removed before destroy, and the view must not
        // be used after this call.
        stopLoading();
        removeAllViews();
        destroy();
    }
}
