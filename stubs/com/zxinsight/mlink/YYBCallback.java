// Stand-in for com.zxinsight.mlink.YYBCallback (MagicWindow deep-link SDK).
package com.zxinsight.mlink;

import android.content.Context;

public interface YYBCallback {
    void onFailed(Context context);
}
