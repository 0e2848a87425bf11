package com.ralravel.config;

/**
 * Filename:     ZingHttpUrlConfig.java
 * Description:  ZingHttpUrlConfig
 */
public class ZingHttpUrlConfig {

    //***********************阿里云OSS***************************
    public static String  OSS_TOKEN = "oss/token";//获取上传图片token
}
