package com.pingan.baselibs.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.haofuli.chat.R;

/**
 * The bar at the top of a screen: a left button, the title and a right icon.
 */
public class TitleBar {

    private final View bar;
    private final TextView left;
    private final TextView title;
    private final ImageView right;

    TitleBar(View bar) {
        this.bar = bar;
        left = bar.findViewById(R.id.title_bar_left);
        title = bar.findViewById(R.id.title_bar_title);
        right = bar.findViewById(R.id.title_bar_right);
    }

    void setVisible(boolean visible) {
        bar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public TitleBar setTitle(CharSequence text) {
        title.setText(text);
        return this;
    }

    public TitleBar setLeftClickListener(View.OnClickListener listener) {
        left.setVisibility(View.VISIBLE);
        left.setOnClickListener(listener);
        return this;
    }

    /**
     * The left button with its text; an empty text keeps the word 返回.
     */
    public TitleBar setLeftView(String text, View.OnClickListener listener) {
        if (text != null && !text.isEmpty()) {
            left.setText(text);
        }
        return setLeftClickListener(listener);
    }

    public TitleBar setRightView(int iconRes, View.OnClickListener listener) {
        right.setImageResource(iconRes);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(listener);
        return this;
    }
}
