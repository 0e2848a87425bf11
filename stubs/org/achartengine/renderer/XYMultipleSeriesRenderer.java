// Replacement for org.achartengine.renderer.XYMultipleSeriesRenderer (AChartEngine): the look of a
// whole XY chart: its series renderers, titles, axis ranges, colours, labels and grid.
package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesRenderer {

    final List<XYSeriesRenderer> renderers = new ArrayList<XYSeriesRenderer>();
    String chartTitle = "", xTitle = "", yTitle = "";
    double xMin = Double.NaN, xMax = Double.NaN, yMin = Double.NaN, yMax = Double.NaN;
    int axesColor = Color.LTGRAY, labelsColor = Color.LTGRAY, xLabelsColor = Color.LTGRAY, yLabelsColor = Color.LTGRAY;
    int backgroundColor = Color.BLACK, marginsColor = Color.TRANSPARENT;
    boolean applyBackgroundColor, showGrid;
    int xLabels = 5, yLabels = 5;
    Paint.Align xLabelsAlign = Paint.Align.CENTER, yLabelsAlign = Paint.Align.CENTER;
    boolean panX = true, panY = true, zoomX = true, zoomY = true;

    public void addSeriesRenderer(XYSeriesRenderer renderer) {
        renderers.add(renderer);
    }

    public int getSeriesRendererCount() {
        return renderers.size();
    }

    public XYSeriesRenderer getSeriesRendererAt(int index) {
        return renderers.get(index);
    }

    public void setChartTitle(String title) {
        chartTitle = title;
    }

    public void setXTitle(String title) {
        xTitle = title;
    }

    public void setYTitle(String title) {
        yTitle = title;
    }

    public void setXAxisMin(double v) {
        xMin = v;
    }

    public void setXAxisMax(double v) {
        xMax = v;
    }

    public void setYAxisMin(double v) {
        yMin = v;
    }

    public void setYAxisMax(double v) {
        yMax = v;
    }

    public void setAxesColor(int color) {
        axesColor = color;
    }

    public void setLabelsColor(int color) {
        labelsColor = color;
    }

    public void setXLabelsColor(int color) {
        xLabelsColor = color;
    }

    public void setYLabelsColor(int scale, int color) {
        yLabelsColor = color;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setApplyBackgroundColor(boolean apply) {
        applyBackgroundColor = apply;
    }

    public void setMarginsColor(int color) {
        marginsColor = color;
    }

    public void setXLabels(int count) {
        xLabels = count;
    }

    public void setYLabels(int count) {
        yLabels = count;
    }

    public void setXLabelsAlign(Paint.Align align) {
        xLabelsAlign = align;
    }

    public void setYLabelsAlign(Paint.Align align) {
        yLabelsAlign = align;
    }

    public void setPanEnabled(boolean x, boolean y) {
        panX = x;
        panY = y;
    }

    public void setZoomEnabled(boolean x, boolean y) {
        zoomX = x;
        zoomY = y;
    }

    public void setShowGrid(boolean show) {
        showGrid = show;
    }
}
