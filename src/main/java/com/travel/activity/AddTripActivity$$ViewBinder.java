/*
 * Connects each view of the trip-publishing screen to its target activity. For each view it looks
 * the view up by resource id, stores it in the matching package-private field, and hooks click or
 * text-change events to the activity's handler methods. Every click goes to one method, onclick,
 * which branches on the view id. Each of the four edit fields forwards its text changes to its own
 * handler. bind needs the target's layout to be set already, because every lookup is required.
 * unbind later clears the stored view fields.
 */
package com.travel.activity;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevo.env.R;

/**
 * T is bound to AddTripActivity, so the generated code can assign the activity's package-private
 * fields directly from the same package.
 */
public class AddTripActivity$$ViewBinder<T extends com.travel.activity.AddTripActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup. Each findRequiredView call finds the view by id
    // in source and fails with the quoted description if it is absent, so a layout missing any of
    // these ids stops binding.
    View view;
    view = finder.findRequiredView(source, R.id.activity_tag_rv, "field 'recyclerViewTagRv'");
    // castView converts the found view to the field's declared type. A view of a different class
    // fails here, with the same field description.
    target.recyclerViewTagRv = finder.castView(view, R.id.activity_tag_rv, "field 'recyclerViewTagRv'");
    view = finder.findRequiredView(source, R.id.ll_activity_money, "field 'llActivityMoney'");
    target.llActivityMoney = finder.castView(view, R.id.ll_activity_money, "field 'llActivityMoney'");
    // This view both fills a field and gets a listener, so its description names both; if lookup
    // fails, the message shows which binding needed it.
    view = finder.findRequiredView(source, R.id.tv_need_money, "field 'tvNeedMoney' and method 'onclick'");
    target.tvNeedMoney = finder.castView(view, R.id.tv_need_money, "field 'tvNeedMoney'");
    // DebouncingOnClickListener calls doClick instead of onClick and drops rapid repeat taps, so a
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // Every click listener in this method calls the same target.onclick, which tells views
        // apart by getId().
        target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_content_remark, "field 'tvContentRemark' and method 'onclick'");
    target.tvContentRemark = finder.castView(view, R.id.tv_content_remark, "field 'tvContentRemark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onclick(p0);
        }
      });
    // Only stored; the activity shows or hides this warning from setGridViewNotify, and it has no
    // listener.
    view = finder.findRequiredView(source, R.id.tv_warning_img, "field 'tvWarningImg'");
    target.tvWarningImg = finder.castView(view, R.id.tv_warning_img, "field 'tvWarningImg'");
    view = finder.findRequiredView(source, R.id.tv_desc_location, "field 'tvDescLocation' and method 'onclick'");
    target.tvDescLocation = finder.castView(view, R.id.tv_desc_location, "field 'tvDescLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_aggregate_location, "field 'tvaggregatelocation' and method 'onclick'");
    target.tvaggregatelocation = finder.castView(view, R.id.tv_aggregate_location, "field 'tvaggregatelocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onclick(p0);
        }
      });
    // The grid gets no listener here; the activity attaches its add, delete and cover callbacks
    // through the image adapter instead.
    view = finder.findRequiredView(source, R.id.gridview_img, "field 'gridviewImg'");
    target.gridviewImg = finder.castView(view, R.id.gridview_img, "field 'gridviewImg'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title_text, "field 'tvTitle'");
    // The title_submit_img id backs the field tvPreview; onclick treats a click on it as the
    // preview action.
    view = finder.findRequiredView(source, R.id.title_submit_img, "field 'tvPreview' and method 'onclick'");
    target.tvPreview = finder.castView(view, R.id.title_submit_img, "field 'tvPreview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title_nums, "field 'tvTitleNums'");
    target.tvTitleNums = finder.castView(view, R.id.tv_title_nums, "field 'tvTitleNums'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle' and method 'titleChanged'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(
        CharSequence p0, int p1, int p2, int p3
      ) {
        // Only the new text is forwarded; start, before and count are dropped. onTextChanged also
        // fires when the activity calls setText, so filling the form in setView runs titleChanged
        // too.
        target.titleChanged(p0);
        }

      // Empty because TextWatcher requires all three methods and only onTextChanged has a handler.
      @Override
      public void beforeTextChanged(
        CharSequence p0, int p1, int p2, int p3
      ) {
        }

      @Override
      public void afterTextChanged(
        android.text.Editable p0
      ) {
        }
      });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onclick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime' and method 'onclick'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onclick'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onclick(p0);
        }
      });
    // The money field's text changes go to moneyNumsChanged.
    view = finder.findRequiredView(source, R.id.et_money_nums, "field 'etMoneyNums' and method 'moneyNumsChanged'");
    target.etMoneyNums = finder.castView(view, R.id.et_money_nums, "field 'etMoneyNums'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(
        CharSequence p0, int p1, int p2, int p3
      ) {
        target.moneyNumsChanged(p0);
        }

      @Override
      public void beforeTextChanged(
        CharSequence p0, int p1, int p2, int p3
      ) {
        }

      @Override
      public void afterTextChanged(
        android.text.Editable p0
      ) {
        }
      });
    // The people-count field's text changes go to peopleNumsChanged.
    view = finder.findRequiredView(source, R.id.et_people_nums, "field 'etPeopleNums' and method 'peopleNumsChanged'");
    target.etPeopleNums = finder.castView(view, R.id.et_people_nums, "field 'etPeopleNums'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(
        CharSequence p0, int p1, int p2, int p3
      ) {
        target.peopleNumsChanged(p0);
        }

      @Override
      public void beforeTextChanged(
        CharSequence p0, int p1, int p2, int p3
      ) {
        }

      @Override
      public void afterTextChanged(
        android.text.Editable p0
      ) {
        }
      });
    // The ID-card toggle text is both a field and a click target.
    view = finder.findRequiredView(source, R.id.tv_need_ID, "field 'tvNeedID' and method 'onclick'");
    target.tvNeedID = finder.castView(view, R.id.tv_need_ID, "field 'tvNeedID'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'imgBack' and method 'onclick'");
    target.imgBack = finder.castView(view, R.id.title_back_img, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onclick(p0);
        }
      });
    // The field name keeps its spelling from the activity, since the binder must assign exactly
    // that field.
    view = finder.findRequiredView(source, R.id.et_aggregate_detail, "field 'etAggengateDetail' and method 'aggregateChanged'");
    target.etAggengateDetail = finder.castView(view, R.id.et_aggregate_detail, "field 'etAggengateDetail'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(
        CharSequence p0, int p1, int p2, int p3
      ) {
        target.aggregateChanged(p0);
        }

      @Override
      public void beforeTextChanged(
        CharSequence p0, int p1, int p2, int p3
      ) {
        }

      @Override
      public void afterTextChanged(
        android.text.Editable p0
      ) {
        }
      });
    // The destination-detail field's text changes go to descChanged.
    view = finder.findRequiredView(source, R.id.et_desc_detail, "field 'etDescDetail' and method 'descChanged'");
    target.etDescDetail = finder.castView(view, R.id.et_desc_detail, "field 'etDescDetail'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(
        CharSequence p0, int p1, int p2, int p3
      ) {
        target.descChanged(p0);
        }

      @Override
      public void beforeTextChanged(
        CharSequence p0, int p1, int p2, int p3
      ) {
        }

      @Override
      public void afterTextChanged(
        android.text.Editable p0
      ) {
        }
      });
    // This row and llActivityDetails below both open the same details editor in onclick.
    view = finder.findRequiredView(source, R.id.ll_add_actions, "field 'llAddActions' and method 'onclick'");
    target.llAddActions = finder.castView(view, R.id.ll_add_actions, "field 'llAddActions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_activity_details, "field 'llActivityDetails' and method 'onclick'");
    target.llActivityDetails = finder.castView(view, R.id.ll_activity_details, "field 'llActivityDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onclick(p0);
        }
      });
    // The details list is stored for its adapter and gets no listener.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // This view is bound only for its click, not to a field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.ll_icon, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onclick(p0);
        }
      });
    // Like ll_icon, this view is bound only for its click and not to a field.
    view = finder.findRequiredView(source, R.id.tv_remark, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onclick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. The listeners set in bind stay attached to the views
    // themselves.
    target.recyclerViewTagRv = null;
    target.llActivityMoney = null;
    target.tvNeedMoney = null;
    target.tvContentRemark = null;
    target.tvWarningImg = null;
    target.tvDescLocation = null;
    target.tvaggregatelocation = null;
    target.gridviewImg = null;
    target.tvTitle = null;
    target.tvPreview = null;
    target.tvTitleNums = null;
    target.etTitle = null;
    target.tvSubmit = null;
    target.tvCreateTime = null;
    target.tvEndTime = null;
    target.etMoneyNums = null;
    target.etPeopleNums = null;
    target.tvNeedID = null;
    target.imgBack = null;
    target.etAggengateDetail = null;
    target.etDescDetail = null;
    target.llAddActions = null;
    target.llActivityDetails = null;
    target.listview = null;
  }
}
