/*
 * Binds ManagePhotoActivity's rv_manage_list field to its RecyclerView, and clears it again on
 * unbind.
 */
package com.caldemex.chat.module.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haofuli.chat.R;

/**
 * Binds the album's grid.
 */
public class ManagePhotoActivity_ViewBinding implements Unbinder {
  private ManagePhotoActivity target;

  public ManagePhotoActivity_ViewBinding(ManagePhotoActivity target, View source) {
    this.target = target;
    // Throws if the layout has no rv_manage_list view or if that view is not a RecyclerView.
    target.rv_manage_list = Utils.findRequiredViewAsType(source, R.id.rv_manage_list, "field 'rv_manage_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ManagePhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first is what makes a second unbind throw.
    this.target = null;

    target.rv_manage_list = null;
  }
}
