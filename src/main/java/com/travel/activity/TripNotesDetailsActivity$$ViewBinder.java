/*
 * Looks up each view the trip note detail screen needs by resource id and stores it, cast to the
 * right type, in the matching field of the target activity. It also attaches listeners that pass
 * text edits, clicks and reply list item clicks to the activity's textContentChanged, click and
 * onItemClick methods. bind must run after the activity has set its content view, because every
 * lookup is required and a missing id makes the finder throw an error carrying the quoted
 * description. unbind later sets the same fields back to null so the activity no longer refers to
 * its views.
 */
package com.travel.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevo.env.R;
import com.dranevo.env.custom.MyListView;

/**
 * The bound T lets bind and unbind write the activity's package-private view fields directly,
 * which works because this class sits in the same package.
 */
public class TripNotesDetailsActivity$$ViewBinder<T extends com.travel.activity.TripNotesDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each binding reuses the local view variable. findRequiredView fetches the view by id and fails
   * with the quoted text if it is absent, then castView converts it to the field's declared type.
   * The description names both the field and any listener method, so a failure message points at
   * the binding that broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_look_nums, "field 'tvLookNums'");
    target.tvLookNums = finder.castView(view, R.id.tv_look_nums, "field 'tvLookNums'");
    view = finder.findRequiredView(source, R.id.tv_reply_nums, "field 'tvReplyNums'");
    target.tvReplyNums = finder.castView(view, R.id.tv_reply_nums, "field 'tvReplyNums'");
    view = finder.findRequiredView(source, R.id.activity_tag_rv, "field 'recyclerViewTagRv'");
    target.recyclerViewTagRv = finder.castView(view, R.id.activity_tag_rv, "field 'recyclerViewTagRv'");
    // This view is both a field and a source of text events, so the field is assigned first and
    // the raw view is then cast to TextView to attach the watcher.
    view = finder.findRequiredView(source, R.id.et_comment_submit, "field 'etCommentSubmit' and method 'textContentChanged'");
    target.etCommentSubmit = finder.castView(view, R.id.et_comment_submit, "field 'etCommentSubmit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only onTextChanged passes anything on, and it sends the whole current text; start, before
      // and count are dropped, so textContentChanged always sees the full text after each edit.
      @Override public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.textContentChanged(text);
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comment_length, "field 'tvCommentLength'");
    target.tvCommentLength = finder.castView(view, R.id.tv_comment_length, "field 'tvCommentLength'");
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'click'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    // Clicks go through ButterKnife's debouncing listener, which suppresses repeat clicks that
    // arrive in quick succession. Every bound click ends in the same click method, which tells the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The praise count is both a field the activity updates after a like and a click source that
    // starts the like request.
    view = finder.findRequiredView(source, R.id.tv_praise_nums, "field 'tvPraiseNums' and method 'click'");
    target.tvPraiseNums = finder.castView(view, R.id.tv_praise_nums, "field 'tvPraiseNums'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Progress layout that the activity shows while requests are running and hides when responses
    // or errors arrive.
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
    // Bound as MyListView, so the layout view with this id must be that type or castView fails.
    view = finder.findRequiredView(source, R.id.listview, "field 'replyListView' and method 'onItemClick'");
    target.replyListView = finder.castView(view, R.id.listview, "field 'replyListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      // Only the position p2 is passed on; the row view and row id are discarded, so onItemClick
      // must find the reply in its own list by index.
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p2);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.ll_pairse, "field 'llPraise'");
    target.llPraise = finder.castView(view, R.id.ll_pairse, "field 'llPraise'");
    // Typed as RelativeLayout here; the activity later treats its first children as avatar image
    // slots, so the layout must provide them in that order.
    view = finder.findRequiredView(source, R.id.rl_pairse, "field 'rlPraise'");
    target.rlPraise = finder.castView(view, R.id.rl_pairse, "field 'rlPraise'");
    view = finder.findRequiredView(source, R.id.tv_praise_icon_num, "field 'tvPraiseIconNum'");
    target.tvPraiseIconNum = finder.castView(view, R.id.tv_praise_icon_num, "field 'tvPraiseIconNum'");
    view = finder.findRequiredView(source, R.id.img_cover, "field 'imgCover'");
    target.imgCover = finder.castView(view, R.id.img_cover, "field 'imgCover'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
    view = finder.findRequiredView(source, R.id.ll_comment_area, "field 'llCommentArea'");
    target.llCommentArea = finder.castView(view, R.id.ll_comment_area, "field 'llCommentArea'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    view = finder.findRequiredView(source, R.id.recyclerview_imgs, "field 'recyclerViewImgs'");
    target.recyclerViewImgs = finder.castView(view, R.id.recyclerview_imgs, "field 'recyclerViewImgs'");
    view = finder.findRequiredView(source, R.id.recyclerview_travel, "field 'recyclerViewTravel'");
    target.recyclerViewTravel = finder.castView(view, R.id.recyclerview_travel, "field 'recyclerViewTravel'");
    view = finder.findRequiredView(source, R.id.m_swiperelayout, "field 'mSwiperelayout'");
    target.mSwiperelayout = finder.castView(view, R.id.m_swiperelayout, "field 'mSwiperelayout'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.tv_accept_location, "field 'tvAcceptLocation'");
    target.tvAcceptLocation = finder.castView(view, R.id.tv_accept_location, "field 'tvAcceptLocation'");
    view = finder.findRequiredView(source, R.id.tv_tick_user, "field 'tvTickUser'");
    target.tvTickUser = finder.castView(view, R.id.tv_tick_user, "field 'tvTickUser'");
    view = finder.findRequiredView(source, R.id.ll_comment_top, "field 'llCommentTop'");
    target.llCommentTop = finder.castView(view, R.id.ll_comment_top, "field 'llCommentTop'");
    // From here on, ids are bound for clicks only, with no field, so the activity can reach these
    // views only through the View passed to click.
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
    view = finder.findRequiredView(source, R.id.head_more, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Sets every field assigned in bind back to null so the activity stops holding its views. The
   * listeners attached in bind stay on the views and still point at target, and any later read of
   * these fields gives null.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvCreateTime = null;
    target.tvLookNums = null;
    target.tvReplyNums = null;
    target.recyclerViewTagRv = null;
    target.etCommentSubmit = null;
    target.tvCommentLength = null;
    target.btnSend = null;
    target.tvPraiseNums = null;
    target.llProgress = null;
    target.imgMore = null;
    target.imgTopMore = null;
    target.imgUserHeader = null;
    target.replyListView = null;
    target.tvUsername = null;
    target.llPraise = null;
    target.rlPraise = null;
    target.tvPraiseIconNum = null;
    target.imgCover = null;
    target.tvContent = null;
    target.llComment = null;
    target.llCommentArea = null;
    target.rlHead = null;
    target.recyclerViewImgs = null;
    target.recyclerViewTravel = null;
    target.mSwiperelayout = null;
    target.llBottom = null;
    target.tvAcceptLocation = null;
    target.tvTickUser = null;
    target.llCommentTop = null;
  }
}
