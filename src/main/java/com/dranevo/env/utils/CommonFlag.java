/*
 * Collects shared constants: a log tag, integer request and result codes for the map-search and
 * route-planning screens, route-plan type codes, and string keys. Each REQUEST_ code has the same
 * value as its RESPONSE_ partner, at 680–682 and 686, and the route-plan types fill 683–685 in
 * between. The two defaults are -1 and -2.
 */
package com.dranevo.env.utils;

public class CommonFlag {
    public static final String TAG = "wt";

    public static final int RESPONSE_MAP_SEARCH_POINT = 680;
    public static final int RESPONSE_MAP_SEARCH_ROAD_START = 681;
    public static final int RESPONSE_MAP_SEARCH_ROAD_END = 682;
    public static final int REQUEST_DEFAULT = -1;
    public static final int REPONSE_DEFAULT = -2;
    public static final int REQUEST_MAP_SEARCH_POINT = 680;
    public static final int REQUEST_MAP_SEARCH_ROAD_START = 681;
    public static final int REQUEST_MAP_SEARCH_ROAD_END = 682;
    public static final int REQUEST_ROUTEPLAN_RESULT = 686;
    public static final int RESPONSE_ROUTEPLAN_RESULT = 686;

    public static final int TYPE_ROUTEPLAN_GOOD = 683;
    public static final int TYPE_ROUTEPLAN_FAST = 684;
    public static final int TYPE_ROUTEPLAN_SHORT = 685;

    public static final String SPLASH_PIC_URL = "SPLASH_PIC_URL";
    public static final String SPLASH_TAG = "SPLASH_TAG";

    public static final String APP_CONFIG_TAG = "APP_CONFIG_TAG";
    public static final String PHONE_TAG = "phoneNumber";
    public static final String ISFRIST = "ISFRIST";
    public static final String INVITATION_CODE = "INVITATION_CODE";
}
