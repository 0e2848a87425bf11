// Replacement for com.youth.banner.listener.OnBannerClickListener (banner library 1.4): a tapped
// page, counted from 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
