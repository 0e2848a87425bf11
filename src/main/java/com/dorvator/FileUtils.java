/*
 * Names the two picture folders under the shared base folder and removes the plain files from the
 * upload folder once they are no longer needed.
 */
package com.dorvator;

import com.dranevo.env.utils.CommonConfig;

import java.io.File;

/**
 * 选图用的文件目录：SDPATH放复制、压缩后待上传的图片，CREAM_PATH放拍照的原图
 */
public class FileUtils {
    public static final String SDPATH = CommonConfig.BASE_FOLDER + CommonConfig.PHOTO_FOLDER;
    public static final String CREAM_PATH = CommonConfig.BASE_FOLDER + CommonConfig.CREAM_FOLDER;

    /**
     * 删除SDPATH下的所有文件（上传后清理临时图片）
     */
    public static void deleteDir() {
        File dir = new File(SDPATH);
        File[] files = dir.listFiles();
        // listFiles returns null when the folder is missing or is not a directory, so there is
        // nothing to clear.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Subfolders are skipped, and a delete that fails is ignored without notice.
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
