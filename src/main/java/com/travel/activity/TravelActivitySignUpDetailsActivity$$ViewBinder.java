/*
 * Binds the sign-up details screen's views and clicks into its activity. bind looks up each
 * required view in the source by id, casts it into the matching activity field, and gives the
 * emergency-phone label and the back image debounced listeners that both call clickBack. unbind
 * nulls the same fields. bind must run, through ButterKnife.bind in onCreate, before the activity
 * writes to any of these views.
 */
package com.travel.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevo.env.R;
import com.dranevo.env.custom.MyListView;

public class TravelActivitySignUpDetailsActivity$$ViewBinder<T extends TravelActivitySignUpDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field, so a missing view can be reported by field name.
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.head_lind, "field 'headLine'");
    // headLine is declared as a plain View, so it is stored without a cast.
    target.headLine = view;
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_cost, "field 'tvCost'");
    target.tvCost = finder.castView(view, R.id.tv_cost, "field 'tvCost'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_urgent_name, "field 'tvUrgmentName'");
    target.tvUrgmentName = finder.castView(view, R.id.tv_urgent_name, "field 'tvUrgmentName'");
    // This one view is both a field and a click target, so the description names both uses.
    view = finder.findRequiredView(source, R.id.tv_urgent_phone, "field 'tvUrgmentPhone' and method 'clickBack'");
    target.tvUrgmentPhone = finder.castView(view, R.id.tv_urgent_phone, "field 'tvUrgmentPhone'");
    // A debouncing listener ignores clicks that follow too closely. Both listeners call the same
    // clickBack, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_back_img, "method 'clickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the click listeners stay attached to the views.
    target.titleText = null;
    target.headLine = null;
    target.tvCreateTime = null;
    target.tvCost = null;
    target.listView = null;
    target.tvUrgmentName = null;
    target.tvUrgmentPhone = null;
  }
}
