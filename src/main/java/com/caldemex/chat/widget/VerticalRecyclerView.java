/*
 * A plain RecyclerView subclass whose only constructor passes the context and XML attributes
 * straight up.
 */
package com.caldemex.chat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The photo pager's list.
 */
public class VerticalRecyclerView extends RecyclerView {

    public VerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
