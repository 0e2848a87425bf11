/*
 * Contract for one row kind in a multi-type list: its layout, a per-item type test, and a binder.
 */
package com.ralravel.adapter.recyclerview.base;

import android.content.Context;

public interface ItemViewDelegate<T>
{

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(Context mContext, RecycleViewHolder holder, T t, int position);
}
