/*
 * Inflates the policy_item layout and adds it as a child when this view is created from XML.
 */
package com.dranevo.env.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranevo.env.R;

public class PolicyLayout extends RelativeLayout {
	public TextView label_tv, content_tv;
	Context context;
	public PolicyLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// A null parent drops the item root's layout attributes, so addView gives it wrap-content
		// defaults.
		View myView = LayoutInflater.from(context).inflate(R.layout.policy_item, null);
		addView(myView);
	}
}
