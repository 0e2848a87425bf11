/*
 * Binds the report screen's views to the activity's fields and later releases them. bind looks up
 * each view by its resource id inside source, casts it to the declared type of the matching field
 * on target, and stores it there; unbind sets those same fields back to null. bind must run after
 * the activity's layout has been set, because every lookup is required: a missing id or a view of
 * the wrong type stops binding with an error that quotes the field description string. A field
 * added to one method must also be added to the other, so that unbind releases everything bind
 * filled.
 */
package com.dranevo.env.faultreport;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.custom.MyGridView;

/**
 * The type parameter lets one binder serve WorkReportActivity and any subclass of it, since every
 * field it touches is declared in that activity.
 */
public class WorkReportActivity$$ViewBinder<T extends com.dranevo.env.faultreport.WorkReportActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views; with ButterKnife.bind(this) on an activity, it is the
   * activity itself. The single view local is reused for each lookup.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines follows the same pattern: findRequiredView fails when the id is absent
    // from the layout, and castView converts the found View to the field's type, using the quoted
    // description in its error message.
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    // The id title_text fills the field textView, so the description names the field rather than
    // the id.
    view = finder.findRequiredView(source, R.id.title_text, "field 'textView'");
    target.textView = finder.castView(view, R.id.title_text, "field 'textView'");
    view = finder.findRequiredView(source, R.id.xmEt, "field 'xmEt'");
    target.xmEt = finder.castView(view, R.id.xmEt, "field 'xmEt'");
    view = finder.findRequiredView(source, R.id.sexRg, "field 'sexRg'");
    target.sexRg = finder.castView(view, R.id.sexRg, "field 'sexRg'");
    view = finder.findRequiredView(source, R.id.mrb, "field 'mrb'");
    target.mrb = finder.castView(view, R.id.mrb, "field 'mrb'");
    view = finder.findRequiredView(source, R.id.wrb, "field 'wrb'");
    target.wrb = finder.castView(view, R.id.wrb, "field 'wrb'");
    view = finder.findRequiredView(source, R.id.lxdhEt, "field 'lxdhEt'");
    target.lxdhEt = finder.castView(view, R.id.lxdhEt, "field 'lxdhEt'");
    view = finder.findRequiredView(source, R.id.cphEt, "field 'cphEt'");
    target.cphEt = finder.castView(view, R.id.cphEt, "field 'cphEt'");
    view = finder.findRequiredView(source, R.id.xcIv, "field 'xcIv'");
    target.xcIv = finder.castView(view, R.id.xcIv, "field 'xcIv'");
    view = finder.findRequiredView(source, R.id.etccardEt, "field 'etccardEt'");
    target.etccardEt = finder.castView(view, R.id.etccardEt, "field 'etccardEt'");
    view = finder.findRequiredView(source, R.id.hmdLy, "field 'hmdLy'");
    target.hmdLy = finder.castView(view, R.id.hmdLy, "field 'hmdLy'");
    view = finder.findRequiredView(source, R.id.hmd_sfzTv, "field 'hmd_sfzTv'");
    target.hmd_sfzTv = finder.castView(view, R.id.hmd_sfzTv, "field 'hmd_sfzTv'");
    view = finder.findRequiredView(source, R.id.hmd_sdkCb, "field 'hmd_sdkCb'");
    target.hmd_sdkCb = finder.castView(view, R.id.hmd_sdkCb, "field 'hmd_sdkCb'");
    view = finder.findRequiredView(source, R.id.hmd_xdkCb, "field 'hmd_xdkCb'");
    target.hmd_xdkCb = finder.castView(view, R.id.hmd_xdkCb, "field 'hmd_xdkCb'");
    view = finder.findRequiredView(source, R.id.hmd_sjTv, "field 'hmd_sjTv'");
    target.hmd_sjTv = finder.castView(view, R.id.hmd_sjTv, "field 'hmd_sjTv'");
    view = finder.findRequiredView(source, R.id.hmd_etcCb, "field 'hmd_etcCb'");
    target.hmd_etcCb = finder.castView(view, R.id.hmd_etcCb, "field 'hmd_etcCb'");
    view = finder.findRequiredView(source, R.id.hmd_mtcCb, "field 'hmd_mtcCb'");
    target.hmd_mtcCb = finder.castView(view, R.id.hmd_mtcCb, "field 'hmd_mtcCb'");
    view = finder.findRequiredView(source, R.id.qcjLy, "field 'qcjLy'");
    target.qcjLy = finder.castView(view, R.id.qcjLy, "field 'qcjLy'");
    view = finder.findRequiredView(source, R.id.qcj_fwqTv, "field 'qcj_fwqTv'");
    target.qcj_fwqTv = finder.castView(view, R.id.qcj_fwqTv, "field 'qcj_fwqTv'");
    view = finder.findRequiredView(source, R.id.qcj_qdTv, "field 'qcj_qdTv'");
    target.qcj_qdTv = finder.castView(view, R.id.qcj_qdTv, "field 'qcj_qdTv'");
    view = finder.findRequiredView(source, R.id.qcj_zdTv, "field 'qcj_zdTv'");
    target.qcj_zdTv = finder.castView(view, R.id.qcj_zdTv, "field 'qcj_zdTv'");
    view = finder.findRequiredView(source, R.id.fxjhCB, "field 'fxjhCB'");
    target.fxjhCB = finder.castView(view, R.id.fxjhCB, "field 'fxjhCB'");
    view = finder.findRequiredView(source, R.id.qcj_gzlxTv, "field 'qcj_gzlxTv'");
    target.qcj_gzlxTv = finder.castView(view, R.id.qcj_gzlxTv, "field 'qcj_gzlxTv'");
    view = finder.findRequiredView(source, R.id.sbgzLy, "field 'sbgzLy'");
    target.sbgzLy = finder.castView(view, R.id.sbgzLy, "field 'sbgzLy'");
    view = finder.findRequiredView(source, R.id.qcj_sjTv, "field 'qcj_sjTv'");
    target.qcj_sjTv = finder.castView(view, R.id.qcj_sjTv, "field 'qcj_sjTv'");
    view = finder.findRequiredView(source, R.id.qcj_tpscTv, "field 'qcj_tpscTv'");
    target.qcj_tpscTv = finder.castView(view, R.id.qcj_tpscTv, "field 'qcj_tpscTv'");
    // image_gv is cast to MyGridView, so the layout must use that custom class at this id.
    view = finder.findRequiredView(source, R.id.image_gv, "field 'image_gv'");
    target.image_gv = finder.castView(view, R.id.image_gv, "field 'image_gv'");
    view = finder.findRequiredView(source, R.id.czsbLy, "field 'czsbLy'");
    target.czsbLy = finder.castView(view, R.id.czsbLy, "field 'czsbLy'");
    view = finder.findRequiredView(source, R.id.qcj_bankTv, "field 'qcj_bankTv'");
    target.qcj_bankTv = finder.castView(view, R.id.qcj_bankTv, "field 'qcj_bankTv'");
    view = finder.findRequiredView(source, R.id.qcj_czcsTv, "field 'qcj_czcsTv'");
    target.qcj_czcsTv = finder.castView(view, R.id.qcj_czcsTv, "field 'qcj_czcsTv'");
    // view_container is the LinearLayout into which the activity adds and removes amount-entry
    // rows at runtime; only the container itself is bound here.
    view = finder.findRequiredView(source, R.id.view_container, "field 'view_container'");
    target.view_container = finder.castView(view, R.id.view_container, "field 'view_container'");
    view = finder.findRequiredView(source, R.id.qcj_czzjeTv, "field 'qcj_czzjeTv'");
    target.qcj_czzjeTv = finder.castView(view, R.id.qcj_czzjeTv, "field 'qcj_czzjeTv'");
    view = finder.findRequiredView(source, R.id.qcj_dzjeEt, "field 'qcj_dzjeEt'");
    target.qcj_dzjeEt = finder.castView(view, R.id.qcj_dzjeEt, "field 'qcj_dzjeEt'");
    view = finder.findRequiredView(source, R.id.submitTv, "field 'submitTv'");
    target.submitTv = finder.castView(view, R.id.submitTv, "field 'submitTv'");
  }

  /**
   * Clears exactly the fields set in bind, in the same order, so the activity holds no views
   * afterwards; it does no lookup and needs no source.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.textView = null;
    target.xmEt = null;
    target.sexRg = null;
    target.mrb = null;
    target.wrb = null;
    target.lxdhEt = null;
    target.cphEt = null;
    target.xcIv = null;
    target.etccardEt = null;
    target.hmdLy = null;
    target.hmd_sfzTv = null;
    target.hmd_sdkCb = null;
    target.hmd_xdkCb = null;
    target.hmd_sjTv = null;
    target.hmd_etcCb = null;
    target.hmd_mtcCb = null;
    target.qcjLy = null;
    target.qcj_fwqTv = null;
    target.qcj_qdTv = null;
    target.qcj_zdTv = null;
    target.fxjhCB = null;
    target.qcj_gzlxTv = null;
    target.sbgzLy = null;
    target.qcj_sjTv = null;
    target.qcj_tpscTv = null;
    target.image_gv = null;
    target.czsbLy = null;
    target.qcj_bankTv = null;
    target.qcj_czcsTv = null;
    target.view_container = null;
    target.qcj_czzjeTv = null;
    target.qcj_dzjeEt = null;
    target.submitTv = null;
  }
}
