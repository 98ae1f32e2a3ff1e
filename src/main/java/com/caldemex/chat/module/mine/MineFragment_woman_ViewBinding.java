/*
 * Wires the views of the MineFragment_woman layout into the fragment and sends their clicks back
 * to it. The constructor looks up each view by id in the given root and writes most of them into
 * the fragment's fields. Every clickable view gets a debouncing listener that forwards to
 * target.onViewClicked, so a single handler receives every click. The binding keeps its own
 * reference to each clicked view, so unbind can detach the listeners even from views the fragment
 * never stores. unbind may run once, and afterwards the fragment's view fields are null.
 */
package com.caldemex.chat.module.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jpushlib.R;

public class MineFragment_woman_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private MineFragment_woman target;

  /**
   * Each View field below holds a view that was given a click listener, kept only so unbind can
   * remove that listener. Nine of them, btnPriceSetting through btnWriteOff, have no matching
   * field on the fragment.
   */
  private View btnPrivateSettings;

  private View barBaseInfo;

  private View btnCharge;

  private View btnBugVip;

  private View btnShare;

  private View dndMode;

  private View videoVerifyLayout;

  private View llTaskCenter;

  private View btnPriceSetting;

  private View btnMyEarnings;

  private View btnLookedMe;

  private View btnLooked;

  private View btnGuardMe;

  private View btnMineBeauty;

  private View btnSettings;

  private View editData;

  private View btnWriteOff;

  /**
   * source is the fragment's root view. Every lookup is required, so a layout that lacks one of
   * these ids, or has a view of the wrong type under one, throws IllegalStateException here. The
   * quoted field and method names appear in its message.
   */
  public MineFragment_woman_ViewBinding(final MineFragment_woman target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is fetched once as a plain View, cast
    // for the fragment field, and also stored for unbind.
    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Lookups go by id alone, so the R class an id constant comes from does not matter as long as
    // a view with that id is inside source.
    target.tvVip = Utils.findRequiredViewAsType(source, com.haofuli.chat.R.id.tv_vip, "field 'tvVip'", TextView.class);
    // The id btn_private_settings is bound to the fragment field btn_price. The id and field names
    // differ, so search by id when tracing this button.
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.btn_private_settings, "field 'btn_price' and method 'onViewClicked'");
    target.btn_price = Utils.castView(view, com.haofuli.chat.R.id.btn_private_settings, "field 'btn_price'", TextView.class);
    btnPrivateSettings = view;
    // DebouncingOnClickListener ignores clicks on any bound view until the main thread has run
    // again after the last accepted click. A rapid double tap therefore reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.onViewClicked with the clicked view, so the view's
        // id is the only thing that tells the buttons apart.
        target.onViewClicked(p0);
      }
    });
    target.tvId = Utils.findRequiredViewAsType(source, com.haofuli.chat.R.id.tv_id, "field 'tvId'", TextView.class);
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.bar_base_info, "field 'barBaseInfo' and method 'onViewClicked'");
    // The header is stored as a ConstraintLayout. Changing its root type in the layout makes
    // castView throw.
    target.barBaseInfo = Utils.castView(view, com.haofuli.chat.R.id.bar_base_info, "field 'barBaseInfo'", ConstraintLayout.class);
    barBaseInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.btn_charge, "field 'btnCharge' and method 'onViewClicked'");
    target.btnCharge = Utils.castView(view, com.haofuli.chat.R.id.btn_charge, "field 'btnCharge'", TextView.class);
    btnCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.btn_bug_vip, "field 'btnBugVip' and method 'onViewClicked'");
    target.btnBugVip = Utils.castView(view, com.haofuli.chat.R.id.btn_bug_vip, "field 'btnBugVip'", TextView.class);
    btnBugVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.btn_share, "field 'btn_share' and method 'onViewClicked'");
    target.btn_share = Utils.castView(view, com.haofuli.chat.R.id.btn_share, "field 'btn_share'", TextView.class);
    btnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views like these get no listener and no View field in the binding. unbind only
    // clears the fragment's field for them.
    target.tv_signature = Utils.findRequiredViewAsType(source, com.haofuli.chat.R.id.tv_signature, "field 'tv_signature'", TextView.class);
    target.rv_bottom_list = Utils.findRequiredViewAsType(source, com.haofuli.chat.R.id.rv_bottom_list, "field 'rv_bottom_list'", RecyclerView.class);
    // dnd_mode is a CheckBox, so a tap toggles its checked state before this listener runs. Inside
    // onViewClicked, isChecked() already shows the new state.
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.dnd_mode, "field 'dnd_mode' and method 'onViewClicked'");
    target.dnd_mode = Utils.castView(view, com.haofuli.chat.R.id.dnd_mode, "field 'dnd_mode'", CheckBox.class);
    dndMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVerifyStatus = Utils.findRequiredViewAsType(source, com.haofuli.chat.R.id.tv_verify_status, "field 'tvVerifyStatus'", TextView.class);
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.videoVerifyLayout, "field 'videoVerifyLayout' and method 'onViewClicked'");
    target.videoVerifyLayout = Utils.castView(view, com.haofuli.chat.R.id.videoVerifyLayout, "field 'videoVerifyLayout'", LinearLayout.class);
    videoVerifyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit_data_red = Utils.findRequiredViewAsType(source, com.haofuli.chat.R.id.edit_data_red, "field 'edit_data_red'", TextView.class);
    target.tv_head_text = Utils.findRequiredViewAsType(source, com.haofuli.chat.R.id.tv_head_text, "field 'tv_head_text'", TextView.class);
    target.ll_man_no = Utils.findRequiredViewAsType(source, com.haofuli.chat.R.id.ll_man_no, "field 'll_man_no'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.ll_task_center, "field 'll_task_center' and method 'onViewClicked'");
    // ll_task_center is cast to TextView despite its ll_ prefix, so the view with this id in the
    // layout must be a TextView.
    target.ll_task_center = Utils.castView(view, com.haofuli.chat.R.id.ll_task_center, "field 'll_task_center'", TextView.class);
    llTaskCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are bound for clicks only: the description names just the method, and
    // nothing is written into the fragment.
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.btn_price_setting, "method 'onViewClicked'");
    btnPriceSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.btn_my_earnings, "method 'onViewClicked'");
    btnMyEarnings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.btn_looked_me, "method 'onViewClicked'");
    btnLookedMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.btn_looked, "method 'onViewClicked'");
    btnLooked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.btn_guard_me, "method 'onViewClicked'");
    btnGuardMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.btn_mine_beauty, "method 'onViewClicked'");
    btnMineBeauty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.btn_settings, "method 'onViewClicked'");
    btnSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.edit_data, "method 'onViewClicked'");
    editData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.haofuli.chat.R.id.btn_write_off, "method 'onViewClicked'");
    btnWriteOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes everything the constructor set, in two passes: first the fragment's view fields, then
   * the listeners through the binding's own View fields.
   */
  @Override
  public void unbind() {
    MineFragment_woman target = this.target;
    // A second call finds target null and throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target was first read into a local, so the fragment's fields can still be nulled after the
    // binding drops its own reference.
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvVip = null;
    target.btn_price = null;
    target.tvId = null;
    target.barBaseInfo = null;
    target.btnCharge = null;
    target.btnBugVip = null;
    target.btn_share = null;
    target.tv_signature = null;
    target.rv_bottom_list = null;
    target.dnd_mode = null;
    target.tvVerifyStatus = null;
    target.videoVerifyLayout = null;
    target.edit_data_red = null;
    target.tv_head_text = null;
    target.ll_man_no = null;
    target.ll_task_center = null;

    // Removing the listeners from the views themselves means the views stop holding the anonymous
    // listeners, each of which references the fragment.
    btnPrivateSettings.setOnClickListener(null);
    btnPrivateSettings = null;
    barBaseInfo.setOnClickListener(null);
    barBaseInfo = null;
    btnCharge.setOnClickListener(null);
    btnCharge = null;
    btnBugVip.setOnClickListener(null);
    btnBugVip = null;
    btnShare.setOnClickListener(null);
    btnShare = null;
    dndMode.setOnClickListener(null);
    dndMode = null;
    videoVerifyLayout.setOnClickListener(null);
    videoVerifyLayout = null;
    llTaskCenter.setOnClickListener(null);
    llTaskCenter = null;
    btnPriceSetting.setOnClickListener(null);
    btnPriceSetting = null;
    btnMyEarnings.setOnClickListener(null);
    btnMyEarnings = null;
    btnLookedMe.setOnClickListener(null);
    btnLookedMe = null;
    btnLooked.setOnClickListener(null);
    btnLooked = null;
    btnGuardMe.setOnClickListener(null);
    btnGuardMe = null;
    btnMineBeauty.setOnClickListener(null);
    btnMineBeauty = null;
    btnSettings.setOnClickListener(null);
    btnSettings = null;
    editData.setOnClickListener(null);
    editData = null;
    btnWriteOff.setOnClickListener(null);
    btnWriteOff = null;
  }
}
