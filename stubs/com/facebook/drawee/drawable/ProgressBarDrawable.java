// Replacement for com.facebook.drawee.drawable.ProgressBarDrawable (Fresco): a thin bar along the
// bottom whose filled part follows the drawable's level (0 to 10000).
package com.facebook.drawee.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ProgressBarDrawable extends Drawable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // Bar height is a fiftieth of the bounds, at least 1 px; Fresco's is a fixed 20 px with 10
        // px padding.
        int h = Math.max(1, b.height() / 50);
        mPaint.setColor(0x80000000);
        canvas.drawRect(b.left, b.bottom - h, b.right, b.bottom, mPaint);
        mPaint.setColor(0x800080FF);
        canvas.drawRect(b.left, b.bottom - h, b.left + b.width() * getLevel() / 10000f, b.bottom, mPaint);
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
