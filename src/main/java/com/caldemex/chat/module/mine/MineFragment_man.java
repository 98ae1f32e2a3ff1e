/*
 * Builds the "mine" tab for the current login user. It shows a header with avatar, name, display
 * id, signature, VIP badge and verify status, a do-not-disturb switch, a set of shortcut buttons,
 * and a four-column menu grid whose entries depend on the LIMITED preference. On each resume it
 * reloads the user from UserManager and fetches UserSettings, passing the online status to the
 * hosting HomeActivity. Toggling the switch sends new dnd and online values through ConfigApi. On
 * success it updates local settings, the checkbox, the NIM notification toggle and the activity's
 * status; on failure it resets the checkbox from the settings it kept. Most buttons route to
 * screens or web pages through ActivityNavigator.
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
import com.caldemex.chat.ActivityNavigator;
import com.caldemex.chat.adapter.MineMenuAdapter;
import com.caldemex.chat.base.BaseFragment;
import com.caldemex.chat.module.HomeActivity;
import com.haofuli.common.widget.LoadingDialog2;
import com.netease.nim.config.preference.UserPreferences;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.pingan.baselibs.utils.DensityUtils;
import com.pingan.baselibs.utils.image.ImageLoader2;
import com.pingan.baselibs.utils.PermissionUtils;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.ToastUtils;
import com.dalretec.modellib.biz.ConfigApi;
import com.dalretec.modellib.biz.UploadApi;
import com.dalretec.modellib.biz.UserApi;
import com.dalretec.modellib.biz.UserManager;
import com.dalretec.modellib.data.model.AccountInfo;
import com.dalretec.modellib.data.model.MenuItem;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.UserSettings;
import com.dalretec.modellib.data.model.VipLevel;
import com.dalretec.modellib.net.response.EmptyResponse;
import com.dalretec.modellib.net.callback.NextSubscriber;
import com.dalretec.modellib.net.callback.SimpleCallback;
import com.dalretec.modellib.util.UserCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Also listens for taps on the menu grid built in init.
 */
public class MineFragment_man extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(com.jpushlib.R.id.iv_head)
    ImageView ivHead;

    @BindView(com.jpushlib.R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_id)
    TextView tvId;

    @BindView(R.id.bar_base_info)
    ConstraintLayout barBaseInfo;

    @BindView(R.id.dnd_mode)
    CheckBox dnd_mode;

    @BindView(R.id.tv_signature)
    TextView tv_signature;

    @BindView(R.id.tv_vip)
    TextView tvVip;

    @BindView(R.id.tv_verify_status)
    TextView tvVerifyStatus;


    @BindView(R.id.videoVerifyLayout)
    LinearLayout videoVerifyLayout;

    @BindView(R.id.btn_bug_vip)
    TextView btnBugVip;

    @BindView(R.id.btn_share)
    TextView btn_share;


    @BindView(R.id.btn_price_setting)
    TextView btn_price_setting;

    @BindView(R.id.btn_my_earnings)
    TextView btn_my_earnings;


    @BindView(R.id.btn_charge)
    TextView btnCharge;

    private LoadingDialog2 loadingDialog;
    /**
     * Starts non-null so a switch tap before the first settings fetch reads the defaults set in
     * init rather than crashing.
     */
    private UserSettings userSettings = new UserSettings();
    /**
     * Refreshed on every resume. While null, the header is not redrawn and the user-detail tap
     * does nothing.
     */
    private UserInfo currentUser;

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mine_man;
    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog2(getActivity());
    }

    @Override
    public void init() {
        // These defaults (both 1) stay until loadUserSettings replaces the object. With dndMode 1,
        // the first tap therefore sends 2.
        userSettings.setOnlineStatus(1);
        userSettings.setDndMode(1);
        // 是否限制
        boolean limited = PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.LIMITED, false);
        // When limited, the share button is hidden and the menu below omits the price-setting
        // entry.
        btn_share.setVisibility(limited ? View.GONE : View.VISIBLE);
        // Account info is fetched only when the cache has none. Once it arrives, the VIP badge is
        // redrawn for the current user, if one is loaded.
        if (UserCache.getInstance().getAccountInfo() == null) {
            UserApi.fetchAccountInfo().subscribe(new SimpleCallback<AccountInfo>() {
                @Override
                public void onSuccess(AccountInfo data) {
                    super.onSuccess(data);
                    if (currentUser != null) {
                        showVipLevel(currentUser.getVip());
                    }
                }

                @Override
                public void onError(String msg) {
                }
            });
        }
        // icons and titles are parallel arrays paired by index in the loop below, so both must
        // keep the same length and order. onItemClick dispatches on the title text, so each title
        // must equal one of its literal case labels or the tap does nothing.
        int[] icons;
        String[] titles;
        if (limited) {
            icons = new int[]{
                    R.mipmap.setting_service,
                    R.mipmap.ic_mine_beauty,
                    R.mipmap.ic_settings,
            };
            titles = new String[]{getActivity().getString(R.string.setting_service),
                    getActivity().getString(R.string.set_beayty),
                    getActivity().getString(com.jpushlib.R.string.settings)
            };
        } else {
            icons = new int[]{
                    R.mipmap.setting_service,
                    R.mipmap.ic_mine_beauty,
                    R.mipmap.ic_price_setting,
                    R.mipmap.ic_settings,

            };
            titles = new String[]{getActivity().getString(R.string.setting_service),
                    getActivity().getString(R.string.set_beayty),
                    getActivity().getString(com.jpushlib.R.string.price_setting),
                    getActivity().getString(com.jpushlib.R.string.settings)
            };
        }
        List<MenuItem> items = new ArrayList<>();
        for (int i = 0; i < icons.length; i++) {
            items.add(new MenuItem(icons[i], titles[i]));
        }
        MineMenuAdapter adapter = new MineMenuAdapter();
        adapter.setNewData(items);
        adapter.setOnItemClickListener(this);
        RecyclerView menuList = getView().findViewById(R.id.rv_bottom_list);
        // With four columns, the limited three-item menu leaves the last cell of the row empty.
        menuList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        menuList.setAdapter(adapter);
    }


    private void loadUserSettings() {
        // Passes the stored READ_CACHE preference to the settings request.
        ConfigApi.getUserSettings(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.READ_CACHE, false))
                .subscribe(new NextSubscriber<UserSettings>() {
                    @Override
                    public void onError(String msg) {
                    }
                    @Override
                    public void onNext(UserSettings data) {
                        // Replaces the defaults, so later switch taps flip the server's values.
                        userSettings = data;
                        if (dnd_mode != null) {//防止请求网络的时候，fragment已销毁，因此需要判空
                            // Checked means dndMode is anything other than 1; for example, dndMode
                            // 2 shows the switch checked.
                            dnd_mode.setChecked(data.getDndMode() != 1);
                        }
                        // The cast assumes the fragment is hosted by HomeActivity.
                        if (getContext() != null) {
                            ((HomeActivity) getContext()).updateOnlineStatus(data.getOnlineStatus());
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume so edits made on other screens show up when the user returns.
        currentUser = UserManager.getLoginUser();
        loadUserSettings();
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        if (currentUser == null) {
            return;
        }
        // Gender 1 hides the price, earnings and video-verify rows. For any other gender they keep
        // whatever visibility the layout gives them.
        if (currentUser.getGender() == 1) {
            btn_price_setting.setVisibility(View.GONE);
            btn_my_earnings.setVisibility(View.GONE);
            videoVerifyLayout.setVisibility(View.GONE);
        }
        // Cleared explicitly so a signature shown on an earlier resume does not linger.
        if (TextUtils.isEmpty(currentUser.getSignature())) {
            tv_signature.setText("");
        } else {
            tv_signature.setText(currentUser.getSignature());
        }
        ImageLoader2.loadAvatar(currentUser.getAvatar(), ivHead);
        tvName.setText(currentUser.getNickname());
        tvId.setText(getString(com.jpushlib.R.string.format_id, currentUser.getDisplayId()));
        showVipLevel(currentUser.getVip());
        // Statuses 1 and 2 lock the verify row and strip its drawables. Any other status clears
        // the text and makes the row tappable.
        if (currentUser.getVerifyStatus() == 1) {
            tvVerifyStatus.setText(R.string.verify_ok);
            videoVerifyLayout.setClickable(false);
            tvVerifyStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (currentUser.getVerifyStatus() == 2) {
            tvVerifyStatus.setText(R.string.verify_now);
            videoVerifyLayout.setClickable(false);
            tvVerifyStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            tvVerifyStatus.setText(null);
            videoVerifyLayout.setClickable(true);
        }
    }

    private void showVipLevel(int level) {
        // Level 0 hides the badge. If no level data is cached, the method returns early and leaves
        // the badge's previous visibility as it was.
        if (level == 0) {
            tvVip.setVisibility(View.GONE);
        } else {
            VipLevel vipLevel = UserCache.getInstance().getVipLevel(String.format("", level));
            if (vipLevel == null) {
                return;
            }
            tvVip.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams props = tvVip.getLayoutParams();
            // Keeps the icon's aspect ratio at a height of 14dp. For example, width 120 and height
            // 40 give 120*14/40 = 42dp. If either size is 0, the width falls back to 70dp.
            float widthDp = vipLevel.getWidth() != 0 && vipLevel.getHeight() != 0 ? vipLevel.getWidth() * 14 / vipLevel.getHeight() : 70;
            props.width = DensityUtils.dp2px(widthDp);
            props.height = DensityUtils.dp2px(14);
            ImageLoader2.loadBackground(vipLevel.getIcon(), tvVip);
        }
    }

    @OnClick({R.id.bar_base_info, R.id.btn_charge, R.id.btn_bug_vip, R.id.btn_share, R.id.btn_guard_me, R.id.btn_price_setting, R.id.btn_my_earnings, R.id.btn_vistor,
            R.id.btn_looked, R.id.ll_task_center, R.id.dnd_mode, R.id.videoVerifyLayout, R.id.btn_settings, R.id.btn_mine_beauty, R.id.edit_data, R.id.btn_private_settings, R.id.btn_write_off,
            R.id.btn_follow, R.id.btn_blacklist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_mine_beauty://美颜
                // The beauty screen opens only after the camera-related permission is granted. The
                // menu entry "美颜设置" takes the same path.
                PermissionUtils.requestPermission(getActivity(), getActivity().getString(com.jpushlib.R.string.live_video_target),
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onRequestSuccess() {
                                ActivityNavigator.launch(getActivity(), BeautySetActivity.class);
                            }
                        });
                break;

            case R.id.edit_data:// 编辑资料
                ActivityNavigator.startEditProfile(getActivity());
                break;
            case R.id.btn_write_off:
                ActivityNavigator.openWeb(getActivity(), "",
                        getString(R.string.write_off), false);
                break;
            case R.id.btn_guard_me:// 我的守护
                ActivityNavigator.openWeb(getActivity(), "",
                        getString(R.string.my_guard), false);
                break;

            case R.id.btn_vistor:// 看过我的
                ActivityNavigator.openWeb(getActivity(), "",
                        getString(R.string.my_looked_me), false);
                break;

            case R.id.ll_task_center:// 任务中心
                ActivityNavigator.openWeb(getActivity(), "",
                        getString(R.string.task_center), false);
                break;

            case R.id.btn_charge:// 充值
                ActivityNavigator.startRecharge(getActivity());
                break;

            case R.id.btn_follow:// 我的关注
                ActivityNavigator.openWeb(getActivity(), "",
                        getString(com.jpushlib.R.string.follow), false);
                break;
            case R.id.btn_my_earnings:// 我的收益
                ActivityNavigator.openWeb(getActivity(), "",
                        getString(com.jpushlib.R.string.my_earnings), true);
                break;
            case R.id.btn_share:// 推广
                ActivityNavigator.openWeb(getActivity(), "",
                        getString(R.string.share), true);
                break;

            case R.id.btn_bug_vip:// 开通VIP
                String url = String.format("", "",
                        Build.MANUFACTURER);
                ActivityNavigator.openWeb(getActivity(), url, null, true);
                break;

            case R.id.bar_base_info:// 查看个人信息
                // The tap is ignored until onResume has loaded a user.
                if (currentUser == null) return;
                ActivityNavigator.startUserDetail(getActivity(), currentUser.getUserId());
                break;

            case R.id.dnd_mode:// 用户在线状态 开启/关闭
                // Flips both values between 1 and 2. For example, dndMode 1 with online status 1
                // sends 2 and 2. Local state changes only when the request succeeds.
                updateDndMode(userSettings.getDndMode() == 1 ? 2 : 1,
                        userSettings.getOnlineStatus() == 1 ? 2 : 1);
                break;

            case R.id.btn_settings:// 更多设置
                ActivityNavigator.startSettings(getActivity());
                break;

            case R.id.btn_price_setting:// 收费設置
                ActivityNavigator.startPriceSetting(getActivity());
                break;

            case R.id.btn_blacklist:// 黑名單
                ActivityNavigator.openWeb(getActivity(), "",
                        "", true);
                break;
            case R.id.btn_private_settings:// 隐私設置
                ActivityNavigator.openWeb(getActivity(), "",
                        getString(R.string.private_settings), true);
                break;
            default:
                break;
        }
    }

    private void uploadAvatar(String avatar) {
        loadingDialog.show();
        UploadApi.uploadAvatar(new File(avatar))
                .subscribe(new SimpleCallback<EmptyResponse>() {
                    @Override
                    public void onSuccess(EmptyResponse data) {
                        ToastUtils.show(com.netease.nim.R.string.upload_success_and_wait_for_verify);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.show(msg);
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped entry is matched by its title string, not by its position.
        MenuItem item = (MenuItem) adapter.getItem(
                position);
        if (item != null) {
            switch (item.getTitle()) {
                case "联系客服":
                    NimUIKit.startP2PSession(getActivity(), "");
                    break;
                case "美颜设置":
                    PermissionUtils.requestPermission(getActivity(), getActivity().getString(com.jpushlib.R.string.live_video_target),
                            new PermissionUtils.PermissionCallback() {
                                @Override
                                public void onRequestSuccess() {
                                    ActivityNavigator.launch(getActivity(), BeautySetActivity.class);
                                }
                            });
                    break;
                case "其它设置":
                    ActivityNavigator.startSettings(getActivity());
                    break;
                case "收费设置":
                    ActivityNavigator.startPriceSetting(getActivity());
                    break;
                default:
                    break;
            }
        }
    }

    public void updateDndMode(final Integer dndMode, final Integer onlineStatus) {
        // requireNonNull throws if the fragment is no longer attached. The dialog is shown only
        // when the activity is not finishing.
        if (!Objects.requireNonNull(getActivity()).isFinishing()) {
            loadingDialog.show();
        }
        ConfigApi.updateUserSettings(dndMode, onlineStatus, null)
                .subscribe(new SimpleCallback<EmptyResponse>() {
                    @Override
                    public void onSuccess(EmptyResponse data) {
                        // When either argument is null, nothing local changes and only the dialog
                        // is dismissed.
                        if (dndMode != null && onlineStatus != null) {
                            userSettings.setDndMode(dndMode);
                            userSettings.setOnlineStatus(onlineStatus);
                            // Notifications are enabled only when dndMode is 1, which matches the
                            // unchecked switch.
                            setNotificationEnabled(dndMode == 1);
                            if (dnd_mode != null) {
                                dnd_mode.setChecked(dndMode != 1);
                            }
                            if (getContext() != null) {
                                ((HomeActivity) getContext()).updateOnlineStatus(onlineStatus);
                            }
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.show(com.jpushlib.R.string.set_failed);
                        loadingDialog.dismiss();
                        if (dnd_mode != null) {//the tap already toggled the switch: show the mode kept
                            dnd_mode.setChecked(userSettings.getDndMode() != 1);
                        }
                    }
                });
    }

    /**
     * Failures in saving the preference or toggling NIM notifications are printed rather than
     * thrown, so the success callback still reaches the dialog dismissal.
     */
    private void setNotificationEnabled(boolean enabled) {
        try {
            saveNotificationToggle(enabled);
            NIMClient.toggleNotification(enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveNotificationToggle(final boolean on) {
        UserPreferences.setNotificationToggle(on);// 统一处理消息通知
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show, re-syncing the switch and the host's online status whenever
        // the tab visibility changes.
        loadUserSettings();
    }
}
