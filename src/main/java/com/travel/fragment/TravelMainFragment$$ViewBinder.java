/*
 * Binds the layout views of TravelMainFragment to its fields and clears them again. It serves as
 * ButterKnife's view binder for that fragment. bind looks up each view by id in the source and
 * casts it to the field's type. unbind nulls the same eleven fields so the fragment holds no views
 * after teardown.
 */
package com.travel.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.travel.widget.ObservableScrollView;
import com.dranevo.env.R;
import com.dranevo.env.widget.VpSwipeRefreshLayout;

/**
 * The generic bound to TravelMainFragment lets bind and unbind assign the fragment's
 * package-private fields directly.
 */
public class TravelMainFragment$$ViewBinder<T extends com.travel.fragment.TravelMainFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup is required: findRequiredView fails when the id is absent from the source, and
     * the quoted string names the field in that failure. castView converts the found View to the
     * field's declared type, so a layout element of another type fails here rather than at first
     * use.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; only the cast result is kept on the
        // target.
        View view;
        view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
        target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
        view = finder.findRequiredView(source, R.id.srf_ly, "field 'srf_ly'");
        target.srf_ly = finder.castView(view, R.id.srf_ly, "field 'srf_ly'");
        view = finder.findRequiredView(source, R.id.observableScrollView, "field 'observableScrollView'");
        target.observableScrollView = finder.castView(view, R.id.observableScrollView, "field 'observableScrollView'");
        view = finder.findRequiredView(source, R.id.city_tv, "field 'city_tv'");
        target.city_tv = finder.castView(view, R.id.city_tv, "field 'city_tv'");
        view = finder.findRequiredView(source, R.id.city_tv_icon, "field 'city_tv_icon'");
        target.city_tv_icon = finder.castView(view, R.id.city_tv_icon, "field 'city_tv_icon'");
        view = finder.findRequiredView(source, R.id.search_ly, "field 'search_ly'");
        target.search_ly = finder.castView(view, R.id.search_ly, "field 'search_ly'");
        view = finder.findRequiredView(source, R.id.seach_iv, "field 'seach_iv'");
        target.seach_iv = finder.castView(view, R.id.seach_iv, "field 'seach_iv'");
        view = finder.findRequiredView(source, R.id.search_tv, "field 'search_tv'");
        target.search_tv = finder.castView(view, R.id.search_tv, "field 'search_tv'");
        view = finder.findRequiredView(source, R.id.travel_home_more, "field 'travel_home_more'");
        target.travel_home_more = finder.castView(view, R.id.travel_home_more, "field 'travel_home_more'");
        view = finder.findRequiredView(source, R.id.view_container, "field 'view_container'");
        target.view_container = finder.castView(view, R.id.view_container, "field 'view_container'");
        view = finder.findRequiredView(source, R.id.lts_iv, "field 'lts_iv'");
        target.lts_iv = finder.castView(view, R.id.lts_iv, "field 'lts_iv'");
    }

    /**
     * Reached through ButterKnife.unbind in the fragment's onDestroyView. Afterwards every bound
     * field is null, which is why the fragment's network callbacks test city_tv, srf_ly or
     * view_container before touching views.
     */
    @Override
    public void unbind(T target) {
        target.head_ly = null;
        target.srf_ly = null;
        target.observableScrollView = null;
        target.city_tv = null;
        target.city_tv_icon = null;
        target.search_ly = null;
        target.seach_iv = null;
        target.search_tv = null;
        target.travel_home_more = null;
        target.view_container = null;
        target.lts_iv = null;
    }
}
