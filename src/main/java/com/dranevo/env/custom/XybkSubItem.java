/*
 * Relative layout that inflates a sub-item holding a news picture and a title, from both the code
 * and the XML constructor, and exposes the two views through setters and getters.
 */
package com.dranevo.env.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranevo.env.R;

public class XybkSubItem extends RelativeLayout {
	private ImageView newsPic = null;
	private TextView newsTitle = null;
	
	public XybkSubItem(Context context) {
		super(context);
		initViews(context);
	}

	public XybkSubItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}
	
	
	private void initViews(Context context){
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.xybk_sub_item, this);
		newsPic = (ImageView) this.findViewById(R.id.newsPic);
		newsTitle = (TextView) this.findViewById(R.id.newsTitle);
	}
	
	/**
	 * Acts on whatever view the field refers to now, so after setImageView it changes the supplied
	 * view, not the one inflated here.
	 */
	public void setButtonImageResource(int resid){
		newsPic.setImageResource(resid);
	}
	
	public void setTextViewText(String text){
		newsTitle.setText(text);
	}

	public ImageView getImageView() {
		return newsPic;
	}

	/**
	 * Only the field is reassigned; the inflated view stays in the layout and is no longer reached
	 * by this class's setters.
	 */
	public void setImageView(ImageView imageView) {
		this.newsPic = imageView;
	}

	public TextView getTextView() {
		return newsTitle;
	}

	public void setTextView(TextView textView) {
		this.newsTitle = textView;
	}

}
