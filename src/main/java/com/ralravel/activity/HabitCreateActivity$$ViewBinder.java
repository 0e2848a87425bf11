/*
 * Connects HabitCreateActivity's six widget fields to views in its inflated layout, and releases
 * them again on unbind. ButterKnife.bind(this) in the activity's onCreate resolves this class by
 * its name and calls bind, so the activity's listeners can use the fields only after that call.
 * Each view is found with findRequiredView and cast to the field's declared widget type. The
 * quoted field name is the description the finder reports when an id is absent or the type does
 * not match.
 */
package com.ralravel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class HabitCreateActivity$$ViewBinder<T extends HabitCreateActivity> implements ButterKnife.ViewBinder<T>
{

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		view = (View) finder.findRequiredView(source, R.id.left_tv, "field 'leftTv'");
		target.leftTv = (TextView) finder.castView(view, R.id.left_tv, "field 'leftTv'");
		view = (View) finder.findRequiredView(source, R.id.header_title_tv, "field 'titleTv'");
		target.titleTv = (TextView) finder.castView(view, R.id.header_title_tv, "field 'titleTv'");
		view = (View) finder.findRequiredView(source, R.id.create_name_et, "field 'createNameEt'");
		target.createNameEt = (EditText) finder.castView(view, R.id.create_name_et, "field 'createNameEt'");
		view = (View) finder.findRequiredView(source, R.id.create_summary_et, "field 'createsummaryEt'");
		target.createsummaryEt = (EditText) finder.castView(view, R.id.create_summary_et, "field 'createsummaryEt'");
		view = (View) finder.findRequiredView(source, R.id.create_commit_btn, "field 'createCommitBtn'");
		target.createCommitBtn = (Button) finder.castView(view, R.id.create_commit_btn, "field 'createCommitBtn'");
		view = (View) finder.findRequiredView(source, R.id.ll_chanel_setting, "field 'llChanelSetting'");
		target.llChanelSetting = (LinearLayout) finder.castView(view, R.id.ll_chanel_setting, "field 'llChanelSetting'");
	}

	@Override
	public void unbind(T target)
	{
		// Clearing every reference lets the views go with the layout; after unbind the fields are
		// null and must not be used.
		target.leftTv = null;
		target.titleTv = null;
		target.createNameEt = null;
		target.createsummaryEt = null;
		target.createCommitBtn = null;
		target.llChanelSetting = null;
	}
}
