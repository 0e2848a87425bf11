/*
 * Lists filter choices in a RecyclerView from two parallel arrays of drawable ids: plain icons and
 * highlighted ones. The row at mCurChoosePos shows its highlighted icon and every other row shows
 * its plain one. setCurrentItem moves that position and rebinds all rows. Clicks reach the
 * registered MyItemClickListener through each ViewHolder, which captures the listener when it is
 * created.
 */
package com.ralravel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dranevo.env.R;

/**
 * 滤镜选择
 */
public class ImageFilterChooserAdapter extends RecyclerView.Adapter<ImageFilterChooserAdapter.ViewHolder> {
    private Context mcontext;

    private MyItemClickListener mItemClickListener;

    public static interface MyItemClickListener {
        public void onItemClick(View view, int postion);

    }

    private LayoutInflater mInflater;
    private int[] mIcons;
    /**
     * Must be at least as long as mIcons, since the row count comes from mIcons and the chosen row
     * indexes this array.
     */
    private int[] mHighlightIcons;
    /**
     * Starts at 0, so the first filter is highlighted before any call to setCurrentItem.
     */
    private int mCurChoosePos = 0;

    public ImageFilterChooserAdapter(Context context, int[] iconList, int[] eftIconList) {
        mcontext = context;
        mIcons = iconList;
        mHighlightIcons = eftIconList;
        mInflater = LayoutInflater.from(context);
    }

    public void setCurrentItem(int postion) {
        mCurChoosePos = postion;
        notifyDataSetChanged();
    }

    public int getCurrentItem() {
        return mCurChoosePos;
    }

    // 创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_imagefilter, parent, false);
        return new ViewHolder(v, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if (mCurChoosePos != position) {
            holder.image_filter_item_iv.setImageResource(mIcons[position]);
        } else {
            holder.image_filter_item_iv.setImageResource(mHighlightIcons[position]);
        }
        // The tag holds the row's plain icon id even when the highlighted one is shown.
        holder.itemView.setTag(mIcons[position]);
    }

    @Override
    public int getItemCount() {
        return mIcons == null ? 0 : mIcons.length;
    }

    /**
     * Call this before rows are created. Each ViewHolder copies the listener in its constructor,
     * so existing holders keep the old one.
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView image_filter_item_iv;
        public ImageView image_filter_divide_iv;
        public MyItemClickListener mListener;

        public ViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            image_filter_divide_iv = (ImageView) itemView.findViewById(R.id.image_filter_divide_iv);
            image_filter_item_iv = (ImageView) itemView.findViewById(R.id.image_filter_item_iv);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClick(view, getPosition());
            }
        }
    }

}
