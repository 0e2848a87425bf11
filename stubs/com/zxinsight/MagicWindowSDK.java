// Stand-in for com.zxinsight.MagicWindowSDK (MagicWindow deep-link SDK, which talks to
// MagicWindow's servers): setup, and the link router.
package com.zxinsight;

public class MagicWindowSDK {

    private static MLink sMLink;

    public static void initSDK(MWConfiguration configuration) {
    }

    public static synchronized MLink getMLink() {
        if (sMLink == null) {
            sMLink = new MLink();
        }
        return sMLink;
    }
}
