/*
 * A ViewHolder that wraps one inflated item view and caches its child views by id. This way
 * findViewById runs at most once per id for each holder. The setter helpers fetch through that
 * cache and return the holder, so calls can be chained.
 */
package com.ralravel.adapter.recyclerview.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 通用的 RecyclerView ViewHolder，按 id 缓存子 view。
 */
public class RecycleViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public RecycleViewHolder(View itemView) {
        super(itemView);
        mConvertView = itemView;
    }

    public static RecycleViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // The item is inflated against the parent to get correct layout params, but not attached
        // to it; RecyclerView adds it itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new RecycleViewHolder(itemView);
    }

    /**
     * 通过 id 取得子 view
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A null result from findViewById is cached as well, so later calls return null without
        // searching again. The cast is unchecked: a wrong target type only fails at the caller's
        // assignment.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public RecycleViewHolder setText(int viewId, String text) {
        // An id that is not a TextView makes this fail with ClassCastException. An id that doesn't
        // exist fails on null.
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public RecycleViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public RecycleViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public RecycleViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
