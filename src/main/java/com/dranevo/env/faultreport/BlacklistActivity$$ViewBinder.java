/*
 * Binds the 17 views of BlacklistActivity's layout to its @Bind fields and clears them again. bind
 * looks up each view by id in source and casts it to the field's declared type, and unbind sets
 * those same fields back to null. The binder assigns the fields directly, so they must stay
 * non-private and in this package. Every id added to the activity with @Bind needs a matching pair
 * of lines in both methods.
 */
package com.dranevo.env.faultreport;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class BlacklistActivity$$ViewBinder<T extends BlacklistActivity> implements ButterKnife.ViewBinder<T> {

	/**
	 * findRequiredView throws when source has no view with the given id, so a layout that lacks
	 * any of these ids fails here instead of leaving a null field. The quoted text names the field
	 * in that error, which is why the title_text lookup reports 'textView'.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
		// castView converts the found view to the field's type, ImageView here. A view of another
		// class under this id fails at this point.
		target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
		view = finder.findRequiredView(source, R.id.title_text, "field 'textView'");
		target.textView = finder.castView(view, R.id.title_text, "field 'textView'");
		view = finder.findRequiredView(source, R.id.yellowIv, "field 'yellowIv'");
		target.yellowIv = finder.castView(view, R.id.yellowIv, "field 'yellowIv'");
		view = finder.findRequiredView(source, R.id.blueIv, "field 'blueIv'");
		target.blueIv = finder.castView(view, R.id.blueIv, "field 'blueIv'");
		view = finder.findRequiredView(source, R.id.blackIv, "field 'blackIv'");
		target.blackIv = finder.castView(view, R.id.blackIv, "field 'blackIv'");
		view = finder.findRequiredView(source, R.id.whiteIv, "field 'whiteIv'");
		target.whiteIv = finder.castView(view, R.id.whiteIv, "field 'whiteIv'");
		view = finder.findRequiredView(source, R.id.cphLy, "field 'cphLy'");
		target.cphLy = finder.castView(view, R.id.cphLy, "field 'cphLy'");
		view = finder.findRequiredView(source, R.id.sjcTv, "field 'sjcTv'");
		target.sjcTv = finder.castView(view, R.id.sjcTv, "field 'sjcTv'");
		view = finder.findRequiredView(source, R.id.cphEt, "field 'cphEt'");
		target.cphEt = finder.castView(view, R.id.cphEt, "field 'cphEt'");
		view = finder.findRequiredView(source, R.id.ghclTv, "field 'ghclTv'");
		target.ghclTv = finder.castView(view, R.id.ghclTv, "field 'ghclTv'");
		view = finder.findRequiredView(source, R.id.submitTv, "field 'submitTv'");
		target.submitTv = finder.castView(view, R.id.submitTv, "field 'submitTv'");
		view = finder.findRequiredView(source, R.id.tableLy, "field 'tableLy'");
		target.tableLy = finder.castView(view, R.id.tableLy, "field 'tableLy'");
		view = finder.findRequiredView(source, R.id.stateTv, "field 'stateTv'");
		target.stateTv = finder.castView(view, R.id.stateTv, "field 'stateTv'");
		view = finder.findRequiredView(source, R.id.reasonTv, "field 'reasonTv'");
		target.reasonTv = finder.castView(view, R.id.reasonTv, "field 'reasonTv'");
		view = finder.findRequiredView(source, R.id.lxdhTv, "field 'lxdhTv'");
		target.lxdhTv = finder.castView(view, R.id.lxdhTv, "field 'lxdhTv'");
		view = finder.findRequiredView(source, R.id.timeTv, "field 'timeTv'");
		target.timeTv = finder.castView(view, R.id.timeTv, "field 'timeTv'");
		view = finder.findRequiredView(source, R.id.descTv, "field 'descTv'");
		target.descTv = finder.castView(view, R.id.descTv, "field 'descTv'");
	}

	/**
	 * Nulls exactly the fields that bind set, one line each. Any code that reads them after unbind
	 * sees null.
	 */
	@Override public void unbind(T target) {
		target.title_back_img = null;
		target.textView = null;
		target.yellowIv = null;
		target.blueIv = null;
		target.blackIv = null;
		target.whiteIv = null;
		target.cphLy = null;
		target.sjcTv = null;
		target.cphEt = null;
		target.ghclTv = null;
		target.submitTv = null;
		target.tableLy = null;
		target.stateTv = null;
		target.reasonTv = null;
		target.lxdhTv = null;
		target.timeTv = null;
		target.descTv = null;
	}
}
