/*
 * Builds the Paint objects used to draw strokes and the background. One stroke Paint is made per
 * Stroke.Style, with round joins and caps and anti-aliasing, and stored in an array that
 * getPaint() indexes by the style's ordinal. The background Paint fills with the color passed to
 * the constructor. The same Paint instances are returned on every call.
 */
package com.ralravel.painting;

import android.content.Context;
import android.graphics.Paint;

public final class StrokePaintProvider {
    public StrokePaintProvider(Context context, int strokeColor, int backgroundColor) {
        initContext(context, strokeColor, backgroundColor);
    }

    public Paint getPaint(final Stroke.Style style) {
        return paints[style.ordinal()];
    }

    public Paint getBackgroundPaint() {
        return bgPaint;
    }


    private void initContext(final Context context,
                             final int strokeColor,
                             final int backgroundColor) {
        this.context = context;
        this.bgPaint = new Paint();
        this.bgPaint.setColor(backgroundColor);
        this.bgPaint.setStyle(Paint.Style.FILL);
        final Stroke.Style[] styles = Stroke.Style.values();
        // The array is sized from Style.values(), so it has one slot per style in declaration
        // order and ordinal lookups line up.
        paints = new Paint[styles.length];
        for (int i = 0; i < paints.length; ++i) {
            final Paint paint = new Paint();
            paint.setColor(styles[i].color);
            paint.setAntiAlias(true);
            paint.setDither(true);
            // STROKE style makes drawPath outline the path rather than fill the area it encloses.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paints[i] = paint;
        }
    }

    private Context context;
    private Paint bgPaint;
    private Paint[] paints;
}
