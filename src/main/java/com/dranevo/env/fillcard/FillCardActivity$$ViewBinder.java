/*
 * Copies the views of FillCardActivity's layout into its fields and clears them again. bind looks
 * up each view by resource ID in the given source, casts it to the type of the field it fills, and
 * stores it directly on the target. unbind sets the same fields back to null, in the same order.
 * The fields must therefore stay non-private and in this package, and any field added to the
 * activity with a binding annotation needs both a lookup here and a matching null in unbind.
 */
package com.dranevo.env.fillcard;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

/**
 * The type bound ties this binder to FillCardActivity and its subclasses, so every target passed
 * in has the fields assigned below.
 */
public class FillCardActivity$$ViewBinder<T extends com.dranevo.env.fillcard.FillCardActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each lookup uses findRequiredView, which throws an exception naming the quoted field when
	 * the ID is absent from the source. A layout that drops any of these IDs therefore stops the
	 * screen at bind time, instead of leaving a null field for later code to hit. castView then
	 * checks the found view against the field's declared type, so a mismatched widget is reported
	 * the same way.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// This is the title bar's back icon; the activity closes itself when it is tapped.
		view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
		target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
		// The ID title_text fills the field textView, and title_left_tv fills edit_tv. The quoted
		// description carries the field name rather than the ID, so error messages point at the
		// Java field.
		view = finder.findRequiredView(source, R.id.title_text, "field 'textView'");
		target.textView = finder.castView(view, R.id.title_text, "field 'textView'");
		view = finder.findRequiredView(source, R.id.title_left_tv, "field 'edit_tv'");
		target.edit_tv = finder.castView(view, R.id.title_left_tv, "field 'edit_tv'");
		view = finder.findRequiredView(source, R.id.cphLy, "field 'cphLy'");
		target.cphLy = finder.castView(view, R.id.cphLy, "field 'cphLy'");
		view = finder.findRequiredView(source, R.id.cphTv, "field 'cphTv'");
		target.cphTv = finder.castView(view, R.id.cphTv, "field 'cphTv'");
		view = finder.findRequiredView(source, R.id.ghclTv, "field 'ghclTv'");
		target.ghclTv = finder.castView(view, R.id.ghclTv, "field 'ghclTv'");
		view = finder.findRequiredView(source, R.id.kplx_tv, "field 'kplx_tv'");
		target.kplx_tv = finder.castView(view, R.id.kplx_tv, "field 'kplx_tv'");
		view = finder.findRequiredView(source, R.id.etckh_tv, "field 'etckh_tv'");
		target.etckh_tv = finder.castView(view, R.id.etckh_tv, "field 'etckh_tv'");
		view = finder.findRequiredView(source, R.id.yhlx_tv, "field 'yhlx_tv'");
		target.yhlx_tv = finder.castView(view, R.id.yhlx_tv, "field 'yhlx_tv'");
		view = finder.findRequiredView(source, R.id.xm_tv, "field 'xm_tv'");
		target.xm_tv = finder.castView(view, R.id.xm_tv, "field 'xm_tv'");
		view = finder.findRequiredView(source, R.id.zjlx_tv, "field 'zjlx_tv'");
		target.zjlx_tv = finder.castView(view, R.id.zjlx_tv, "field 'zjlx_tv'");
		view = finder.findRequiredView(source, R.id.zjhm_tv, "field 'zjhm_tv'");
		target.zjhm_tv = finder.castView(view, R.id.zjhm_tv, "field 'zjhm_tv'");
		view = finder.findRequiredView(source, R.id.cpys_tv, "field 'cpys_tv'");
		target.cpys_tv = finder.castView(view, R.id.cpys_tv, "field 'cpys_tv'");
		view = finder.findRequiredView(source, R.id.sjh_tv, "field 'sjh_tv'");
		target.sjh_tv = finder.castView(view, R.id.sjh_tv, "field 'sjh_tv'");
		view = finder.findRequiredView(source, R.id.gsxx_ly, "field 'gsxx_ly'");
		target.gsxx_ly = finder.castView(view, R.id.gsxx_ly, "field 'gsxx_ly'");
		view = finder.findRequiredView(source, R.id.gsyy_et, "field 'gsyy_et'");
		target.gsyy_et = finder.castView(view, R.id.gsyy_et, "field 'gsyy_et'");
		view = finder.findRequiredView(source, R.id.wlxx_ly, "field 'wlxx_ly'");
		target.wlxx_ly = finder.castView(view, R.id.wlxx_ly, "field 'wlxx_ly'");
		view = finder.findRequiredView(source, R.id.sjr_et, "field 'sjr_et'");
		target.sjr_et = finder.castView(view, R.id.sjr_et, "field 'sjr_et'");
		view = finder.findRequiredView(source, R.id.lxdh_et, "field 'lxdh_et'");
		target.lxdh_et = finder.castView(view, R.id.lxdh_et, "field 'lxdh_et'");
		view = finder.findRequiredView(source, R.id.szdq_tv, "field 'szdq_tv'");
		target.szdq_tv = finder.castView(view, R.id.szdq_tv, "field 'szdq_tv'");
		view = finder.findRequiredView(source, R.id.yjdz_et, "field 'yjdz_et'");
		target.yjdz_et = finder.castView(view, R.id.yjdz_et, "field 'yjdz_et'");
		view = finder.findRequiredView(source, R.id.wlxx_t_ly, "field 'wlxx_t_ly'");
		target.wlxx_t_ly = finder.castView(view, R.id.wlxx_t_ly, "field 'wlxx_t_ly'");
		view = finder.findRequiredView(source, R.id.sjr_tv, "field 'sjr_tv'");
		target.sjr_tv = finder.castView(view, R.id.sjr_tv, "field 'sjr_tv'");
		view = finder.findRequiredView(source, R.id.lxdh_tv, "field 'lxdh_tv'");
		target.lxdh_tv = finder.castView(view, R.id.lxdh_tv, "field 'lxdh_tv'");
		view = finder.findRequiredView(source, R.id.sjdz_tv, "field 'sjdz_tv'");
		target.sjdz_tv = finder.castView(view, R.id.sjdz_tv, "field 'sjdz_tv'");
		view = finder.findRequiredView(source, R.id.sbyy_tv, "field 'sbyy_tv'");
		target.sbyy_tv = finder.castView(view, R.id.sbyy_tv, "field 'sbyy_tv'");
		view = finder.findRequiredView(source, R.id.yzm_et, "field 'yzm_et'");
		target.yzm_et = finder.castView(view, R.id.yzm_et, "field 'yzm_et'");
		view = finder.findRequiredView(source, R.id.getVcodeTv, "field 'getVcodeTv'");
		target.getVcodeTv = finder.castView(view, R.id.getVcodeTv, "field 'getVcodeTv'");
		view = finder.findRequiredView(source, R.id.checkCb, "field 'checkCb'");
		target.checkCb = finder.castView(view, R.id.checkCb, "field 'checkCb'");
		view = finder.findRequiredView(source, R.id.xyTv, "field 'xyTv'");
		target.xyTv = finder.castView(view, R.id.xyTv, "field 'xyTv'");
		view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
		target.tip = finder.castView(view, R.id.tip, "field 'tip'");
		view = finder.findRequiredView(source, R.id.submitTv, "field 'submitTv'");
		target.submitTv = finder.castView(view, R.id.submitTv, "field 'submitTv'");
		view = finder.findRequiredView(source, R.id.cpzt_iv, "field 'cpzt_iv'");
		target.cpzt_iv = finder.castView(view, R.id.cpzt_iv, "field 'cpzt_iv'");
		// fg_line is declared as a plain View, so the found view is stored as it is, with no cast
		// step.
		view = finder.findRequiredView(source, R.id.fg_line, "field 'fg_line'");
		target.fg_line = view;
		view = finder.findRequiredView(source, R.id.ckwl_tv, "field 'ckwl_tv'");
		target.ckwl_tv = finder.castView(view, R.id.ckwl_tv, "field 'ckwl_tv'");
		view = finder.findRequiredView(source, R.id.yzm_ly, "field 'yzm_ly'");
		target.yzm_ly = finder.castView(view, R.id.yzm_ly, "field 'yzm_ly'");
		view = finder.findRequiredView(source, R.id.xy_ly, "field 'xy_ly'");
		target.xy_ly = finder.castView(view, R.id.xy_ly, "field 'xy_ly'");
		view = finder.findRequiredView(source, R.id.sbyy_ly, "field 'sbyy_ly'");
		target.sbyy_ly = finder.castView(view, R.id.sbyy_ly, "field 'sbyy_ly'");
		view = finder.findRequiredView(source, R.id.nocar_ly, "field 'nocar_ly'");
		target.nocar_ly = finder.castView(view, R.id.nocar_ly, "field 'nocar_ly'");
		view = finder.findRequiredView(source, R.id.msg_ly, "field 'msg_ly'");
		target.msg_ly = finder.castView(view, R.id.msg_ly, "field 'msg_ly'");
		view = finder.findRequiredView(source, R.id.sfz_ly, "field 'sfz_ly'");
		target.sfz_ly = finder.castView(view, R.id.sfz_ly, "field 'sfz_ly'");
		view = finder.findRequiredView(source, R.id.sfz_et, "field 'sfz_et'");
		target.sfz_et = finder.castView(view, R.id.sfz_et, "field 'sfz_et'");
		// xj_iv is the last lookup; the activity attaches the camera and gallery chooser to it.
		view = finder.findRequiredView(source, R.id.xj_iv, "field 'xj_iv'");
		target.xj_iv = finder.castView(view, R.id.xj_iv, "field 'xj_iv'");
	}

	/**
	 * Drops every reference that bind set, so the activity no longer holds its views after
	 * unbinding, and any field read afterwards is null. Nothing here detaches the listeners the
	 * activity attached to those views.
	 */
	@Override public void unbind(T target) {
		target.title_back_img = null;
		target.textView = null;
		target.edit_tv = null;
		target.cphLy = null;
		target.cphTv = null;
		target.ghclTv = null;
		target.kplx_tv = null;
		target.etckh_tv = null;
		target.yhlx_tv = null;
		target.xm_tv = null;
		target.zjlx_tv = null;
		target.zjhm_tv = null;
		target.cpys_tv = null;
		target.sjh_tv = null;
		target.gsxx_ly = null;
		target.gsyy_et = null;
		target.wlxx_ly = null;
		target.sjr_et = null;
		target.lxdh_et = null;
		target.szdq_tv = null;
		target.yjdz_et = null;
		target.wlxx_t_ly = null;
		target.sjr_tv = null;
		target.lxdh_tv = null;
		target.sjdz_tv = null;
		target.sbyy_tv = null;
		target.yzm_et = null;
		target.getVcodeTv = null;
		target.checkCb = null;
		target.xyTv = null;
		target.tip = null;
		target.submitTv = null;
		target.cpzt_iv = null;
		target.fg_line = null;
		target.ckwl_tv = null;
		target.yzm_ly = null;
		target.xy_ly = null;
		target.sbyy_ly = null;
		target.nocar_ly = null;
		target.msg_ly = null;
		target.sfz_ly = null;
		target.sfz_et = null;
		target.xj_iv = null;
	}
}
