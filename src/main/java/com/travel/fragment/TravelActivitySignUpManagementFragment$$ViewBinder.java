/*
 * Copies the three views that TravelActivitySignUpManagementFragment uses out of the inflated
 * layout into its fields, casting each one to the field's type, and nulls them again on unbind.
 * findRequiredView fails with an error naming the quoted field when an id is missing, so the
 * layout must contain all three ids.
 */
package com.travel.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;

public class TravelActivitySignUpManagementFragment$$ViewBinder<T extends com.travel.fragment.TravelActivitySignUpManagementFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_swiperelayout, "field 'm_swiperelayout'");
        target.m_swiperelayout = finder.castView(view, R.id.m_swiperelayout, "field 'm_swiperelayout'");
        view = finder.findRequiredView(source, R.id.m_listview, "field 'm_listview'");
        target.m_listview = finder.castView(view, R.id.m_listview, "field 'm_listview'");
        view = finder.findRequiredView(source, R.id.tv_data_empty, "field 'tvDataEmpty'");
        target.tvDataEmpty = finder.castView(view, R.id.tv_data_empty, "field 'tvDataEmpty'");
    }

    /**
     * After this the fragment's three view fields are null, so none of its callbacks may touch
     * them.
     */
    @Override public void unbind(T target) {
        target.m_swiperelayout = null;
        target.m_listview = null;
        target.tvDataEmpty = null;
    }
}
