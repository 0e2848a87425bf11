/*
 * Wires the detail screen's layout to its activity: bind looks up each view id through the Finder,
 * stores the view in the matching field and attaches listeners, and unbind later clears those
 * fields. Clicks from many views all go to the activity's single click method, which tells them
 * apart by view id. Text edits in the comment box go to textContentChanged, and reply-list row
 * taps go to onItemClick with only the row position. bind has to run before the activity reads any
 * of these fields, and the fields need at least package visibility for the direct assignments here
 * to compile.
 */
package com.travel.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevo.env.R;

/**
 * The bound on T lets this binder assign the activity's fields and call its handler methods
 * directly, on the activity or any subclass of it.
 */
public class TravelDetailsActivity$$ViewBinder<T extends com.travel.activity.TravelDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, and the quoted description names
   * the field or method in that error, so a layout lacking any of these ids fails here instead of
   * later with a null field. castView converts the view to the declared field type and likewise
   * names the field if the types don't match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the listeners close over target, not view, so
    // reassigning it is harmless.
    View view;
    view = finder.findRequiredView(source, R.id.img_cover, "field 'imgCover'");
    target.imgCover = finder.castView(view, R.id.img_cover, "field 'imgCover'");
    view = finder.findRequiredView(source, R.id.recyclerview_imgs, "field 'recyclerViewImgs'");
    target.recyclerViewImgs = finder.castView(view, R.id.recyclerview_imgs, "field 'recyclerViewImgs'");
    view = finder.findRequiredView(source, R.id.img_icon_state, "field 'imgIconState'");
    target.imgIconState = finder.castView(view, R.id.img_icon_state, "field 'imgIconState'");
    // This view is both stored and made clickable, so its lookup description mentions the field
    // and the click method together.
    view = finder.findRequiredView(source, R.id.ll_state, "field 'llState' and method 'click'");
    target.llState = finder.castView(view, R.id.ll_state, "field 'llState'");
    // The debouncing listener drops further clicks on any debounced view until the current click
    // has been dispatched and clicks are re-enabled on a later main-thread pass, which keeps one
    // quick double tap from running click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goto, "field 'tvGoto'");
    target.tvGoto = finder.castView(view, R.id.tv_goto, "field 'tvGoto'");
    view = finder.findRequiredView(source, R.id.tv_state_con, "field 'tvStateCon'");
    target.tvStateCon = finder.castView(view, R.id.tv_state_con, "field 'tvStateCon'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_look_nums, "field 'tvLookNums'");
    target.tvLookNums = finder.castView(view, R.id.tv_look_nums, "field 'tvLookNums'");
    view = finder.findRequiredView(source, R.id.tv_reply_nums, "field 'tvReplyNums'");
    target.tvReplyNums = finder.castView(view, R.id.tv_reply_nums, "field 'tvReplyNums'");
    // The comment box is a TextView subtype, and the cast below is needed because View itself has
    // no addTextChangedListener.
    view = finder.findRequiredView(source, R.id.et_comment_submit, "field 'etCommentSubmit' and method 'textContentChanged'");
    target.etCommentSubmit = finder.castView(view, R.id.et_comment_submit, "field 'etCommentSubmit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only this callback forwards anything; it passes the whole current text, so
      // textContentChanged sees the full "hi" after the second letter is typed, and the change
      // offsets are dropped.
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textContentChanged(p0);
      }

      // Left empty because TextWatcher declares all three callbacks and nothing is needed before
      // or after a change.
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comment_length, "field 'tvCommentLength'");
    target.tvCommentLength = finder.castView(view, R.id.tv_comment_length, "field 'tvCommentLength'");
    // Send, the praise count and both share buttons all route to the same click method, which
    // branches on the id.
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'click'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_praise_nums, "field 'tvPraiseNums' and method 'click'");
    target.tvPraiseNums = finder.castView(view, R.id.tv_praise_nums, "field 'tvPraiseNums'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_progress, "field 'llProgress'");
    target.llProgress = finder.castView(view, R.id.ll_progress, "field 'llProgress'");
    view = finder.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'click'");
    target.imgMore = finder.castView(view, R.id.img_more, "field 'imgMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_top_more, "field 'imgTopMore' and method 'click'");
    target.imgTopMore = finder.castView(view, R.id.img_top_more, "field 'imgTopMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_user_header, "field 'imgUserHeader'");
    target.imgUserHeader = finder.castView(view, R.id.img_user_header, "field 'imgUserHeader'");
    // The cast to AdapterView a few lines below is what exposes setOnItemClickListener for the
    // reply list.
    view = finder.findRequiredView(source, R.id.listview, "field 'replyListView' and method 'onItemClick'");
    target.replyListView = finder.castView(view, R.id.listview, "field 'replyListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position argument p2 reaches the activity; the clicked row view p1 and the row
        // id p3 are discarded.
        target.onItemClick(p2);
      }
    });
    view = finder.findRequiredView(source, R.id.m_swiperelayout, "field 'mSwiperelayout'");
    target.mSwiperelayout = finder.castView(view, R.id.m_swiperelayout, "field 'mSwiperelayout'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.ll_pairse, "field 'llPraise'");
    target.llPraise = finder.castView(view, R.id.ll_pairse, "field 'llPraise'");
    view = finder.findRequiredView(source, R.id.rl_pairse, "field 'rlPraise'");
    target.rlPraise = finder.castView(view, R.id.rl_pairse, "field 'rlPraise'");
    view = finder.findRequiredView(source, R.id.tv_praise_icon_num, "field 'tvPraiseIconNum'");
    target.tvPraiseIconNum = finder.castView(view, R.id.tv_praise_icon_num, "field 'tvPraiseIconNum'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.ll_comment_area, "field 'llCommentArea'");
    target.llCommentArea = finder.castView(view, R.id.ll_comment_area, "field 'llCommentArea'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.tv_accept_location, "field 'tvAcceptLocation'");
    target.tvAcceptLocation = finder.castView(view, R.id.tv_accept_location, "field 'tvAcceptLocation'");
    view = finder.findRequiredView(source, R.id.tv_tick_user, "field 'tvTickUser'");
    target.tvTickUser = finder.castView(view, R.id.tv_tick_user, "field 'tvTickUser'");
    view = finder.findRequiredView(source, R.id.tv_numbers, "field 'tvNumbers'");
    target.tvNumbers = finder.castView(view, R.id.tv_numbers, "field 'tvNumbers'");
    view = finder.findRequiredView(source, R.id.ll_comment_top, "field 'llCommentTop'");
    target.llCommentTop = finder.castView(view, R.id.ll_comment_top, "field 'llCommentTop'");
    // From here on the views get a click handler but no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.img_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comment, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_comment, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_back_img, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_map_navigation, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Sets to null exactly the fields bind filled, so the activity stops holding these views; the
   * listeners bind attached stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.imgCover = null;
    target.recyclerViewImgs = null;
    target.imgIconState = null;
    target.llState = null;
    target.tvGoto = null;
    target.tvStateCon = null;
    target.tvState = null;
    target.tvTitle = null;
    target.tvCreateTime = null;
    target.tvLookNums = null;
    target.tvReplyNums = null;
    target.etCommentSubmit = null;
    target.tvCommentLength = null;
    target.btnSend = null;
    target.tvPraiseNums = null;
    target.llProgress = null;
    target.imgMore = null;
    target.imgTopMore = null;
    target.imgUserHeader = null;
    target.replyListView = null;
    target.mSwiperelayout = null;
    target.tvUsername = null;
    target.llPraise = null;
    target.rlPraise = null;
    target.tvPraiseIconNum = null;
    target.tvContent = null;
    target.llCommentArea = null;
    target.llBottom = null;
    target.tvAcceptLocation = null;
    target.tvTickUser = null;
    target.tvNumbers = null;
    target.llCommentTop = null;
  }
}
