/*
 * Binds HomeFragment's hp_container to the view with id hp_container; findRequiredView fails if
 * the layout lacks that view. unbind clears the field again.
 */
package com.dranevo.env.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dranevo.env.R;

/**
 * Binds the container of the home page blocks.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hp_container, "field 'hp_container'");
    target.hp_container = finder.castView(view, R.id.hp_container, "field 'hp_container'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the field lets HomeFragment's null checks skip work after its view is destroyed.
    target.hp_container = null;
  }
}
