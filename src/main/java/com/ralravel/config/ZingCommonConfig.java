/*
 * Holds the app's local storage root, the folder names used under it, mutable static style and URL
 * strings, and a helper that classifies an image path. BASE_FOLDER is computed once, when the
 * class loads, from the external storage directory. The other folder constants are relative names
 * ending in a slash, so they can be appended straight onto it.
 */
package com.ralravel.config;

import android.os.Environment;

import com.ralravel.utils.BitmapUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class ZingCommonConfig {
    public static final String Baidu_AK = "YOUR_BAIDU_AK";
    /**
     * Fixed at class-load time. For example, if external storage is /storage/emulated/0, the value
     * is /storage/emulated/0/zing/.
     */
    public static final String BASE_FOLDER = Environment.getExternalStorageDirectory().toString() + "/zing/"; // 本地基础文件夹
    public static final String SPLASH_FOLDER = "splash/";
    public static final String DOWNER_FOLDER = "download/"; // 下载文件夹
    public static final String PHOTO_FOLDER = "upload/"; // 照片拍照、裁剪和上传
    public static final String VOICE_FOLDER = "voice/";
    public static final String web = "web/";
    public static final String video = "video/";
    public static final String comment = "comment/";
    public static final String movie = "movie/";
    public static final String music = "music/";
    public static final String sound = "sound/";
    public static final String photo = "photo/";
    public static final String portrait = "portrait/";
    public static final String portrait_default = "portrait-default/";
    public static final String sticker = "sticker/";
    public static final String push = "push/";
    public static final String feedback = "feedback/";
    public static final String sharing = "sharing/";
    public static final String icon = "icon/";
    public static final String activity = "activity/";

    /**
     * These are not final, so other code can assign them at run time; they start empty.
     */
    public static String STYLE = "";
    public static String URL = "";

    public static String BACK_STAGE = "";

    /**
     * Unlike everything else here, this is an instance field, so each ZingCommonConfig object
     * holds its own player.
     */
    public JCVideoPlayerStandard player = null;

    /**
     * -1表示文件不存在 0 表示本地图片 1 表示网络图片
     *
     * @param pathUrl 图片路径
     * @return 图片位置类型
     */
    public static int checkIsLocationPicture(String pathUrl) {
        // The result starts at -1 and stays -1 for a null or empty path. A path beginning with "/"
        // counts as local: it gives 0 only if BitmapUtils.checkBitmapNotNull accepts it, and -1
        // otherwise. Any other start, such as a path beginning with http, gives 1 without checking
        // whether the file exists.
        int type_location_picture = -1;
        if (pathUrl != null && !"".equals(pathUrl)) {
            String path_temp = pathUrl.substring(0, 1);
            if (path_temp.equals("/")) {
                boolean is_check = BitmapUtils.checkBitmapNotNull(pathUrl);
                if (!is_check)
                    type_location_picture = -1;
                else
                    type_location_picture = 0;
            } else {
                type_location_picture = 1;
            }
        }
        return type_location_picture;
    }
}
