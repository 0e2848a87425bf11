/*
 * Hands an installer package download to the system DownloadManager and returns the download id
 * that it assigns.
 */
package com.system.version;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * 新版本安装包在后台下载，进度和完成在通知栏显示
 */
public class ApkUpdateUtils {

    public static long download(Context context, String url, String title) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file goes to the Downloads folder under the app's own external files directory,
        // named title plus ".apk", so the title also becomes the file name.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, title + ".apk");
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return dm.enqueue(request);
    }
}
