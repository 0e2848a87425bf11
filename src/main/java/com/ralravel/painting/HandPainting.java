/*
 * Extends AbstractHandPainting with an optional background mask that replaces the plain background
 * when drawing. The mask constructor reads its background color from the mask, so the mask must
 * not be null there. drawMask draws the mask when one is present and otherwise falls back to the
 * superclass drawing.
 */
package com.ralravel.painting;

import android.content.Context;
import android.graphics.Canvas;

/**
 * 可编辑的手绘：背景为纯色，或为一幅不可重写的背景遮罩(HandPaintingMask)
 */
public final class HandPainting extends AbstractHandPainting {
    /**
     * 背景遮罩，为 null 时使用背景颜色
     */
    public final HandPaintingMask backgroundMask;

    /**
     * 宽高为给定的像素大小
     */
    public HandPainting(Context context, int width, int height, int backgroundColor, int strokeColor) {
        super(context, width, height, backgroundColor, strokeColor);
        backgroundMask = null;
    }

    public HandPainting(Context context, int backgroundColor, int strokeColor) {
        super(context, backgroundColor, strokeColor);
        backgroundMask = null;
    }

    public HandPainting(Context context, HandPaintingMask backgroundMask, int strokeColor) {
        super(context, backgroundMask.getBackgroundColor(), strokeColor);
        this.backgroundMask = backgroundMask;
    }

    @Override
    public void drawMask(Canvas canvas) {
        if (backgroundMask != null) {
            backgroundMask.draw(canvas);
        } else {
            super.drawMask(canvas);
        }
    }
}
