/*
 * Builds a fixed line chart with AChartEngine, showing one twelve-point series. execute pairs the
 * x values 1 to 12 with twelve y values and gets a renderer from the inherited buildRenderer. It
 * then styles the renderer, sets the axis ranges through setChartSettings and passes the dataset
 * and renderer to ChartFactory. getName and getDesc return fixed strings.
 */
package etc.obu.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Average temperature demo chart.
 */
public class AverageTemperatureChart extends AbstractDemoChart {
  /**
   * Returns the chart name.
   * @return the chart name
   */
  public String getName() {
    return "Average temperature";
  }

  /**
   * Returns the chart description.
   * @return the chart description
   */
  public String getDesc() {
    return "The average temperature in 4 Greek islands (line chart)";
  }

  /**
   * Executes the chart demo.
   * @param context the context
   * @return the built chart view
   */
  public GraphicalView execute(Context context) {
      // A single empty title means one series with no legend text, so each per-series loop below
      // runs once.
      String[] titles = new String[] { "" };
      List<double[]> x = new ArrayList<double[]>();
      for (int i = 0; i < titles.length; i++) {
        // Twelve ascending x values, one for each y value.
        x.add(new double[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 });
      }
      List<double[]> values = new ArrayList<double[]>();
      // The values peak at 2800, inside the 0 to 3000 range given to setChartSettings below.
      values.add(new double[] { 1500, 2300, 2100, 2800, 1600, 1300, 1178, 1480, 1367, 1789, 2497, 1572 });

      // One colour and one point style, matching the one series in titles.
      int[] colors = new int[] { Color.parseColor("#00a0e9")};
      
      PointStyle[] styles = new PointStyle[] { PointStyle.CIRCLE};
      XYMultipleSeriesRenderer renderer = buildRenderer(colors, styles);
      int length = renderer.getSeriesRendererCount();
      for (int i = 0; i < length; i++) {
        ((XYSeriesRenderer) renderer.getSeriesRendererAt(i)).setFillPoints(true);
      }
        
      renderer.setBackgroundColor(Color.parseColor("#FFFFFF"));
      renderer.setApplyBackgroundColor(true);
      // Alpha 0 makes the margins fully transparent, so only the white chart background shows.
      renderer.setMarginsColor(Color.argb(0, 243, 243, 243));
      
      renderer.setXLabelsColor(Color.BLACK);//设置轴刻度颜色
      renderer.setYLabelsColor(0,Color.BLACK);

      // The numbers 1, 12, 0 and 3000 bound the axes to the twelve x positions and the y values up
      // to 2800.
      setChartSettings(renderer, "", 
          "", "", 1, 12,0, 3000, 
          Color.parseColor("#afafaf"), Color.parseColor("#afafaf"));
      
      // Six labels per axis, so 12 x positions are labelled only in part.
      renderer.setYLabels(6);
      renderer.setXLabels(6);

      // Pan and zoom are off on both axes, so the chart stays on the ranges set above.
      renderer.setPanEnabled(false, false);
      renderer.setZoomEnabled(false, false);
      renderer.setShowGrid(true); // we show the grid
      renderer.setXLabelsAlign(Paint.Align.RIGHT);
      renderer.setYLabelsAlign(Paint.Align.RIGHT); 
      return ChartFactory.getLineChartView(context, buildDataset(titles, x, values), renderer);
  }
}
