/*
 * Connects the activity's view fields to the views in its layout, and later releases them. bind
 * looks up each of 27 ids on the source through the finder, casts each view to the field's
 * declared type and stores it on the target. unbind sets the same 27 fields back to null. bind has
 * to run after the layout is set.
 */
package com.dranevo.env.obuactivation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

/**
 * T is bounded by ApplyOBUActivitionActivity, so every field written here must stay non-private
 * there; renaming or removing one of those fields breaks this class.
 */
public class ApplyOBUActivitionActivity$$ViewBinder<T extends ApplyOBUActivitionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in; for an activity bind it is the activity
   * itself. Each lookup uses findRequiredView, so an id missing from the layout fails the whole
   * bind with the quoted field text in the message instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view variable is reused for each lookup. castView checks the found view
    // against the field's declared type, so if the layout swaps, say, an ImageView for a TextView
    // under this id, binding fails at this point.
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
    target.rb1 = finder.castView(view, R.id.rb1, "field 'rb1'");
    view = finder.findRequiredView(source, R.id.sfzLy, "field 'sfzLy'");
    target.sfzLy = finder.castView(view, R.id.sfzLy, "field 'sfzLy'");
    view = finder.findRequiredView(source, R.id.nameEt, "field 'nameEt'");
    target.nameEt = finder.castView(view, R.id.nameEt, "field 'nameEt'");
    view = finder.findRequiredView(source, R.id.nameIv, "field 'nameIv'");
    target.nameIv = finder.castView(view, R.id.nameIv, "field 'nameIv'");
    view = finder.findRequiredView(source, R.id.idcardEt, "field 'idcardEt'");
    target.idcardEt = finder.castView(view, R.id.idcardEt, "field 'idcardEt'");
    view = finder.findRequiredView(source, R.id.idcardIv, "field 'idcardIv'");
    target.idcardIv = finder.castView(view, R.id.idcardIv, "field 'idcardIv'");
    view = finder.findRequiredView(source, R.id.sjhEt, "field 'sjhEt'");
    target.sjhEt = finder.castView(view, R.id.sjhEt, "field 'sjhEt'");
    view = finder.findRequiredView(source, R.id.sfz1_v_iv, "field 'sfz1_v_iv'");
    target.sfz1_v_iv = finder.castView(view, R.id.sfz1_v_iv, "field 'sfz1_v_iv'");
    view = finder.findRequiredView(source, R.id.sfz2_v_iv, "field 'sfz2_v_iv'");
    target.sfz2_v_iv = finder.castView(view, R.id.sfz2_v_iv, "field 'sfz2_v_iv'");
    view = finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
    target.rb2 = finder.castView(view, R.id.rb2, "field 'rb2'");
    view = finder.findRequiredView(source, R.id.xszLy, "field 'xszLy'");
    target.xszLy = finder.castView(view, R.id.xszLy, "field 'xszLy'");
    view = finder.findRequiredView(source, R.id.xsz1Iv, "field 'xsz1Iv'");
    target.xsz1Iv = finder.castView(view, R.id.xsz1Iv, "field 'xsz1Iv'");
    view = finder.findRequiredView(source, R.id.xsz2Iv, "field 'xsz2Iv'");
    target.xsz2Iv = finder.castView(view, R.id.xsz2Iv, "field 'xsz2Iv'");
    view = finder.findRequiredView(source, R.id.xsz3Iv, "field 'xsz3Iv'");
    target.xsz3Iv = finder.castView(view, R.id.xsz3Iv, "field 'xsz3Iv'");
    view = finder.findRequiredView(source, R.id.clzpIv, "field 'clzpIv'");
    target.clzpIv = finder.castView(view, R.id.clzpIv, "field 'clzpIv'");
    // The activity reads sjcTv, cpysTv and cphEt together to build the plate string on submit, so
    // all three must bind for that step to work.
    view = finder.findRequiredView(source, R.id.sjcTv, "field 'sjcTv'");
    target.sjcTv = finder.castView(view, R.id.sjcTv, "field 'sjcTv'");
    view = finder.findRequiredView(source, R.id.cphEt, "field 'cphEt'");
    target.cphEt = finder.castView(view, R.id.cphEt, "field 'cphEt'");
    view = finder.findRequiredView(source, R.id.cphIv, "field 'cphIv'");
    target.cphIv = finder.castView(view, R.id.cphIv, "field 'cphIv'");
    view = finder.findRequiredView(source, R.id.cpysTv, "field 'cpysTv'");
    target.cpysTv = finder.castView(view, R.id.cpysTv, "field 'cpysTv'");
    view = finder.findRequiredView(source, R.id.cllxEt, "field 'cllxEt'");
    target.cllxEt = finder.castView(view, R.id.cllxEt, "field 'cllxEt'");
    view = finder.findRequiredView(source, R.id.sbdmEt, "field 'sbdmEt'");
    target.sbdmEt = finder.castView(view, R.id.sbdmEt, "field 'sbdmEt'");
    view = finder.findRequiredView(source, R.id.jtkhEt, "field 'jtkhEt'");
    target.jtkhEt = finder.castView(view, R.id.jtkhEt, "field 'jtkhEt'");
    view = finder.findRequiredView(source, R.id.dzbqh_tv, "field 'dzbqh_tv'");
    target.dzbqh_tv = finder.castView(view, R.id.dzbqh_tv, "field 'dzbqh_tv'");
    view = finder.findRequiredView(source, R.id.sbdmIv, "field 'sbdmIv'");
    target.sbdmIv = finder.castView(view, R.id.sbdmIv, "field 'sbdmIv'");
    view = finder.findRequiredView(source, R.id.submitTv, "field 'submitTv'");
    target.submitTv = finder.castView(view, R.id.submitTv, "field 'submitTv'");
  }

  /**
   * Clears exactly the fields bind set, in the same order, so the activity stops holding the view
   * tree; any field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.rb1 = null;
    target.sfzLy = null;
    target.nameEt = null;
    target.nameIv = null;
    target.idcardEt = null;
    target.idcardIv = null;
    target.sjhEt = null;
    target.sfz1_v_iv = null;
    target.sfz2_v_iv = null;
    target.rb2 = null;
    target.xszLy = null;
    target.xsz1Iv = null;
    target.xsz2Iv = null;
    target.xsz3Iv = null;
    target.clzpIv = null;
    target.sjcTv = null;
    target.cphEt = null;
    target.cphIv = null;
    target.cpysTv = null;
    target.cllxEt = null;
    target.sbdmEt = null;
    target.jtkhEt = null;
    target.dzbqh_tv = null;
    target.sbdmIv = null;
    target.submitTv = null;
  }
}
