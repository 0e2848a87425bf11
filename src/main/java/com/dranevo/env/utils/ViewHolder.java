/*
 * Caches child views by id in a SparseArray stored as the row view's tag, so findViewById runs
 * once per id per row; that tag must not be used for anything else.
 */
package com.dranevo.env.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * 通用ViewHolder：子控件缓存在convertView的tag里
 */
public class ViewHolder {

	@SuppressWarnings("unchecked")
	public static <T extends View> T get(View view, int id) {
		SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
		if (viewHolder == null) {
			viewHolder = new SparseArray<View>();
			view.setTag(viewHolder);
		}
		View childView = viewHolder.get(id);
		if (childView == null) {
			childView = view.findViewById(id);
			viewHolder.put(id, childView);
		}
		return (T) childView;
	}
}
