/*
 * Connects ETCPayCompleteActivity's view fields to an inflated layout and releases them again.
 * bind resolves thirteen ids in source one after another, casting each view to its field's type
 * before assigning it on the target. unbind nulls the same thirteen fields. Any field added to the
 * activity's @Bind list needs a matching lookup here and a null assignment in unbind.
 */
package com.dranevo.env.etcapply;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class ETCPayCompleteActivity$$ViewBinder<T extends ETCPayCompleteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * If a view is missing from the layout, or has the wrong type for its field, findRequiredView or
   * castView fails with a message built from the quoted field name. Binding then stops at that
   * field, and the fields after it keep their earlier values.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.zf_state_tv, "field 'zf_state_tv'");
    target.zf_state_tv = finder.castView(view, R.id.zf_state_tv, "field 'zf_state_tv'");
    view = finder.findRequiredView(source, R.id.yy_state_tv, "field 'yy_state_tv'");
    target.yy_state_tv = finder.castView(view, R.id.yy_state_tv, "field 'yy_state_tv'");
    view = finder.findRequiredView(source, R.id.sfje_tv, "field 'sfje_tv'");
    target.sfje_tv = finder.castView(view, R.id.sfje_tv, "field 'sfje_tv'");
    view = finder.findRequiredView(source, R.id.ddh_tv, "field 'ddh_tv'");
    target.ddh_tv = finder.castView(view, R.id.ddh_tv, "field 'ddh_tv'");
    view = finder.findRequiredView(source, R.id.spmc_tv, "field 'spmc_tv'");
    target.spmc_tv = finder.castView(view, R.id.spmc_tv, "field 'spmc_tv'");
    view = finder.findRequiredView(source, R.id.yhj_tv, "field 'yhj_tv'");
    target.yhj_tv = finder.castView(view, R.id.yhj_tv, "field 'yhj_tv'");
    view = finder.findRequiredView(source, R.id.yj_tv, "field 'yj_tv'");
    target.yj_tv = finder.castView(view, R.id.yj_tv, "field 'yj_tv'");
    view = finder.findRequiredView(source, R.id.yf_tv, "field 'yf_tv'");
    target.yf_tv = finder.castView(view, R.id.yf_tv, "field 'yf_tv'");
    view = finder.findRequiredView(source, R.id.yhq_tv, "field 'yhq_tv'");
    target.yhq_tv = finder.castView(view, R.id.yhq_tv, "field 'yhq_tv'");
    view = finder.findRequiredView(source, R.id.tjzl_tv, "field 'tjzl_tv'");
    target.tjzl_tv = finder.castView(view, R.id.tjzl_tv, "field 'tjzl_tv'");
    view = finder.findRequiredView(source, R.id.cxzf_tv, "field 'cxzf_tv'");
    target.cxzf_tv = finder.castView(view, R.id.cxzf_tv, "field 'cxzf_tv'");
  }

  /**
   * Sets every field bound above to null. It does not touch listeners or any other state the
   * activity set on those views.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.head_ly = null;
    target.zf_state_tv = null;
    target.yy_state_tv = null;
    target.sfje_tv = null;
    target.ddh_tv = null;
    target.spmc_tv = null;
    target.yhj_tv = null;
    target.yj_tv = null;
    target.yf_tv = null;
    target.yhq_tv = null;
    target.tjzl_tv = null;
    target.cxzf_tv = null;
  }
}
