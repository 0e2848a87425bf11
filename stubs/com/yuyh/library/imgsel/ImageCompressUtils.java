// Replacement for com.yuyh.library.imgsel.ImageCompressUtils (this app's addition to the
// ImageSelector library): writes a smaller JPEG copy of an image for upload. The copy is scaled so
// that its longer side is at most 1280 pixels, saved at quality 80 in the given folder, and its
// path returned; an image that can't be read or written gives back the path it was given.
package com.yuyh.library.imgsel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressUtils {

    private static final int MAX_SIDE = 1280;

    public static String saveBitmap(Context context, String srcPath, String folder) {
        if (srcPath == null) {
            return srcPath;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, opts);
        if (opts.outWidth <= 0 || opts.outHeight <= 0) {
            return srcPath;
        }
        int sample = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, opts);
        if (bitmap == null) {
            return srcPath;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longer;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        File dir = new File(folder);
        if (!dir.exists() && !dir.mkdirs()) {
            bitmap.recycle();
            return srcPath;
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + new File(srcPath).getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return srcPath;
        } finally {
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
