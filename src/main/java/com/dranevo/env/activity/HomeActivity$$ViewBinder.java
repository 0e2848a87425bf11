/*
 * ButterKnife binder for HomeActivity. bind looks up the splash and pass views in source, fails if
 * either is missing, and casts each into the target's field. unbind sets both fields to null so
 * the activity drops its view references.
 */
package com.dranevo.env.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.splash, "field 'splash'");
    target.splash = finder.castView(view, R.id.splash, "field 'splash'");
    view = finder.findRequiredView(source, R.id.pass, "field 'pass'");
    target.pass = finder.castView(view, R.id.pass, "field 'pass'");
  }

  @Override
  public void unbind(T target) {
    target.splash = null;
    target.pass = null;
  }
}
