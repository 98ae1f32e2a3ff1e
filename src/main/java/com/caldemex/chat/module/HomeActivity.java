/*
 * Holds the home tab and the mine tab in one container and switches between them by hiding one and
 * showing the other. init adds both fragments and hides the mine tab, so the home tab shows first.
 * onClick swaps them according to which tab view was tapped. updateOnlineStatus writes the user's
 * status text into the bar.
 */
package com.caldemex.chat.module;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.caldemex.chat.module.home.HomeListFragment;
import com.caldemex.chat.module.mine.MineFragment_man;
import com.caldemex.chat.module.mine.MineFragment_woman;
import com.dalretec.modellib.biz.UserManager;
import com.dalretec.modellib.data.model.UserInfo;
import com.haofuli.chat.R;
import com.pingan.baselibs.base.BaseActivity;

/**
 * The launcher: the home tab's friend list and the mine tab (the man's form for gender 1), with
 * the user's online status in the tab bar.
 */
public class HomeActivity extends BaseActivity {

    private Fragment homeTab;
    private Fragment mineTab;
    private TextView onlineStatus;

    @Override
    public int getContentViewId() {
        return R.layout.activity_home;
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    public void initView() {
        onlineStatus = findViewById(R.id.tv_online_status);
        // Both tabs use this activity as their listener, so every click lands in onClick.
        findViewById(R.id.tab_home).setOnClickListener(this);
        findViewById(R.id.tab_mine).setOnClickListener(this);
    }

    @Override
    public void init() {
        homeTab = new HomeListFragment();
        homeTab.setArguments(HomeListFragment.createArguments("tuijian", 2, 1));
        UserInfo user = UserManager.getLoginUser();
        // With no logged-in user the woman's form is used, because only a non-null user with
        // gender 1 gets the man's form.
        mineTab = user != null && user.getGender() == 1 ? new MineFragment_man() : new MineFragment_woman();
        // commitNow applies the transaction at once, so both fragments are added before any tab
        // click can hide or show them.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.home_container, homeTab)
                .add(R.id.home_container, mineTab)
                .hide(mineTab)
                .commitNow();
    }

    @Override
    public void onClick(View view) {
        // Any view other than tab_mine counts as the home tab, so a new clickable view sent here
        // would show the home tab.
        boolean mine = view.getId() == R.id.tab_mine;
        getSupportFragmentManager().beginTransaction()
                .hide(mine ? homeTab : mineTab)
                .show(mine ? mineTab : homeTab)
                .commitNow();
    }

    /**
     * 1 is online; any other status is do-not-disturb.
     */
    public void updateOnlineStatus(int status) {
        // onlineStatus is only set in initView, so this must not be called before that has run.
        onlineStatus.setText(status == 1 ? "在线" : "勿扰");
    }
}
