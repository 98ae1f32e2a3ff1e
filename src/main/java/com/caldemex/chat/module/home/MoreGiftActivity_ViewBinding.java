/*
 * Binds MoreGiftActivity's pull_recycler_view field to the view with that id, and clears it again
 * on unbind.
 */
package com.caldemex.chat.module.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haofuli.chat.R;

/**
 * Binds the gift grid.
 */
public class MoreGiftActivity_ViewBinding implements Unbinder {
  private MoreGiftActivity target;

  public MoreGiftActivity_ViewBinding(MoreGiftActivity target, View source) {
    this.target = target;
    // Throws if the layout has no such view or if it is not a RecyclerView.
    target.pull_recycler_view = Utils.findRequiredViewAsType(source, R.id.pull_recycler_view, "field 'pull_recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreGiftActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_recycler_view = null;
  }
}
