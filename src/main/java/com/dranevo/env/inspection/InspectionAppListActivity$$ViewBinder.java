/*
 * Connects the list activity's seven annotated view fields to its layout. bind looks each one up
 * in the given source by resource id and casts it to the field's type. unbind sets the same seven
 * fields back to null. Both methods must cover the same set of fields, so adding or removing a
 * bound view in the activity means editing both.
 */
package com.dranevo.env.inspection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;

public class InspectionAppListActivity$$ViewBinder<T extends com.dranevo.env.inspection.InspectionAppListActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for each lookup. The quoted description names the field, so
        // a missing id produces an error that points at it. castView then assigns the result to
        // the target's package-visible field.
        View view;
        view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
        target.title_back_img =
                finder.castView(view, R.id.title_back_img, "field 'title_back_img'"
                );
        view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
        target.title_text =
                finder.castView(view, R.id.title_text, "field 'title_text'"
                );
        view = finder.findRequiredView(source, R.id.title_left_tv, "field 'title_left_tv'");
        target.title_left_tv =
                finder.castView(view, R.id.title_left_tv, "field 'title_left_tv'"
                );
        view = finder.findRequiredView(source, R.id.listview_rl, "field 'listview_rl'");
        target.listview_rl =
                finder.castView(view, R.id.listview_rl, "field 'listview_rl'"
                );
        view = finder.findRequiredView(source, R.id.plistview, "field 'plistview'");
        target.plistview =
                finder.castView(view, R.id.plistview, "field 'plistview'"
                );
        view = finder.findRequiredView(source, R.id.ljnj_ly, "field 'ljnj_ly'");
        target.ljnj_ly =
                finder.castView(view, R.id.ljnj_ly, "field 'ljnj_ly'"
                );
        view = finder.findRequiredView(source, R.id.ljnj_tv, "field 'ljnj_tv'");
        target.ljnj_tv =
                finder.castView(view, R.id.ljnj_tv, "field 'ljnj_tv'"
                );
    }

    /**
     * Dropping every reference means the binder no longer holds the views. After this call the
     * fields stay null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.title_back_img = null;
        target.title_text = null;
        target.title_left_tv = null;
        target.listview_rl = null;
        target.plistview = null;
        target.ljnj_ly = null;
        target.ljnj_tv = null;
    }
}
