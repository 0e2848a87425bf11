/*
 * Finds where a clip box overlaps a target rectangle, widens that overlap to the clip box's aspect
 * ratio, scales it to source-image pixels and encodes it with the source size and scale as a
 * string.
 */
package com.ralravel.utils;

public class PointUtil {
    public static class Point {
        public int x;
        public int y;
    }
    public static class Rectangle {
        public Point at;
        public int height;
        public int width;
    }
    /**
     * 求解两个矩形的交集矩形区域（以图片要裁剪的部分为参照物）
     * @param clipBox 要裁剪的矩形（有可能缩放）
     * @param target clipBox映射到被切成图片上的矩形，图片未缩放，其余情况不明
     * @param srcWith 要切的图片原始宽度
     * @param srcHeight 要切的图片原始高度
     * @param normalizedScale 请参照图片地址定义
     * @return 裁剪参数字符串
     */
    public static String clipping(Rectangle clipBox, Rectangle target, int srcWith, int srcHeight, int normalizedScale) {
        int xcl = clipBox.at.x;
        int yct = clipBox.at.y;
        int xcr = clipBox.at.x + clipBox.width;
        int ycb = clipBox.at.y + clipBox.height;

        int xtl = target.at.x;
        int ytt = target.at.y;
        int xtr = target.at.x + target.width;
        int ytb = target.at.y + target.height;
        // 求交集
        int xnl = Math.max(xcl, xtl);
        int ynt = Math.max(yct, ytt);
        int xnr = Math.min(xcr, xtr);
        int ynb = Math.min(ycb, ytb);
        // 转换坐标
        int cx = xnl - xtl;
        // Offsets are measured from the target's origin, so the crop is relative to the target
        // image.
        int cy = ynt - ytt;
        int cwidth = xnr - xnl;
        int cheight = ynb - ynt;
        // 放缩倍数
        double p = target.width / (double) srcWith;
        // 把切图框扩展为与clipBox同样的宽高比
        if (cwidth > cheight) {
            // Only the shorter side is recomputed, using integer division that truncates; a
            // clipBox width or height of zero throws ArithmeticException.
            cheight = clipBox.height * cwidth / clipBox.width;
        } else {
            cwidth = clipBox.width * cheight / clipBox.height;
        }
        // Dividing by p converts back to source pixels: a 100x50 clipBox at (0,0), a 200x100
        // target at (20,10), srcWith 400, srcHeight 200 and scale 1 give an 80x40 overlap at
        // (0,0), p 0.5, and "_c0_0_160_80_w400_h200_p1".
        return String.format("_c%d_%d_%d_%d_w%d_h%d_p%d",
                (int) (cx / p), (int) (cy / p), (int) (cwidth / p), (int) (cheight / p),
                srcWith, srcHeight, normalizedScale);
    }
}
