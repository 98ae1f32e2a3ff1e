/*
 * Shows the generic page layout with a back button and the beauty-settings title, and loads
 * nothing.
 */
package com.caldemex.chat.module.mine;

import com.haofuli.chat.R;
import com.pingan.baselibs.base.BaseActivity;

/**
 * 美颜设置
 */
public class BeautySetActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        // Reuses PageActivity's layout, but its body text view is never filled here.
        return R.layout.activity_page;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(getString(R.string.set_beayty));
    }

    @Override
    public void init() {
    }
}
