/*
 * An ImageView that draws its drawable through a matrix built from two parts. baseMatrix fits the
 * whole image, centred, in the view. suppMatrix holds the user's pinch, drag and double-tap
 * changes on top of that. Each gesture callback edits suppMatrix and then calls applyMatrix, which
 * combines the two, pulls the image back into the view and sets the result. When the drawable or
 * the frame size changes, the base is recomputed and the user transform is reset.
 */
package com.dranevo.env.widget.bigpic;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 看大图：图片先完整居中显示，可双指缩放、拖动，双击在原大与放大之间切换
 */
public class PhotoView extends ImageView {
    /**
     * Both limits are relative to the fitted size, because getScale reads only suppMatrix; a scale
     * of 1 means fully fitted.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix baseMatrix = new Matrix();//完整居中显示的矩阵
    private final Matrix suppMatrix = new Matrix();//用户缩放拖动
    private final Matrix drawMatrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type is required for setImageMatrix to affect drawing.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The factor is clamped so the resulting scale stays within 1 to MAX_SCALE.
                // Example: at scale 3.5, a pinch factor of 1.5 would give 5.25, so the factor
                // becomes 4/3.5 ≈ 1.143 and the scale lands on 4.
                float target = getScale() * factor;
                if (target > MAX_SCALE) {
                    factor = MAX_SCALE / getScale();
                } else if (target < 1f) {
                    factor = 1f / getScale();
                }
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags are ignored while a pinch is in progress. distanceX and distanceY are the
                // previous point minus the current point, so they are negated to move the image
                // with the finger.
                if (!scaleDetector.isInProgress()) {
                    suppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles the zoom. When zoomed in, it resets to the fitted view. At
                // the fitted view, it doubles the scale about the tapped point, and applyMatrix
                // then pulls the image back inside.
                if (getScale() > 1f) {
                    suppMatrix.reset();
                } else {
                    suppMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap is confirmed only after the double-tap window has passed. It is
                // routed to performClick so an OnClickListener on this view still works.
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (baseMatrix != null) {//父类构造时还没有矩阵
            updateBaseMatrix();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // The fit is redone only when the size actually changed. That also discards any user zoom.
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            updateBaseMatrix();
        }
        return changed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always consumes the event, so both detectors receive the whole gesture from DOWN onward.
        return true;
    }

    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // Only the X scale is read. Every scale here is applied with equal X and Y factors, and
        // translations don't touch this entry.
        return values[Matrix.MSCALE_X];
    }

    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        baseMatrix.reset();
        suppMatrix.reset();
        // With no drawable, a zero-size view or a drawable with no intrinsic size, baseMatrix
        // stays identity.
        if (d != null && getWidth() > 0 && getHeight() > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * 合成矩阵，并把图片拉回视图内（比视图小的一边居中）
     */
    private void applyMatrix() {
        // suppMatrix is post-concatenated after baseMatrix, so its changes act in view
        // coordinates, matching the focus and tap points the detectors report.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        Drawable d = getDrawable();
        if (d != null) {
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = fix(rect.left, rect.right, getWidth());
            float dy = fix(rect.top, rect.bottom, getHeight());
            // The correction is also written into suppMatrix, so the next gesture starts from the
            // clamped position and the offset does not build up.
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    /**
     * Returns the shift along one axis. If the image fits in the view, the shift centres it;
     * otherwise it closes any gap at the start or end. Example: view 1000, image from 100 to 700
     * gives (1000-600)/2-100 = 100. Image from -200 to 900 gives 1000-900 = 100.
     */
    private static float fix(float start, float end, int viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            return (viewSize - size) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }
}
