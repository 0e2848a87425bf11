/*
 * ButterKnife binder for ShowScenicSortDialog. It looks up four required views in the dialog
 * content set by onCreate and assigns them onto the dialog's fields; unbind clears them. Three
 * views are cast to their field types. The indicator is stored as a plain View.
 */
package com.travel.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class ShowScenicSortDialog$$ViewBinder<T extends ShowScenicSortDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_my_all, "field 'tvMyAll'");
    target.tvMyAll = finder.castView(view, R.id.tv_my_all, "field 'tvMyAll'");
    view = finder.findRequiredView(source, R.id.tv_my_dynamic, "field 'tvMyDynamic'");
    target.tvMyDynamic = finder.castView(view, R.id.tv_my_dynamic, "field 'tvMyDynamic'");
    // The field type is View, so no cast is needed here.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.ry_parent, "field 'ryParent'");
    target.ryParent = finder.castView(view, R.id.ry_parent, "field 'ryParent'");
  }

  @Override public void unbind(T target) {
    target.tvMyAll = null;
    target.tvMyDynamic = null;
    target.view = null;
    target.ryParent = null;
  }
}
