/*
 * A RecyclerView adapter where each item is drawn by the first registered delegate whose
 * isForViewType accepts it. That delegate's index in the list serves as the viewType.
 * onCreateViewHolder uses it to choose the layout, and onBindViewHolder uses it to choose the
 * convert call. Delegate order decides which delegate wins when several match.
 */
package com.ralravel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ralravel.adapter.recyclerview.base.ItemViewDelegate;
import com.ralravel.adapter.recyclerview.base.RecycleViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 多种条目的 RecyclerView adapter：每种条目由一个 ItemViewDelegate 绘制，
 * 条目的 viewType 是第一个认领它的 delegate 的序号。
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<RecycleViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    private final List<ItemViewDelegate<T>> mDelegates = new ArrayList<>();

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> itemViewDelegate) {
        mDelegates.add(itemViewDelegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        // Checks delegates in the order they were added. An item no delegate accepts throws
        // instead of getting a default layout.
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    @Override
    public RecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a list index, so delegates must not be removed or reordered once holders
        // exist.
        return RecycleViewHolder.createViewHolder(mContext, parent, mDelegates.get(viewType).getItemViewLayoutId());
    }

    @Override
    public void onBindViewHolder(RecycleViewHolder holder, int position) {
        // The matching delegate is looked up again from the data, not from holder.getItemViewType.
        mDelegates.get(getItemViewType(position)).convert(mContext, holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Null data counts as zero items, so RecyclerView never asks for a position.
        return mDatas == null ? 0 : mDatas.size();
    }
}
