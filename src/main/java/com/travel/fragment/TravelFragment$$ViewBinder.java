/*
 * Connects TravelFragment's bound fields and its click handler to the views of an inflated layout.
 * bind runs once the layout exists (TravelFragment.onCreateView calls ButterKnife.bind). For each
 * id it looks the view up in source, casts it to the type of the field it is assigned to, and
 * stores it on the target. For six of the ids it also attaches a listener that forwards to the
 * single target.onClick, which then branches on the view id. unbind clears the stored fields again
 * but leaves those listeners on the views.
 */
package com.travel.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevo.env.R;

/**
 * T is bounded by TravelFragment so the binder can write the fragment's package-private fields
 * directly, which works only because it sits in the same package.
 */
public class TravelFragment$$ViewBinder<T extends TravelFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the inflated layout instead of returning
   * null, and the quoted description names the field or method in that failure. A layout change
   * that drops one of these ids therefore breaks binding for the whole fragment, not just one
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup, so each cast and listener call must follow
    // its own findRequiredView before view is reassigned.
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_my_plan, "field 'rlMyPlan'");
    target.rlMyPlan = finder.castView(view, R.id.rl_my_plan, "field 'rlMyPlan'");
    view = finder.findRequiredView(source, R.id.img_cover, "field 'imgCover'");
    target.imgCover = finder.castView(view, R.id.img_cover, "field 'imgCover'");
    view = finder.findRequiredView(source, R.id.tv_plan_title, "field 'tvPlanTitle'");
    target.tvPlanTitle = finder.castView(view, R.id.tv_plan_title, "field 'tvPlanTitle'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    // The description names both the field and the method because this one view is stored on the
    // target and also receives a click listener.
    view = finder.findRequiredView(source, R.id.tv_replan, "field 'tvReplan' and method 'onClick'");
    target.tvReplan = finder.castView(view, R.id.tv_replan, "field 'tvReplan'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so a double
    // tap starts only one action. Every one of these listeners forwards to the same
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_distance_parise, "field 'tvDistanceParise'");
    target.tvDistanceParise = finder.castView(view, R.id.tv_distance_parise, "field 'tvDistanceParise'");
    view = finder.findRequiredView(source, R.id.tv_plan_ranking, "field 'tvPlanRanking'");
    target.tvPlanRanking = finder.castView(view, R.id.tv_plan_ranking, "field 'tvPlanRanking'");
    view = finder.findRequiredView(source, R.id.tv_curent_parise, "field 'tvCurrentParise'");
    target.tvCurrentParise = finder.castView(view, R.id.tv_curent_parise, "field 'tvCurrentParise'");
    view = finder.findRequiredView(source, R.id.tv_add_parise, "field 'tvAddParise' and method 'onClick'");
    target.tvAddParise = finder.castView(view, R.id.tv_add_parise, "field 'tvAddParise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShareParise' and method 'onClick'");
    target.tvShareParise = finder.castView(view, R.id.tv_share, "field 'tvShareParise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tv_no, "field 'tvNo'");
    // The field scrollview is filled from R.id.listview_placemore; when tracing the layout, search
    // by the id rather than by the field name.
    view = finder.findRequiredView(source, R.id.listview_placemore, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.listview_placemore, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.up_ly, "field 'up_ly'");
    target.up_ly = finder.castView(view, R.id.up_ly, "field 'up_ly'");
    view = finder.findRequiredView(source, R.id.xt_ly, "field 'xt_ly'");
    target.xt_ly = finder.castView(view, R.id.xt_ly, "field 'xt_ly'");
    view = finder.findRequiredView(source, R.id.slideshow, "field 'slideshow'");
    target.slideshow = finder.castView(view, R.id.slideshow, "field 'slideshow'");
    view = finder.findRequiredView(source, R.id.grid_plan, "field 'gridePlan'");
    target.gridePlan = finder.castView(view, R.id.grid_plan, "field 'gridePlan'");
    view = finder.findRequiredView(source, R.id.wdjh_iv, "field 'wdjh_iv'");
    target.wdjh_iv = finder.castView(view, R.id.wdjh_iv, "field 'wdjh_iv'");
    view = finder.findRequiredView(source, R.id.fb_iv, "field 'fb_iv'");
    target.fb_iv = finder.castView(view, R.id.fb_iv, "field 'fb_iv'");
    view = finder.findRequiredView(source, R.id.broadcast_tv, "field 'broadcast_tv'");
    target.broadcast_tv = finder.castView(view, R.id.broadcast_tv, "field 'broadcast_tv'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.zr_tv, "field 'zr_tv'");
    target.zr_tv = finder.castView(view, R.id.zr_tv, "field 'zr_tv'");
    view = finder.findRequiredView(source, R.id.x_zr_tv, "field 'x_zr_tv'");
    target.x_zr_tv = finder.castView(view, R.id.x_zr_tv, "field 'x_zr_tv'");
    view = finder.findRequiredView(source, R.id.zx_tv, "field 'zx_tv'");
    target.zx_tv = finder.castView(view, R.id.zx_tv, "field 'zx_tv'");
    view = finder.findRequiredView(source, R.id.x_zx_tv, "field 'x_zx_tv'");
    target.x_zx_tv = finder.castView(view, R.id.x_zx_tv, "field 'x_zx_tv'");
    view = finder.findRequiredView(source, R.id.lts_iv, "field 'lts_iv'");
    target.lts_iv = finder.castView(view, R.id.lts_iv, "field 'lts_iv'");
    view = finder.findRequiredView(source, R.id.reward_viewpager, "field 'rewardViewPager'");
    target.rewardViewPager = finder.castView(view, R.id.reward_viewpager, "field 'rewardViewPager'");
    view = finder.findRequiredView(source, R.id.rl_travel_list, "field 'rlTravelList'");
    target.rlTravelList = finder.castView(view, R.id.rl_travel_list, "field 'rlTravelList'");
    view = finder.findRequiredView(source, R.id.dot_layout, "field 'dotLayout'");
    target.dotLayout = finder.castView(view, R.id.dot_layout, "field 'dotLayout'");
    view = finder.findRequiredView(source, R.id.tv_distance_info, "field 'tvDistanceInfo'");
    target.tvDistanceInfo = finder.castView(view, R.id.tv_distance_info, "field 'tvDistanceInfo'");
    view = finder.findRequiredView(source, R.id.ll_self_plan, "field 'llSelfPlan'");
    target.llSelfPlan = finder.castView(view, R.id.ll_self_plan, "field 'llSelfPlan'");
    view = finder.findRequiredView(source, R.id.ll_go_scenic, "field 'llGoScenic' and method 'onClick'");
    target.llGoScenic = finder.castView(view, R.id.ll_go_scenic, "field 'llGoScenic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_more_my_plan and rl_my_current_plan get only a click listener and no field, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_more_my_plan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_current_plan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets to null every field that bind assigned, so the fragment no longer holds the old view
   * tree. Listeners stay attached to those views, and a click that reaches one of them after this
   * still calls target.onClick.
   */
  @Override public void unbind(T target) {
    target.head_ly = null;
    target.pullToRefreshLayout = null;
    target.rlMyPlan = null;
    target.imgCover = null;
    target.tvPlanTitle = null;
    target.tvStatus = null;
    target.tvReplan = null;
    target.tvDistanceParise = null;
    target.tvPlanRanking = null;
    target.tvCurrentParise = null;
    target.tvAddParise = null;
    target.tvShareParise = null;
    target.tvNo = null;
    target.scrollview = null;
    target.up_ly = null;
    target.xt_ly = null;
    target.slideshow = null;
    target.gridePlan = null;
    target.wdjh_iv = null;
    target.fb_iv = null;
    target.broadcast_tv = null;
    target.listview = null;
    target.zr_tv = null;
    target.x_zr_tv = null;
    target.zx_tv = null;
    target.x_zx_tv = null;
    target.lts_iv = null;
    target.rewardViewPager = null;
    target.rlTravelList = null;
    target.dotLayout = null;
    target.tvDistanceInfo = null;
    target.llSelfPlan = null;
    target.llGoScenic = null;
  }
}
