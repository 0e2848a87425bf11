// Stand-in for com.zxinsight.MWConfiguration (MagicWindow deep-link SDK): its settings.
package com.zxinsight;

import android.content.Context;

public class MWConfiguration {

    private boolean mDebug;
    private boolean mPageTrackWithFragment;
    private int mSharePlatform;

    public MWConfiguration(Context context) {
    }

    public MWConfiguration setDebugModel(boolean debug) {
        mDebug = debug;
        return this;
    }

    public MWConfiguration setPageTrackWithFragment(boolean track) {
        mPageTrackWithFragment = track;
        return this;
    }

    public MWConfiguration setSharePlatform(int platform) {
        mSharePlatform = platform;
        return this;
    }
}
