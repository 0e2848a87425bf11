/*
 * Label-value row: the constructor inflates view_ellipse into this layout and keeps its two text
 * views, and setValue fills both through StringUtil.removeNull.
 */
package com.dranevo.env.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;

public class EllipseTextView extends LinearLayout {

	private TextView e_label_tv,e_value_tv;

	/**
	 * The only constructor; it takes the AttributeSet that XML inflation supplies.
	 */
	public EllipseTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_ellipse, this);
		e_label_tv = (TextView) findViewById(R.id.e_label_tv);
		e_value_tv = (TextView) findViewById(R.id.e_value_tv);
	}
	
	public void setValue(String label, String value){
		e_label_tv.setText(StringUtil.removeNull(label));
		e_value_tv.setText(StringUtil.removeNull(value));
	}

}
