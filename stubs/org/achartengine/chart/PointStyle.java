// Replacement for org.achartengine.chart.PointStyle (AChartEngine, not on Maven Central): how the
// points of a line are marked.
package org.achartengine.chart;

public enum PointStyle {
    POINT, CIRCLE
}
