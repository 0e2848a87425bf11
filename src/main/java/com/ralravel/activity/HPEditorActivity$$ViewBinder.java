/*
 * Binds the editor screen's layout views into the activity's fields and clears them again, as the
 * Butter Knife view binder for HPEditorActivity. bind looks up each of the twenty views by id in
 * the given source, casts it to its field's type and stores it. unbind sets the same twenty fields
 * back to null. bind has to run before the activity touches any of these fields, and after unbind
 * the activity holds no reference to those views.
 */
package com.ralravel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.ralravel.painting.EditHandPainting;

/**
 * The type bound lets the binder work on HPEditorActivity or a subclass, writing straight into its
 * package-visible fields, which is only possible because the binder sits in the same package.
 */
public class HPEditorActivity$$ViewBinder<T extends HPEditorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; findRequiredView stops binding with an
    // error carrying the quoted field description when an id is missing from source.
    View view;
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'titleTv'");
    // castView converts the found View to the field's declared type, here TextView, and uses the
    // same id and description to report a type mismatch.
    target.titleTv = finder.castView(view, R.id.header_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'backTv'");
    target.backTv = finder.castView(view, R.id.left_tv, "field 'backTv'");
    view = finder.findRequiredView(source, R.id.view_cut, "field 'viewCut'");
    // viewCut is declared as a plain View, so it is stored without a cast.
    target.viewCut = view;
    view = finder.findRequiredView(source, R.id.undo, "field 'undo'");
    target.undo = finder.castView(view, R.id.undo, "field 'undo'");
    view = finder.findRequiredView(source, R.id.pen_red, "field 'penRed'");
    target.penRed = finder.castView(view, R.id.pen_red, "field 'penRed'");
    view = finder.findRequiredView(source, R.id.pen_pink, "field 'penPink'");
    target.penPink = finder.castView(view, R.id.pen_pink, "field 'penPink'");
    view = finder.findRequiredView(source, R.id.pen_yellow, "field 'penYellow'");
    target.penYellow = finder.castView(view, R.id.pen_yellow, "field 'penYellow'");
    view = finder.findRequiredView(source, R.id.pen_blue, "field 'penBlue'");
    target.penBlue = finder.castView(view, R.id.pen_blue, "field 'penBlue'");
    view = finder.findRequiredView(source, R.id.pen_green, "field 'penGreen'");
    target.penGreen = finder.castView(view, R.id.pen_green, "field 'penGreen'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.img_btn_pens, "field 'imgBtnPens'");
    target.imgBtnPens = finder.castView(view, R.id.img_btn_pens, "field 'imgBtnPens'");
    view = finder.findRequiredView(source, R.id.img_btn_hvl, "field 'imgBtnHvl'");
    target.imgBtnHvl = finder.castView(view, R.id.img_btn_hvl, "field 'imgBtnHvl'");
    view = finder.findRequiredView(source, R.id.ll_pens, "field 'llPens'");
    target.llPens = finder.castView(view, R.id.ll_pens, "field 'llPens'");
    view = finder.findRequiredView(source, R.id.ll_cut, "field 'llCut'");
    target.llCut = finder.castView(view, R.id.ll_cut, "field 'llCut'");
    view = finder.findRequiredView(source, R.id.img_btn_cut, "field 'imgBtnCut'");
    target.imgBtnCut = finder.castView(view, R.id.img_btn_cut, "field 'imgBtnCut'");
    view = finder.findRequiredView(source, R.id.rl_opens, "field 'rlOpens'");
    target.rlOpens = finder.castView(view, R.id.rl_opens, "field 'rlOpens'");
    view = finder.findRequiredView(source, R.id.rl_hlv, "field 'rlHlv'");
    target.rlHlv = finder.castView(view, R.id.rl_hlv, "field 'rlHlv'");
    view = finder.findRequiredView(source, R.id.image_filter_chooser_hlv, "field 'rcvFilterHlv'");
    target.rcvFilterHlv = finder.castView(view, R.id.image_filter_chooser_hlv, "field 'rcvFilterHlv'");
    view = finder.findRequiredView(source, R.id.editor, "field 'editor'");
    target.editor = finder.castView(view, R.id.editor, "field 'editor'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so any use of these fields after unbinding sees
    // null.
    target.titleTv = null;
    target.backTv = null;
    target.viewCut = null;
    target.undo = null;
    target.penRed = null;
    target.penPink = null;
    target.penYellow = null;
    target.penBlue = null;
    target.penGreen = null;
    target.btnCancel = null;
    target.imgBtnPens = null;
    target.imgBtnHvl = null;
    target.llPens = null;
    target.llCut = null;
    target.imgBtnCut = null;
    target.rlOpens = null;
    target.rlHlv = null;
    target.rcvFilterHlv = null;
    target.editor = null;
    target.btnOk = null;
  }
}
