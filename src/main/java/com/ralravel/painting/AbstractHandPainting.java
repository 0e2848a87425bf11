/*
 * Keeps an ordered stack of hand-drawn strokes, along with a list of widths that drawStrokes reads
 * at the same index as each stroke. Rendering fills the background rectangle with the background
 * paint and then draws the strokes into a layer over the canvas clip bounds. getFrames breaks the
 * strokes into one Frame per point, and drawFrame draws the picture only up to that point, which
 * supports step-by-step replay. Swapping the colors rebuilds the paint provider, so strokes drawn
 * afterwards use the new colors.
 */
package com.ralravel.painting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 刻画路径集合
 */
public abstract class AbstractHandPainting {
    /**
     * Public and mutable; the two shorter constructors read it when they run, so changing it
     * affects only paintings created later.
     */
    public static int PAINTING_SQUARES = 80;
    public final Context context;
    public final int width;
    public final int height;
    private int backgroundColor;
    private int strokeColor;
    public final float pixelWidth;
    public final float pixelHeight;
    private final List<Stroke> strokes = new ArrayList<Stroke>();
    // config a list to save stroke width
    private List<Float> widthList = new ArrayList<Float>();
    private StrokePaintProvider paintProvider;

    public AbstractHandPainting(Context context) {
        this(context, PAINTING_SQUARES, PAINTING_SQUARES, Color.WHITE, Color.BLACK);
    }

    public AbstractHandPainting(Context context, int backgroundColor, int strokeColor) {
        this(context, PAINTING_SQUARES, PAINTING_SQUARES, backgroundColor, strokeColor);
    }

    public AbstractHandPainting(Context context, int width, int height, int backgroundColor, int strokeColor) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.backgroundColor = backgroundColor;
        this.strokeColor = strokeColor;
        pixelWidth = width;
        pixelHeight = height;
        paintProvider = new StrokePaintProvider(context, strokeColor, backgroundColor);
    }

    /**
     * Does nothing on an empty list, but an index outside a non-empty list still throws.
     */
    public void removeWidthList(int n) {
        if (widthList != null && widthList.size() > 0) {
            widthList.remove(n);
        }
    }

    public List<Float> getWidthList() {
        return widthList;
    }

    /**
     * Appends one width to the end of the list; it does not replace the list.
     */
    public void setWidthList(float widthList) {
        this.widthList.add(widthList);
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Swaps background and stroke colors and rebuilds the provider with them; the result is always
     * true.
     */
    public boolean switchPaintProvider() {
        int tmp;
        tmp = backgroundColor;
        backgroundColor = strokeColor;
        strokeColor = tmp;
        paintProvider = new StrokePaintProvider(context, strokeColor, backgroundColor);
        return true;
    }

    public List<Stroke> getStrokes() {
        return Collections.unmodifiableList(strokes);
    }

    public void push(Stroke s) {
        strokes.add(s);
    }

    /**
     * Removes and returns the most recent stroke, or returns null when there is none; the width
     * list is left alone.
     */
    public Stroke pop() {
        Stroke result = strokes.isEmpty() ? null : strokes.get(strokes.size() - 1);
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
        }
        return result;
    }

    /**
     * The mask goes straight onto the canvas, and the strokes go into a separate layer that
     * restore() composites back.
     */
    public void draw(Canvas canvas) {
        drawMask(canvas);
        Rect clipBounds = canvas.getClipBounds();
        canvas.saveLayer(clipBounds.left, clipBounds.top, clipBounds.right, clipBounds.bottom, null,
                Canvas.MATRIX_SAVE_FLAG
                        | Canvas.CLIP_SAVE_FLAG
                        | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                        | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                        | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        drawStrokes(canvas);
        canvas.restore();
    }

    public void drawMask(Canvas canvas) {
        canvas.drawRect(0, 0, pixelWidth, pixelHeight, paintProvider.getBackgroundPaint());
    }

    public void drawStrokes(Canvas canvas) {
        for (Stroke st : strokes) {
            // indexOf returns the first stroke equal to st, so a stroke pushed twice takes the
            // width stored for its first position.
            int n = getStrokes().indexOf(st);
            st.draw(canvas, paintProvider, widthList.get(n));
        }
    }

    public void drawSingleStroke(Canvas canvas, Stroke stroke) {
        stroke.draw(canvas, paintProvider, 1);
    }

    /**
     * Frame (2, 3) draws strokes 0 and 1 in full, then only the first 3 points of stroke 2. Every
     * stroke here uses width 1 rather than widthList.
     */
    public void drawFrame(Canvas canvas, Frame frame) {
        drawMask(canvas);
        Rect clipBounds = canvas.getClipBounds();
        canvas.saveLayer(clipBounds.left, clipBounds.top, clipBounds.right, clipBounds.bottom, null,
                Canvas.MATRIX_SAVE_FLAG
                        | Canvas.CLIP_SAVE_FLAG
                        | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                        | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                        | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        for (int i = 0; i < frame.strokeIndex; ++i) {
            Stroke st = strokes.get(i);
            st.draw(canvas, paintProvider, 1);
        }
        Stroke st = strokes.get(frame.strokeIndex);
        List<PointF> points = st.getPoints();
        // When the frame covers every point, the stored stroke is drawn directly instead of being
        // copied into a temporary stroke.
        if (frame.to == points.size()) {
            st.draw(canvas, paintProvider, 1);
        } else {
            // Draw only the first frame.to points of the current stroke
            Stroke temp = new Stroke(st.style);
            for (int i = 0; i < frame.to; ++i) {
                PointF p = points.get(i);
                temp.pass(p.x, p.y);
            }
            temp.draw(canvas, paintProvider, 1);
        }
        canvas.restore();
    }


    public void clear() {
        strokes.clear();
        widthList.clear();
    }

    /**
     * Strokes with 3 and 2 points yield frames (0,1), (0,2), (0,3), (1,1), (1,2); a stroke with no
     * points yields none.
     */
    public List<Frame> getFrames() {
        ArrayList<Frame> result = new ArrayList<Frame>();
        for (int i = 0; i < strokes.size(); ++i) {
            getFrames(i, result);
        }
        return result;
    }

    private void getFrames(int strokeIndex, List<Frame> result) {
        Stroke s = strokes.get(strokeIndex);
        List<PointF> points = s.getPoints();
        if (points.size() != 0) {
            for (int i = 0; i < points.size(); ++i) {
                Frame f = new Frame(strokeIndex, i + 1);
                result.add(f);
            }
        }
    }

    /**
     * The constructor is private, so frames come only from getFrames; to is a 1-based count of the
     * points to draw.
     */
    public static final class Frame {
        public final int strokeIndex;
        public final int to;

        private Frame(int strokeIndex, int to) {
            this.strokeIndex = strokeIndex;
            this.to = to;
        }

    }
}
