package com.ralravel.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.dranevo.env.activity.MyApplication;
import com.ralravel.config.ZingCommonConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片的检查、保存和分享海报的合成
 */
public class BitmapUtils {

    /**
     * 拍照、裁剪和上传图片的本地目录
     */
    public static final String SDPATH = ZingCommonConfig.BASE_FOLDER + ZingCommonConfig.PHOTO_FOLDER;

    /**
     * 图片文件能否解码(宽高大于 0)
     */
    public static boolean checkBitmapNotNull(String path) {
        PointF size = getBitmapPointF(path);
        return size.x > 0 && size.y > 0;
    }

    /**
     * 图片长边与短边之比是否超过 21:9，超过为 true
     */
    public static boolean checkBitmapSize(String path) {
        PointF size = getBitmapPointF(path);
        float max = Math.max(size.x, size.y);
        float min = Math.min(size.x, size.y);
        return min > 0 && max * 9 > min * 21;
    }

    /**
     * 只读取图片的宽(x)和高(y)，不能解码时为 (0,0)
     */
    public static PointF getBitmapPointF(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new PointF(Math.max(0, options.outWidth), Math.max(0, options.outHeight));
    }

    /**
     * 解码本地图片，失败返回 null
     */
    public static Bitmap getLoacalBitmap(String path) {
        try {
            return BitmapFactory.decodeFile(path);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解码字节数组，内存不足等错误时返回 null 而不抛出
     */
    public static Bitmap decodeByteArrayUnthrow(byte[] data, BitmapFactory.Options opt) {
        try {
            return BitmapFactory.decodeByteArray(data, 0, data.length, opt);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 本地图片上传到 OSS 的路径：photo/ 加文件名，例如 /x/photo_1_c0_0_10_10_w10_h10_p100.jpg 为
     * photo/photo_1_c0_0_10_10_w10_h10_p100.jpg，文件名中的裁剪参数随之传给服务器
     */
    public static String getimagePath(String path) {
        return ZingCommonConfig.photo + new File(path).getName();
    }

    /**
     * 以 JPEG 保存到 SDPATH 下，返回文件路径，失败返回 null
     */
    public static String saveMyBitmap(String fileName, Bitmap bitmap) {
        return saveJpeg(new File(SDPATH, fileName), bitmap);
    }

    /**
     * 保存到相册目录(DCIM/Camera)并通知媒体库
     */
    public static void saveIntoDCIM(String fileName, Bitmap bitmap) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        String path = saveJpeg(new File(dir, fileName), bitmap);
        if (path != null) {
            MediaScannerConnection.scanFile(MyApplication.getInstance(), new String[]{path}, null, null);
        }
    }

    private static String saveJpeg(File file, Bitmap bitmap) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 删除目录下的文件
     */
    public static void deleteTravelCacheFile(String folder) {
        File[] files = new File(folder).listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    f.delete();
                }
            }
        }
    }

    /**
     * 普通频道的分享海报：频道图标和名称
     */
    public static Bitmap senseChannelBitmap(Bitmap bg, Bitmap qr, Bitmap icon, String title, Bitmap avatar, Bitmap item, String userName) {
        Poster p = new Poster(bg, qr, avatar, item, userName);
        int size = p.unit * 3;
        p.canvas.drawBitmap(icon, null, new Rect(p.margin, p.margin, p.margin + size, p.margin + size), null);
        p.text(title, p.margin * 2 + size, p.margin + size * 2 / 3, p.unit * 3 / 2);
        return p.finish(p.margin * 2 + size);
    }

    /**
     * 习惯频道的分享海报：频道名和打卡天数
     */
    public static Bitmap senseHabitBitmap(Bitmap bg, Bitmap qr, String subTitle, String days, Bitmap avatar, Bitmap item, String userName) {
        Poster p = new Poster(bg, qr, avatar, item, userName);
        p.text(subTitle, p.margin, p.margin + p.unit * 2, p.unit * 2);
        p.text(days, p.margin, p.margin + p.unit * 4, p.unit * 3 / 2);
        return p.finish(p.margin * 2 + p.unit * 4);
    }

    /**
     * 态度频道的分享海报：投票结果图
     */
    public static Bitmap senseAttitudeBitmap(Bitmap bg, Bitmap qr, Bitmap vote, Bitmap avatar, Bitmap item, String userName) {
        Poster p = new Poster(bg, qr, avatar, item, userName);
        int top = p.margin;
        if (vote != null) {
            int w = p.width - p.margin * 2;
            int h = w * vote.getHeight() / vote.getWidth();
            p.canvas.drawBitmap(vote, null, new Rect(p.margin, top, p.margin + w, top + h), null);
            top += h;
        }
        return p.finish(top + p.margin);
    }

    /**
     * 海报：背景图上，顶部为各频道自己的标题区，其下为新鲜事截图，底部为作者头像、名字和二维码
     */
    private static class Poster {
        final Bitmap result;
        final Canvas canvas;
        final int width;
        final int unit;
        final int margin;
        final Bitmap qr;
        final Bitmap avatar;
        final Bitmap item;
        final String userName;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Poster(Bitmap bg, Bitmap qr, Bitmap avatar, Bitmap item, String userName) {
            result = bg.copy(Bitmap.Config.ARGB_8888, true);
            canvas = new Canvas(result);
            width = result.getWidth();
            unit = Math.max(1, width / 36);
            margin = unit * 2;
            this.qr = qr;
            this.avatar = avatar;
            this.item = item;
            this.userName = userName;
            paint.setColor(Color.BLACK);
        }

        void text(String s, int x, int y, int size) {
            paint.setTextSize(size);
            canvas.drawText(s == null ? "" : s, x, y, paint);
        }

        Bitmap finish(int top) {
            int w = width - margin * 2;
            int h = w * item.getHeight() / item.getWidth();
            canvas.drawBitmap(item, null, new Rect(margin, top, margin + w, top + h), null);
            int qrSize = unit * 8;
            int bottom = result.getHeight() - margin;
            canvas.drawBitmap(qr, null, new Rect(width - margin - qrSize, bottom - qrSize, width - margin, bottom), null);
            int avatarSize = unit * 4;
            canvas.drawBitmap(avatar, null, new Rect(margin, bottom - avatarSize, margin + avatarSize, bottom), null);
            text(userName, margin * 2 + avatarSize, bottom - avatarSize / 3, unit * 3 / 2);
            return result;
        }
    }
}
