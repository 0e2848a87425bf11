/*
 * Holds fixed storage paths and update URLs. BASE_FOLDER is read from external storage once, when
 * the class loads, and each subfolder name ends in a slash so it can be appended to it directly.
 * The update URLs append their file names straight onto the shared base URL.
 */
package com.dranevo.env.utils;

import android.os.Environment;

import com.dranevo.env.configs.HttpClientConfig;

public class CommonConfig {
    public static final String BASE_FOLDER = Environment.getExternalStorageDirectory().toString() + "/vlife/";
    public static final String CREAM_FOLDER = "cream/";
    public static final String PHOTO_FOLDER = "photo/";
    public static final String VOICE_FOLDER = "voice/";
    public static final String SPLASH_FOLDER = "splash/";

    public static final String UPDATE_BASE_URL = HttpClientConfig.UPDATE_BASE_URL;
    public static final String UPDATE_APK_URL = UPDATE_BASE_URL + "vlife.apk";
    public static final String UPDATE_XML_URL = UPDATE_BASE_URL + "AndroidManifest.xml";
}
