/*
 * Base for the overlay pagers: it keeps one optional ImageShowListener, to which imageShow
 * forwards URL lists and positions, and it requires each subclass to give a page's map coordinates
 * through getLatLng.
 */
package com.dranevo.env.adapter;

import android.support.v4.view.PagerAdapter;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public abstract class OverlayTypeBaseAdapter extends PagerAdapter {

	public interface ImageShowListener {
		void onImageSelect(List<String> urls, int poistion);
	}

	private ImageShowListener imageShowListener;

	public void imageShow(List<String> urls, int poistion) {
		// With no listener set, the call is dropped.
		if (imageShowListener != null) {
			imageShowListener.onImageSelect(urls, poistion);
		}
	}

	public ImageShowListener getImageShowListener() {
		return imageShowListener;
	}

	public void setImageShowListener(ImageShowListener imageShowListener) {
		this.imageShowListener = imageShowListener;
	}
	
	public abstract LatLng getLatLng(int poistion);

}
