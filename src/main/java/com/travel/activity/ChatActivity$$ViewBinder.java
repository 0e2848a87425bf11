/*
 * Connects ChatActivity's annotated view fields and handler methods to its inflated layout. bind
 * looks up each view by resource id from the given source and casts it into the matching field on
 * the target. It then attaches listeners that forward clicks to click, edits in the input to
 * textChanged, and touches on the voice button to touch. unbind clears the same field references,
 * so bind must run after the layout is set and before any field is used.
 */
package com.travel.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

/**
 * Typed on the activity class, so the target's package-private fields and handler methods can be
 * assigned and called directly from the same package.
 */
public class ChatActivity$$ViewBinder<T extends com.travel.activity.ChatActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener captures target rather than view, so
    // reusing the variable does not change where events go.
    View view;
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'click'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    // Clicks pass through ButterKnife's debouncing listener before reaching the shared click
    // handler, which branches on the view id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.post_et, "field 'etSend' and method 'textChanged'");
    target.etSend = finder.castView(view, R.id.post_et, "field 'etSend'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.ll_post, "field 'llPost'");
    target.llPost = finder.castView(view, R.id.ll_post, "field 'llPost'");
    view = finder.findRequiredView(source, R.id.ll_progress, "field 'llProgress'");
    target.llProgress = finder.castView(view, R.id.ll_progress, "field 'llProgress'");
    view = finder.findRequiredView(source, R.id.ll_send_file_area, "field 'llSendFileArea'");
    target.llSendFileArea = finder.castView(view, R.id.ll_send_file_area, "field 'llSendFileArea'");
    view = finder.findRequiredView(source, R.id.swipe_chat, "field 'swipeChat'");
    target.swipeChat = finder.castView(view, R.id.swipe_chat, "field 'swipeChat'");
    view = finder.findRequiredView(source, R.id.recycleview_chat, "field 'recyclerViewChat'");
    target.recyclerViewChat = finder.castView(view, R.id.recycleview_chat, "field 'recyclerViewChat'");
    view = finder.findRequiredView(source, R.id.rl_voice, "field 'rlVoice'");
    target.rlVoice = finder.castView(view, R.id.rl_voice, "field 'rlVoice'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.hz_scrollview, "field 'hzScrollView'");
    target.hzScrollView = finder.castView(view, R.id.hz_scrollview, "field 'hzScrollView'");
    view = finder.findRequiredView(source, R.id.post_img, "field 'imgSend' and method 'click'");
    target.imgSend = finder.castView(view, R.id.post_img, "field 'imgSend'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_voice_info, "field 'tvVoiceInfo'");
    target.tvVoiceInfo = finder.castView(view, R.id.tv_voice_info, "field 'tvVoiceInfo'");
    view = finder.findRequiredView(source, R.id.img_voice_info, "field 'imgVoiceInfo'");
    target.imgVoiceInfo = finder.castView(view, R.id.img_voice_info, "field 'imgVoiceInfo'");
    view = finder.findRequiredView(source, R.id.tv_audio, "field 'tvAudio' and method 'touch'");
    target.tvAudio = finder.castView(view, R.id.tv_audio, "field 'tvAudio'");
    // A plain touch listener, not debounced, because every down, move and up must reach touch to
    // start recording, track the cancel gesture and stop. Its return value decides whether the
    // view consumes the stream.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.touch(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'click'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The remaining views have no field, so they are looked up only to receive the click listener.
    view = finder.findRequiredView(source, R.id.title_back_img, "method 'click'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_empty_area, "method 'click'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_photo, "method 'click'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_sound, "method 'click'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_photograph, "method 'click'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_click_vedio, "method 'click'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_click_tape, "method 'click'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvSend = null;
    target.etSend = null;
    target.llPost = null;
    target.llProgress = null;
    target.llSendFileArea = null;
    target.swipeChat = null;
    target.recyclerViewChat = null;
    target.rlVoice = null;
    target.titleText = null;
    target.hzScrollView = null;
    target.imgSend = null;
    target.tvVoiceInfo = null;
    target.imgVoiceInfo = null;
    target.tvAudio = null;
    target.btnOk = null;
  }
}
