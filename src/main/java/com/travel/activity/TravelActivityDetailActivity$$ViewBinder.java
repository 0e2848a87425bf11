/*
 * Connects the detail screen's layout to the target's fields: bind looks up each view by resource
 * id inside source, casts it to the field's type and stores it on the target, and unbind later
 * sets those same fields back to null. All lookups run in one fixed sequence that reuses a single
 * scratch variable, so a listener has to be attached before that variable is reassigned. Only two
 * views get behaviour beyond a field: the send view forwards debounced clicks to target.onclick,
 * and the post text field forwards every text change to target.textSenseChanged. Callers are
 * expected to call bind before touching these fields and unbind when the views go away.
 */
package com.travel.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevo.env.R;

/**
 * Implements ButterKnife's ViewBinder contract, so T is bounded to the detail activity, and every
 * field written below must be visible to this class in the com.travel.activity package rather than
 * private.
 */
public class TravelActivityDetailActivity$$ViewBinder<T extends com.travel.activity.TravelActivityDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how source is searched, for example as an activity window or a view tree,
   * so the same lookups serve whatever source it is given; the method returns nothing and reports
   * failure only by throwing.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Single scratch reference reused for every lookup; each value is copied into a field, or has
    // a listener hooked to it, before the next lookup overwrites it.
    View view;
    // findRequiredView throws if the id is absent from source, so one missing view stops binding
    // partway and leaves every later field unset; the quoted text only labels that error.
    view = finder.findRequiredView(source, R.id.appbar_channel, "field 'appBarChannel'");
    // castView casts to the declared type of the field being assigned and reports a wrong widget
    // type using the same label, so a layout change of widget class surfaces here instead of at
    // first use.
    target.appBarChannel = finder.castView(view, R.id.appbar_channel, "field 'appBarChannel'");
    view = finder.findRequiredView(source, R.id.up_ly, "field 'up_ly'");
    target.up_ly = finder.castView(view, R.id.up_ly, "field 'up_ly'");
    view = finder.findRequiredView(source, R.id.v_alpha, "field 'vAlpha'");
    // No castView call here, so the looked-up view is stored exactly as found; the same pattern
    // repeats for head_lind.
    target.vAlpha = view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    // The id and the field name differ here, and the error label names the field rather than the
    // id; rlClickPlus, imgPlusFile, rySendArea, imgPlay and playVideo follow the same pattern
    // below.
    view = finder.findRequiredView(source, R.id.title_right_iv, "field 'share_iv'");
    target.share_iv = finder.castView(view, R.id.title_right_iv, "field 'share_iv'");
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.head_lind, "field 'head_lind'");
    target.head_lind = view;
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.top_img_viewpager, "field 'top_img_viewpager'");
    target.top_img_viewpager = finder.castView(view, R.id.top_img_viewpager, "field 'top_img_viewpager'");
    view = finder.findRequiredView(source, R.id.img_index_tv, "field 'img_index_tv'");
    target.img_index_tv = finder.castView(view, R.id.img_index_tv, "field 'img_index_tv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.activity_tag_rv, "field 'activity_tag_rv'");
    target.activity_tag_rv = finder.castView(view, R.id.activity_tag_rv, "field 'activity_tag_rv'");
    view = finder.findRequiredView(source, R.id.biz_photo, "field 'biz_photo'");
    target.biz_photo = finder.castView(view, R.id.biz_photo, "field 'biz_photo'");
    view = finder.findRequiredView(source, R.id.biz_name_tv, "field 'biz_name_tv'");
    target.biz_name_tv = finder.castView(view, R.id.biz_name_tv, "field 'biz_name_tv'");
    view = finder.findRequiredView(source, R.id.percent_tv, "field 'percent_tv'");
    target.percent_tv = finder.castView(view, R.id.percent_tv, "field 'percent_tv'");
    view = finder.findRequiredView(source, R.id.resort_tv, "field 'resort_tv'");
    target.resort_tv = finder.castView(view, R.id.resort_tv, "field 'resort_tv'");
    view = finder.findRequiredView(source, R.id.destination_tv, "field 'destination_tv'");
    target.destination_tv = finder.castView(view, R.id.destination_tv, "field 'destination_tv'");
    view = finder.findRequiredView(source, R.id.stratTime_tv, "field 'stratTime_tv'");
    target.stratTime_tv = finder.castView(view, R.id.stratTime_tv, "field 'stratTime_tv'");
    view = finder.findRequiredView(source, R.id.endTime_tv, "field 'endTime_tv'");
    target.endTime_tv = finder.castView(view, R.id.endTime_tv, "field 'endTime_tv'");
    view = finder.findRequiredView(source, R.id.remarks_tv, "field 'remarks_tv'");
    target.remarks_tv = finder.castView(view, R.id.remarks_tv, "field 'remarks_tv'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.activity_signup, "field 'activity_signup'");
    target.activity_signup = finder.castView(view, R.id.activity_signup, "field 'activity_signup'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.price_tv = finder.castView(view, R.id.price_tv, "field 'price_tv'");
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phone_tv'");
    target.phone_tv = finder.castView(view, R.id.phone_tv, "field 'phone_tv'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submit_tv'");
    target.submit_tv = finder.castView(view, R.id.submit_tv, "field 'submit_tv'");
    view = finder.findRequiredView(source, R.id.hz_scrollview, "field 'hzScrollView'");
    target.hzScrollView = finder.castView(view, R.id.hz_scrollview, "field 'hzScrollView'");
    view = finder.findRequiredView(source, R.id.ll_click_plus, "field 'rlClickPlus'");
    target.rlClickPlus = finder.castView(view, R.id.ll_click_plus, "field 'rlClickPlus'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.tv_click_tape, "field 'tvClickTape'");
    target.tvClickTape = finder.castView(view, R.id.tv_click_tape, "field 'tvClickTape'");
    view = finder.findRequiredView(source, R.id.tv_photograph, "field 'tvPhotograph'");
    target.tvPhotograph = finder.castView(view, R.id.tv_photograph, "field 'tvPhotograph'");
    view = finder.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto'");
    target.tvPhoto = finder.castView(view, R.id.tv_photo, "field 'tvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_click_vedio, "field 'tvClickVedio'");
    target.tvClickVedio = finder.castView(view, R.id.tv_click_vedio, "field 'tvClickVedio'");
    view = finder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit'");
    target.btnEdit = finder.castView(view, R.id.btn_edit, "field 'btnEdit'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToobar'");
    target.collapsingToobar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToobar'");
    view = finder.findRequiredView(source, R.id.ry_opertion, "field 'ryOpertion'");
    target.ryOpertion = finder.castView(view, R.id.ry_opertion, "field 'ryOpertion'");
    // This label mentions both the field and the click method, so a missing tv_send view is
    // reported as breaking both bindings at once.
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSendPost' and method 'onclick'");
    target.tvSendPost = finder.castView(view, R.id.tv_send, "field 'tvSendPost'");
    // Must be attached before the next line reassigns the scratch reference, otherwise the
    // listener would land on post_img instead. The debouncing base class ignores further clicks
    // until the current one has been handled, so quick repeated taps do not call onclick several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is read when the click happens, not when bind runs, so onclick sees the
        // activity's state at that moment and receives the clicked view.
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.post_img, "field 'imgPlusFile'");
    target.imgPlusFile = finder.castView(view, R.id.post_img, "field 'imgPlusFile'");
    // As with tv_send, the label covers both the field and the text-change method, so one lookup
    // failure is reported for both.
    view = finder.findRequiredView(source, R.id.post_et, "field 'etSendText' and method 'textSenseChanged'");
    target.etSendText = finder.castView(view, R.id.post_et, "field 'etSendText'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only the new text is forwarded; the start, before and count positions are dropped, so
        // textSenseChanged cannot tell where in the text the edit happened.
        target.textSenseChanged(p0);
      }
      // Empty body required by the TextWatcher interface; nothing reacts before a change.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      // Also empty; the single reaction to edits is the onTextChanged forwarding above.
      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    // From here to the end of bind, views are only assigned to fields and get no listeners, so
    // they have no behaviour until the activity adds it.
    view = finder.findRequiredView(source, R.id.ll_post, "field 'rySendArea'");
    target.rySendArea = finder.castView(view, R.id.ll_post, "field 'rySendArea'");
    view = finder.findRequiredView(source, R.id.sound_precord_view, "field 'soundRecordView'");
    target.soundRecordView = finder.castView(view, R.id.sound_precord_view, "field 'soundRecordView'");
    view = finder.findRequiredView(source, R.id.ll_tap, "field 'llTap'");
    target.llTap = finder.castView(view, R.id.ll_tap, "field 'llTap'");
    view = finder.findRequiredView(source, R.id.btn_play_pause, "field 'btnPlayPause'");
    target.btnPlayPause = finder.castView(view, R.id.btn_play_pause, "field 'btnPlayPause'");
    view = finder.findRequiredView(source, R.id.btn_tape_pause, "field 'btnTapePause'");
    target.btnTapePause = finder.castView(view, R.id.btn_tape_pause, "field 'btnTapePause'");
    view = finder.findRequiredView(source, R.id.btn_remove, "field 'btnRemove'");
    target.btnRemove = finder.castView(view, R.id.btn_remove, "field 'btnRemove'");
    view = finder.findRequiredView(source, R.id.btn_return, "field 'btnReturn'");
    target.btnReturn = finder.castView(view, R.id.btn_return, "field 'btnReturn'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    view = finder.findRequiredView(source, R.id.tv_timer, "field 'tvTimer'");
    target.tvTimer = finder.castView(view, R.id.tv_timer, "field 'tvTimer'");
    view = finder.findRequiredView(source, R.id.tv_timer_point, "field 'tvTimerPoint'");
    target.tvTimerPoint = finder.castView(view, R.id.tv_timer_point, "field 'tvTimerPoint'");
    view = finder.findRequiredView(source, R.id.ll_edit_ok, "field 'llEditOk'");
    target.llEditOk = finder.castView(view, R.id.ll_edit_ok, "field 'llEditOk'");
    view = finder.findRequiredView(source, R.id.scroll_preview_area, "field 'scrollPreviewArea'");
    target.scrollPreviewArea = finder.castView(view, R.id.scroll_preview_area, "field 'scrollPreviewArea'");
    view = finder.findRequiredView(source, R.id.view_img, "field 'viewImg'");
    target.viewImg = finder.castView(view, R.id.view_img, "field 'viewImg'");
    view = finder.findRequiredView(source, R.id.ll_audio, "field 'llAudio'");
    target.llAudio = finder.castView(view, R.id.ll_audio, "field 'llAudio'");
    view = finder.findRequiredView(source, R.id.img_play_state, "field 'imgPlay'");
    target.imgPlay = finder.castView(view, R.id.img_play_state, "field 'imgPlay'");
    view = finder.findRequiredView(source, R.id.sound_play, "field 'soundPlay'");
    target.soundPlay = finder.castView(view, R.id.sound_play, "field 'soundPlay'");
    view = finder.findRequiredView(source, R.id.tv_time_length, "field 'tvTimeLength'");
    target.tvTimeLength = finder.castView(view, R.id.tv_time_length, "field 'tvTimeLength'");
    view = finder.findRequiredView(source, R.id.btn_del_img, "field 'btnDelImg'");
    target.btnDelImg = finder.castView(view, R.id.btn_del_img, "field 'btnDelImg'");
    view = finder.findRequiredView(source, R.id.btn_del_video, "field 'btnDelVideo'");
    target.btnDelVideo = finder.castView(view, R.id.btn_del_video, "field 'btnDelVideo'");
    view = finder.findRequiredView(source, R.id.btn_del_sound, "field 'btnDelSound'");
    target.btnDelSound = finder.castView(view, R.id.btn_del_sound, "field 'btnDelSound'");
    view = finder.findRequiredView(source, R.id.grid_preview_img, "field 'gridPreviewImg'");
    target.gridPreviewImg = finder.castView(view, R.id.grid_preview_img, "field 'gridPreviewImg'");
    // Last lookup; only if it succeeds has every field in this method been set, which is the state
    // unbind expects to undo.
    view = finder.findRequiredView(source, R.id.player_video, "field 'playVideo'");
    target.playVideo = finder.castView(view, R.id.player_video, "field 'playVideo'");
  }
  /**
   * Clears the field references that bind set, so the target no longer reaches these views; it
   * does not look anything up and does not touch the listeners added in bind.
   */
  @Override
  public void unbind(T target) {
    // The clearing order matches the assignment order in bind one for one, which makes it easy to
    // check that a field added to bind is also cleared here.
    target.appBarChannel = null;
    target.up_ly = null;
    target.vAlpha = null;
    target.title_text = null;
    target.share_iv = null;
    target.title_back_img = null;
    target.head_lind = null;
    target.head_ly = null;
    target.top_img_viewpager = null;
    target.img_index_tv = null;
    target.name_tv = null;
    target.activity_tag_rv = null;
    target.biz_photo = null;
    target.biz_name_tv = null;
    target.percent_tv = null;
    target.resort_tv = null;
    target.destination_tv = null;
    target.stratTime_tv = null;
    target.endTime_tv = null;
    target.remarks_tv = null;
    target.viewpager = null;
    target.activity_signup = null;
    target.price_tv = null;
    target.phone_tv = null;
    target.submit_tv = null;
    target.hzScrollView = null;
    target.rlClickPlus = null;
    target.tabLayout = null;
    target.tvClickTape = null;
    target.tvPhotograph = null;
    target.tvPhoto = null;
    target.tvClickVedio = null;
    target.btnEdit = null;
    target.btnOk = null;
    target.collapsingToobar = null;
    target.ryOpertion = null;
    target.tvSendPost = null;
    target.imgPlusFile = null;
    target.etSendText = null;
    target.rySendArea = null;
    target.soundRecordView = null;
    target.llTap = null;
    target.btnPlayPause = null;
    target.btnTapePause = null;
    target.btnRemove = null;
    target.btnReturn = null;
    target.btnSure = null;
    target.tvTimer = null;
    target.tvTimerPoint = null;
    target.llEditOk = null;
    target.scrollPreviewArea = null;
    target.viewImg = null;
    target.llAudio = null;
    target.imgPlay = null;
    target.soundPlay = null;
    target.tvTimeLength = null;
    target.btnDelImg = null;
    target.btnDelVideo = null;
    target.btnDelSound = null;
    target.gridPreviewImg = null;
    // After this, any code in the target that reads these fields without checking for null would
    // throw, so the target should stop using them once unbind has run.
    target.playVideo = null;
  }
}
