/*
 * A screen of three rows, each opening a settings page through PermissionSettingUtils: the overlay
 * page, the notification page and the background page. It keeps no state, and initView only sets
 * the title.
 */
package com.caldemex.chat.module.mine;

import android.view.View;

import butterknife.OnClick;

import com.haofuli.chat.R;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.PermissionSettingUtils;

public class SetJurisdictionctivity extends BaseActivity {
    @Override
    public int getContentViewId() {
        return R.layout.activity_set_jurisdictionctivity;
    }

    @Override
    public void initView() {
        setTitle("权限设置");
    }

    @Override
    public void init() {

    }

    /**
     * Dispatches on the tapped view's id. Any id outside the three cases does nothing.
     */
    @OnClick({R.id.tv_open_window, R.id.tv_notify,R.id.tv_backstage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_open_window:
                PermissionSettingUtils.openOverlaySettings(this);
                break;
            case R.id.tv_notify:
                PermissionSettingUtils.openNotificationSettings(this);
                break;
            case R.id.tv_backstage:
                PermissionSettingUtils.openBackgroundSettings(this);
                break;
        }
    }


}
