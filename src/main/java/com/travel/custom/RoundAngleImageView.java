/*
 * Draws an ImageView clipped to a rounded rectangle that covers the whole view. It can also size
 * itself to a width-to-height ratio across the screen width.
 */
package com.travel.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 圆角图片：图片按 5dp 的圆角裁剪后显示
 */
public class RoundAngleImageView extends ImageView {

    private float roundRadius;
    private Path roundPath = new Path();
    private RectF roundRect = new RectF();

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is converted to pixels once here. This is the only constructor, so the view
        // is created with an AttributeSet, as from XML.
        roundRadius = 5 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * 按 wid:hei 的宽高比定大小，宽为屏幕宽减去两边的 padding
     */
    public void setWidthHeightPadding(double wid, double hei, int padding) {
        int width = getResources().getDisplayMetrics().widthPixels - 2 * padding;
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = width;
        // For example, a 1080 px screen, padding 30 and ratio 16:9 give width 1020 and height
        // 1020*9/16 = 573.75, truncated to 573. getLayoutParams is null until the view has params,
        // such as after being added to a parent.
        lp.height = (int) (width * hei / wid);
        setLayoutParams(lp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        roundRect.set(0, 0, getWidth(), getHeight());
        roundPath.reset();
        roundPath.addRoundRect(roundRect, roundRadius, roundRadius, Path.Direction.CW);
        // The clip is saved and restored around super.onDraw, so only the image drawing is clipped
        // and the canvas is handed back unchanged.
        int save = canvas.save();
        canvas.clipPath(roundPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
