/*
 * Swaps whatever occupies one slot of a parent ViewGroup. The constructor records the target view,
 * its parent, its index there and its layout params, and showLayout puts another view into that
 * same slot with those params. currentView tracks the occupant, so a repeated call with the same
 * view does nothing, and dismissView puts the original back.
 */
package com.ralravel.custom.loadhelp;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 在原视图所在的父布局中，用覆盖布局替换原视图，dismissView 时换回原视图
 */
public class ReplaceViewHelper implements IReplaceViewHelper {

    private final View view;
    private final ViewGroup parentView;
    private final ViewGroup.LayoutParams params;
    private int viewIndex;
    private View currentView;

    public ReplaceViewHelper(View view) {
        // A SwipeRefreshLayout keeps the first child it measures as the one it lays out, so a view
        // inside one is replaced together with that layout.
        this.view = view.getParent() instanceof SwipeRefreshLayout ? (View) view.getParent() : view;
        this.params = this.view.getLayoutParams();
        // The target must already sit in a ViewGroup parent; the slot index and params are fixed
        // here and reused by every swap.
        this.parentView = (ViewGroup) this.view.getParent();
        for (int i = 0; i < parentView.getChildCount(); i++) {
            if (this.view == parentView.getChildAt(i)) {
                viewIndex = i;
                break;
            }
        }
        currentView = this.view;
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void showLayout(View layout) {
        if (currentView == layout) {
            return;
        }
        currentView = layout;
        // The incoming view is first detached from any old parent, since a view can have only one
        // parent.
        if (parentView.getChildAt(viewIndex) != layout) {
            if (layout.getParent() != null) {
                ((ViewGroup) layout.getParent()).removeView(layout);
            }
            parentView.removeViewAt(viewIndex);
            parentView.addView(layout, viewIndex, params);
        }
    }

    @Override
    public void showLayout(int layoutResId) {
        showLayout(inflate(layoutResId));
    }

    @Override
    public void dismissView() {
        showLayout(view);
    }

    @Override
    public View getCurrentLayout() {
        return currentView;
    }

    @Override
    public View inflate(int layoutResId) {
        // With a null root, the layout's own root params are dropped; showLayout applies the
        // original view's params instead.
        return LayoutInflater.from(view.getContext()).inflate(layoutResId, null);
    }
}
