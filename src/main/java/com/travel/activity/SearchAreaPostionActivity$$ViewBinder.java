/*
 * Binds SearchAreaPostionActivity's search box, cancel text, suggestion list, city label and
 * empty-result text from the layout. The city label gets a debounced listener that calls
 * target.onclick with no view argument. unbind nulls all five fields, but the city label's
 * listener stays set.
 */
package com.travel.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;

public class SearchAreaPostionActivity$$ViewBinder<T extends com.travel.activity.SearchAreaPostionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails when the id is missing, and the quoted description names the
    // field in the message.
    view = finder.findRequiredView(source, R.id.sh, "field 'sh'");
    target.sh = finder.castView(view, R.id.sh, "field 'sh'");
    view = finder.findRequiredView(source, R.id.cancle_tv, "field 'cancle_tv'");
    target.cancle_tv = finder.castView(view, R.id.cancle_tv, "field 'cancle_tv'");
    view = finder.findRequiredView(source, R.id.m_listview, "field 'm_listview'");
    target.m_listview = finder.castView(view, R.id.m_listview, "field 'm_listview'");
    // tvCity is both a field and a click target, so a single lookup fills the field before the
    // listener is attached to that same view.
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onclick'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.onclick();
        }
      });
    view = finder.findRequiredView(source, R.id.no_value, "field 'no_value'");
    target.no_value = finder.castView(view, R.id.no_value, "field 'no_value'");
  }

  @Override public void unbind(T target) {
    target.sh = null;
    target.cancle_tv = null;
    target.m_listview = null;
    target.tvCity = null;
    target.no_value = null;
  }
}
