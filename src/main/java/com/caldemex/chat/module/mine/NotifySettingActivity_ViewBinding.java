/*
 * Binds the NotifySettingActivity layout to the activity. Five toggle rows are found, cast to
 * TextView, stored in the activity and given debouncing listeners that call its onClick. The
 * floating-entry container is stored without a listener, and the check and uncheck drawables are
 * loaded from the layout's context. The binding keeps its own references to the five clicked
 * views, so unbind can remove their listeners after nulling the activity's fields.
 */
package com.caldemex.chat.module.mine;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haofuli.chat.R;

public class NotifySettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, so a second unbind call is caught.
   */
  private NotifySettingActivity target;

  private View ringMsgBox;

  private View vibrateMsgBox;

  private View ringCallBox;

  private View vibrateCallBox;

  private View msgFloatBox;

  /**
   * This form binds against the window's decor view. It has to run after the content view is set,
   * or the required lookups throw.
   */
  public NotifySettingActivity_ViewBinding(NotifySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotifySettingActivity_ViewBinding(final NotifySettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id, or a view that is not a TextView, throws
    // IllegalStateException whose message names ring_msg and onClick.
    view = Utils.findRequiredView(source, R.id.checkbox_ring_msg, "field 'ring_msg' and method 'onClick'");
    target.ring_msg = Utils.castView(view, R.id.checkbox_ring_msg, "field 'ring_msg'", TextView.class);
    ringMsgBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_vibrate_msg, "field 'vibrate_msg' and method 'onClick'");
    target.vibrate_msg = Utils.castView(view, R.id.checkbox_vibrate_msg, "field 'vibrate_msg'", TextView.class);
    vibrateMsgBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_ring_call, "field 'ring_call' and method 'onClick'");
    target.ring_call = Utils.castView(view, R.id.checkbox_ring_call, "field 'ring_call'", TextView.class);
    ringCallBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_vibrate_call, "field 'vibrate_call' and method 'onClick'");
    target.vibrate_call = Utils.castView(view, R.id.checkbox_vibrate_call, "field 'vibrate_call'", TextView.class);
    vibrateCallBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the container is bound here. Its visibility is decided by the activity, and it gets no
    // listener, so it has no View field for unbind.
    target.ll_msg_float = Utils.findRequiredViewAsType(source, R.id.ll_msg_float, "field 'll_msg_float'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.checkbox_msg_float, "field 'msg_float' and method 'onClick'");
    target.msg_float = Utils.castView(view, R.id.checkbox_msg_float, "field 'msg_float'", TextView.class);
    msgFloatBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The drawables come from the source view's context through ContextCompat. unbind never clears
    // check or uncheck.
    Context context = source.getContext();
    target.check = ContextCompat.getDrawable(context, com.jpushlib.R.mipmap.ic_check);
    target.uncheck = ContextCompat.getDrawable(context, com.jpushlib.R.mipmap.ic_uncheck);
  }

  @Override
  public void unbind() {
    NotifySettingActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ring_msg = null;
    target.vibrate_msg = null;
    target.ring_call = null;
    target.vibrate_call = null;
    target.ll_msg_float = null;
    target.msg_float = null;

    // Detaching each listener stops the views from holding the anonymous listeners that reference
    // the activity.
    ringMsgBox.setOnClickListener(null);
    ringMsgBox = null;
    vibrateMsgBox.setOnClickListener(null);
    vibrateMsgBox = null;
    ringCallBox.setOnClickListener(null);
    ringCallBox = null;
    vibrateCallBox.setOnClickListener(null);
    vibrateCallBox = null;
    msgFloatBox.setOnClickListener(null);
    msgFloatBox = null;
  }
}
