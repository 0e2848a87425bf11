/*
 * Shows one trip plan, identified by the "travelId" intent extra, together with its paged replies,
 * and lets the user praise it, share it and post replies. onCreate binds the views, initView sets
 * up the reply adapter and reads the id, and getReplyHttp loads the first reply page. onStart then
 * requests the plan itself through getDeitalsHttp, whose response is stored in tripPlan and
 * rendered by setViewValues and, for the owner, ownerSign. isPraise and isReplyNums start from the
 * plan and are changed locally after a successful action, while replyPostion marks which reply a
 * new comment answers. The ll_state and map branches of click read tripPlan, so they depend on a
 * detail response having arrived first.
 */
package com.travel.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.google.protobuf.nano.MessageNano;
import com.travel.adapter.TravelReplyAdapter;
import com.travel.adapter.TripNoteImgsAdviseAdapter;
import com.travel.common.MyItemDecoration;
import com.travel.config.TravelHttpClinetConfig;
import com.travel.utils.TravelFormatDataUtil;
import com.travel.utils.ViewOperationUtils;
import com.travel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.travel.utils.http.RestClient;
import com.travel.widget.ShareDialog;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.common.FullyLinearLayoutManager;
import com.dranevo.env.configs.UMConfig;
import com.dranevo.env.custom.CircleImageView;
import com.dranevo.env.custom.MyListView;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.widget.WidgetManager;
import com.ralravel.trip.model.protobuf.composite.nano.Reply;
import com.ralravel.trip.model.protobuf.composite.nano.TripPlan;
import com.ralravel.trip.model.protobuf.plain.nano.UserDescription;
import com.ralravel.trip.model.protobuf.response.nano.TripResponse;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.WebImageUtil;
import com.ralravel.utils.ZingStringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class TravelDetailsActivity extends FragmentActivity {
    @Bind(R.id.img_cover)
    ImageView imgCover;
    @Bind(R.id.recyclerview_imgs)
    RecyclerView recyclerViewImgs;
    @Bind(R.id.img_icon_state)
    ImageView imgIconState;
    @Bind(R.id.ll_state)
    LinearLayout llState;
    @Bind(R.id.tv_goto)
    TextView tvGoto;
    @Bind(R.id.tv_state_con)
    TextView tvStateCon;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_look_nums)
    TextView tvLookNums;
    @Bind(R.id.tv_reply_nums)
    TextView tvReplyNums;
    @Bind(R.id.et_comment_submit)
    EditText etCommentSubmit;
    @Bind(R.id.tv_comment_length)
    TextView tvCommentLength;
    @Bind(R.id.btn_send)
    Button btnSend;
    @Bind(R.id.tv_praise_nums)
    TextView tvPraiseNums;
    @Bind(R.id.ll_progress)
    LinearLayout llProgress;
    @Bind(R.id.img_more)
    ImageView imgMore;
    @Bind(R.id.img_top_more)
    ImageView imgTopMore;
    @Bind(R.id.img_user_header)
    ImageView imgUserHeader;
    @Bind(R.id.listview)
    MyListView replyListView;
    @Bind(R.id.m_swiperelayout)
    SwipeRefreshLayout mSwiperelayout;
    @Bind(R.id.tv_username)
    TextView tvUsername;
    @Bind(R.id.ll_pairse)
    LinearLayout llPraise;
    @Bind(R.id.rl_pairse)
    RelativeLayout rlPraise;
    @Bind(R.id.tv_praise_icon_num)
    TextView tvPraiseIconNum;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.ll_comment_area)
    LinearLayout llCommentArea;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.tv_accept_location)
    TextView tvAcceptLocation;
    @Bind(R.id.tv_tick_user)
    TextView tvTickUser;
    @Bind(R.id.tv_numbers)
    TextView tvNumbers;
    @Bind(R.id.ll_comment_top)
    LinearLayout llCommentTop;
    /**
     * Null until the first successful detail response, then replaced on every later reload.
     */
    private TripPlan tripPlan;
    private String travelId;
    /**
     * The same list instance is handed to TravelReplyAdapter in initView, so it is always changed
     * in place and followed by notifyDataSetChanged; assigning a new list would leave the adapter
     * showing the old one.
     */
    private List<Reply> repliesList = new ArrayList<Reply>();
    /**
     * isPraise is 1 once the plan is praised and 0 otherwise; isReplyNums is the reply count shown
     * on screen; both are reset from the plan on each load.
     */
    private int isPraise, isReplyNums;
    TravelReplyAdapter mAdapter;
    /**
     * Relative path of the next reply page: a refresh resets it to the first page, each response
     * replaces it with the server's next path, and an empty string means no further pages.
     */
    private String url;
    /**
     * Photo URLs of the plan; the first one is used as the cover image.
     */
    private List<String> imgList;
    /**
     * Kept so the spacing decoration is added only once even though setViewValues runs on every
     * reload; adding it again would stack the spacing.
     */
    private MyItemDecoration imgsDecoration;
    /**
     * Index into repliesList of the reply being answered, or -1 when a new comment goes to the
     * plan itself.
     */
    private int replyPostion = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_plan_detail);
        // Binding must come before initView, which already touches the bound progress view, list
        // and swipe layout.
        ButterKnife.bind(this);
        initView();
        // Runs after initView because the refresh branch reads travelId and mAdapter, which
        // initView sets.
        getReplyHttp(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The plan is fetched here instead of in onCreate so it is reloaded whenever the screen
        // becomes visible again, for example after returning from ReleasePlanActivity or
        // AttestationPlanActivity started by click; replies are not reloaded here.
        getDeitalsHttp();
    }

    @OnTextChanged(value = R.id.et_comment_submit, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void textContentChanged(CharSequence s) {
        ViewOperationUtils.deleteExtraSpace(s, etCommentSubmit);
        // The counter shows the current length over 100, e.g. "12/100" for twelve characters.
        tvCommentLength.setText(s.length() + "/100");
        // Sending is possible only with at least one character; clearing the box after a
        // successful reply comes back through here and disables the button again.
        if (s.toString().length() > 0) {
            btnSend.setTextColor(getResources().getColor(R.color.mainc));
            btnSend.setEnabled(true);
        } else {
            btnSend.setTextColor(getResources().getColor(R.color.word_c));
            btnSend.setEnabled(false);
        }
    }

    @OnItemClick(R.id.listview)
    void onItemClick(int position) {
        // Answering a reply is allowed only once the plan has loaded and is in state 2, the same
        // state in which setViewValues shows the bottom bar.
        if (tripPlan == null || tripPlan.getState() != 2)
            return;
        // Opens the keyboard and swaps the bottom bar for the input area, the reverse of
        // hideSendArea.
        ViewOperationUtils.editTexShowSoftInputFromWindow(this, etCommentSubmit);
        llCommentArea.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.GONE);
        try {
            // The position is stored before the name lookup; the label then shows "@" followed by
            // that reply author's user name.
            replyPostion = position;
            tvTickUser.setText("@" + repliesList.get(position).user.getUserName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.img_back, R.id.ll_state, R.id.img_map_navigation, R.id.tv_praise_nums, R.id.tv_comment, R.id.view_comment, R.id.btn_send, R.id.img_more, R.id.img_top_more, R.id.title_back_img})
    void click(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        } else if (view.getId() == R.id.title_back_img || view.getId() == R.id.view_comment) {
            // Both the title back arrow and the view_comment area close the input area, which also
            // drops any reply target.
            hideSendArea();
        } else if (view.getId() == R.id.tv_comment) {
            // Opens the same input area without touching replyPostion, so after hideSendArea the
            // comment goes to the plan.
            ViewOperationUtils.editTexShowSoftInputFromWindow(this, etCommentSubmit);
            llCommentArea.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
        } else if (view.getId() == R.id.btn_send) {
            // The progress view stays up until submitReplyHttp's response or error hides it.
            llProgress.setVisibility(View.VISIBLE);
            submitReplyHttp();
        } else if (view.getId() == R.id.img_more || view.getId() == R.id.img_top_more) {
            UMConfig.getInstance().openShare(TravelDetailsActivity.this, "LightTravel", "PlanDetail", travelId, null);
        } else if (view.getId() == R.id.tv_praise_nums) {
            // The request goes out only while isPraise is 0; after a successful like it becomes 1,
            // and later taps only show a toast.
            if (isPraise == 0) {
                llProgress.setVisibility(View.VISIBLE);
                travelLike();
            } else {
                Toast.makeText(this, "您已点过赞了", Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.img_map_navigation) {
            // Navigation starts only when the plan has a destination place, using that place's
            // coordinates and name.
            if(tripPlan.destPlace != null)
                WidgetManager.getInstance().setMapNavigation(this, tripPlan.destPlace.getLat(), tripPlan.destPlace.getLng(), "", tripPlan.destPlace.getName());
        } else if (view.getId() == R.id.ll_state) {
            // State 1 opens ReleasePlanActivity and state 3 opens AttestationPlanActivity, each
            // given the plan under the "tripPlan" key; these are the two states in which ownerSign
            // shows the tvGoto link, and other states do nothing here.
            if (tripPlan.getState() == 1) {
                Intent intent = new Intent(this, ReleasePlanActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("tripPlan", tripPlan);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (tripPlan.getState() == 3) {
                Intent intent = new Intent(this, AttestationPlanActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("tripPlan", tripPlan);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    /**
     * Hides the input area and keyboard and resets the reply target, so the next comment opened
     * from tv_comment is addressed to the plan.
     */
    private void hideSendArea() {
        llCommentArea.setVisibility(View.GONE);
        llBottom.setVisibility(View.VISIBLE);
        ViewOperationUtils.hindSoftInputFromWindow(this, etCommentSubmit);
        replyPostion = -1;
        tvTickUser.setText("");
    }

    /**
     * Builds the outgoing reply: it targets the plan through travelId and gets a replyToUserId
     * only when replyPostion points at a listed reply.
     */
    private Reply getReply() {
        Reply reply = new Reply();
        if (replyPostion != -1) {
            reply.setReplyToUserId(repliesList.get(replyPostion).user.getId());
        }
        reply.setTargetId(travelId);
        reply.setContent(etCommentSubmit.getText().toString());
        // The creation time is sent in whole seconds as an int, e.g. 1234567890123 ms becomes
        // 1234567890.
        long time = ZingStringUtil.getCurrentTimeMillis() / 1000;
        reply.setCreateAtPB((int) time);
        // The author is filled from MyApplication.user; what appears in the list afterwards is the
        // reply returned by the server, not this object.
        UserDescription userDescription = new UserDescription();
        userDescription.setId(MyApplication.user.account_id);
        userDescription.setAvatar(MyApplication.user.image);
        userDescription.setUserName(MyApplication.user.nickName);
        reply.user = userDescription;
        return reply;
    }

    private void submitReplyHttp() {
        // The reply is encoded with protobuf nano's toByteArray and sent as the raw request body
        // under the "application/x-zing1.1" media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-zing1.1"), MessageNano.toByteArray(getReply()));
        HttpUtils.execute(RestClient.getApiService(1).addTripReplay(requestBody), new BaseSubscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the input area stays open with its text, and only the progress view
                // is hidden.
                llProgress.setVisibility(View.GONE);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                TripResponse tripResponse = TravelFormatDataUtil.getDataForByte(responseBody, TravelDetailsActivity.this);
                // Closing the area before the list insert resets replyPostion to -1, so no stored
                // index points at a row that the insert shifts down.
                hideSendArea();
                llProgress.setVisibility(View.GONE);
                if (tripResponse != null && tripResponse.getCode() == 0) {
                    // The count is raised locally instead of being fetched again; the next detail
                    // load replaces it with the server total.
                    isReplyNums++;
                    tvReplyNums.setText(isReplyNums + " 评论");
                    // Inserted at index 0 so the new reply shows first, e.g. [a, b] becomes [new,
                    // a, b].
                    repliesList.add(0, tripResponse.reply);
                    mAdapter.notifyDataSetChanged();
                    // Clearing the text triggers textContentChanged, which resets the counter to
                    // 0/100 and disables send.
                    etCommentSubmit.setText("");
                } else if (tripResponse != null) {
                    Toast.makeText(TravelDetailsActivity.this, tripResponse.getError(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void travelLike() {
        HttpUtils.execute(RestClient.getApiService(1).travelLike(travelId), new BaseSubscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                llProgress.setVisibility(View.GONE);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                TripResponse tripResponse = TravelFormatDataUtil.getDataForByte(responseBody, TravelDetailsActivity.this);
                llProgress.setVisibility(View.GONE);
                if (tripResponse != null && tripResponse.getCode() == 0) {
                    // Setting isPraise to 1 makes click refuse further like requests for this
                    // plan.
                    isPraise = 1;
                    Drawable dianzan = getResources().getDrawable(R.mipmap.qingyou_xiangqing_dianzan);
                    dianzan.setBounds(0, 0, dianzan.getMinimumWidth(), dianzan.getMinimumHeight());
                    tvPraiseNums.setCompoundDrawables(dianzan, null, null, null);
                    tvPraiseNums.setTextColor(getResources().getColor(R.color.mainc));
                    // Shows the plan's praise total plus one, e.g. 7 becomes 8; tripPlan itself
                    // keeps the old total until the next detail load.
                    tvPraiseNums.setText((tripPlan.getPraiseTotal() + 1) + "");
                    Toast.makeText(TravelDetailsActivity.this, "点赞成功", Toast.LENGTH_SHORT).show();
                } else if (tripResponse != null) {
                    Toast.makeText(TravelDetailsActivity.this, tripResponse.getError(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Loads one page of replies. With isRefresh, paging restarts from the first page and the list
     * is emptied before the request and again when its page arrives.
     */
    private void getReplyHttp(final boolean isRefresh) {
        if (isRefresh) {
            // A refresh restarts from the first page path built from travelId, and the list is
            // emptied at once so old replies vanish while loading.
            url = "reply/tripplan/" + travelId + "/detail";
            repliesList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // An empty path means the previous response had no next page, so no request is made.
        if (url.equals("")) {
            ToastUtil.showToast(this, "没有更多了");
            return;
        }
        // The stored path is relative and is prefixed with the server base URL for each request.
        String tripUrl = TravelHttpClinetConfig.SERVER_URL + url;
        HttpUtils.execute(RestClient.getApiService(0).getTravelReplyList(tripUrl), new BaseSubscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(TravelDetailsActivity.this, "加载失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                TripResponse tripResponse = TravelFormatDataUtil.getDataForByte(responseBody, TravelDetailsActivity.this);
                if (tripResponse != null && tripResponse.getCode() == 0) {
                    url = tripResponse.getNext();
                    if (isRefresh) {
                        // Clearing again on arrival means that when two refreshes overlap, the
                        // later-arriving page replaces the earlier one instead of both being
                        // appended.
                        repliesList.clear();
                    }
                    repliesList.addAll(Arrays.asList(tripResponse.replies));
                    mAdapter.notifyDataSetChanged();
                    // The reply section header is shown only when the list holds at least one
                    // reply.
                    if (null != repliesList && 0 != repliesList.size()) {
                        llCommentTop.setVisibility(View.VISIBLE);
                    } else {
                        llCommentTop.setVisibility(View.GONE);
                    }
                } else if (tripResponse != null) {
                    Toast.makeText(TravelDetailsActivity.this, tripResponse.getError(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void setViewValues() {
        // The bottom comment and praise bar is shown only in state 2, which also gates answering
        // replies in onItemClick.
        if (tripPlan.getState() == 2) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }
        // The share buttons are shown for states 2 through 5; this method never hides them again.
        if (tripPlan.getState() == 2 || tripPlan.getState() == 5 || tripPlan.getState() == 3
                || tripPlan.getState() == 4) {
            imgMore.setVisibility(View.VISIBLE);
            imgTopMore.setVisibility(View.VISIBLE);
        }
        // The status banner is set up only for the plan's owner; for everyone else it stays
        // hidden.
        if (tripPlan.getIsOwner() == 1) {
            ownerSign();
        } else {
            llState.setVisibility(View.GONE);
        }
        tvCreateTime.setText("写于 " + DateUtil.stampToDate2(tripPlan.getCreateAtPB() + ""));
        tvLookNums.setText(tripPlan.getViewTotal() + " 浏览");
        tvReplyNums.setText(tripPlan.getReplyTotal() + " 评论");
        tvTitle.setText(tripPlan.getTitle());
        // The owner name and avatar are inside a try, so a failure there doesn't stop the
        // remaining views from being filled.
        try {
            tvUsername.setText(tripPlan.owner.getUserName());
            String picture = WebImageUtil.getWebImgutl(tripPlan.owner.getAvatar(), 0);
            Glide.with(this).load(picture).asBitmap().override(30, 30).placeholder(R.mipmap.default_avutor).into(imgUserHeader);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int width = DisplayUtils.getScreenWidth(this);
        // The cover gets a 4:3 box across the screen width, e.g. width 1080 gives height 810.
        int height = width * 3 / 4;
        DisplayUtils.setLayoutParams(imgCover, width, height);
        // The photo field is a comma-separated list, and each entry is turned into a full image
        // URL; e.g. "a,b,c" yields cover a and strip images b and c.
        String[] imgsArr = tripPlan.getPhoto().split(",");
        for (int i = 0; i < imgsArr.length; i++) {
            imgsArr[i] = WebImageUtil.getWebImgutl(imgsArr[i], 2);
        }
        imgList = Arrays.asList(imgsArr);
        if (imgList != null && imgList.size() > 0) {
            Glide.with(this)
                    .load(imgList.get(0))
                    .placeholder(R.mipmap.zwt4_3)
                    .into(imgCover);

            // The horizontal strip appears only with more than one photo and lists the photos
            // after the cover, with the cover URL passed to the adapter separately.
            if (imgList.size() > 1) {
                FullyLinearLayoutManager managerHor = new FullyLinearLayoutManager(this);
                managerHor.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerViewImgs.setLayoutManager(managerHor);
                recyclerViewImgs.setVisibility(View.VISIBLE);
                TripNoteImgsAdviseAdapter imgAdapter = new TripNoteImgsAdviseAdapter(imgList.subList(1, imgList.size()), this);
                if (imgsDecoration == null) {
                    imgsDecoration = new MyItemDecoration(0, 0, DisplayUtils.dip2px(this, 3), 0);
                    recyclerViewImgs.addItemDecoration(imgsDecoration);
                }
                recyclerViewImgs.setAdapter(imgAdapter);
                imgAdapter.setCoverPic(imgList.get(0));
            }
        }
        // The description is shown only when non-empty; this method never hides it again.
        if (tripPlan.getDesc() != null && !"".equals(tripPlan.getDesc())) {
            tvContent.setText(tripPlan.getDesc());
            tvContent.setVisibility(View.VISIBLE);
        }
        if (tripPlan.praiseUsers != null && tripPlan.praiseUsers.length > 0) {
            llPraise.setVisibility(View.VISIBLE);
            // This local list of praising users shadows the photo-list field, which is left
            // unchanged.
            List<UserDescription> imgList = Arrays.asList(tripPlan.praiseUsers);
            if (tripPlan.getIsPraised() == 1) {
                Drawable dianzan = getResources().getDrawable(R.mipmap.qingyou_xiangqing_dianzan);
                dianzan.setBounds(0, 0, dianzan.getMinimumWidth(), dianzan.getMinimumHeight());
                tvPraiseIconNum.setCompoundDrawables(dianzan, null, null, null);
            } else {
                Drawable dianzan = getResources().getDrawable(R.mipmap.qingyou_xiangqing_zanshu);
                dianzan.setBounds(0, 0, dianzan.getMinimumWidth(), dianzan.getMinimumHeight());
                tvPraiseIconNum.setCompoundDrawables(dianzan, null, null, null);
            }
            tvPraiseIconNum.setText(tripPlan.getPraiseTotal() + "");
            // At most four avatars are drawn, e.g. six praising users show the first four;
            // rlPraise needs CircleImageView children at indices 0 to 3.
            int picNum = imgList.size() >= 4 ? 4 : imgList.size();
            for (int i = 0; i < picNum; i++) {
                String picture = imgList.get(i).getAvatar();
                // Avatars without "http" are treated as relative and converted to full URLs; those
                // containing it are loaded as given.
                if (!picture.contains("http")) {
                    picture = WebImageUtil.getWebImgutl(StringUtil.removeNull(picture), 6);
                }
                rlPraise.getChildAt(i).setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(picture)
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default_avutor)
                        .into((CircleImageView) rlPraise.getChildAt(i));
            }
        } else {
            llPraise.setVisibility(View.GONE);
        }
        tvNumbers.setText("编号：" + tripPlan.getRoundSequence());
        try {
            // isPraise and isReplyNums are reset from the server plan on every load, replacing any
            // local changes made by travelLike or submitReplyHttp.
            isPraise = tripPlan.getIsPraised();
            if (isPraise == 1) {
                Drawable dianzan = getResources().getDrawable(R.mipmap.qingyou_xiangqing_dianzan);
                dianzan.setBounds(0, 0, dianzan.getMinimumWidth(), dianzan.getMinimumHeight());
                tvPraiseNums.setCompoundDrawables(dianzan, null, null, null);
                tvPraiseNums.setTextColor(getResources().getColor(R.color.mainc));
            }
            isReplyNums = tripPlan.getReplyTotal();
            tvPraiseNums.setText(tripPlan.getPraiseTotal() + "");
            // The destination is read last in this try, so a missing place only skips the location
            // label.
            tvAcceptLocation.setText(tripPlan.destPlace.getCity() + tripPlan.destPlace.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void ownerSign() {
        // Maps the plan state to the owner's status banner: states 1 and 3 also show the tvGoto
        // link that click follows, states 4 to 6 hide the banner, and values outside 0 to 7 leave
        // it unchanged.
        if (tripPlan.getState() == 0) {
            llState.setVisibility(View.VISIBLE);
            tvGoto.setVisibility(View.GONE);
            imgIconState.setImageDrawable(getResources().getDrawable(R.mipmap.qingyou_shenhe_dengdaishenhe));
            tvState.setText(Html.fromHtml(" <font color='#39cc7e'>等待审核...</font>"));
            tvStateCon.setText("小主别急，我们正在努力为您审核...");
        } else if (tripPlan.getState() == 1) {
            llState.setVisibility(View.VISIBLE);
            tvGoto.setVisibility(View.VISIBLE);
            imgIconState.setImageDrawable(getResources().getDrawable(R.mipmap.qingyou_shenhe_weitongguo));
            tvState.setText(Html.fromHtml(" <font color='#ff8484'>审核未通过</font>"));
            // Without an audit comment, the text view keeps whatever it showed before.
            if (tripPlan.getAuditComment() != null && !"".equals(tripPlan.getAuditComment()))
                tvStateCon.setText(tripPlan.getAuditComment());
            tvGoto.setText("前往修改");
        } else if (tripPlan.getState() == 2) {
            llState.setVisibility(View.VISIBLE);
            tvGoto.setVisibility(View.GONE);
            imgIconState.setImageDrawable(getResources().getDrawable(R.mipmap.qingyou_shenhe_shenhetongguo));
            tvState.setText(Html.fromHtml(" <font color='#39cc7e'>审核通过!</font>"));
            tvStateCon.setText("恭喜您，现在可以邀请小伙伴为您点赞啦~");
        } else if (tripPlan.getState() == 3) {
            llState.setVisibility(View.VISIBLE);
            tvGoto.setVisibility(View.VISIBLE);
            imgIconState.setImageDrawable(getResources().getDrawable(R.mipmap.qingyou_shenhe_jinji));
            tvState.setText(Html.fromHtml(" <font color='#39cc7e'>成功晋级轻游榜</font>"));
            tvGoto.setText("前往认证");
            tvStateCon.setText("现在去上传游记，通管认证立即兑换油卡！");
        } else if (tripPlan.getState() == 4) {
            llState.setVisibility(View.GONE);
        } else if (tripPlan.getState() == 5) {
            llState.setVisibility(View.GONE);
        } else if (tripPlan.getState() == 6) {
            llState.setVisibility(View.GONE);
        } else if (tripPlan.getState() == 7) {
            llState.setVisibility(View.VISIBLE);
            tvGoto.setVisibility(View.GONE);
            tvStateCon.setText("很遗憾，本期活动未能获奖，请再接再厉！");
            imgIconState.setImageDrawable(getResources().getDrawable(R.mipmap.qingyou_shenhe_weihuojiang));
            tvState.setText(Html.fromHtml(" <font color='#39cc7e'>与获奖失之交臂</font>"));
        }
    }

    private void getDeitalsHttp() {
        HttpUtils.execute(RestClient.getApiService(0).getTravelDetail(travelId), new BaseSubscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                llProgress.setVisibility(View.GONE);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                TripResponse tripResponse = TravelFormatDataUtil.getDataForByte(responseBody, TravelDetailsActivity.this);
                // The progress view shown by initView is hidden once the detail request finishes,
                // whether or not it succeeded.
                llProgress.setVisibility(View.GONE);
                if (tripResponse != null && tripResponse.getCode() == 0) {
                    tripPlan = tripResponse.tripPlan;
                    // A dialog is shown whenever the loaded plan carries a non-empty popup
                    // message, which can happen on each reload from onStart.
                    if (tripPlan.getPopupMessage() != null && !"".equals(tripPlan.getPopupMessage())) {
                        ShareDialog shareDialog = new ShareDialog(TravelDetailsActivity.this, tripPlan.getState(), tripPlan.getPopupMessage(), travelId);
                        shareDialog.show();
                    }
                    // Runs only after tripPlan is assigned, since setViewValues reads it
                    // throughout.
                    setViewValues();
                } else if (tripResponse != null) {
                    Toast.makeText(TravelDetailsActivity.this, tripResponse.getError(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initView() {
        // The progress view stays visible until getDeitalsHttp gets a response or an error.
        llProgress.setVisibility(View.VISIBLE);
        travelId = getIntent().getStringExtra("travelId");
        // The adapter is given repliesList itself, which is why that list is only ever changed in
        // place.
        mAdapter = new TravelReplyAdapter(this, repliesList);
        replyListView.setAdapter(mAdapter);
        mSwiperelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once instead of waiting for the request, and
                // only the replies are reloaded, not the plan.
                mSwiperelayout.setRefreshing(false);
                getReplyHttp(true);
            }
        });
    }

    /**
     * 页面统计
     */
    @Override
    public void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics page time covers only the span in which
        // this screen is in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Returns true only when File.exists reports a directory for the package name under
     * /data/data.
     */
    private boolean isInstallByread(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }
}
