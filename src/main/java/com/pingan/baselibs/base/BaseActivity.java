/*
 * Each screen builds on activity_base: the title bar is wired, the subclass's layout is inflated
 * into base_content, views are bound, and then the subclass sets itself up. Each screen is listed
 * in ActivityStack from onCreate to onDestroy.
 */
package com.pingan.baselibs.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.haofuli.chat.R;

/**
 * A screen: a title bar over the content of getContentViewId(), bound by ButterKnife, then
 * initView() and init().
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    private TitleBar titleBar;

    public abstract int getContentViewId();

    public abstract void initView();

    public abstract void init();

    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().add(this);
        setContentView(R.layout.activity_base);
        // titleBar must be created here first, because setTitle, overridden below, writes to it.
        titleBar = new TitleBar(findViewById(R.id.title_bar));
        titleBar.setVisible(showTitleBar());
        titleBar.setTitle(getTitle());
        getLayoutInflater().inflate(getContentViewId(), findViewById(R.id.base_content));
        // Binding runs after inflation, so bound fields can reach views in both the base layout
        // and the content; initView and init run only after that.
        ButterKnife.bind(this);
        initView();
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().remove(this);
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        titleBar.setTitle(title);
    }

    /**
     * The title bar's left button closes the screen.
     */
    public void setBack() {
        // This also makes the left button visible, which it need not be before.
        titleBar.setLeftClickListener(v -> finish());
    }

    public void setTitleRightView(int iconRes, View.OnClickListener listener) {
        titleBar.setRightView(iconRes, listener);
    }

    @Override
    public void onClick(View view) {
    }
}
