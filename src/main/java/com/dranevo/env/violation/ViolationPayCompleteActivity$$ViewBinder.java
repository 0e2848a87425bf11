/*
 * Fills each view field of a ViolationPayCompleteActivity from the layout by resource id, and
 * clears those fields again on unbind. bind does a required lookup for each id, then casts the
 * view to the field's declared type. Both calls carry a field description that is used when a view
 * cannot be found or cast. unbind sets the same eight fields to null, so the activity stops
 * holding references to its views.
 */
package com.dranevo.env.violation;

import android.view.View;

import com.dranevo.env.R;

public class ViolationPayCompleteActivity$$ViewBinder<T extends ViolationPayCompleteActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up and assigned on its own. The order of the pairs does not matter, but
   * every bound field needs its id in the layout set by the activity.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_left_tv, "field 'title_left_tv'");
    target.title_left_tv = finder.castView(view, R.id.title_left_tv, "field 'title_left_tv'");
    view = finder.findRequiredView(source, R.id.state_rl, "field 'state_rl'");
    target.state_rl = finder.castView(view, R.id.state_rl, "field 'state_rl'");
    view = finder.findRequiredView(source, R.id.state_iv, "field 'state_iv'");
    target.state_iv = finder.castView(view, R.id.state_iv, "field 'state_iv'");
    view = finder.findRequiredView(source, R.id.sd_view, "field 'sd_view'");
    target.sd_view = finder.castView(view, R.id.sd_view, "field 'sd_view'");
    view = finder.findRequiredView(source, R.id.cxzf_tv, "field 'cxzf_tv'");
    target.cxzf_tv = finder.castView(view, R.id.cxzf_tv, "field 'cxzf_tv'");
    view = finder.findRequiredView(source, R.id.hdsy_tv, "field 'hdsy_tv'");
    target.hdsy_tv = finder.castView(view, R.id.hdsy_tv, "field 'hdsy_tv'");
  }

  /**
   * This must list exactly the fields bound above. A field added to bind but not here keeps its
   * view after unbind.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.title_left_tv = null;
    target.state_rl = null;
    target.state_iv = null;
    target.sd_view = null;
    target.cxzf_tv = null;
    target.hdsy_tv = null;
  }
}
