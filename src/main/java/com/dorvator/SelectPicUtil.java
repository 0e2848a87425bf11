/*
 * Builds camera-capture Intents that ask the camera app to save a photo into a new timestamp-named
 * .png file. Each method returns a HashMap holding the Intent under "intent" and the file's plain
 * path under "path". All four share one body and differ only in the base directory
 * (FileUtils.SDPATH or FileUtils.CREAM_PATH) and in being instance or static. Only the directory
 * is created here, not the image file itself.
 */
package com.dorvator;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.HashMap;

public class SelectPicUtil {

    /**
     * Targets FileUtils.SDPATH; getCreamImage builds the same Intent from the same directory.
     */
    public HashMap<String, Object> getCreamHm(Context activity) {
        HashMap<String, Object> hm = new HashMap<>();
        File file = new File(FileUtils.SDPATH);
        // mkdirs also creates any missing parent directories, so the camera app has somewhere to
        // write.
        if (!file.exists()) {
            file.mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The name is the current epoch milliseconds, so a value of 123456 gives 123456.png; two
        // calls in the same millisecond yield the same path.
        File file2 = new File(file, "" + System.currentTimeMillis() + ".png");
        Uri imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider",  file2);
        // EXTRA_OUTPUT makes the camera save the full-size image at this Uri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        hm.put("intent", intent);
        // The plain path is returned because the content Uri cannot be opened as a File.
        hm.put("path", file2.getPath());
        return hm;
    }

    /**
     * Same as getCreamHm but writes under FileUtils.CREAM_PATH.
     */
    public HashMap<String, Object> getCreamHm1(Context activity) {
        HashMap<String, Object> hm = new HashMap<>();
        File file = new File(FileUtils.CREAM_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File file2 = new File(file, "" + System.currentTimeMillis() + ".png");
        Uri imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider",  file2);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        hm.put("intent", intent);
        hm.put("path", file2.getPath());
        return hm;
    }

    /**
     * Static form of getCreamHm1, callable without an instance.
     */
    public static HashMap<String, Object> getCreamHm2(Context activity) {
        HashMap<String, Object> hm = new HashMap<>();
        File file = new File(FileUtils.CREAM_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File file2 = new File(file, "" + System.currentTimeMillis() + ".png");
        Uri imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider",  file2);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        hm.put("intent", intent);
        hm.put("path", file2.getPath());
        return hm;
    }

    /**
     * Static form of getCreamHm, writing under FileUtils.SDPATH.
     */
    public static HashMap<String, Object> getCreamImage(Context activity) {
        HashMap<String, Object> hm = new HashMap<>();
        File file = new File(FileUtils.SDPATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File file2 = new File(file, "" + System.currentTimeMillis() + ".png");
        Uri imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider",  file2);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        hm.put("intent", intent);
        hm.put("path", file2.getPath());
        return hm;
    }
}
