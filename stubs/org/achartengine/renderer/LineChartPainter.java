// Part of the AChartEngine replacement (org.achartengine): draws a line chart of a dataset as its
// XYMultipleSeriesRenderer describes it: background, margins, grid, axes, axis labels, titles, and
// each series as a line with its points marked.
package org.achartengine.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;

public final class LineChartPainter {

    public static void draw(Canvas canvas, int width, int height, XYMultipleSeriesDataset data,
                            XYMultipleSeriesRenderer r, float density) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(12 * density);
        int left = Math.round(48 * density), right = width - Math.round(16 * density);
        int top = Math.round(24 * density), bottom = height - Math.round(32 * density);
        p.setColor(r.marginsColor);
        canvas.drawRect(0, 0, width, height, p);
        if (r.applyBackgroundColor) {
            p.setColor(r.backgroundColor);
            canvas.drawRect(left, top, right, bottom, p);
        }
        double xMin = r.xMin, xMax = r.xMax, yMin = r.yMin, yMax = r.yMax;
        for (int s = 0; s < data.getSeriesCount(); s++) {
            XYSeries series = data.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                if (Double.isNaN(r.xMin)) xMin = Double.isNaN(xMin) ? series.getX(i) : Math.min(xMin, series.getX(i));
                if (Double.isNaN(r.xMax)) xMax = Double.isNaN(xMax) ? series.getX(i) : Math.max(xMax, series.getX(i));
                if (Double.isNaN(r.yMin)) yMin = Double.isNaN(yMin) ? series.getY(i) : Math.min(yMin, series.getY(i));
                if (Double.isNaN(r.yMax)) yMax = Double.isNaN(yMax) ? series.getY(i) : Math.max(yMax, series.getY(i));
            }
        }
        if (Double.isNaN(xMin) || Double.isNaN(yMin) || xMax <= xMin || yMax <= yMin) {
            return;
        }
        double sx = (right - left) / (xMax - xMin), sy = (bottom - top) / (yMax - yMin);
        for (int i = 0; i <= r.xLabels; i++) {
            double v = xMin + (xMax - xMin) * i / Math.max(1, r.xLabels);
            float x = (float) (left + (v - xMin) * sx);
            if (r.showGrid) {
                p.setColor(r.axesColor);
                canvas.drawLine(x, top, x, bottom, p);
            }
            p.setColor(r.xLabelsColor);
            p.setTextAlign(r.xLabelsAlign);
            canvas.drawText(label(v), x, bottom + 14 * density, p);
        }
        for (int i = 0; i <= r.yLabels; i++) {
            double v = yMin + (yMax - yMin) * i / Math.max(1, r.yLabels);
            float y = (float) (bottom - (v - yMin) * sy);
            if (r.showGrid) {
                p.setColor(r.axesColor);
                canvas.drawLine(left, y, right, y, p);
            }
            p.setColor(r.yLabelsColor);
            p.setTextAlign(r.yLabelsAlign);
            canvas.drawText(label(v), left - 4 * density, y + 4 * density, p);
        }
        p.setColor(r.axesColor);
        canvas.drawLine(left, bottom, right, bottom, p);
        canvas.drawLine(left, top, left, bottom, p);
        p.setColor(r.labelsColor);
        p.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(r.chartTitle, width / 2f, top - 8 * density, p);
        canvas.drawText(r.xTitle, (left + right) / 2f, height - 4 * density, p);
        canvas.drawText(r.yTitle, left / 2f, top - 8 * density, p);
        p.setStrokeWidth(2 * density);
        for (int s = 0; s < data.getSeriesCount() && s < r.getSeriesRendererCount(); s++) {
            XYSeries series = data.getSeriesAt(s);
            XYSeriesRenderer sr = r.getSeriesRendererAt(s);
            p.setColor(sr.color);
            float px = 0, py = 0;
            for (int i = 0; i < series.getItemCount(); i++) {
                float x = (float) (left + (series.getX(i) - xMin) * sx);
                float y = (float) (bottom - (series.getY(i) - yMin) * sy);
                if (i > 0) {
                    canvas.drawLine(px, py, x, y, p);
                }
                if (sr.pointStyle == PointStyle.CIRCLE) {
                    p.setStyle(sr.fillPoints ? Paint.Style.FILL : Paint.Style.STROKE);
                    canvas.drawCircle(x, y, 3 * density, p);
                    p.setStyle(Paint.Style.FILL);
                }
                px = x;
                py = y;
            }
        }
    }

    private static String label(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.1f", v);
    }
}
