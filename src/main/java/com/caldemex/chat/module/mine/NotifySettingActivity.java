/*
 * Lets the user toggle five notification options and keeps them per account in local preferences.
 * init loads a NotifySetting from JSON stored under a key made of USER_NOTIFY plus the current
 * account, falling back to a new object if none is found. It then paints each row's right-hand
 * drawable as check or uncheck. Each tap flips one flag, repaints only that row, and writes the
 * whole object back as JSON at once, so there is no separate save step. The floating-entry toggle
 * also passes its new value to NotifyHelper.
 */
package com.caldemex.chat.module.mine;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.haofuli.common.widget.LoadingDialog2;
import com.jpushlib.R;
import com.netease.nim.DemoCache;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.JsonUtils;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.dalretec.modellib.data.model.NotifySetting;
import com.dalretec.modellib.util.NotifyHelper;

public class NotifySettingActivity extends BaseActivity {

    /**
     * These rows are plain TextViews acting as checkboxes. Their state lives in setting and is
     * shown only through the right-hand drawable.
     */
    @BindView(com.haofuli.chat.R.id.checkbox_ring_msg) TextView ring_msg;
    @BindView(com.haofuli.chat.R.id.checkbox_vibrate_msg) TextView vibrate_msg;
    @BindView(com.haofuli.chat.R.id.checkbox_ring_call) TextView ring_call;
    @BindView(com.haofuli.chat.R.id.checkbox_vibrate_call) TextView vibrate_call;
    @BindView(com.haofuli.chat.R.id.ll_msg_float) LinearLayout ll_msg_float;//悬浮入口
    @BindView(com.haofuli.chat.R.id.checkbox_msg_float) TextView msg_float;
    /**
     * Icons for the two states, swapped into the right-hand slot with
     * setCompoundDrawablesWithIntrinsicBounds.
     */
    @BindDrawable(R.mipmap.ic_check) Drawable check;
    @BindDrawable(R.mipmap.ic_uncheck) Drawable uncheck;

    private LoadingDialog2 loadingDialog;
    /**
     * The current values. It stays null until init runs, which is why saveSettings checks for
     * null.
     */
    private NotifySetting setting;
    /**
     * The preference key, USER_NOTIFY followed by the account, so different accounts on one device
     * keep separate settings.
     */
    private String settingKey;

    @Override
    public void initView() {
        getTitleBar().setTitle("免打扰设置").setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        loadingDialog = new LoadingDialog2(this);
    }

    @Override
    public int getContentViewId() {
        return com.haofuli.chat.R.layout.activity_notify_setting;
    }

    @Override
    public void init() {
        // The %s%s format just joins the two parts. A null account would put the literal text null
        // at the end of the key.
        settingKey = String.format("%s%s", PropertiesUtil.SpKey.USER_NOTIFY, DemoCache.getAccount());
        // If parsing yields no object, the null check below starts from a fresh NotifySetting with
        // its default flags.
        setting = JsonUtils.parseObject(PropertiesUtil.getInstance().getString(settingKey, ""), NotifySetting.class);
        if (setting == null) {
            setting = new NotifySetting();
        }
        ring_msg.setCompoundDrawablesWithIntrinsicBounds(null,null, setting.ringMsg ? check : uncheck, null);
        vibrate_msg.setCompoundDrawablesWithIntrinsicBounds(null,null, setting.vibrateMsg ? check : uncheck, null);
        ring_call.setCompoundDrawablesWithIntrinsicBounds(null,null, setting.ringCall ? check : uncheck, null);
        vibrate_call.setCompoundDrawablesWithIntrinsicBounds(null,null, setting.vibrateCall ? check : uncheck, null);
        msg_float.setCompoundDrawablesWithIntrinsicBounds(null,null, setting.msgFloat ? check : uncheck, null);
        // Settings.canDrawOverlays exists only from API 23. Below that the floating row keeps
        // whatever visibility the layout gives it. From 23 up it is shown only while overlay
        // permission is granted, and that is checked only here in init.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ll_msg_float.setVisibility(Settings.canDrawOverlays(this) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    @OnClick({com.haofuli.chat.R.id.checkbox_ring_msg, com.haofuli.chat.R.id.checkbox_vibrate_msg, com.haofuli.chat.R.id.checkbox_ring_call
            , com.haofuli.chat.R.id.checkbox_vibrate_call, com.haofuli.chat.R.id.checkbox_msg_float})
    public void onClick(View view) {
        // Every case follows the same order: flip the flag, repaint that row from the new value,
        // then persist. Tapping a row twice returns both the row and the stored JSON to where they
        // started.
        switch (view.getId()) {
            case com.haofuli.chat.R.id.checkbox_ring_msg:
                setting.ringMsg = !setting.ringMsg;
                ring_msg.setCompoundDrawablesWithIntrinsicBounds(null,null, setting.ringMsg ? check : uncheck, null);
                saveSettings();
                break;
            case com.haofuli.chat.R.id.checkbox_vibrate_msg:
                setting.vibrateMsg = !setting.vibrateMsg;
                vibrate_msg.setCompoundDrawablesWithIntrinsicBounds(null,null, setting.vibrateMsg ? check : uncheck, null);
                saveSettings();
                break;
            case com.haofuli.chat.R.id.checkbox_ring_call:
                setting.ringCall = !setting.ringCall;
                ring_call.setCompoundDrawablesWithIntrinsicBounds(null,null, setting.ringCall ? check : uncheck, null);
                saveSettings();
                break;
            case com.haofuli.chat.R.id.checkbox_vibrate_call:
                setting.vibrateCall = !setting.vibrateCall;
                vibrate_call.setCompoundDrawablesWithIntrinsicBounds(null,null, setting.vibrateCall ? check : uncheck, null);
                saveSettings();
                break;
            case com.haofuli.chat.R.id.checkbox_msg_float:
                setting.msgFloat = !setting.msgFloat;
                // This flag alone is also handed to NotifyHelper right away, in addition to being
                // saved.
                NotifyHelper.getInstance().setFloatEnabled(setting.msgFloat);
                msg_float.setCompoundDrawablesWithIntrinsicBounds(null,null, setting.msgFloat ? check : uncheck, null);
                saveSettings();
                break;
        }
    }

    /**
     * Writes the whole object each time, so the stored JSON always matches what the rows show.
     */
    private void saveSettings() {
        if (null == setting) return;
        PropertiesUtil.getInstance().setString(settingKey, JsonUtils.toJson(setting));
    }

}
