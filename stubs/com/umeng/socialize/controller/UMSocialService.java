// Stand-in for com.umeng.socialize.controller.UMSocialService (old Umeng social SDK): holds what to
// share. No share app is on this device, so the share board offers nothing and opening it does
// nothing.
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.UMImage;

public class UMSocialService {

    private final SocializeConfig mConfig = new SocializeConfig();
    private String mShareContent;
    private UMImage mShareMedia;

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return mConfig;
    }

    public void setShareContent(String content) {
        mShareContent = content;
    }

    public void setShareMedia(UMImage media) {
        mShareMedia = media;
    }

    public void openShare(Activity activity, boolean forceNoWeb) {
    }
}
