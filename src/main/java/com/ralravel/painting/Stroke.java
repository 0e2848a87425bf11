/*
 * Records one freehand stroke as a list of sampled points and a smoothed Path built from them as
 * the points arrive. Each point goes through pass(), which drops points that moved too little and
 * extends the Path with a quadratic segment, so the point list and the Path always change
 * together. setPoints() replays a saved point array through the same logic. draw() and getBounds()
 * treat a one-point stroke as a dot and otherwise use the Path.
 */
package com.ralravel.painting;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Stroke {
    /**
     * Only accepted points are kept here; getPoints() exposes them as a read-only view.
     */
    private List<PointF> points = new ArrayList<>();
    private Path path;

    public final Style style;

    public enum Style {
        PEN_RED(Color.parseColor("#F54337")),
        PEN_PINK(Color.parseColor("#FF42D0")),
        PEN_YELLOW(Color.parseColor("#FFF001")),
        PEN_BLUE(Color.parseColor("#0195FF")),
        PEN_GREEN(Color.parseColor("#16E36C"));

        public final int color;
        public float width = 2.5f;

        Style(int color) {
            this.color = color;
        }
    }

    public Stroke(Style style) {
        this.style = style;
        reset();
    }

    public float getWidth() {
        return this.width;
    }

    public void setWidth(final float width) {
        this.width = width;
    }

    /**
     * Defaults to 0 and is only read and written through getWidth/setWidth; draw() takes its width
     * as a parameter instead.
     */
    private float width;


    public List<PointF> getPoints() {
        return Collections.unmodifiableList(points);
    }

    /**
     * Minimum movement, on either axis, that a new point needs before pass() accepts it.
     */
    private static final float DD = 3;

    @SuppressWarnings("SameParameterValue")
    public void setPoints(final PointF[] points) {
        // A null or empty array leaves the current stroke untouched instead of clearing it.
        if ((points == null) || (points.length == 0)) {
            return;
        }
        reset();
        for (PointF pt : points) {
            pass(pt.x, pt.y);
        }
    }

    public float pathLength() {
        final PathMeasure pathMeasure = new PathMeasure(this.path, false);
        // The cast drops the fraction, so a length of 12.9 comes back as 12.0.
        return (int) pathMeasure.getLength();
    }

    public RectF getBounds() {
        final RectF rc = new RectF();
        // With no points the rectangle stays all zeros; with one point it is a zero-size box at
        // that point.
        if (!points.isEmpty()) {
            if (points.size() == 1) {
                final PointF pt = points.get(0);
                rc.set(pt.x, pt.y, pt.x, pt.y);
            } else {
                path.computeBounds(rc, true);
            }
        }
        return rc;
    }

    public boolean pass(float x, float y) {
        boolean res;
        if (points.isEmpty()) {
            points.add(new PointF(x, y));
            path.moveTo(x, y);
            res = true;
        } else {
            final PointF pt = points.get(points.size() - 1);
            final float px = pt.x;
            final float py = pt.y;
            final float dx = Math.abs(x - px);
            final float dy = Math.abs(y - py);
            // Example: last point (10,10); (12,14) has dy=4 and is accepted, while (11,12) has
            // dx=1 and dy=2 and is rejected with false.
            res = (dx >= DD) || (dy >= DD);
            if (res) {
                // The segment ends at the midpoint between the previous and new point, with the
                // previous point as control, so consecutive segments join smoothly and the Path
                // trails half a step behind the last point.
                final float cx = (x + px) / 2;
                final float cy = (y + py) / 2;
                path.quadTo(px, py, cx, cy);
                points.add(new PointF(x, y));
            }
        }
        return res;
    }

    /**
     * The Paint comes from the provider and is shared, so the width set here stays on it for later
     * draws.
     */
    public void draw(final Canvas canvas, final StrokePaintProvider paintProvider, float width) {
        if (!points.isEmpty()) {
            final Paint paint = paintProvider.getPaint(style);
            paint.setStrokeWidth(width);
            // A single point has no segment in the Path, so it is drawn as a dot instead.
            if (points.size() == 1) {
                canvas.drawPoint(points.get(0).x, points.get(0).y, paint);
            } else {
                canvas.drawPath(path, paint);
            }
        }
    }

    private static final PointF[] EMPTY_POINTS = new PointF[0];

    /**
     * A fresh Path is needed because the old one holds segments from the previous points.
     */
    private void reset() {
        points.clear();
        path = new Path();
    }
}
