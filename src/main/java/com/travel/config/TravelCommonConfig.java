/*
 * Holds storage folder paths built from the external storage directory when the class is first
 * loaded.
 */
package com.travel.config;

import android.os.Environment;

/**
 * 通用配置类
 */
public class TravelCommonConfig
{
    public static final String talk = "talk/";

    /*** 临时文件缓存文件夹 */
    public static final String TEMP_BASE_FOLDER = Environment.getExternalStorageDirectory().toString() + "/temp/";

    /**
     * Resolves to the external storage directory plus /talk/release, without the trailing slash
     * that TEMP_BASE_FOLDER has.
     */
    public static final String RELEASE_BASE_FOLDER = Environment.getExternalStorageDirectory().toString()
            + "/" + talk + "release";
}
