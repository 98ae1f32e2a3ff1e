/*
 * Shows the logged-in user's own profile page: avatar, name, display ID, signature, VIP badge,
 * video-verification state, a do-not-disturb switch and a four-column menu grid. init registers
 * with EventBus, hides two buttons when the LIMITED preference is set, fetches account info if
 * none is cached, fills the menu and loads the user settings from ConfigApi. Each onResume and
 * each SearchResult event reload the login user through refreshUserInfo, while a sticky UserInfo
 * event for the same user ID replaces the shown user without reloading. Taps open other screens
 * through ActivityNavigator, except the DND switch, which goes through updateDndMode to write the
 * new mode to the server, then to userSettings, the NIM notification toggle and HomeActivity.
 */
package com.caldemex.chat.module.mine;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haofuli.chat.R;
import com.haofuli.common.widget.LoadingDialog2;
import com.caldemex.chat.ActivityNavigator;
import com.caldemex.chat.adapter.MineMenuAdapter;
import com.caldemex.chat.base.BaseFragment;
import com.caldemex.chat.module.HomeActivity;
import com.caldemex.chat.widget.GridSpacingDecoration;
import com.netease.nim.config.preference.UserPreferences;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.pingan.baselibs.utils.DensityUtils;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.PermissionUtils;
import com.pingan.baselibs.utils.ToastUtils;
import com.pingan.baselibs.utils.image.ImageLoader2;
import com.dalretec.modellib.biz.ConfigApi;
import com.dalretec.modellib.biz.UploadApi;
import com.dalretec.modellib.biz.UserApi;
import com.dalretec.modellib.biz.UserManager;
import com.dalretec.modellib.data.model.AccountInfo;
import com.dalretec.modellib.data.model.MenuItem;
import com.dalretec.modellib.data.model.SearchResult;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.UserSettings;
import com.dalretec.modellib.data.model.VipLevel;
import com.dalretec.modellib.net.response.EmptyResponse;
import com.dalretec.modellib.net.callback.NextSubscriber;
import com.dalretec.modellib.net.callback.SimpleCallback;
import com.dalretec.modellib.util.UserCache;

import java.io.File;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MineFragment_woman extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(com.jpushlib.R.id.iv_head)
    ImageView ivHead;
    @BindView(com.jpushlib.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_signature)
    TextView tv_signature;

    @BindView(R.id.btn_bug_vip)
    TextView btnBugVip;
    @BindView(R.id.btn_charge)
    TextView btnCharge;

    @BindView(R.id.videoVerifyLayout)
    LinearLayout videoVerifyLayout;
    @BindView(R.id.tv_verify_status)
    TextView tvVerifyStatus;

    @BindView(R.id.tv_head_text)
    TextView tv_head_text;
    @BindView(R.id.dnd_mode)
    CheckBox dnd_mode;
    @BindView(R.id.ll_man_no)
    LinearLayout ll_man_no;
    @BindView(R.id.btn_share)
    TextView btn_share;
    @BindView(R.id.btn_private_settings)
    TextView btn_price;
    @BindView(R.id.edit_data_red)
    TextView edit_data_red;
    @BindView(R.id.rv_bottom_list)
    RecyclerView rv_bottom_list;
    @BindView(R.id.ll_task_center)
    TextView ll_task_center;
    @BindView(R.id.bar_base_info)
    ConstraintLayout barBaseInfo;

    /**
     * Null until refreshUserInfo loads the login user; getData only accepts events while it is
     * set, and the click handlers that read it return early when it is null.
     */
    private UserInfo userInfo;
    /**
     * Shared by loadSettings, the DND click and updateDndMode; the click reads both values to
     * choose the next mode, but only a successful update writes them back. A dndMode of 1 means
     * the switch shows unchecked.
     */
    private UserSettings userSettings = new UserSettings();

    /**
     * Created in initView; every path that shows it dismisses it in both the success and the error
     * callback.
     */
    private LoadingDialog2 loadingDialog;

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mine_woman;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog2(getActivity());
    }

    @Override
    public void init() {
        // Paired with the guarded unregister in onDestroy. Because getData is a sticky subscriber,
        // EventBus hands it the last posted UserInfo right here; if userInfo is still null at that
        // moment, getData ignores it.
        EventBus.getDefault().register(this);
        // Defaults used until loadSettings replaces the whole object; with dndMode 1 and
        // onlineStatus 1 a first tap on the switch requests mode 2 with online status 2.
        userSettings.setOnlineStatus(1);
        userSettings.setDndMode(1);
        // Read with a default of false; when true, the views bound to btn_share and
        // btn_private_settings are hidden.
        boolean limited = PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.LIMITED, false);
        btn_share.setVisibility(limited?View.GONE:View.VISIBLE);
        btn_price.setVisibility(limited?View.GONE:View.VISIBLE);
        // Fetched only when the cache is empty and errors are ignored. showVipBadge looks its
        // level up in UserCache and returns without drawing when the level is missing, so the
        // badge is drawn again once this fetch succeeds, if a user is already shown.
        if (UserCache.getInstance().getAccountInfo() == null) {
            UserApi.fetchAccountInfo().subscribe(new SimpleCallback<AccountInfo>() {
                @Override
                public void onError(String errorMsg) {
                }

                @Override
                public void onSuccess(AccountInfo result) {
                    super.onSuccess(result);
                    if (userInfo != null) {
                        showVipBadge(userInfo.getVip());
                    }
                }
            });
        }
        MineMenuAdapter mineMenuAdapter = new MineMenuAdapter();
        // Four columns, matching the span count of 4 given to the decoration below; the five menu
        // items therefore lay out as one full row of four and a second row holding one item.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        rv_bottom_list.setLayoutManager(layoutManager);
        rv_bottom_list.setAdapter(mineMenuAdapter);
        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(4, DensityUtils.dp2px(10f), DensityUtils.dp2px(10f), DensityUtils.dp2px(10f), DensityUtils.dp2px(10f), true);
        rv_bottom_list.addItemDecoration(gridSpacingDecoration);
        // Item taps are routed to onItemClick, which picks the action by the item's title text.
        mineMenuAdapter.setOnItemClickListener(this);
        // The display texts of these string resources must equal the literal titles matched in
        // onItemClick; an item whose text matches none of them does nothing when tapped.
        mineMenuAdapter.setNewData(Arrays.asList(new MenuItem(R.mipmap.ic_price_setting, getString(R.string.withdraw)),
                new MenuItem(R.mipmap.ic_mine_beauty, getString(R.string.set_beayty)),
                new MenuItem(R.mipmap.ic_private_settings, getString(R.string.private_settings)),
                new MenuItem(R.mipmap.setting_service, getString(R.string.setting_service)),
                new MenuItem(R.mipmap.ic_settings, getString(com.jpushlib.R.string.settings))));
        loadSettings();
    }

    /**
     * 获取隐私设置
     */
    private void loadSettings() {
        // The READ_CACHE preference (default false) is passed through to the settings request. On
        // success the whole settings object is replaced and the switch is synced, checked whenever
        // dndMode is not 1; on error the defaults from init stay.
        ConfigApi.getUserSettings(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.READ_CACHE, false))
                .subscribe(new NextSubscriber<UserSettings>() {
                    @Override
                    public void onNext(UserSettings result) {
                        userSettings = result;
                        // Guards against the bound view being null when the asynchronous result
                        // arrives.
                        if (dnd_mode != null) {
                            dnd_mode.setChecked(result.getDndMode() != 1);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so edits made on other screens show up when the user comes back.
        refreshUserInfo(true);
    }

    /**
     * With isLoad true the user is re-read from UserManager; with false the caller has already set
     * userInfo, as getData does. Returns without drawing when there is no user or the views are
     * not bound.
     */
    private void refreshUserInfo(boolean isLoad) {
        if (isLoad)
            userInfo = UserManager.getLoginUser();
        if (userInfo == null || tv_head_text == null) {
            return;
        }
        tv_head_text.setVisibility(TextUtils.equals(userInfo.getHeadTip(), "") ? View.VISIBLE : View.GONE);
        ll_task_center.setVisibility(TextUtils.equals(userInfo.getTaskCenter(), "") ? View.VISIBLE : View.GONE);
        // The layout bound to ll_man_no is shown for every gender value other than 1.
        ll_man_no.setVisibility(userInfo.getGender() != 1 ?View.VISIBLE: View.GONE);
   edit_data_red.setVisibility(userInfo.getAvatar().contains("") ?View.VISIBLE: View.GONE);
        ImageLoader2.loadAvatar(userInfo.getAvatar(), ivHead);
        // An empty or null signature still sets the text, so an earlier signature never remains on
        // screen.
        if (TextUtils.isEmpty(userInfo.getSignature())) {
            tv_signature.setText("");
        } else {
            tv_signature.setText(userInfo.getSignature());
        }
        tvName.setText(userInfo.getNickname());
        tvId.setText(getString(com.jpushlib.R.string.format_id, userInfo.getDisplayId()));
        // May leave the badge unchanged, since showVipBadge returns early when the level is not in
        // UserCache.
        showVipBadge(userInfo.getVip());
        // Statuses 1 and 2 get their text, drop the compound drawables and make the row
        // unclickable; any other value clears the text and makes it clickable again. The click
        // handler checks the same two statuses as well.
        if (userInfo.getVerifyStatus() == 1) {
            tvVerifyStatus.setText(R.string.verify_ok);
            videoVerifyLayout.setClickable(false);
            tvVerifyStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (userInfo.getVerifyStatus() == 2) {
            tvVerifyStatus.setText(R.string.verify_now);
            videoVerifyLayout.setClickable(false);
            tvVerifyStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            tvVerifyStatus.setText(null);
            videoVerifyLayout.setClickable(true);
        }
        // Consumes the sticky UserInfo after drawing, so a later registration does not replay an
        // old profile edit over the freshly loaded user.
        UserInfo stickyProfile = EventBus.getDefault().getStickyEvent(UserInfo.class);
        if (stickyProfile != null)
            EventBus.getDefault().removeStickyEvent(stickyProfile);

    }

    /**
     * Level 0 hides the badge; for other levels a missing VipLevel returns early and keeps the
     * current visibility.
     */
    private void showVipBadge(int level) {
        if (level == 0) {
            tvVip.setVisibility(View.GONE);
        }else {
            VipLevel vipLevel = UserCache.getInstance().getVipLevel(String.format("", level));
            if (vipLevel == null) {
                return;
            }
            tvVip.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = tvVip.getLayoutParams();
            // Keeps the icon's aspect ratio at a fixed height of 14dp: a 60 by 20 icon gives 60 *
            // 14 / 20 = 42dp wide, and when either dimension is 0 the width falls back to 70dp.
            float widthDp = vipLevel.getWidth() == 0 || vipLevel.getHeight() == 0 ? 70 : (vipLevel.getWidth() * 14) / vipLevel.getHeight();
            layoutParams.width = DensityUtils.dp2px(widthDp);
            layoutParams.height = DensityUtils.dp2px(14);
            ImageLoader2.loadBackground(vipLevel.getIcon(), tvVip);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked first because unregistering an object that is not registered is not a valid
        // EventBus call.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so it can touch views directly; it also receives the last
     * sticky UserInfo when the fragment registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getData(UserInfo event) {//修改资料
        if (event != null && userInfo != null) {
            // Only an event for the user already shown is taken; it replaces userInfo and redraws
            // without reloading from UserManager.
            if (TextUtils.equals(userInfo.getUserId(), event.getUserId())) {
                userInfo = event;
                refreshUserInfo(false);
            }
        }
    }

    /**
     * The event payload is not read; any SearchResult just reloads the login user and redraws the
     * page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAdapterData(SearchResult event) {
        refreshUserInfo(true);
    }

    // ids of the clickable views handled below
    @OnClick({R.id.bar_base_info, R.id.btn_charge, R.id.btn_bug_vip, R.id.btn_price_setting, R.id.btn_share, R.id.btn_my_earnings, R.id.btn_looked_me, R.id.btn_looked,
            R.id.ll_task_center, R.id.dnd_mode, R.id.btn_guard_me, R.id.videoVerifyLayout, R.id.btn_mine_beauty, R.id.btn_settings, R.id.edit_data, R.id.btn_private_settings, R.id.btn_write_off})
    public void onViewClicked(View view) {
        // Ids listed in the annotation that have no case here do nothing when tapped.
        switch (view.getId()) {
            case R.id.bar_base_info://个人信息
                if (userInfo == null) {
                    return;
                }
                ActivityNavigator.startUserDetail(getActivity(), userInfo.getUserId());
                break;
            case R.id.btn_charge://充值界面
                ActivityNavigator.startRecharge(getActivity());
                break;
            case R.id.videoVerifyLayout://认证页面
                if (userInfo == null) {
                    return;
                }
                // Statuses 1 and 2 only show a toast; every other status opens the video
                // verification screen.
                if (userInfo.getVerifyStatus() == 1) {
                    ToastUtils.show("");
                    return;
                }
                if (userInfo.getVerifyStatus() == 2) {
                    ToastUtils.show("");
                    return;
                }
                ActivityNavigator.openVideoVerify(getActivity());
                break;
            case R.id.btn_share://分享地址
                ActivityNavigator.openWeb(getActivity(), "",
                        getString(R.string.share), true);
                break;
            case R.id.btn_price_setting://价格设置
                ActivityNavigator.startPriceSetting(getActivity());
                break;
            case R.id.btn_my_earnings://我的收益
                ActivityNavigator.openWeb(getActivity(), "",
                        getString(com.jpushlib.R.string.my_earnings), true);
                break;
            case R.id.btn_guard_me://守护我的
                ActivityNavigator.openWeb(getActivity(), "",
                        getString(R.string.my_guard), false);
                break;
            case R.id.btn_looked_me:
                ActivityNavigator.openWeb(getActivity(), "",
                        getString(R.string.my_looked_me), false);
                break;
            case R.id.btn_bug_vip://购买vip
                String url = String.format("", "", Build.MANUFACTURER);
                ActivityNavigator.openWeb(getActivity(), url, null, true);
                break;
            case R.id.btn_mine_beauty:
                // The beauty settings screen opens only after the permission request reports
                // success; the menu item with the same role does the same.
                PermissionUtils.requestPermission(getActivity(), getActivity().getString(com.jpushlib.R.string.live_video_target), new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onRequestSuccess() {
                        ActivityNavigator.launch(getActivity(), BeautySetActivity.class);
                    }
                });
                break;
            case R.id.ll_task_center://任务中心
                ActivityNavigator.openWeb(getActivity(), "",
                        getString(R.string.task_center), false);
                break;
            case R.id.edit_data://编辑资料
                ActivityNavigator.startEditProfile(getActivity());
                break;
            case R.id.btn_write_off://账号注销
                ActivityNavigator.openWeb(getActivity(), "",
                        getString(R.string.write_off), false);
                break;
            case R.id.btn_settings://设置
                ActivityNavigator.startSettings(getActivity());
                break;
            case R.id.btn_private_settings://隐私设置
                ActivityNavigator.openWeb(getActivity(), "",
                        getString(R.string.private_settings), true);
                break;
            case R.id.dnd_mode://勿扰模式

                // Online status is flipped along with the DND mode: a current online status of 1
                // sends 2, anything else sends 1. With dndMode 1 and onlineStatus 1 the call is
                // updateDndMode(2, 2); with 2 and 2 it is updateDndMode(1, 1). userSettings is
                // left as is here and only changes when the update succeeds.
                int onlineStatus = 2;

                if (userSettings.getOnlineStatus() != 1) {
                    onlineStatus = 1;
                }
                updateDndMode(userSettings.getDndMode() == 1 ? 2 : 1, onlineStatus);
                break;
        }
    }

    /**
     * Opens the live settings screen only after the permission request succeeds.
     */
    private void openLiveVideoSetting() {
        PermissionUtils.requestPermission(getActivity(), getActivity().getString(com.jpushlib.R.string.live_video_target), new PermissionUtils.PermissionCallback() {
            @Override
            public void onRequestSuccess() {
                ActivityNavigator.openLiveSetting(getActivity());
            }
        });

    }

    /**
     * Uploads the file at the given path through UploadApi.uploadAvatar; an error shows the server
     * message, success shows the wait-for-verification text, and both dismiss the dialog.
     */
    private void uploadVerifyPhoto(String file) {
        loadingDialog.show();
        UploadApi.uploadAvatar(new File(file))
                .subscribe(new SimpleCallback<EmptyResponse>() {
                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.show(errorMsg);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(EmptyResponse result) {
                        ToastUtils.show(com.netease.nim.R.string.upload_success_and_wait_for_verify);
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item is ignored; otherwise the action is chosen by the item's displayed title,
        // which must match one of the literals below.
        MenuItem item = (MenuItem) adapter.getItem(position);
        if (item != null) {
            switch (item.getTitle()) {
                case "收益提现":
                    ActivityNavigator.openWeb(getActivity(), "",
                            getString(com.jpushlib.R.string.my_earnings), true);
                    break;
                case "美颜设置":
                    PermissionUtils.requestPermission(getActivity(), getActivity().getString(com.jpushlib.R.string.live_video_target), new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onRequestSuccess() {
                            ActivityNavigator.launch(getActivity(), BeautySetActivity.class);
                        }
                    });
                    break;
                case "隐私设置":
                    ActivityNavigator.openWeb(getActivity(), "",
                            getString(R.string.private_settings), true);
                    break;
                case "联系客服":
                    NimUIKit.startP2PSession(getActivity(), "");
                    break;
                case "其它设置":
                    ActivityNavigator.startSettings(getActivity());
                    break;
            }
        }
    }

    /**
     * 勿扰
     */
    public void updateDndMode(Integer dndType, Integer onlineStatus) {
        // The checkbox has already toggled when this runs, so the error path resets it from the
        // unchanged userSettings, while the success path stores the new values.
        loadingDialog.show();
        ConfigApi.updateUserSettings(dndType, onlineStatus, null)
                .subscribe(new SimpleCallback<EmptyResponse>() {
                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.show(com.jpushlib.R.string.set_failed);
                        loadingDialog.dismiss();
                        if (dnd_mode != null) {//the tap already toggled the switch: show the mode kept
                            dnd_mode.setChecked(userSettings.getDndMode() != 1);
                        }
                    }

                    @Override
                    public void onSuccess(EmptyResponse result) {
                        // Null arguments skip every state change, but the dialog is still
                        // dismissed below.
                        if (dndType != null && onlineStatus != null) {
                            userSettings.setDndMode(dndType);
                            userSettings.setOnlineStatus(onlineStatus);
                            // Notifications stay on only when the mode is 1, the state in which
                            // the switch shows unchecked.
                            setNotificationEnabled(dndType == 1);
                            if (dnd_mode != null) {
                                dnd_mode.setChecked(dndType != 1);
                            }
                            // Expects the fragment to be hosted by HomeActivity; the cast fails
                            // for any other host, while a null context skips the update.
                            HomeActivity homeActivity = (HomeActivity) getContext();
                            if (homeActivity != null) {
                                homeActivity.updateOnlineStatus(onlineStatus);
                            }
                        }
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Saves the preference before toggling the NIM SDK, so if saving throws the SDK is not
     * toggled; any exception is printed and swallowed, and the caller's state changes stay in
     * place.
     */
    private void setNotificationEnabled(boolean enabled) {
        // 保存打开状态
        try {
            saveNotificationToggle(enabled);
            NIMClient.toggleNotification(enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveNotificationToggle(boolean on) {
        UserPreferences.setNotificationToggle(on);
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
