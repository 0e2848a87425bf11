/*
 * String keys and tags shared across the app, collected as constants so every place that refers to
 * one of them uses exactly the same text.
 */
package com.ralravel.config;

/**
 * Filename:     ZingCommonFlag.java
 * Description:  一些常用的标记
 */
public class ZingCommonFlag {
    /**
     * Every constant here holds its own field name as its text, except AVATAR, TAG and PHONE_TAG,
     * whose values differ from their names.
     */
    public static final String APP_CONFIG_TAG="APP_CONFIG_TAG";
    public static final String KEYBOARD_HEIGHT_TAG="KEYBOARD_HEIGHT_TAG";

    public static final String TOKERSERVER_TAG="TOKERSERVER_TAG";
    public static final String SPLASH_TAG="SPLASH_TAG";
    public static final String USERID_TAG="USERID_TAG";
    public static final String USERNAME_TAG="USERNAME_TAG";
    public static final String AVATAR="avatar";

    public static final String TAG="zing";
    public static final String PHONE_TAG="phoneNumber";

    public static final String SOUND_TAG = "SOUND_TAG";
    public static final String VIBRATE_TAG = "VIBRATE_TAG";

    //家园协议
    public static final String isAgreeOwnerNotice = "isAgreeOwnerNotice";//是否同意（业主告知书）
    public static final String isAgreeFinancialRiskNotice = "isAgreeFinancialRiskNotice";//是否金融风险风险告知书


}
