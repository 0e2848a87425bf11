/*
 * Connects the four annotated view fields of UploadApplyEtcCardMsgActivity to views in its layout.
 * bind finds each required view by id and casts it to the field's type. unbind sets the same
 * fields back to null.
 */
package com.dranevo.env.etcapply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.widget.EtcUploadMsgView;

public class UploadApplyEtcCardMsgActivity$$ViewBinder<T extends UploadApplyEtcCardMsgActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes the same id and field label to both calls, so an error names the field
   * whose view is absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_left_tv, "field 'title_left_tv'");
    target.title_left_tv = finder.castView(view, R.id.title_left_tv, "field 'title_left_tv'");
    view = finder.findRequiredView(source, R.id.etcuploadmsg_view, "field 'etcuploadmsg_view'");
    target.etcuploadmsg_view = finder.castView(view, R.id.etcuploadmsg_view, "field 'etcuploadmsg_view'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity stops referencing its views.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.title_left_tv = null;
    target.etcuploadmsg_view = null;
  }
}
