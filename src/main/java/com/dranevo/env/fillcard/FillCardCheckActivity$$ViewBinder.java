/*
 * Connects each view field of a FillCardCheckActivity to its view in the layout, and clears those
 * fields again. ButterKnife.bind on the activity reaches bind, which looks up every id in source
 * and then casts the view to the type of the field it fills. unbind sets the same eighteen fields
 * back to null. Each id must exist in the layout with a matching view type, or binding stops with
 * an error that names the field.
 */
package com.dranevo.env.fillcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class FillCardCheckActivity$$ViewBinder<T extends FillCardCheckActivity>
		implements
			ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
		target.title_back_img = finder.castView(view, R.id.title_back_img,
				"field 'title_back_img'");
		// The title_text id fills the field textView, which is why the quoted description names
		// the field and not the id.
		view = finder.findRequiredView(source, R.id.title_text, "field 'textView'");
		target.textView = finder.castView(view, R.id.title_text, "field 'textView'");
		view = finder.findRequiredView(source, R.id.cph_tv, "field 'cph_tv'");
		target.cph_tv = finder.castView(view, R.id.cph_tv, "field 'cph_tv'");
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
		// gsxx_ly is a LinearLayout and cpzt_rl a RelativeLayout. castView takes the type from the
		// target field, so no explicit cast is written.
		view = finder.findRequiredView(source, R.id.gsxx_ly, "field 'gsxx_ly'");
		target.gsxx_ly = finder.castView(view, R.id.gsxx_ly, "field 'gsxx_ly'");
		view = finder.findRequiredView(source, R.id.gslx_tv, "field 'gslx_tv'");
		target.gslx_tv = finder.castView(view, R.id.gslx_tv, "field 'gslx_tv'");
		view = finder.findRequiredView(source, R.id.gsyy_tv, "field 'gsyy_tv'");
		target.gsyy_tv = finder.castView(view, R.id.gsyy_tv, "field 'gsyy_tv'");
		view = finder.findRequiredView(source, R.id.cpzt_iv, "field 'cpzt_iv'");
		target.cpzt_iv = finder.castView(view, R.id.cpzt_iv, "field 'cpzt_iv'");
		view = finder.findRequiredView(source, R.id.cpzt_rl, "field 'cpzt_rl'");
		target.cpzt_rl = finder.castView(view, R.id.cpzt_rl, "field 'cpzt_rl'");
		view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
		target.tip = finder.castView(view, R.id.tip, "field 'tip'");
		view = finder.findRequiredView(source, R.id.submitTv, "field 'submitTv'");
		target.submitTv = finder.castView(view, R.id.submitTv, "field 'submitTv'");
	}

	@Override
	public void unbind(T target) {
		target.title_back_img = null;
		target.textView = null;
		target.cph_tv = null;
		target.kplx_tv = null;
		target.etckh_tv = null;
		target.yhlx_tv = null;
		target.xm_tv = null;
		target.zjlx_tv = null;
		target.zjhm_tv = null;
		target.cpys_tv = null;
		target.sjh_tv = null;
		target.gsxx_ly = null;
		target.gslx_tv = null;
		target.gsyy_tv = null;
		target.cpzt_iv = null;
		target.cpzt_rl = null;
		target.tip = null;
		target.submitTv = null;
	}
}
