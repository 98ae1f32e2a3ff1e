/*
 * Wires the floating icon and its close button in HomeListFragment's layout to onViewClicked, each
 * through a debouncing click listener, and removes both listeners on unbind.
 */
package com.caldemex.chat.module.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haofuli.chat.R;

public class HomeListFragment_ViewBinding implements Unbinder {
    private HomeListFragment target;

    private View snCloseView;
    private View snIconView;

    /**
     * Both views are required in the layout; a missing one makes the lookup fail right here.
     */
    public HomeListFragment_ViewBinding(final HomeListFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_sn_close, "method 'onViewClicked'");
        snCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sn_icon, "method 'onViewClicked'");
        snIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Unbinding works only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        snCloseView.setOnClickListener(null);
        snCloseView = null;
        snIconView.setOnClickListener(null);
        snIconView = null;
    }
}
