/*
 * Connects a layout to an AttestationPlanActivity: bind looks up each view by id in source, stores
 * it in the matching package-visible field of target, and attaches listeners that forward to the
 * activity's planClick, texTravelChanged and texTravelFeelChanged. The description string passed
 * with each id names the field or method, so a failed lookup or cast reports which binding broke.
 * unbind reverses the field assignments so target drops its view references, while the listeners
 * stay attached to the views themselves.
 */
package com.travel.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevo.env.R;

public class AttestationPlanActivity$$ViewBinder<T extends AttestationPlanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Steps run in a fixed sequence and reuse the single view local. Each findRequiredView throws if
   * its id is absent from source, so removing any of these ids from the layout makes the whole
   * bind fail before the later fields are set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView converts the found View to the field's declared type. A layout element of a
    // different class makes this call fail with the given description.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_progress, "field 'llProgress'");
    target.llProgress = finder.castView(view, R.id.ll_progress, "field 'llProgress'");
    view = finder.findRequiredView(source, R.id.tv_process, "field 'tvProcess'");
    target.tvProcess = finder.castView(view, R.id.tv_process, "field 'tvProcess'");
    view = finder.findRequiredView(source, R.id.tv_atestation_time, "field 'tvAtestationTime'");
    target.tvAtestationTime = finder.castView(view, R.id.tv_atestation_time, "field 'tvAtestationTime'");
    // This view is both a field and a click target, which is why the description names both. The
    // field is assigned before the listener, so planClick can already rely on it.
    view = finder.findRequiredView(source, R.id.img_send_location, "field 'imgSendLocation' and method 'planClick'");
    target.imgSendLocation = finder.castView(view, R.id.img_send_location, "field 'imgSendLocation'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled. A fast double tap on a photo slot or on submit therefore reaches
    // planClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Every clickable view forwards the tapped view itself. planClick tells them apart by
          // getId, so a slot image and its retake icon land in the same branch.
          target.planClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_accept_location, "field 'imgAcceptLocation' and method 'planClick'");
    target.imgAcceptLocation = finder.castView(view, R.id.img_accept_location, "field 'imgAcceptLocation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.planClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_eat_location, "field 'imgEat' and method 'planClick'");
    target.imgEat = finder.castView(view, R.id.img_eat_location, "field 'imgEat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.planClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_feel_nums_limit, "field 'tvFeelNumsLimit'");
    target.tvFeelNumsLimit = finder.castView(view, R.id.tv_feel_nums_limit, "field 'tvFeelNumsLimit'");
    view = finder.findRequiredView(source, R.id.tv_nums_limit, "field 'tvNumsLimit'");
    target.tvNumsLimit = finder.castView(view, R.id.tv_nums_limit, "field 'tvNumsLimit'");
    view = finder.findRequiredView(source, R.id.tv_travel_warning, "field 'tvTravelWarning'");
    target.tvTravelWarning = finder.castView(view, R.id.tv_travel_warning, "field 'tvTravelWarning'");
    view = finder.findRequiredView(source, R.id.tv_travel_feel_warning, "field 'tvTravelTeelWarning'");
    target.tvTravelTeelWarning = finder.castView(view, R.id.tv_travel_feel_warning, "field 'tvTravelTeelWarning'");
    view = finder.findRequiredView(source, R.id.img_play_location, "field 'imgPlay' and method 'planClick'");
    target.imgPlay = finder.castView(view, R.id.img_play_location, "field 'imgPlay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.planClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'planClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.planClick(p0);
        }
      });
    // The edit text gets both a field and a TextWatcher. The cast to TextView is enough because
    // addTextChangedListener is declared there and EditText extends it.
    view = finder.findRequiredView(source, R.id.et_travels, "field 'etTravels' and method 'texTravelChanged'");
    target.etTravels = finder.castView(view, R.id.et_travels, "field 'etTravels'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards, passing the whole current text p0. The start, before and
        // count arguments are discarded, so texTravelChanged has to work from the full text.
        target.texTravelChanged(p0);
      }

      // Left empty: the activity reacts only to the text-changed event.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.et_travels_feel, "field 'etTravelsFeel' and method 'texTravelFeelChanged'");
    target.etTravelsFeel = finder.castView(view, R.id.et_travels_feel, "field 'etTravelsFeel'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.texTravelFeelChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.img_again_from, "field 'imgAgainFrom' and method 'planClick'");
    target.imgAgainFrom = finder.castView(view, R.id.img_again_from, "field 'imgAgainFrom'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.planClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_again_dest, "field 'imgAgainDest' and method 'planClick'");
    target.imgAgainDest = finder.castView(view, R.id.img_again_dest, "field 'imgAgainDest'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.planClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_again_eat, "field 'imgAgainEat' and method 'planClick'");
    target.imgAgainEat = finder.castView(view, R.id.img_again_eat, "field 'imgAgainEat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.planClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_again_play, "field 'imgAgainPlay' and method 'planClick'");
    target.imgAgainPlay = finder.castView(view, R.id.img_again_play, "field 'imgAgainPlay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.planClick(p0);
        }
      });
    // The back arrow and the rules button get listeners only. They have no field, which is why
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.img_back, "method 'planClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.planClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_attestation, "method 'planClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.planClick(p0);
        }
      });
  }

  /**
   * Nulls every field that bind assigned and leaves the listeners in place. After this call the
   * activity must not touch these view fields, since each would throw NullPointerException.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.scrollView = null;
    target.llProgress = null;
    target.tvProcess = null;
    target.tvAtestationTime = null;
    target.imgSendLocation = null;
    target.imgAcceptLocation = null;
    target.imgEat = null;
    target.tvFeelNumsLimit = null;
    target.tvNumsLimit = null;
    target.tvTravelWarning = null;
    target.tvTravelTeelWarning = null;
    target.imgPlay = null;
    target.tvSubmit = null;
    target.etTravels = null;
    target.etTravelsFeel = null;
    target.imgAgainFrom = null;
    target.imgAgainDest = null;
    target.imgAgainEat = null;
    target.imgAgainPlay = null;
  }
}
