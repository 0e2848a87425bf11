package com.ralravel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * 图片滤镜：按滤镜序号(1 起，0 为原图不经过这里)用颜色矩阵生成新图片
 */
public class GPUImageUtil {

    public static Bitmap getBitmapGPUImage(Context context, Bitmap bitmap, int filter) {
        ColorMatrix cm = new ColorMatrix();
        switch (filter) {
            case 1: // 黑白
                cm.setSaturation(0);
                break;
            case 2: // 怀旧
                cm.set(new float[]{
                        0.393f, 0.769f, 0.189f, 0, 0,
                        0.349f, 0.686f, 0.168f, 0, 0,
                        0.272f, 0.534f, 0.131f, 0, 0,
                        0, 0, 0, 1, 0});
                break;
            case 3: // 鲜艳
                cm.setSaturation(1.6f);
                break;
            case 4: // 暖色
                cm.setScale(1.1f, 1.0f, 0.85f, 1f);
                break;
            case 5: // 冷色
                cm.setScale(0.85f, 1.0f, 1.1f, 1f);
                break;
            default: // 高对比
                float c = 1.3f;
                float t = (1 - c) * 128;
                cm.set(new float[]{
                        c, 0, 0, 0, t,
                        0, c, 0, 0, t,
                        0, 0, c, 0, t,
                        0, 0, 0, 1, 0});
                break;
        }
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }
}
