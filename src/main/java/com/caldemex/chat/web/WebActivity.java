/*
 * Shows a web page in a BrowserView that initView creates and adds to the layout. init loads the
 * url extra into it, and onDestroy releases it.
 */
package com.caldemex.chat.web;

import android.content.Context;
import android.view.ViewGroup;

import com.caldemex.chat.module.PageActivity;
import com.haofuli.chat.R;
import com.pingan.baselibs.base.BaseActivity;

import java.lang.ref.WeakReference;

/**
 * A web page with its title.
 */
public class WebActivity extends BaseActivity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_WITH_USER = "withUser";

    private BrowserView browserView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        setBack();
        // The title extra uses PageActivity's key, which ActivityNavigator.openWeb also uses; it
        // is null when the caller passes no title.
        setTitle(getIntent().getStringExtra(PageActivity.EXTRA_TITLE));
        // The view is created in code and added to web_container rather than declared in the
        // layout.
        browserView = new BrowserView(new WeakReference<Context>(this));
        ((ViewGroup) findViewById(R.id.web_container)).addView(browserView);
    }

    @Override
    public void init() {
        browserView.load(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy so the WebView is torn down while the activity still
        // exists.
        browserView.release();
        super.onDestroy();
    }
}
