/*
 * One push setting: a name, a custom key and an int value.
 */
package com.dranevo.env.bean;

/**
 * Description :推送的设置
 */

public class PushSetting {

    public  String name;
    public  String customKey;
    public  int settingVal;
}
