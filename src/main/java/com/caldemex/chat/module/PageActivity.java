/*
 * Shows a generic page: its bar title comes from the "title" extra, and its body lists every extra
 * it was opened with. ActivityNavigator reaches many destinations through open, which passes only
 * the title.
 */
package com.caldemex.chat.module;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.haofuli.chat.R;
import com.pingan.baselibs.base.BaseActivity;

/**
 * The plainest screen of a destination: its title and the extras it was opened with.
 */
public class PageActivity extends BaseActivity {

    public static final String EXTRA_TITLE = "title";

    /**
     * Only the title is added, so a page opened this way lists just one line, "title: …", in its
     * body.
     */
    public static void open(Activity activity, String title) {
        activity.startActivity(new Intent(activity, PageActivity.class).putExtra(EXTRA_TITLE, title));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_page;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
    }

    @Override
    public void init() {
        StringBuilder text = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        // getExtras() is null when the intent has no extras, and the body is then left empty.
        if (extras != null) {
            for (String key : extras.keySet()) {
                // Each key becomes a line such as "title: 设置"; the lines follow the Bundle's key
                // order, which is not guaranteed.
                text.append(key).append(": ").append(extras.get(key)).append('\n');
            }
        }
        ((TextView) findViewById(R.id.tv_page)).setText(text);
    }
}
