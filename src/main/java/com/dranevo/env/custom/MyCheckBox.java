/*
 * A CheckBox that carries two extra public fields, a flag and a group-name string, which callers
 * set and read.
 */
package com.dranevo.env.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class MyCheckBox extends CheckBox{
	
	public boolean isChecked=false;
	public String tagGroupName="";

	public MyCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
