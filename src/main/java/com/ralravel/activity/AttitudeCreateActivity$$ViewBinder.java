/*
 * Connects each view field of AttitudeCreateActivity to its widget in the inflated layout, and
 * later clears those fields. bind looks up every id through the ButterKnife finder:
 * findRequiredView fails when the id is missing from source, and castView converts the view to the
 * field's declared type. The quoted description is used only in the error for that field. unbind
 * sets the same twenty fields back to null, so the activity stops holding its views. bind must run
 * before any code reads these fields; the activity calls ButterKnife.bind right after
 * setContentView.
 */
package com.ralravel.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class AttitudeCreateActivity$$ViewBinder<T extends com.ralravel.activity.AttitudeCreateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_tv, "field 'leftTv'");
    target.leftTv = finder.castView(view, R.id.left_tv, "field 'leftTv'");
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.header_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.create_name_et, "field 'createNameEt'");
    target.createNameEt = finder.castView(view, R.id.create_name_et, "field 'createNameEt'");
    view = finder.findRequiredView(source, R.id.et_red_text, "field 'etRedText'");
    target.etRedText = finder.castView(view, R.id.et_red_text, "field 'etRedText'");
    view = finder.findRequiredView(source, R.id.et_blue_text, "field 'etBlueText'");
    target.etBlueText = finder.castView(view, R.id.et_blue_text, "field 'etBlueText'");
    view = finder.findRequiredView(source, R.id.create_commit_btn, "field 'createCommitBtn'");
    target.createCommitBtn = finder.castView(view, R.id.create_commit_btn, "field 'createCommitBtn'");
    view = finder.findRequiredView(source, R.id.img_red_bg, "field 'imgRedBg'");
    target.imgRedBg = finder.castView(view, R.id.img_red_bg, "field 'imgRedBg'");
    view = finder.findRequiredView(source, R.id.img_blue_bg, "field 'imgBlueBg'");
    target.imgBlueBg = finder.castView(view, R.id.img_blue_bg, "field 'imgBlueBg'");
    // The two TouchImageView fields bind to the image_filter ids, not to ids matching their field
    // names, so a change to those layout ids affects touchImgRedBg and touchImgBlueBg.
    view = finder.findRequiredView(source, R.id.image_filter_red_iv, "field 'touchImgRedBg'");
    target.touchImgRedBg = finder.castView(view, R.id.image_filter_red_iv, "field 'touchImgRedBg'");
    view = finder.findRequiredView(source, R.id.image_filter_blue_iv, "field 'touchImgBlueBg'");
    target.touchImgBlueBg = finder.castView(view, R.id.image_filter_blue_iv, "field 'touchImgBlueBg'");
    view = finder.findRequiredView(source, R.id.ll_chanel_setting, "field 'llChanelSetting'");
    target.llChanelSetting = finder.castView(view, R.id.ll_chanel_setting, "field 'llChanelSetting'");
    view = finder.findRequiredView(source, R.id.ll_edit_area, "field 'llEditArea'");
    target.llEditArea = finder.castView(view, R.id.ll_edit_area, "field 'llEditArea'");
    view = finder.findRequiredView(source, R.id.ll_click_plus, "field 'llClickPlus'");
    target.llClickPlus = finder.castView(view, R.id.ll_click_plus, "field 'llClickPlus'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.hz_scrollview, "field 'hzScrollView'");
    target.hzScrollView = finder.castView(view, R.id.hz_scrollview, "field 'hzScrollView'");
    view = finder.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto'");
    target.tvPhoto = finder.castView(view, R.id.tv_photo, "field 'tvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_photograph, "field 'tvPhotograph'");
    target.tvPhotograph = finder.castView(view, R.id.tv_photograph, "field 'tvPhotograph'");
    // vAlpha is declared as a plain View, so the found view is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.v_alpha, "field 'vAlpha'");
    target.vAlpha = view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
  }

  // Every field set in bind is nulled here. A field added to or removed from one method must be
  // changed in the other too.
  @Override
  public void unbind(T target) {
    target.leftTv = null;
    target.titleTv = null;
    target.createNameEt = null;
    target.etRedText = null;
    target.etBlueText = null;
    target.createCommitBtn = null;
    target.imgRedBg = null;
    target.imgBlueBg = null;
    target.touchImgRedBg = null;
    target.touchImgBlueBg = null;
    target.llChanelSetting = null;
    target.llEditArea = null;
    target.llClickPlus = null;
    target.btnOk = null;
    target.gridView = null;
    target.hzScrollView = null;
    target.tvPhoto = null;
    target.tvPhotograph = null;
    target.vAlpha = null;
    target.progressBar = null;
  }
}
