/*
 * Custom frame that fills itself with one of two item layouts, picked by an orientation flag at
 * construction, and keeps references to its icon image and name text. Only the two-argument
 * constructor inflates anything; the one-argument form leaves the frame empty and the context and
 * view fields null.
 */
package com.dranevo.env.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevo.env.R;

public class HomeItem extends FrameLayout {

	private ImageView item_icon_img = null;
	private TextView item_name_text = null;
	private Context mContext = null;
	public static final int VERTICAL = 0; // 纵向
	public static final int HORIZONTAL = 1; // 横向
	private int orientation;

	public HomeItem(Context context) {
		super(context);
	}

	public HomeItem(Context context, int orientation) {
		this(context);
		this.mContext = context;
		this.orientation = orientation;
		initView();
	}

	private void initView() {
		// VERTICAL (0) picks the vertical layout; HORIZONTAL (1) and any other value fall through
		// to the horizontal one.
		if (orientation == VERTICAL) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflating with this frame as root attaches the layout as its children, which is what
			// lets the findViewById calls below find the two ids.
			inflater.inflate(R.layout.view_home_item_vertical, this);
		} else {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			inflater.inflate(R.layout.view_home_item_horizontal, this);
		}
		item_icon_img = (ImageView) this.findViewById(R.id.item_icon_img);
		item_name_text = (TextView) this.findViewById(R.id.item_name_text);
	}

}
