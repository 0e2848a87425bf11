/*
 * Wires each view field of InformationChangeActivity to its view in the inflated layout, and later
 * clears those fields. bind runs through the eleven ids in the same order the fields are declared.
 * unbind sets the same eleven fields back to null, so a field added to one method must also be
 * added to the other.
 */
package com.dranevo.env.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.custom.infochange.InfoChangeHas;
import com.dranevo.env.custom.infochange.InfoChangeNo;

public class InformationChangeActivity$$ViewBinder<T extends InformationChangeActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_left_tv, "field 'title_left_tv'");
    target.title_left_tv = finder.castView(view, R.id.title_left_tv, "field 'title_left_tv'");
    view = finder.findRequiredView(source, R.id.head_lind, "field 'head_lind'");
    // head_lind is declared as a plain View, so the found view is stored without a cast.
    target.head_lind = view;
    view = finder.findRequiredView(source, R.id.ghcl_iv, "field 'ghcl_iv'");
    target.ghcl_iv = finder.castView(view, R.id.ghcl_iv, "field 'ghcl_iv'");
    view = finder.findRequiredView(source, R.id.cph_tv, "field 'cph_tv'");
    target.cph_tv = finder.castView(view, R.id.cph_tv, "field 'cph_tv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'type_tv'");
    target.type_tv = finder.castView(view, R.id.type_tv, "field 'type_tv'");
    view = finder.findRequiredView(source, R.id.cardnum_tv, "field 'cardnum_tv'");
    target.cardnum_tv = finder.castView(view, R.id.cardnum_tv, "field 'cardnum_tv'");
    view = finder.findRequiredView(source, R.id.has_rl, "field 'has_rl'");
    target.has_rl = finder.castView(view, R.id.has_rl, "field 'has_rl'");
    view = finder.findRequiredView(source, R.id.no_ly, "field 'no_ly'");
    target.no_ly = finder.castView(view, R.id.no_ly, "field 'no_ly'");
  }

  @Override
  public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.title_left_tv = null;
    target.head_lind = null;
    target.ghcl_iv = null;
    target.cph_tv = null;
    target.name_tv = null;
    target.type_tv = null;
    target.cardnum_tv = null;
    target.has_rl = null;
    target.no_ly = null;
  }
}
