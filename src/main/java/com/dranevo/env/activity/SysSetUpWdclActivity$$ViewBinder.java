/*
 * Copies the eight views of the garage screen into the matching fields of the target activity, and
 * clears them again on unbind. bind looks up each view id in the given source with
 * findRequiredView, then converts it with castView to the type of the field it fills. Both calls
 * carry a description of the field, which is used in their error messages. unbind sets every one
 * of those fields back to null, so bind must run again before the activity uses them.
 */
package com.dranevo.env.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

/**
 * Typed on any subtype of SysSetUpWdclActivity so one binder serves them all; it writes the
 * package-private fields directly, so it has to live in the same package as the activity.
 */
public class SysSetUpWdclActivity$$ViewBinder<T extends SysSetUpWdclActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each view is found first and then cast into its
        // field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.title_ly,
                "field 'title_ly'");
        target.title_ly = (android.widget.RelativeLayout) finder
                .castView(view, R.id.title_ly, "field 'title_ly'");
        view = (View) finder.findRequiredView(source, R.id.title_back_img,
                "field 'title_back_img'");
        target.title_back_img = (android.widget.ImageView) finder.castView(
                view, R.id.title_back_img, "field 'title_back_img'");
        view = (View) finder.findRequiredView(source, R.id.title_text,
                "field 'title_text'");
        target.title_text = (android.widget.TextView) finder.castView(view,
                R.id.title_text, "field 'title_text'");
        // The layout id title_left_img fills the field title_add_img, and the description string
        // names the field rather than the id.
        view = (View) finder.findRequiredView(source, R.id.title_left_img,
                "field 'title_add_img'");
        target.title_add_img = (android.widget.ImageView) finder.castView(view,
                R.id.title_left_img, "field 'title_add_img'");
		view = (View) finder.findRequiredView(source, R.id.zanwu,
 				"field 'zanwu'");
 		target.zanwu = (android.widget.ImageView) finder.castView(view,
				R.id.zanwu, "field 'zanwu'");
		view = (View) finder.findRequiredView(source, R.id.tip_tv,
					  		"field 'tip_tv'");
		target.tip_tv = (android.widget.TextView) finder.castView(view,
								R.id.tip_tv, "field 'tip_tv'");
		view = (View) finder.findRequiredView(source, R.id.plistview,
												"field 'plistview'");
		target.plistview = (com.handmark.pulltorefresh.library.PullToRefreshListView) finder.castView(view,
								  R.id.plistview, "field 'plistview'");
		view = (View) finder.findRequiredView(source, R.id.cartb_button,
													"field 'cartb_button'");
		target.cartb_button = (android.widget.Button) finder.castView(view,
										  R.id.cartb_button, "field 'cartb_button'");
	}

    @Override
    public void unbind(T target) {
        // Dropping these references after unbind lets the destroyed view tree be released while
        // the activity object itself may still be held.
        target.title_ly = null;
        target.title_back_img = null;
        target.title_text = null;
        target.title_add_img = null;
        target.zanwu = null;
		target.tip_tv = null;
		target.plistview = null;
		target.cartb_button = null;
	}

}
