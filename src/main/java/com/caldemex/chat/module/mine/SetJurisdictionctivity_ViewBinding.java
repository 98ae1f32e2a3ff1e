/*
 * Wires the three permission rows of SetJurisdictionctivity (open window, notify and backstage) to
 * its onViewClicked method, and keeps each view so that unbind can detach its listener. Each row
 * goes through the shared bind helper, which looks up the view and attaches a debouncing click
 * listener.
 */
package com.caldemex.chat.module.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haofuli.chat.R;

/**
 * Sends the three rows' clicks to onViewClicked.
 */
public class SetJurisdictionctivity_ViewBinding implements Unbinder {
  private SetJurisdictionctivity target;

  private View openWindowView;

  private View notifyView;

  private View backstageView;

  public SetJurisdictionctivity_ViewBinding(final SetJurisdictionctivity target, View source) {
    this.target = target;

    openWindowView = bind(target, source, R.id.tv_open_window);
    notifyView = bind(target, source, R.id.tv_notify);
    backstageView = bind(target, source, R.id.tv_backstage);
  }

  /**
   * Throws if the view id is missing from the layout. The target is captured by the listener, so
   * clicks reach it until unbind removes the listener.
   */
  private static View bind(final SetJurisdictionctivity target, View source, int id) {
    View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
    // ButterKnife's debouncing listener ignores clicks fired in quick succession, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return view;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the listener's reference to the activity.
    openWindowView.setOnClickListener(null);
    openWindowView = null;
    notifyView.setOnClickListener(null);
    notifyView = null;
    backstageView.setOnClickListener(null);
    backstageView = null;
  }
}
