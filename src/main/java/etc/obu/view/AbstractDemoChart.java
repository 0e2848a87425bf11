/*
 * Shared building blocks for AChartEngine XY charts: a subclass builds a dataset of named series,
 * builds a renderer with one colour and point style per series, and then applies titles, axis
 * ranges and colours to that renderer. Both builders work by index, series i with colour i and
 * style i, so the arrays are expected in the same order and length.
 */
package etc.obu.view;

import java.util.List;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * 图表的公共部分：数据集、各序列的绘制方式与坐标轴设置
 */
public abstract class AbstractDemoChart implements IDemoChart {

  /**
   * 每个标题一个序列，第 i 个序列的点为 xValues[i] 与 yValues[i] 按下标配对，点数取 x 的个数
   */
  protected XYMultipleSeriesDataset buildDataset(String[] titles, List<double[]> xValues,
      List<double[]> yValues) {
    XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
    // xValues and yValues need at least titles.length arrays, otherwise get throws
    // IndexOutOfBoundsException.
    for (int i = 0; i < titles.length; i++) {
      XYSeries series = new XYSeries(titles[i]);
      double[] xV = xValues.get(i);
      double[] yV = yValues.get(i);
      // The point count follows x: a shorter y array throws ArrayIndexOutOfBoundsException, and
      // extra y values are ignored.
      for (int k = 0; k < xV.length; k++) {
        series.add(xV[k], yV[k]);
      }
      dataset.addSeries(series);
    }
    return dataset;
  }

  /**
   * 每个序列一种颜色与点形
   */
  protected XYMultipleSeriesRenderer buildRenderer(int[] colors, PointStyle[] styles) {
    XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
    // The loop length comes from colors, so styles must be at least as long.
    for (int i = 0; i < colors.length; i++) {
      XYSeriesRenderer r = new XYSeriesRenderer();
      r.setColor(colors[i]);
      r.setPointStyle(styles[i]);
      renderer.addSeriesRenderer(r);
    }
    return renderer;
  }

  /**
   * 标题、坐标轴标题、坐标范围与颜色
   */
  protected void setChartSettings(XYMultipleSeriesRenderer renderer, String title, String xTitle,
      String yTitle, double xMin, double xMax, double yMin, double yMax, int axesColor,
      int labelsColor) {
    // Only changes settings on the given renderer, so it is called on one already built by
    // buildRenderer.
    renderer.setChartTitle(title);
    renderer.setXTitle(xTitle);
    renderer.setYTitle(yTitle);
    renderer.setXAxisMin(xMin);
    renderer.setXAxisMax(xMax);
    renderer.setYAxisMin(yMin);
    renderer.setYAxisMax(yMax);
    renderer.setAxesColor(axesColor);
    renderer.setLabelsColor(labelsColor);
  }
}
