/*
 * Connects a MineFragment_man to the views inside an inflated root view, and later disconnects it.
 * The constructor looks up each view by id, casts it to the type its target field expects, and
 * stores it in that field. It also attaches a debounced click listener to each clickable view, and
 * every listener calls the same target.onViewClicked(v). The view reference behind every listener
 * is kept in this object, so unbind() can detach the listeners. unbind() then clears both the
 * fragment's fields and these references. It may run only once per binding.
 */
package com.caldemex.chat.module.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jpushlib.R;

/**
 * Nineteen views get a click listener. Fourteen of them also fill a field on the fragment, and the
 * other five are kept only in this object's fields.
 */
public class MineFragment_man_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind(), so its null state marks a binding that has
   * already been cleared.
   */
  private MineFragment_man target;

  /**
   * Each field ending in "View" holds a view that has a listener attached, so unbind() can remove
   * that listener without a second lookup.
   */
  private View barBaseInfoView;

  private View btnChargeView;

  private View btnBugVipView;

  private View btnShareView;

  private View dndModeView;

  private View btnPriceSettingView;

  private View btnMyEarningsView;

  private View videoVerifyLayoutView;

  /**
   * This view and the six fields after it have no field on the fragment, so this reference is the
   * only handle that lets unbind() detach their listeners.
   */
  private View btnGuardMeView;

  private View btnVistorView;

  private View btnLookedView;

  private View llTaskCenterView;

  private View btnSettingsView;

  private View btnMineBeautyView;

  private View editDataView;

  private View btnPrivateSettingsView;

  private View btnWriteOffView;

  private View btnFollowView;

  private View btnBlacklistView;

  /**
   * The root view must already contain every id looked up here, because each lookup is a required
   * one. If any id is absent or its view has the wrong class, construction fails and no later view
   * is bound.
   */
  public MineFragment_man_ViewBinding(MineFragment_man target, View source) {
    this.target = target;

    View view;
    // The quoted text is used only in the exception message when the lookup fails. For example, a
    // missing image view would report "field 'ivHead'".
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, com.haofuli.chat.R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, com.haofuli.chat.R.id.tv_id, "field 'tvId'", TextView.class);
    // Clickable views are found first as a plain View, so the same reference can be both cast into
    // the target field and handed a listener.
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.bar_base_info, "field 'barBaseInfo' and method 'onViewClicked'");
    // The cast throws if the view at this id is not a ConstraintLayout, which stops a mismatch
    // between the layout and the fragment field early.
    target.barBaseInfo = Utils.castView(view, com.haofuli.chat.R.id.bar_base_info, "field 'barBaseInfo'", ConstraintLayout.class);
    barBaseInfoView = view;
    // The debouncing listener drops a rapid repeat click instead of calling the fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nineteen listeners route to this one method with the clicked view. The fragment must
        // therefore tell the sources apart, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.btn_charge, "field 'btnCharge' and method 'onViewClicked'");
    target.btnCharge = Utils.castView(view, com.haofuli.chat.R.id.btn_charge, "field 'btnCharge'", TextView.class);
    btnChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.btn_bug_vip, "field 'btnBugVip' and method 'onViewClicked'");
    target.btnBugVip = Utils.castView(view, com.haofuli.chat.R.id.btn_bug_vip, "field 'btnBugVip'", TextView.class);
    btnBugVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.btn_share, "field 'btn_share' and method 'onViewClicked'");
    target.btn_share = Utils.castView(view, com.haofuli.chat.R.id.btn_share, "field 'btn_share'", TextView.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.dnd_mode, "field 'dnd_mode' and method 'onViewClicked'");
    // This is bound as a CheckBox. A CheckBox toggles its own checked state before it notifies its
    // click listener, so onViewClicked sees the new state.
    target.dnd_mode = Utils.castView(view, com.haofuli.chat.R.id.dnd_mode, "field 'dnd_mode'", CheckBox.class);
    dndModeView = view;
    // A click listener rather than a checked-change listener is used here. This means only user
    // taps reach onViewClicked, and setChecked calls made in code do not.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVerifyStatus = Utils.findRequiredViewAsType(source, com.haofuli.chat.R.id.tv_verify_status, "field 'tvVerifyStatus'", TextView.class);
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.btn_price_setting, "field 'btn_price_setting' and method 'onViewClicked'");
    target.btn_price_setting = Utils.castView(view, com.haofuli.chat.R.id.btn_price_setting, "field 'btn_price_setting'", TextView.class);
    btnPriceSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_signature = Utils.findRequiredViewAsType(source, com.haofuli.chat.R.id.tv_signature, "field 'tv_signature'", TextView.class);
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.btn_my_earnings, "field 'btn_my_earnings' and method 'onViewClicked'");
    target.btn_my_earnings = Utils.castView(view, com.haofuli.chat.R.id.btn_my_earnings, "field 'btn_my_earnings'", TextView.class);
    btnMyEarningsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.videoVerifyLayout, "field 'videoVerifyLayout' and method 'onViewClicked'");
    target.videoVerifyLayout = Utils.castView(view, com.haofuli.chat.R.id.videoVerifyLayout, "field 'videoVerifyLayout'", LinearLayout.class);
    videoVerifyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only the method, because no fragment field receives this view. The
    // same pattern applies to the remaining clickable views.
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.btn_guard_me, "method 'onViewClicked'");
    btnGuardMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.btn_vistor, "method 'onViewClicked'");
    btnVistorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.btn_looked, "method 'onViewClicked'");
    btnLookedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.ll_task_center, "method 'onViewClicked'");
    llTaskCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.btn_settings, "method 'onViewClicked'");
    btnSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.btn_mine_beauty, "method 'onViewClicked'");
    btnMineBeautyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.edit_data, "method 'onViewClicked'");
    editDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.btn_private_settings, "method 'onViewClicked'");
    btnPrivateSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.btn_write_off, "method 'onViewClicked'");
    btnWriteOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.btn_follow, "method 'onViewClicked'");
    btnFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last lookup. Adding a clickable view requires a matching listener field and
    // matching clearing lines in unbind().
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.btn_blacklist, "method 'onViewClicked'");
    btnBlacklistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local variable, so the field can be nulled before the fragment's
    // fields are cleared through the copy.
    MineFragment_man target = this.target;
    // A second unbind() call fails here instead of dereferencing the view fields, which were
    // already nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields keeps it from holding views after it has let go of them. Any
    // fragment code that reads these fields after unbind() will find null.
    target.ivHead = null;
    target.tvName = null;
    target.tvVip = null;
    target.tvId = null;
    target.barBaseInfo = null;
    target.btnCharge = null;
    target.btnBugVip = null;
    target.btn_share = null;
    target.dnd_mode = null;
    target.tvVerifyStatus = null;
    target.btn_price_setting = null;
    target.tv_signature = null;
    target.btn_my_earnings = null;
    target.videoVerifyLayout = null;

    // Each listener captures the target fragment, so removing it breaks the link from the view
    // back to the fragment.
    barBaseInfoView.setOnClickListener(null);
    // The reference is nulled only after its listener is removed. Nulling it first would lose the
    // only handle to the view whose listener still points at the fragment.
    barBaseInfoView = null;
    btnChargeView.setOnClickListener(null);
    btnChargeView = null;
    btnBugVipView.setOnClickListener(null);
    btnBugVipView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    dndModeView.setOnClickListener(null);
    dndModeView = null;
    btnPriceSettingView.setOnClickListener(null);
    btnPriceSettingView = null;
    btnMyEarningsView.setOnClickListener(null);
    btnMyEarningsView = null;
    videoVerifyLayoutView.setOnClickListener(null);
    videoVerifyLayoutView = null;
    btnGuardMeView.setOnClickListener(null);
    btnGuardMeView = null;
    btnVistorView.setOnClickListener(null);
    btnVistorView = null;
    btnLookedView.setOnClickListener(null);
    btnLookedView = null;
    llTaskCenterView.setOnClickListener(null);
    llTaskCenterView = null;
    btnSettingsView.setOnClickListener(null);
    btnSettingsView = null;
    btnMineBeautyView.setOnClickListener(null);
    btnMineBeautyView = null;
    editDataView.setOnClickListener(null);
    editDataView = null;
    btnPrivateSettingsView.setOnClickListener(null);
    btnPrivateSettingsView = null;
    btnWriteOffView.setOnClickListener(null);
    btnWriteOffView = null;
    btnFollowView.setOnClickListener(null);
    btnFollowView = null;
    btnBlacklistView.setOnClickListener(null);
    btnBlacklistView = null;
  }
}
