/*
 * Caches an item view's child views in a SparseArray kept as that view's tag, so repeated lookups
 * skip findViewById.
 */
package com.ralravel.custom;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表条目的子 view 缓存：第一次按 id 查找后存入 convertView 的 tag。
 * 若 convertView 的 tag 已被占用，则直接查找。
 */
public class BaseViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        Object tag = view.getTag();
        if (tag == null) {
            tag = new SparseArray<View>();
            view.setTag(tag);
        }
        // If the tag already holds some other object, every call falls back to findViewById and
        // nothing is cached.
        if (!(tag instanceof SparseArray)) {
            return (T) view.findViewById(id);
        }
        SparseArray<View> viewHolder = (SparseArray<View>) tag;
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
