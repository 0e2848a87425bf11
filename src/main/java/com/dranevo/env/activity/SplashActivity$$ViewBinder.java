/*
 * Assigns each SplashActivity view field by looking up its id in the given source, and clears the
 * same eleven fields in unbind. findRequiredView throws when an id is not found, and castView
 * casts the view to the field's type. A layout change or a mismatched field type therefore shows
 * up as an error at bind time. Because this class sets the fields directly, they must stay
 * non-private and in the same package.
 */
package com.dranevo.env.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.dranevo.env.R;

/**
 * Binds the progress bar, the tab buttons, the first-run tip and the red points to their fields.
 */
public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the string passed with each id names the field in the
    // error message.
    View view;
    view = finder.findRequiredView(source, R.id.home_progressBar, "field 'home_progressBar'");
    target.home_progressBar = finder.castView(view, R.id.home_progressBar, "field 'home_progressBar'");
    view = finder.findRequiredView(source, R.id.sy_rb, "field 'sy_rb'");
    target.sy_rb = finder.castView(view, R.id.sy_rb, "field 'sy_rb'");
    view = finder.findRequiredView(source, R.id.zx_rb, "field 'zx_rb'");
    target.zx_rb = finder.castView(view, R.id.zx_rb, "field 'zx_rb'");
    view = finder.findRequiredView(source, R.id.xyyp_rb, "field 'xyyp_rb'");
    target.xyyp_rb = finder.castView(view, R.id.xyyp_rb, "field 'xyyp_rb'");
    view = finder.findRequiredView(source, R.id.cyhd_rb, "field 'cyhd_rb'");
    target.cyhd_rb = finder.castView(view, R.id.cyhd_rb, "field 'cyhd_rb'");
    view = finder.findRequiredView(source, R.id.wd_rb, "field 'wd_rb'");
    target.wd_rb = finder.castView(view, R.id.wd_rb, "field 'wd_rb'");
    // hp_tip and the four _rp_v views are bound like the buttons; a missing id for any of them
    // stops the whole bind.
    view = finder.findRequiredView(source, R.id.hp_tip, "field 'hp_tip'");
    target.hp_tip = finder.castView(view, R.id.hp_tip, "field 'hp_tip'");
    view = finder.findRequiredView(source, R.id.wd_rp_v, "field 'wd_rp_v'");
    target.wd_rp_v = finder.castView(view, R.id.wd_rp_v, "field 'wd_rp_v'");
    view = finder.findRequiredView(source, R.id.xyyp_rp_v, "field 'xyyp_rp_v'");
    target.xyyp_rp_v = finder.castView(view, R.id.xyyp_rp_v, "field 'xyyp_rp_v'");
    view = finder.findRequiredView(source, R.id.cyhd_rp_v, "field 'cyhd_rp_v'");
    target.cyhd_rp_v = finder.castView(view, R.id.cyhd_rp_v, "field 'cyhd_rp_v'");
    view = finder.findRequiredView(source, R.id.zx_rp_v, "field 'zx_rp_v'");
    target.zx_rp_v = finder.castView(view, R.id.zx_rp_v, "field 'zx_rp_v'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the views be freed; the target's fields stay null until bind
    // runs again.
    target.home_progressBar = null;
    target.sy_rb = null;
    target.zx_rb = null;
    target.xyyp_rb = null;
    target.cyhd_rb = null;
    target.wd_rb = null;
    target.hp_tip = null;
    target.wd_rp_v = null;
    target.xyyp_rp_v = null;
    target.cyhd_rp_v = null;
    target.zx_rp_v = null;
  }
}
