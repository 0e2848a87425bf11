package etc.obu.view;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dranevo.env.R;

import java.util.Iterator;
import java.util.Map;

/**
 * Builds a two-column TableLayout in the activity from a map, one row per entry in the map's
 * iteration order: the key on the left and the value on the right. Null values are shown as empty
 * text. Each cell gets the common typeface and the my_list_item_active colour, and an optional
 * ColorSet array overrides single cells. Any exception is printed and ends the drawing, and the
 * rows already added stay in the table.
 */
public class TableFrameRecharge {
	/**
	 * Colour override for one cell: row is the zero-based entry index, column 0 is the key cell
	 * and column 1 is the value cell, and any other column is ignored.
	 */
	public class ColorSet
	{
		public ColorSet(int r, int col, int cl)
		{
			this.row = r;
			this.column = col;
			this.color = cl;
		}
		private int row;
		private int column;
		private int color;
	}
	
	public static void drawTableLayout(Activity act, Map<String, String> map, int padding, int textsize)
	{
		drawTableLayout(act, map, padding, textsize, null);
	}
	
	public static void drawTableLayout(Activity act, Map<String, String> map, int padding, int textsize, ColorSet[] colorset)
	{
		try
		{
			TableLayout ll=(TableLayout) act.findViewById(R.style.Base_TextAppearance_AppCompat_Menu);  
			// Starts at -1 and is incremented before use, so the first entry is row 0, matching
			// ColorSet.row.
			int num =-1;
			for (Iterator iterator = map.keySet().iterator(); iterator.hasNext();) {  
	            String key = (String) iterator.next();
	            String value = map.get(key);
	            if (value == null)	value = "";
	            num++;
	        //新建一个tablerow添加到tablelayout中  
	            TableRow tablerow=new TableRow(act);  
	            tablerow.setLayoutParams(new ViewGroup.LayoutParams(  
	                        ViewGroup.LayoutParams.WRAP_CONTENT,  
	                        ViewGroup.LayoutParams.WRAP_CONTENT));  
	            tablerow.setPadding(0, padding, 0, padding);
	            //新建一个textview添加到tablerow中  
	            TextView catName= new TextView(act);  
	            catName.setText(key);  
	            catName.setTextSize(textsize);  
				FontManager.setTypeface(catName, act);
	            //新建一个textview添加到tablerow中  
	            TextView catText= new TextView(act);  
	            catText.setText(value);
	            catText.setTextSize(textsize);  
				FontManager.setTypeface(catText, act);
				if(colorset!=null)
				{
	            	int g_colour = act.getResources().getColor(R.color.my_list_item_active);
	            	catName.setTextColor(g_colour);
	            	catText.setTextColor(g_colour);
		            // Overrides are applied in array order, so a later entry for the same cell
		            // wins; for example, row 2, column 1, red colours the third value cell.
		            for(int j=0; j<colorset.length; j++)
		            {
		            	ColorSet tc = colorset[j];
		            	if(num==tc.row)
		            	{
		            		if(tc.column==0)
		            			catName.setTextColor(tc.color);
		            		else
		            			if(tc.column==1)
		            				catText.setTextColor(tc.color);
		            	}
		            }
				}
				else
				{
	            	// Without overrides, both cells get the same default colour as in the branch
	            	// above.
	            	int g_colour = act.getResources().getColor(R.color.my_list_item_active);
	            	catName.setTextColor(g_colour);
	            	catText.setTextColor(g_colour);
				}
	            tablerow.addView(catName);  
	            tablerow.addView(catText);  
	            //把tablerow添加到tablelayout中去  
	            ll.addView(tablerow,new ViewGroup.LayoutParams(  
	                        ViewGroup.LayoutParams.WRAP_CONTENT,  
	                        ViewGroup.LayoutParams.WRAP_CONTENT));  
	        }  
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
