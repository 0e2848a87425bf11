/*
 * Binds the view fields of RcCarFragment to the views of its inflated layout, and clears those
 * fields again. bind looks up each of the 23 views by resource id in the given source through the
 * Finder, then casts it to the type the matching field declares. unbind sets the same 23 fields
 * back to null. The fragment's ButterKnife.bind(this, rootView) call reaches bind with rootView as
 * the source, so every id listed here must exist in fragment_rc_car.
 */
package com.dranevo.env.fragment;

import android.view.View;

import com.dranevo.env.R;

public class RcCarFragment$$ViewBinder<T extends com.dranevo.env.fragment.RcCarFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so an id absent from the layout stops binding with an error. The
   * quoted string is only the label the finder puts in that error. The fields are package-private,
   * which lets this class in the same package assign them directly.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view local is reused for each id. castView gives the field its declared type, and a view
    // of another class fails at that point, not later in the fragment.
    view = finder.findRequiredView(source, R.id.exchangeCb, "field 'exchangeCb'");
    target.exchangeCb = finder.castView(view, R.id.exchangeCb, "field 'exchangeCb'");
    view = finder.findRequiredView(source, R.id.locationIv, "field 'locationIv'");
    target.locationIv = finder.castView(view, R.id.locationIv, "field 'locationIv'");
    view = finder.findRequiredView(source, R.id.spTv, "field 'spTv'");
    target.spTv = finder.castView(view, R.id.spTv, "field 'spTv'");
    view = finder.findRequiredView(source, R.id.epTv, "field 'epTv'");
    target.epTv = finder.castView(view, R.id.epTv, "field 'epTv'");
    view = finder.findRequiredView(source, R.id.tipTv, "field 'tipTv'");
    target.tipTv = finder.castView(view, R.id.tipTv, "field 'tipTv'");
    view = finder.findRequiredView(source, R.id.rbgp, "field 'rbgp'");
    target.rbgp = finder.castView(view, R.id.rbgp, "field 'rbgp'");
    view = finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
    target.rb1 = finder.castView(view, R.id.rb1, "field 'rb1'");
    view = finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
    target.rb2 = finder.castView(view, R.id.rb2, "field 'rb2'");
    view = finder.findRequiredView(source, R.id.rb3, "field 'rb3'");
    target.rb3 = finder.castView(view, R.id.rb3, "field 'rb3'");
    view = finder.findRequiredView(source, R.id.rb4, "field 'rb4'");
    target.rb4 = finder.castView(view, R.id.rb4, "field 'rb4'");
    view = finder.findRequiredView(source, R.id.rb5, "field 'rb5'");
    target.rb5 = finder.castView(view, R.id.rb5, "field 'rb5'");
    view = finder.findRequiredView(source, R.id.hcLy, "field 'hcLy'");
    target.hcLy = finder.castView(view, R.id.hcLy, "field 'hcLy'");
    view = finder.findRequiredView(source, R.id.clds, "field 'clds'");
    target.clds = finder.castView(view, R.id.clds, "field 'clds'");
    view = finder.findRequiredView(source, R.id.clzs, "field 'clzs'");
    target.clzs = finder.castView(view, R.id.clzs, "field 'clzs'");
    view = finder.findRequiredView(source, R.id.sfbz, "field 'sfbz'");
    target.sfbz = finder.castView(view, R.id.sfbz, "field 'sfbz'");
    view = finder.findRequiredView(source, R.id.searchTv, "field 'searchTv'");
    target.searchTv = finder.castView(view, R.id.searchTv, "field 'searchTv'");
    view = finder.findRequiredView(source, R.id.ckxLy, "field 'ckxLy'");
    target.ckxLy = finder.castView(view, R.id.ckxLy, "field 'ckxLy'");
    view = finder.findRequiredView(source, R.id.jfbgLy, "field 'jfbgLy'");
    target.jfbgLy = finder.castView(view, R.id.jfbgLy, "field 'jfbgLy'");
    view = finder.findRequiredView(source, R.id.sjlcTv, "field 'sjlcTv'");
    target.sjlcTv = finder.castView(view, R.id.sjlcTv, "field 'sjlcTv'");
    view = finder.findRequiredView(source, R.id.gstxfTv, "field 'gstxfTv'");
    target.gstxfTv = finder.castView(view, R.id.gstxfTv, "field 'gstxfTv'");
    view = finder.findRequiredView(source, R.id.etczkTv, "field 'etczkTv'");
    target.etczkTv = finder.castView(view, R.id.etczkTv, "field 'etczkTv'");
    view = finder.findRequiredView(source, R.id.ckljTv, "field 'ckljTv'");
    target.ckljTv = finder.castView(view, R.id.ckljTv, "field 'ckljTv'");
    view = finder.findRequiredView(source, R.id.zkTv, "field 'zkTv'");
    target.zkTv = finder.castView(view, R.id.zkTv, "field 'zkTv'");
  }

  /**
   * Nulls each field bound above, in the same order, so the fragment keeps no reference to views
   * of a layout that has been torn down. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.exchangeCb = null;
    target.locationIv = null;
    target.spTv = null;
    target.epTv = null;
    target.tipTv = null;
    target.rbgp = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rb5 = null;
    target.hcLy = null;
    target.clds = null;
    target.clzs = null;
    target.sfbz = null;
    target.searchTv = null;
    target.ckxLy = null;
    target.jfbgLy = null;
    target.sjlcTv = null;
    target.gstxfTv = null;
    target.etczkTv = null;
    target.ckljTv = null;
    target.zkTv = null;
  }
}
