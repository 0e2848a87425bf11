// Stand-in for com.umeng.socialize.controller.UMServiceFactory (old Umeng social SDK): one share
// service per descriptor.
package com.umeng.socialize.controller;

import java.util.HashMap;
import java.util.Map;

public class UMServiceFactory {

    private static final Map<String, UMSocialService> SERVICES = new HashMap<String, UMSocialService>();

    public static synchronized UMSocialService getUMSocialService(String descriptor) {
        UMSocialService s = SERVICES.get(descriptor);
        if (s == null) {
            s = new UMSocialService();
            SERVICES.put(descriptor, s);
        }
        return s;
    }
}
