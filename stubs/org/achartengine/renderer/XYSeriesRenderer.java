// Replacement for org.achartengine.renderer.XYSeriesRenderer (AChartEngine): how one series is
// drawn.
package org.achartengine.renderer;

import android.graphics.Color;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer {

    int color = Color.BLUE;
    PointStyle pointStyle = PointStyle.POINT;
    boolean fillPoints;

    public void setColor(int color) {
        this.color = color;
    }

    public void setPointStyle(PointStyle style) {
        this.pointStyle = style;
    }

    public void setFillPoints(boolean fill) {
        this.fillPoints = fill;
    }
}
