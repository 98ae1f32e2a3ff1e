/*
 * Binds the PhotoViewActivity layout. The back view is stored and given a debouncing listener that
 * calls onViewClicked. The title, the report view and the VerticalRecyclerView are looked up and
 * stored without listeners. unbind nulls the four fields, detaches the back listener, and throws
 * if it is called a second time.
 */
package com.caldemex.chat.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldemex.chat.widget.VerticalRecyclerView;
import com.jpushlib.R;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  private PhotoViewActivity target;

  /**
   * Kept separately so unbind can still reach the back view after nulling the activity's field.
   */
  private View titleBackView;

  public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
    // Binds against the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoViewActivity_ViewBinding(final PhotoViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_back, "field 'tv_title_back' and method 'onViewClicked'");
    target.tv_title_back = Utils.castView(view, R.id.tv_title_back, "field 'tv_title_back'", TextView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title_name = Utils.findRequiredViewAsType(source, com.haofuli.chat.R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_report = Utils.findRequiredViewAsType(source, com.netease.nim.R.id.tv_report, "field 'tv_report'", TextView.class);
    // The view with this id must be a VerticalRecyclerView. A plain RecyclerView under the same id
    // fails the cast.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.haofuli.chat.R.id.recyclerView, "field 'recyclerView'", VerticalRecyclerView.class);
  }

  @Override
  public void unbind() {
    PhotoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_back = null;
    target.tv_title_name = null;
    target.tv_report = null;
    target.recyclerView = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
