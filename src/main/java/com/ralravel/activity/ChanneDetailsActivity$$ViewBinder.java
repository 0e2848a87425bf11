/*
 * Binds each widget of the channel-details screen to a field of a ChanneDetailsActivity and sends
 * its clicks and one text change back into that activity. bind runs once per target. For each id
 * it asks the ButterKnife Finder for the view inside source, casts it to the field's type and
 * stores it on the target. For interactive views it also attaches a listener that calls
 * target.onclick or target.textSenseChanged. unbind later sets the same fields back to null, so
 * fields are usable only between a completed bind and the matching unbind. The binder keeps no
 * state of its own; everything lives on the target.
 */
package com.ralravel.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevo.env.R;

/**
 * The binder is generic over T, so it also accepts subclasses of ChanneDetailsActivity. It has no
 * fields, so one instance can bind several targets one after another without them affecting each
 * other.
 */
public class ChanneDetailsActivity$$ViewBinder<T extends ChanneDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binding fails fast. findRequiredView throws with the quoted description when an id is absent
   * from source, and castView throws when the found view does not fit the field's type. Bindings
   * run top to bottom, so an exception leaves the earlier fields and listeners in place and every
   * later one unset. source is whatever the Finder searches for ids.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each lookup result. The result is used at once for the cast and, where
    // present, the listener, and is then overwritten by the next lookup. A listener must therefore
    // be attached before the next findRequiredView call.
    View view;
    // Ids are read from com.dranevo.env.R, so the layout the activity inflates must define each of
    // these ids under that resource package.
    view = finder.findRequiredView(source, R.id.new_home_ab_root, "field 'rlHeader'");
    // The cast's description names only the field, while the lookup's description also names
    // onclick when a handler is bound. A failure message therefore shows whether the id was
    // missing or had the wrong widget type.
    target.rlHeader = finder.castView(view, R.id.new_home_ab_root, "field 'rlHeader'");
    // imgShare is both stored and clickable. The listener goes on the same view object that was
    // just cast, so the field and the click source are always one widget.
    view = finder.findRequiredView(source, R.id.right_tv3_tool, "field 'imgShare' and method 'onclick'");
    target.imgShare = finder.castView(view, R.id.right_tv3_tool, "field 'imgShare'");
    // Each clickable view gets its own DebouncingOnClickListener. ButterKnife's debouncing ignores
    // a further click that arrives before it re-enables after the previous one, so a fast double
    // tap normally reaches onclick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Every click handler in bind forwards to the same target.onclick and passes the clicked
          // view. onclick must tell sources apart from that view, for example by its id. Any
          // clickable id added here also has to be handled there.
          target.onclick(p0);
        }
      });
    // tvBack follows the same three steps as imgShare: required lookup, typed cast, then a
    // debounced listener on the identical view.
    view = finder.findRequiredView(source, R.id.left_tv_tool, "field 'tvBack' and method 'onclick'");
    target.tvBack = finder.castView(view, R.id.left_tv_tool, "field 'tvBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    // Fields whose description names no method get no listener. The activity only reads or updates
    // them.
    view = finder.findRequiredView(source, R.id.header_title_tv_tool, "field 'tvTitleChannel'");
    target.tvTitleChannel = finder.castView(view, R.id.header_title_tv_tool, "field 'tvTitleChannel'");
    // tvFollow is a toolbar slot that is both stored and clickable, like imgShare and tvBack.
    view = finder.findRequiredView(source, R.id.right_tv1_tool, "field 'tvFollow' and method 'onclick'");
    target.tvFollow = finder.castView(view, R.id.right_tv1_tool, "field 'tvFollow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    // Worked case of the fail-fast order: if img_channel_banner were missing from the layout,
    // rlHeader, imgShare, tvBack, tvTitleChannel and tvFollow would already be set with their
    // listeners. imgChannelBanner and every field after it would stay null, and the exception
    // would carry "field 'imgChannelBanner' and method 'onclick'".
    view = finder.findRequiredView(source, R.id.img_channel_banner, "field 'imgChannelBanner' and method 'onclick'");
    target.imgChannelBanner = finder.castView(view, R.id.img_channel_banner, "field 'imgChannelBanner'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    // The attention section starting here is stored only. ly_click is bound to llSlideContent, so
    // field names do not always follow the id names. Search by id when tracing a widget.
    view = finder.findRequiredView(source, R.id.ly_lead, "field 'llLead'");
    target.llLead = finder.castView(view, R.id.ly_lead, "field 'llLead'");
    view = finder.findRequiredView(source, R.id.ly_click, "field 'llSlideContent'");
    target.llSlideContent = finder.castView(view, R.id.ly_click, "field 'llSlideContent'");
    view = finder.findRequiredView(source, R.id.att_title, "field 'tvAttTitle'");
    target.tvAttTitle = finder.castView(view, R.id.att_title, "field 'tvAttTitle'");
    view = finder.findRequiredView(source, R.id.tv_addperson, "field 'tvPartInNums'");
    target.tvPartInNums = finder.castView(view, R.id.tv_addperson, "field 'tvPartInNums'");
    view = finder.findRequiredView(source, R.id.tv_att1, "field 'tvAttRed'");
    target.tvAttRed = finder.castView(view, R.id.tv_att1, "field 'tvAttRed'");
    view = finder.findRequiredView(source, R.id.tv_att2, "field 'tvAttBlue'");
    target.tvAttBlue = finder.castView(view, R.id.tv_att2, "field 'tvAttBlue'");
    // imgAttRed and imgAttBlue form a clickable pair that both reach onclick. The view passed in
    // is the only thing that separates a red choice from a blue one.
    view = finder.findRequiredView(source, R.id.img_att1, "field 'imgAttRed' and method 'onclick'");
    target.imgAttRed = finder.castView(view, R.id.img_att1, "field 'imgAttRed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_att2, "field 'imgAttBlue' and method 'onclick'");
    target.imgAttBlue = finder.castView(view, R.id.img_att2, "field 'imgAttBlue'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    // voteview1 and voteview2 go to voteViewAttRed and voteViewAttBlue. They are different ids
    // from vote_view1 and vote_view2 further down, which feed voteViewRed and voteViewBlue.
    // Swapping the underscore form changes which field receives which widget.
    view = finder.findRequiredView(source, R.id.voteview1, "field 'voteViewAttRed'");
    target.voteViewAttRed = finder.castView(view, R.id.voteview1, "field 'voteViewAttRed'");
    view = finder.findRequiredView(source, R.id.voteview2, "field 'voteViewAttBlue'");
    target.voteViewAttBlue = finder.castView(view, R.id.voteview2, "field 'voteViewAttBlue'");
    view = finder.findRequiredView(source, R.id.vote_title, "field 'tvVoteTitle'");
    target.tvVoteTitle = finder.castView(view, R.id.vote_title, "field 'tvVoteTitle'");
    view = finder.findRequiredView(source, R.id.tv_voteperson, "field 'tvVoteNums'");
    target.tvVoteNums = finder.castView(view, R.id.tv_voteperson, "field 'tvVoteNums'");
    view = finder.findRequiredView(source, R.id.tv_choice1, "field 'tvRedChoice'");
    target.tvRedChoice = finder.castView(view, R.id.tv_choice1, "field 'tvRedChoice'");
    view = finder.findRequiredView(source, R.id.tv_choice2, "field 'tvBlueChoice'");
    target.tvBlueChoice = finder.castView(view, R.id.tv_choice2, "field 'tvBlueChoice'");
    // imgRedChoice and imgBlueChoice repeat the red/blue click pattern for the vote section. As
    // with the attention pair, only the clicked view tells them apart inside onclick.
    view = finder.findRequiredView(source, R.id.img_choice1, "field 'imgRedChoice' and method 'onclick'");
    target.imgRedChoice = finder.castView(view, R.id.img_choice1, "field 'imgRedChoice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_choice2, "field 'imgBlueChoice' and method 'onclick'");
    target.imgBlueChoice = finder.castView(view, R.id.img_choice2, "field 'imgBlueChoice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    // The second red/blue pair of vote views is separate from voteViewAttRed and voteViewAttBlue
    // above. Both pairs must exist in the layout, or the required lookup throws.
    view = finder.findRequiredView(source, R.id.vote_view1, "field 'voteViewRed'");
    target.voteViewRed = finder.castView(view, R.id.vote_view1, "field 'voteViewRed'");
    view = finder.findRequiredView(source, R.id.vote_view2, "field 'voteViewBlue'");
    target.voteViewBlue = finder.castView(view, R.id.vote_view2, "field 'voteViewBlue'");
    view = finder.findRequiredView(source, R.id.ly_vote, "field 'llVoteArea'");
    target.llVoteArea = finder.castView(view, R.id.ly_vote, "field 'llVoteArea'");
    view = finder.findRequiredView(source, R.id.ly_punch_view, "field 'llPunchViewArea'");
    target.llPunchViewArea = finder.castView(view, R.id.ly_punch_view, "field 'llPunchViewArea'");
    // imgPunch is the only clickable widget in the punch area. tvPunchNums and punchview are
    // stored for display.
    view = finder.findRequiredView(source, R.id.img_punch, "field 'imgPunch' and method 'onclick'");
    target.imgPunch = finder.castView(view, R.id.img_punch, "field 'imgPunch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_punchu_person, "field 'tvPunchNums'");
    target.tvPunchNums = finder.castView(view, R.id.tv_punchu_person, "field 'tvPunchNums'");
    view = finder.findRequiredView(source, R.id.punchview, "field 'punchview'");
    target.punchview = finder.castView(view, R.id.punchview, "field 'punchview'");
    view = finder.findRequiredView(source, R.id.ly_scenic_view, "field 'lyScenicView'");
    target.lyScenicView = finder.castView(view, R.id.ly_scenic_view, "field 'lyScenicView'");
    view = finder.findRequiredView(source, R.id.img_top_bg, "field 'imgTopBg'");
    target.imgTopBg = finder.castView(view, R.id.img_top_bg, "field 'imgTopBg'");
    // rlTripNote is a container made clickable as a whole, so taps anywhere inside it reach
    // onclick unless a child consumes them first.
    view = finder.findRequiredView(source, R.id.rl_trip_note, "field 'rlTripNote' and method 'onclick'");
    target.rlTripNote = finder.castView(view, R.id.rl_trip_note, "field 'rlTripNote'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_trip_nums_relation, "field 'tvTripNumsRelation'");
    target.tvTripNumsRelation = finder.castView(view, R.id.tv_trip_nums_relation, "field 'tvTripNumsRelation'");
    view = finder.findRequiredView(source, R.id.ll_hot_activity, "field 'llHotActivity'");
    target.llHotActivity = finder.castView(view, R.id.ll_hot_activity, "field 'llHotActivity'");
    view = finder.findRequiredView(source, R.id.recyclerview_travel, "field 'recyclerViewTravel'");
    target.recyclerViewTravel = finder.castView(view, R.id.recyclerview_travel, "field 'recyclerViewTravel'");
    view = finder.findRequiredView(source, R.id.ll_photos, "field 'llPhotos'");
    target.llPhotos = finder.castView(view, R.id.ll_photos, "field 'llPhotos'");
    view = finder.findRequiredView(source, R.id.tv_photo_nums, "field 'tvPhotoNums'");
    target.tvPhotoNums = finder.castView(view, R.id.tv_photo_nums, "field 'tvPhotoNums'");
    view = finder.findRequiredView(source, R.id.tv_title_desc, "field 'tvTitleDesc'");
    target.tvTitleDesc = finder.castView(view, R.id.tv_title_desc, "field 'tvTitleDesc'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_basis_time, "field 'tvBisisTime'");
    target.tvBisisTime = finder.castView(view, R.id.tv_basis_time, "field 'tvBisisTime'");
    // ratingBar is cast to whatever its field declares. The widget at rating_bar must be of that
    // type or a subclass, or castView throws.
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.rating_bar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.img_photo1, "field 'imgPhoto1'");
    target.imgPhoto1 = finder.castView(view, R.id.img_photo1, "field 'imgPhoto1'");
    view = finder.findRequiredView(source, R.id.img_photo2, "field 'imgPhoto2'");
    target.imgPhoto2 = finder.castView(view, R.id.img_photo2, "field 'imgPhoto2'");
    // llPhotosMore and llScore are containers with listeners, like rlTripNote. The photo
    // thumbnails imgPhoto1 and imgPhoto2 are stored without listeners, so taps on them are not
    // routed through this binder.
    view = finder.findRequiredView(source, R.id.ll_photos_more, "field 'llPhotosMore' and method 'onclick'");
    target.llPhotosMore = finder.castView(view, R.id.ll_photos_more, "field 'llPhotosMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_score, "field 'llScore' and method 'onclick'");
    target.llScore = finder.castView(view, R.id.ll_score, "field 'llScore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    // The bus block that follows mixes display fields with two clickable entries, tvPhotos and
    // tvAddBusAction. Only those two forward to onclick.
    view = finder.findRequiredView(source, R.id.ll_bus_content, "field 'llBusContent'");
    target.llBusContent = finder.castView(view, R.id.ll_bus_content, "field 'llBusContent'");
    view = finder.findRequiredView(source, R.id.bus_desc, "field 'busDesc'");
    target.busDesc = finder.castView(view, R.id.bus_desc, "field 'busDesc'");
    view = finder.findRequiredView(source, R.id.img_bus_cover, "field 'imgBusCover'");
    target.imgBusCover = finder.castView(view, R.id.img_bus_cover, "field 'imgBusCover'");
    view = finder.findRequiredView(source, R.id.img_bus_bg, "field 'imgBusBg'");
    target.imgBusBg = finder.castView(view, R.id.img_bus_bg, "field 'imgBusBg'");
    view = finder.findRequiredView(source, R.id.tv_bus_channel_name, "field 'tvBusName'");
    target.tvBusName = finder.castView(view, R.id.tv_bus_channel_name, "field 'tvBusName'");
    view = finder.findRequiredView(source, R.id.tv_photos, "field 'tvPhotos' and method 'onclick'");
    target.tvPhotos = finder.castView(view, R.id.tv_photos, "field 'tvPhotos'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bus_desc, "field 'tvBusDesc'");
    target.tvBusDesc = finder.castView(view, R.id.tv_bus_desc, "field 'tvBusDesc'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, R.id.tv_bus_accept_location, "field 'tvbusacceptlocation'");
    target.tvbusacceptlocation = finder.castView(view, R.id.tv_bus_accept_location, "field 'tvbusacceptlocation'");
    view = finder.findRequiredView(source, R.id.tv_add_bus_action, "field 'tvAddBusAction' and method 'onclick'");
    target.tvAddBusAction = finder.castView(view, R.id.tv_add_bus_action, "field 'tvAddBusAction'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    // imgEdit is the last clickable widget in the details part before the tab, pager and posting
    // area.
    view = finder.findRequiredView(source, R.id.img_edit, "field 'imgEdit' and method 'onclick'");
    target.imgEdit = finder.castView(view, R.id.img_edit, "field 'imgEdit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recyclerview_action, "field 'recyclerViewAction'");
    target.recyclerViewAction = finder.castView(view, R.id.recyclerview_action, "field 'recyclerViewAction'");
    view = finder.findRequiredView(source, R.id.ry_desc, "field 'ryDesc'");
    target.ryDesc = finder.castView(view, R.id.ry_desc, "field 'ryDesc'");
    view = finder.findRequiredView(source, R.id.channel_name, "field 'tvChannelTitle'");
    target.tvChannelTitle = finder.castView(view, R.id.channel_name, "field 'tvChannelTitle'");
    view = finder.findRequiredView(source, R.id.img_type, "field 'imgType'");
    target.imgType = finder.castView(view, R.id.img_type, "field 'imgType'");
    // The id tv_desc is bound to etDesc. castView checks the widget against the field's declared
    // type, not against the id's prefix, so the layout widget must match the field.
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'etDesc'");
    target.etDesc = finder.castView(view, R.id.tv_desc, "field 'etDesc'");
    view = finder.findRequiredView(source, R.id.v_alpha, "field 'vAlpha'");
    // vAlpha is stored without castView. That compiles only because the field's type accepts any
    // View, so no type check or cast message applies to this id.
    target.vAlpha = view;
    view = finder.findRequiredView(source, R.id.hz_scrollview, "field 'hzScrollView'");
    target.hzScrollView = finder.castView(view, R.id.hz_scrollview, "field 'hzScrollView'");
    view = finder.findRequiredView(source, R.id.ll_click_plus, "field 'rlClickPlus'");
    target.rlClickPlus = finder.castView(view, R.id.ll_click_plus, "field 'rlClickPlus'");
    // tabLayout, viewPager, appBarChannel and collapsingToobar are stored only. Paging, tab
    // selection and collapse behaviour are not set up here and must come from the activity.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.appbar_channel, "field 'appBarChannel'");
    target.appBarChannel = finder.castView(view, R.id.appbar_channel, "field 'appBarChannel'");
    view = finder.findRequiredView(source, R.id.tv_click_tape, "field 'tvClickTape'");
    target.tvClickTape = finder.castView(view, R.id.tv_click_tape, "field 'tvClickTape'");
    view = finder.findRequiredView(source, R.id.tv_photograph, "field 'tvPhotograph'");
    target.tvPhotograph = finder.castView(view, R.id.tv_photograph, "field 'tvPhotograph'");
    view = finder.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto'");
    target.tvPhoto = finder.castView(view, R.id.tv_photo, "field 'tvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_click_vedio, "field 'tvClickVedio'");
    target.tvClickVedio = finder.castView(view, R.id.tv_click_vedio, "field 'tvClickVedio'");
    // btnEdit and btnOk get no listener here, unlike most clickable-looking widgets. Any handling
    // they need has to be attached by the activity after bind.
    view = finder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit'");
    target.btnEdit = finder.castView(view, R.id.btn_edit, "field 'btnEdit'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToobar'");
    target.collapsingToobar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToobar'");
    view = finder.findRequiredView(source, R.id.ll_channel_content, "field 'llChannelContent'");
    target.llChannelContent = finder.castView(view, R.id.ll_channel_content, "field 'llChannelContent'");
    view = finder.findRequiredView(source, R.id.ry_opertion, "field 'ryOpertion'");
    target.ryOpertion = finder.castView(view, R.id.ry_opertion, "field 'ryOpertion'");
    // tvSendPost is the only view in the posting area that forwards clicks to onclick. imgPlusFile
    // right after it is stored without a listener.
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSendPost' and method 'onclick'");
    target.tvSendPost = finder.castView(view, R.id.tv_send, "field 'tvSendPost'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.post_img, "field 'imgPlusFile'");
    target.imgPlusFile = finder.castView(view, R.id.post_img, "field 'imgPlusFile'");
    // The description names textSenseChanged, and the view gets a TextWatcher instead of a click
    // listener. Adding the watcher needs the widget at post_et to be a TextView or subclass.
    view = finder.findRequiredView(source, R.id.post_et, "field 'etSendText' and method 'textSenseChanged'");
    target.etSendText = finder.castView(view, R.id.post_et, "field 'etSendText'");
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        // onTextChanged runs after each change to the text, including calls to setText, not only
        // typing. The new text is already in p0 at that point.
        @Override
        public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
          // Only the full current text is forwarded; start, before and count are dropped. For
          // example, typing c after "ab" gives p0 "abc", p1 2, p2 0, p3 1, and textSenseChanged
          // receives just "abc".
          target.textSenseChanged(p0);
        }

        // beforeTextChanged and afterTextChanged are required by TextWatcher but do nothing here.
        // Nothing observes the text before a change or after it settles.
        @Override
        public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
        }

        @Override
        public void afterTextChanged(
          Editable p0
        ) {
        }
      });
    // The recording, playback and preview widgets from here to playVideo are stored only. None
    // gets a listener in bind, so their behaviour is wired elsewhere by the activity.
    view = finder.findRequiredView(source, R.id.ll_post, "field 'rySendArea'");
    target.rySendArea = finder.castView(view, R.id.ll_post, "field 'rySendArea'");
    view = finder.findRequiredView(source, R.id.sound_precord_view, "field 'soundRecordView'");
    target.soundRecordView = finder.castView(view, R.id.sound_precord_view, "field 'soundRecordView'");
    view = finder.findRequiredView(source, R.id.ll_tap, "field 'llTap'");
    target.llTap = finder.castView(view, R.id.ll_tap, "field 'llTap'");
    // btnPlayPause and btnTapePause are distinct ids and fields. The activity must use the right
    // one for playback versus recording state.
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
    // The three delete buttons follow the same stored-only rule. Removing an image, video or sound
    // needs a handler attached outside this binder.
    view = finder.findRequiredView(source, R.id.btn_del_img, "field 'btnDelImg'");
    target.btnDelImg = finder.castView(view, R.id.btn_del_img, "field 'btnDelImg'");
    view = finder.findRequiredView(source, R.id.btn_del_video, "field 'btnDelVideo'");
    target.btnDelVideo = finder.castView(view, R.id.btn_del_video, "field 'btnDelVideo'");
    view = finder.findRequiredView(source, R.id.btn_del_sound, "field 'btnDelSound'");
    target.btnDelSound = finder.castView(view, R.id.btn_del_sound, "field 'btnDelSound'");
    view = finder.findRequiredView(source, R.id.grid_preview_img, "field 'gridPreviewImg'");
    target.gridPreviewImg = finder.castView(view, R.id.grid_preview_img, "field 'gridPreviewImg'");
    view = finder.findRequiredView(source, R.id.player_video, "field 'playVideo'");
    target.playVideo = finder.castView(view, R.id.player_video, "field 'playVideo'");
    // The views from here to the end of bind are found only to attach a listener. No field is
    // assigned, so unbind leaves them alone and the activity cannot reach them through fields.
    view = finder.findRequiredView(source, R.id.img_upward, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    // head_more is a method-only binding, like img_upward. It still uses a required lookup, so a
    // layout without this id fails bind.
    view = finder.findRequiredView(source, R.id.head_more, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    // img_upload forwards to the same onclick as every other click source here.
    view = finder.findRequiredView(source, R.id.img_upload, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    // img_phone and img_navigation reach onclick the same way. Any branch that acts on them must
    // check the clicked view, since no field refers to them.
    view = finder.findRequiredView(source, R.id.img_phone, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    // img_navigation is the last binding. If it is missing, everything above is already bound when
    // the exception is thrown.
    view = finder.findRequiredView(source, R.id.img_navigation, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
  }

  /**
   * unbind sets each field that bind assigned back to null, in the same order. It does not remove
   * the click listeners or the text watcher. A view that is still live can still call onclick or
   * textSenseChanged, and those calls will then see null fields. A field added to bind needs a
   * matching line here, or it keeps its view after unbind.
   */
  @Override
  public void unbind(T target) {
    // The fields are cleared one by one, so any method on the target must not dereference these
    // fields after unbind.
    target.rlHeader = null;
    target.imgShare = null;
    target.tvBack = null;
    target.tvTitleChannel = null;
    target.tvFollow = null;
    target.imgChannelBanner = null;
    target.llLead = null;
    target.llSlideContent = null;
    target.tvAttTitle = null;
    target.tvPartInNums = null;
    target.tvAttRed = null;
    target.tvAttBlue = null;
    target.imgAttRed = null;
    target.imgAttBlue = null;
    target.voteViewAttRed = null;
    target.voteViewAttBlue = null;
    target.tvVoteTitle = null;
    target.tvVoteNums = null;
    target.tvRedChoice = null;
    target.tvBlueChoice = null;
    target.imgRedChoice = null;
    target.imgBlueChoice = null;
    target.voteViewRed = null;
    target.voteViewBlue = null;
    target.llVoteArea = null;
    target.llPunchViewArea = null;
    target.imgPunch = null;
    target.tvPunchNums = null;
    target.punchview = null;
    target.lyScenicView = null;
    target.imgTopBg = null;
    target.rlTripNote = null;
    target.tvTripNumsRelation = null;
    target.llHotActivity = null;
    target.recyclerViewTravel = null;
    target.llPhotos = null;
    target.tvPhotoNums = null;
    target.tvTitleDesc = null;
    target.tvLevel = null;
    target.tvContent = null;
    target.tvTitle = null;
    target.tvStartTime = null;
    target.tvBisisTime = null;
    target.ratingBar = null;
    target.tvDistance = null;
    target.imgPhoto1 = null;
    target.imgPhoto2 = null;
    target.llPhotosMore = null;
    target.llScore = null;
    target.llBusContent = null;
    target.busDesc = null;
    target.imgBusCover = null;
    target.imgBusBg = null;
    target.tvBusName = null;
    target.tvPhotos = null;
    target.tvBusDesc = null;
    target.tvCoupon = null;
    target.tvbusacceptlocation = null;
    target.tvAddBusAction = null;
    target.imgEdit = null;
    target.recyclerViewAction = null;
    target.ryDesc = null;
    target.tvChannelTitle = null;
    target.imgType = null;
    target.etDesc = null;
    target.vAlpha = null;
    target.hzScrollView = null;
    target.rlClickPlus = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.appBarChannel = null;
    target.tvClickTape = null;
    target.tvPhotograph = null;
    target.tvPhoto = null;
    target.tvClickVedio = null;
    target.btnEdit = null;
    target.btnOk = null;
    target.collapsingToobar = null;
    target.llChannelContent = null;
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
    // playVideo is the last field. The method-only views bound after it in bind have no fields, so
    // there is nothing to clear for them.
    target.playVideo = null;
  }
}
