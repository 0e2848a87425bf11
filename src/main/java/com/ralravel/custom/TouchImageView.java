/*
 * An ImageView drawn through a single matrix. fitImage sets the base scale and centres the image.
 * A pinch multiplies the zoom within 1 to MAX_ZOOM around the focus point, and a one-finger move
 * shifts the image. After each change, fixTranslation keeps edges from pulling inside the view and
 * centres any axis smaller than the view. Changing the drawable or the scale type, or a layout
 * change, refits the image and resets the zoom. A layout change also reports the new bounds to the
 * listener.
 */
package com.ralravel.custom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * 可双指缩放、单指拖动的图片。setScaleType 决定初始的铺放方式(CENTER_CROP 铺满，其他为完整显示)，
 * 缩放倍数以初始大小为 1，范围 1 到 MAX_ZOOM，图片不会拖出控件的边缘。
 */
public class TouchImageView extends ImageView {

    private static final float MAX_ZOOM = 3f;

    public interface OnMeasuredListener {
        void onMeasured(int left, int top, int right, int bottom, int width, int height);
    }

    private final Matrix matrix = new Matrix();
    /**
     * A shared buffer for reading the matrix. It is overwritten on each read.
     */
    private final float[] values = new float[9];
    private ScaleType fitType = ScaleType.FIT_CENTER;
    /**
     * The drawn size is the intrinsic size times baseScale times currentZoom. getImageWidth,
     * getImageHeight and fixTranslation all rely on this.
     */
    private float baseScale = 1f;
    private float currentZoom = 1f;
    private final PointF last = new PointF();
    private final PointF down = new PointF();
    private ScaleGestureDetector scaleDetector;
    private OnMeasuredListener onMeasuredListener;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The new zoom is clamped and the factor recomputed from it. Example: zoom 2.5
                // with a pinch of 1.5 would give 3.75, so the zoom becomes 3 and the factor 1.2.
                float zoom = Math.max(1f, Math.min(MAX_ZOOM, currentZoom * factor));
                factor = zoom / currentZoom;
                currentZoom = zoom;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fixTranslation();
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setOnMeasuredListener(OnMeasuredListener listener) {
        this.onMeasuredListener = listener;
    }

    @Override
    public void setScaleType(ScaleType type) {
        if (scaleDetector == null) {
            // 父类构造时的调用
            super.setScaleType(type);
            return;
        }
        // Only CENTER_CROP is kept; any other type means fit inside. super is not called here, so
        // drawing stays in MATRIX mode.
        fitType = type == ScaleType.CENTER_CROP ? ScaleType.CENTER_CROP : ScaleType.FIT_CENTER;
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    /**
     * 当前图片矩阵的 9 个值，[2]、[5] 为图片左上角相对控件的位置
     */
    public float[] printMatrixInfo() {
        matrix.getValues(values);
        // Returns a copy, so callers can't write into the shared buffer.
        return values.clone();
    }

    /**
     * 图片显示的宽度
     */
    public float getImageWidth() {
        Drawable d = getDrawable();
        return d == null ? 0 : d.getIntrinsicWidth() * baseScale * currentZoom;
    }

    /**
     * 图片显示的高度
     */
    public float getImageHeight() {
        Drawable d = getDrawable();
        return d == null ? 0 : d.getIntrinsicHeight() * baseScale * currentZoom;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Refits only when the bounds changed, which also discards the user's zoom.
        if (changed) {
            fitImage();
            if (onMeasuredListener != null) {
                onMeasuredListener.onMeasured(left, top, right, bottom, right - left, bottom - top);
            }
        }
    }

    private void fitImage() {
        Drawable d = getDrawable();
        // Skips the fit until the detector exists, the view has a size and the drawable has a
        // positive intrinsic size. Until then the matrix keeps its previous value.
        if (scaleDetector == null || d == null || getWidth() == 0 || getHeight() == 0
                || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float sx = (float) getWidth() / d.getIntrinsicWidth();
        float sy = (float) getHeight() / d.getIntrinsicHeight();
        // Example: a view of 1000x800 with an image of 500x1000 gives sx 2 and sy 0.8. Fit uses
        // 0.8, so the image is 400x800 at x offset 300. Crop uses 2, so the image is 1000x2000 at
        // y offset -600.
        baseScale = fitType == ScaleType.CENTER_CROP ? Math.max(sx, sy) : Math.min(sx, sy);
        currentZoom = 1f;
        matrix.setScale(baseScale, baseScale);
        matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * baseScale) / 2,
                (getHeight() - d.getIntrinsicHeight() * baseScale) / 2);
        setImageMatrix(matrix);
    }

    /**
     * 图片比控件大的方向上不露出空白，比控件小的方向上居中
     */
    private void fixTranslation() {
        matrix.getValues(values);
        float w = getImageWidth();
        float h = getImageHeight();
        float tx = values[Matrix.MTRANS_X];
        float ty = values[Matrix.MTRANS_Y];
        // If the image is larger than the view on an axis, the offset is clamped between view
        // minus image and 0. Example: w 1500 in a view of 1000 with tx 100 gives a shift of -100.
        // If it is smaller, the shift centres it.
        float fx = w <= getWidth() ? (getWidth() - w) / 2 - tx : Math.min(0, Math.max(getWidth() - w, tx)) - tx;
        float fy = h <= getHeight() ? (getHeight() - h) / 2 - ty : Math.min(0, Math.max(getHeight() - h, ty)) - ty;
        matrix.postTranslate(fx, fy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                down.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress()) {
                    // The move uses the distance since the previous event. last is updated even
                    // during a pinch, so a drag that follows a pinch does not jump.
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    fixTranslation();
                    setImageMatrix(matrix);
                }
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // 没有拖动时算作点击
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Counts as a click only if the finger ended within the touch slop of where it
                // went down on both axes.
                if (Math.abs(event.getX() - down.x) < slop && Math.abs(event.getY() - down.y) < slop) {
                    performClick();
                }
                break;
        }
        // Always consumes the event, so the detector and the drag logic get the whole gesture.
        return true;
    }
}
