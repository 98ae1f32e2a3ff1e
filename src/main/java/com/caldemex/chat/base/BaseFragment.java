package com.caldemex.chat.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * A tab: the view of getContentView() or, when that is null, of getContentViewId(), bound by
 * ButterKnife, then initView() and init() (for a lazy tab, init() waits until it is first shown).
 * onRealVisible tells when the tab comes into or goes out of sight; the first time it is shown
 * is a refresh.
 */
public abstract class BaseFragment extends Fragment {

    private boolean initialized;
    private boolean shownBefore;

    public abstract int getContentViewId();

    public abstract View getContentView();

    public abstract void initView();

    public abstract void init();

    protected boolean isLazyLoad() {
        return false;
    }

    public void onRealVisible(boolean isRefresh, boolean isVisibleToUser) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getContentView();
        if (view == null) {
            view = inflater.inflate(getContentViewId(), container, false);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        if (!isLazyLoad()) {
            initialized = true;
            init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            showing();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onRealVisible(false, false);
        } else {
            showing();
        }
    }

    private void showing() {
        if (!initialized) {
            initialized = true;
            init();
        }
        onRealVisible(!shownBefore, true);
        shownBefore = true;
    }
}
