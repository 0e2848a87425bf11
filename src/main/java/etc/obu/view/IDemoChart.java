package etc.obu.view;

import android.content.Context;

import org.achartengine.GraphicalView;

/**
 * The interface for demo charts.
 */
public interface IDemoChart {

  /**
   * Interface fields are implicitly public static final; these are fixed key strings.
   */
  public String NAME = "name";
  public String DESC = "desc";

  /**
   * Returns the chart name.
   * @return the chart name
   */
  String getName();

  /**
   * Returns the chart description.
   * @return the chart description
   */
  String getDesc();

  /**
   * Executes the chart demo.
   * @param context the context
   * @return the built chart view
   */
  GraphicalView execute(Context context);
}
