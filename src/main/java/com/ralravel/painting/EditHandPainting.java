/*
 * Shows a bitmap scaled uniformly to fit the view and centered, and while drawing is enabled turns
 * finger moves into strokes stored in a HandPainting. One matrix maps bitmap pixels to view
 * pixels. onDraw draws both the bitmap and the strokes through it, and onTouchEvent maps touches
 * back by subtracting the offset and dividing by the scale. Strokes therefore stay in bitmap
 * coordinates, which lets getBitmap paint them directly onto a full-size copy.
 */
package com.ralravel.painting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralravel.utils.PointUtil;

/**
 * 图片编辑控件：图片按比例缩放居中显示；画笔模式下手指滑动在图片上画线，可撤销。
 * 笔画以图片像素坐标记录在 HandPainting 中，getBitmap 得到画上笔画后的图片。
 */
public class EditHandPainting extends View {

    private Bitmap bitmap;
    private HandPainting handPainting;
    private Stroke.Style strokeStyle = Stroke.Style.PEN_RED;
    private Stroke currentStroke;
    private boolean isPointing;
    private boolean isCutImg;
    private final Matrix matrix = new Matrix();
    /**
     * Stays 1, with zero offsets, until computeMatrix has both a bitmap and a laid-out size.
     */
    private float scale = 1f;
    private float offsetX;
    private float offsetY;

    public EditHandPainting(Context context) {
        super(context);
    }

    public EditHandPainting(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHandPainting(HandPainting handPainting) {
        this.handPainting = handPainting;
        invalidate();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        computeMatrix();
        invalidate();
    }

    public Bitmap getBitmap() {
        // Needs a bitmap to be set; the copy is mutable so strokes can be painted on it while the
        // displayed bitmap stays untouched.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (handPainting != null) {
            handPainting.drawStrokes(new Canvas(result));
        }
        return result;
    }

    public void clearBitmap() {
        bitmap = null;
    }

    public void setStrokeStyle(Stroke.Style style) {
        this.strokeStyle = style;
    }

    /**
     * 为 true 时手指滑动画线
     */
    public void setIsPointing(boolean isPointing) {
        this.isPointing = isPointing;
    }

    /**
     * 裁剪模式下不画线
     */
    public void setIsCutImg(boolean isCutImg) {
        this.isCutImg = isCutImg;
    }

    /**
     * 撤销最后一笔
     */
    public void undo() {
        if (handPainting != null && handPainting.pop() != null) {
            // Each stroke gets a width entry when it starts, so removing the last entry keeps
            // widths and strokes in step.
            handPainting.removeWidthList(handPainting.getWidthList().size() - 1);
            invalidate();
        }
    }

    /**
     * 显示的缩放比例：显示宽度 / 图片宽度
     */
    public float getProportion() {
        return scale;
    }

    /**
     * 图片在控件中显示的区域
     */
    public PointUtil.Rectangle getImageRect() {
        PointUtil.Rectangle rect = new PointUtil.Rectangle();
        rect.at = new PointUtil.Point();
        rect.at.x = (int) offsetX;
        rect.at.y = (int) offsetY;
        rect.width = bitmap == null ? 0 : (int) (bitmap.getWidth() * scale);
        rect.height = bitmap == null ? 0 : (int) (bitmap.getHeight() * scale);
        return rect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeMatrix();
    }

    private void computeMatrix() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Example: a 1080x1920 view and a 2160x1080 bitmap give scale min(0.5, 1.78) = 0.5,
        // offsetX (1080 - 1080) / 2 = 0 and offsetY (1920 - 540) / 2 = 690.
        scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        offsetX = (getWidth() - bitmap.getWidth() * scale) / 2;
        offsetY = (getHeight() - bitmap.getHeight() * scale) / 2;
        matrix.setScale(scale, scale);
        matrix.postTranslate(offsetX, offsetY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (handPainting != null) {
            canvas.save();
            // Strokes are in bitmap pixels, so they take the same matrix as the bitmap; save and
            // restore keep it from affecting later drawing on this canvas.
            canvas.concat(matrix);
            handPainting.drawStrokes(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isPointing || isCutImg || handPainting == null || bitmap == null) {
            return super.onTouchEvent(event);
        }
        // Inverse of the matrix: with the scale and offsets from the example above, a touch at
        // (540, 960) becomes bitmap point (1080, 540).
        float x = (event.getX() - offsetX) / scale;
        float y = (event.getY() - offsetY) / scale;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentStroke = new Stroke(strokeStyle);
                currentStroke.pass(x, y);
                handPainting.push(currentStroke);
                // 线宽按图片像素计，使屏幕上看到的粗细不随缩放变化
                handPainting.setWidthList(strokeStyle.width * getResources().getDisplayMetrics().density / scale);
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentStroke != null) {
                    currentStroke.pass(x, y);
                }
                break;
            // Up, cancel and any other action end the stroke; moves are then ignored until the
            // next down.
            default:
                currentStroke = null;
                break;
        }
        invalidate();
        // Consuming the down event is what makes the view receive the moves that follow.
        return true;
    }
}
