/*
 * Holds a push notification's custom payload; fastjson fills the public fields by matching JSON
 * key names.
 */
package com.dranevo.env.alipush;

public class CustomMsg {
    public boolean isPush = false;

    public boolean isBrowser = false;

    public boolean isMLink = false;

    public String custom_module_cd;

    public String custom_ref_type;

    public String custom_app_bid;

    public String custom_app_mid;

    public String custom_app_category;
}
