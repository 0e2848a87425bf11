/*
 * Wires SearchScenicMapActivity to its layout: bind looks up each view by id in source, stores
 * five of them in the activity's package-visible fields and routes clicks on three of them to the
 * activity's click method. unbind clears those five fields. bind must run before the activity
 * touches any field, and the layout must hold every id, because findRequiredView fails rather than
 * returning null.
 */
package com.travel.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.travel.custom.WrapContentHeightViewPager;
import com.dranevo.env.R;

public class SearchScenicMapActivity$$ViewBinder<T extends SearchScenicMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only appears in the error raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_selected_city, "field 'tvSelectedCity' and method 'click'");
    target.tvSelectedCity = finder.castView(view, R.id.tv_selected_city, "field 'tvSelectedCity'");
    // DebouncingOnClickListener drops a second click that arrives before its reset runs, so a
    // double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_viewpager, "field 'searchViewPager'");
    target.searchViewPager = finder.castView(view, R.id.search_viewpager, "field 'searchViewPager'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.search_tv, "field 'tvSearch' and method 'click'");
    target.tvSearch = finder.castView(view, R.id.search_tv, "field 'tvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mapview, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.mapview, "field 'mMapView'");
    // The close icon gets no field, only a click route, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.closeIv, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvSelectedCity = null;
    target.searchViewPager = null;
    target.searchEt = null;
    target.tvSearch = null;
    target.mMapView = null;
  }
}
