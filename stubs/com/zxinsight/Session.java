// Stand-in for com.zxinsight.Session (MagicWindow SDK's usage session): nothing to flush here.
package com.zxinsight;

public class Session {

    public static void onKillProcess() {
    }
}
