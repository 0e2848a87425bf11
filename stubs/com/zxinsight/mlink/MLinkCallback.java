// Stand-in for com.zxinsight.mlink.MLinkCallback (MagicWindow deep-link SDK): handles a routed link.
package com.zxinsight.mlink;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public interface MLinkCallback {
    void execute(Map<String, String> params, Uri uri, Context context);
}
