/*
 * Extends RecyclerView with two additions: header views placed before the list's own items, and a
 * load-more callback that fires when the end of the list is reached. setAdapter keeps the caller's
 * adapter. Once any header exists, RecyclerView is given a WrapAdapter instead, which shifts every
 * position by the header count and passes on the inner adapter's change notices with the same
 * shift. onScrolled raises isLoadingMore and calls onLoadMore, and it cannot fire again until
 * loadMoreComplate clears the flag.
 */
package com.ralravel.custom.customrecyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 可添加头部 view、滑到底部时加载更多的 RecyclerView。
 * 加载更多时回调 LoadDataListener.onLoadMore，加载结束后调用 loadMoreComplate 才能再次触发。
 */
public class SameRecyclerView extends RecyclerView {

    /**
     * 头部 view 的 viewType 从这里开始，不与列表自身的 viewType 冲突
     */
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE;

    /**
     * Headers in display order; a header's index here is both its adapter position and its offset
     * from TYPE_HEADER_BASE in its view type.
     */
    private final List<View> mHeaderViews = new ArrayList<>();
    private Adapter mInnerAdapter;
    private WrapAdapter mWrapAdapter;
    private LoadDataListener mLoadDataListener;
    /**
     * Set when onLoadMore fires and cleared only by loadMoreComplate, so at most one load request
     * is outstanding.
     */
    private boolean isLoadingMore;

    public interface LoadDataListener {
        void onLoadMore();
    }

    public SameRecyclerView(Context context) {
        this(context, null);
    }

    public SameRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SameRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadDataListener(LoadDataListener listener) {
        this.mLoadDataListener = listener;
    }

    /**
     * 本次加载更多已结束
     */
    public void loadMoreComplate() {
        isLoadingMore = false;
    }

    public List<View> getHeadersView() {
        return mHeaderViews;
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        // With no adapter yet, the header is only stored and setAdapter wraps it later. The first
        // header added after an adapter switches RecyclerView to a wrapper; later ones just
        // refresh it.
        if (mInnerAdapter != null) {
            if (mWrapAdapter == null) {
                mWrapAdapter = new WrapAdapter(mInnerAdapter);
                super.setAdapter(mWrapAdapter);
            } else {
                mWrapAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mInnerAdapter = adapter;
        // Without headers the adapter is used directly, so positions need no shift; a null adapter
        // also drops any wrapper.
        if (mHeaderViews.isEmpty() || adapter == null) {
            mWrapAdapter = null;
            super.setAdapter(adapter);
        } else {
            mWrapAdapter = new WrapAdapter(adapter);
            super.setAdapter(mWrapAdapter);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Only a scroll with dy > 0 can trigger loading, and never while a load is pending.
        if (mLoadDataListener == null || isLoadingMore || dy <= 0 || getAdapter() == null) {
            return;
        }
        if (!(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        // getAdapter returns the wrapper when headers exist, so the count includes headers,
        // matching the layout manager's positions. Example: 1 header and 20 items give 21 rows,
        // and a last visible position of 20 triggers loading. The flag is raised before the
        // callback, so scrolls during onLoadMore do not fire it again.
        if (lastVisible >= getAdapter().getItemCount() - 1) {
            isLoadingMore = true;
            mLoadDataListener.onLoadMore();
        }
    }

    /**
     * 在列表自身的 adapter 前加上头部 view
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter mAdapter;

        WrapAdapter(Adapter adapter) {
            this.mAdapter = adapter;
        }

        /**
         * Passes the inner adapter's notices to RecyclerView, adding the current header count to
         * each start position. For example, inserting 3 items at 5 with 2 headers becomes an
         * insert at 7.
         */
        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            };

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // Registered on attach and removed on detach, so notices flow only while RecyclerView
            // uses this wrapper.
            mAdapter.registerAdapterDataObserver(mObserver);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }

        private boolean isHeader(int position) {
            return position < mHeaderViews.size();
        }

        @Override
        public int getItemCount() {
            return mHeaderViews.size() + mAdapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (isHeader(position)) {
                // Header types count up from Integer.MIN_VALUE, so the second header gets
                // MIN_VALUE + 1; onCreateViewHolder maps them back by subtracting the base.
                return TYPE_HEADER_BASE + position;
            }
            return mAdapter.getItemViewType(position - mHeaderViews.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + mHeaderViews.size()) {
                View header = mHeaderViews.get(viewType - TYPE_HEADER_BASE);
                if (header.getLayoutParams() == null) {
                    header.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return new ViewHolder(header) {
                };
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Headers have nothing to bind; other positions are shifted back by the header count
            // before they reach the inner adapter.
            if (!isHeader(position)) {
                mAdapter.onBindViewHolder(holder, position - mHeaderViews.size());
            }
        }
    }
}
