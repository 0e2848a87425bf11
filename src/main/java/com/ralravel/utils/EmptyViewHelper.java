/*
 * Attaches a placeholder view, inflated from a shared layout, to a ListView to show when the list
 * has no items. Each constructor stores its arguments and then builds the view once; an optional
 * FrameLayout receives it as a full-size centered child, and a nonzero image resource replaces the
 * placeholder's picture. The view starts hidden, and setShow switches it between visible and gone.
 */
package com.ralravel.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dranevo.env.R;

/**
 * 没有数据展示页
 */
public class EmptyViewHelper {
    private ListView mListView;
    private TextView mTextView;

    private Context mContext;
    private String mEmptyText;

    private FrameLayout parent;
    private View emptyView;
    private int imgResource;

    public EmptyViewHelper(ListView listView, String emptyText) {
        mListView = listView;
        mContext = listView.getContext();
        mEmptyText = emptyText;
        initEmptyView();
    }

    public EmptyViewHelper(ListView listView, FrameLayout f) {
        mListView = listView;
        mContext = listView.getContext();
        parent = f;
        initEmptyView();
    }

    public EmptyViewHelper(ListView listView, String emptyText, FrameLayout f) {
        mListView = listView;
        mContext = listView.getContext();
        mEmptyText = emptyText;
        parent = f;
        initEmptyView();
    }

    public EmptyViewHelper(ListView listView, String emptyText, int imgResource, FrameLayout f) {
        mListView = listView;
        mContext = listView.getContext();
        mEmptyText = emptyText;
        parent = f;
        this.imgResource = imgResource;
        initEmptyView();
    }

    /**
     * The ListView also sets this view's visibility itself whenever its adapter's emptiness
     * changes, so a setShow value can be replaced on the next adapter update.
     */
    public void setShow(boolean isShow) {
        if (isShow)
            emptyView.setVisibility(View.VISIBLE);
        else
            emptyView.setVisibility(View.GONE);
    }

    /**
     * Needs mListView and any parent already assigned, which is why each constructor sets its fields
     * before calling it.
     */
    private void initEmptyView() {
        emptyView = View.inflate(mContext, R.layout.adapter_sense_empty_item, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        // Without a parent, as with the first constructor, the view is not added to any hierarchy
        // here and only the ListView's reference to it is set.
        if (parent != null) {
            parent.addView(emptyView, lp);
        }
        mListView.setEmptyView(emptyView);

        if (!TextUtils.isEmpty(mEmptyText)) {
        }
        // 0, the field's default unless the four-argument constructor is used, keeps the layout's
        // own image.
        if (imgResource != 0) {
            ImageView img = (ImageView) emptyView.findViewById(R.id.img_iv);
            img.setImageResource(imgResource);
        }
        emptyView.setVisibility(View.GONE);
    }
}
