package com.dorvator;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dranevo.env.interactivejs.bean.LocalImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片：drr是选中的图片，bmp是drr中前max张已读出的缩略图（与drr下标对应），maxNum是最多可选张数
 */
public class Bimp {
    public static final int DEFAULT_MAX_NUM = 9;
    private static final int MAX_SIDE = 1000;//读图时长边不超过的像素

    public static int max = 0;
    public static int maxNum = DEFAULT_MAX_NUM;
    public static List<LocalImage> drr = new ArrayList<LocalImage>();
    public static List<Bitmap> bmp = new ArrayList<Bitmap>();

    /**
     * 清空已选图片，最多可选9张
     */
    public static void initBimp() {
        initBimpByMaxNum(DEFAULT_MAX_NUM);
    }

    /**
     * 清空已选图片，最多可选num张
     */
    public static void initBimpByMaxNum(int num) {
        drr.clear();
        bmp.clear();
        max = 0;
        maxNum = num;
    }

    /**
     * 读出图片，按2的倍数缩小到长边不超过1000像素
     */
    public static Bitmap revitionImageSize(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int sample = 1;
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + path);
        }
        return bitmap;
    }

    /**
     * 把图片复制压缩到SDPATH下的新文件（原图不动），JPEG压到不超过size*100KB
     *
     * @return 新文件路径；读不出图片时返回原路径
     */
    public static String getCopyOldToNewFile(String path, int size) {
        try {
            Bitmap bitmap = revitionImageSize(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            while (out.size() > size * 100 * 1024 && quality > 10) {
                quality -= 10;
                out.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            File file = newFile(path);
            FileOutputStream fos = new FileOutputStream(file);
            try {
                out.writeTo(fos);
            } finally {
                fos.close();
            }
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        }
    }

    /**
     * 把已读出的图片bm写成SDPATH下的新JPEG文件
     *
     * @param path 原图路径，用来取新文件名
     * @return 新文件路径；写不成时返回原路径
     */
    public static String getCopyOldToNewFileBtm(String path, Bitmap bm) {
        try {
            File file = newFile(path);
            FileOutputStream fos = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.close();
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        }
    }

    private static File newFile(String path) {
        File dir = new File(FileUtils.SDPATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = new File(String.valueOf(path)).getName();
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        return new File(dir, System.currentTimeMillis() + "_" + name + ".jpg");
    }
}
