package com.youth.banner.listener;

/**
 * Stand-in for youth banner 1.4's click listener (not served): positions start at 1.
 */
public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
