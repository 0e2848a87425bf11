// Stand-in for com.umeng.socialize.bean.SocializeConfig of the old Umeng social SDK: which
// platforms the share board offers.
package com.umeng.socialize.bean;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SocializeConfig {

    private final List<SHARE_MEDIA> mRemoved = new ArrayList<SHARE_MEDIA>();

    public void removePlatform(SHARE_MEDIA... platforms) {
        mRemoved.addAll(Arrays.asList(platforms));
    }
}
