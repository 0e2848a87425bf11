/*
 * Shows one trip note's detail page. It reads the note id from the launching intent, loads the
 * note's details and a paged list of replies from the server, and lets the user like the note,
 * share it, open its destination or map navigation, and post a comment on the note or a reply to
 * another user. onCreate binds the views, initView sets up the reply adapter and pull-to-refresh,
 * and the first reply page is then requested. onStart reloads the details each time the screen
 * becomes visible, and setViewValues fills the page from the stored tripNotes. Callbacks share
 * repliesList with its adapter, the next-page url, the like flag isPraise and replyPostion, which
 * is the reply the next comment answers.
 */
package com.travel.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.travel.adapter.ReplyAdapter;
import com.travel.adapter.ScenicAdapter;
import com.travel.adapter.TravelActivityTagAdapter;
import com.travel.adapter.TripNoteImgsAdviseAdapter;
import com.travel.common.MyItemDecoration;
import com.travel.config.TravelHttpClinetConfig;
import com.travel.utils.TravelFormatDataUtil;
import com.travel.utils.ViewOperationUtils;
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
import com.ralravel.model.protobuf.composite.nano.Channel;
import com.ralravel.model.protobuf.composite.nano.Reply;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.composite.nano.TripNotes;
import com.ralravel.model.protobuf.plain.nano.UserDescription;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.trip.model.protobuf.response.nano.TripResponse;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.WebImageUtil;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.ZingStringUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 游记详情页
 */
public class TripNotesDetailsActivity extends FragmentActivity {
    @Bind(R.id.img_more)
    ImageView imgMore;
    @Bind(R.id.img_top_more)
    ImageView imgTopMore;
    @Bind(R.id.img_user_header)
    ImageView imgUserHeader;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_look_nums)
    TextView tvLookNums;
    @Bind(R.id.tv_reply_nums)
    TextView tvReplyNums;
    @Bind(R.id.activity_tag_rv)
    RecyclerView recyclerViewTagRv;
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
    @Bind(R.id.listview)
    MyListView replyListView;
    @Bind(R.id.tv_username)
    TextView tvUsername;
    @Bind(R.id.ll_pairse)
    LinearLayout llPraise;
    @Bind(R.id.rl_pairse)
    RelativeLayout rlPraise;
    @Bind(R.id.tv_praise_icon_num)
    TextView tvPraiseIconNum;
    @Bind(R.id.img_cover)
    ImageView imgCover;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.ll_comment)
    LinearLayout llComment;
    @Bind(R.id.ll_comment_area)
    LinearLayout llCommentArea;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.recyclerview_imgs)
    RecyclerView recyclerViewImgs;
    @Bind(R.id.recyclerview_travel)
    RecyclerView recyclerViewTravel;
    @Bind(R.id.m_swiperelayout)
    SwipeRefreshLayout mSwiperelayout;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.tv_accept_location)
    TextView tvAcceptLocation;
    @Bind(R.id.tv_tick_user)
    TextView tvTickUser;
    @Bind(R.id.ll_comment_top)
    LinearLayout llCommentTop;

    /**
     * Adapter over repliesList. The list is changed in place and this adapter notified, never
     * replaced, so both must stay the same list object.
     */
    ReplyAdapter mAdapter;
    private List<Reply> repliesList = new ArrayList<>();
    /**
     * Relative path of the next reply page. A refresh sets it to the first page, and each
     * successful page replaces it with the server's next value.
     */
    private String url;
    private String tripNoteId;
    /**
     * Set to 1 when the server reports the note as liked or a like request succeeds. Only 0 lets a
     * tap on the praise count send a like.
     */
    private int isPraise;
    /**
     * Latest note details, null until the first successful detail response; click, onItemClick and
     * setViewValues all read it.
     */
    private TripNotes tripNotes;
    private List<String> imgList;
    /**
     * Index in repliesList of the reply being answered, or -1 when the comment goes to the note
     * itself; hideSendArea resets it to -1.
     */
    private int replyPostion = -1;
    /**
     * Raised on every refresh. A reply response that carries an older value is dropped, so a slow
     * earlier request cannot append to a freshly cleared list.
     */
    private int replyRequestSeq;
    /**
     * Kept so that setViewValues, which runs after every details load, adds each spacing
     * decoration only once instead of stacking gaps.
     */
    private RecyclerView.ItemDecoration tagDecoration;
    private RecyclerView.ItemDecoration imgsDecoration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_note_detail);
        ButterKnife.bind(this);
        // initView must run before getReplyHttp, because it reads tripNoteId from the intent and
        // creates mAdapter, and the reply request uses both.
        initView();
        getReplyHttp(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Details are requested on every start, so returning to this screen refreshes counts,
        // states and praise data. Replies are not reloaded here.
        getDeitalsHttp();
    }

    /**
     * The counter shows the current length out of 100. Typing "hi" shows "2/100" and enables send;
     * clearing the box shows "0/100" and disables the button.
     */
    @OnTextChanged(R.id.et_comment_submit)
    void textContentChanged(CharSequence text) {
        ViewOperationUtils.deleteExtraSpace(text, etCommentSubmit);
        tvCommentLength.setText(text.length() + "/100");
        if (text.toString().length() > 0) {
            btnSend.setTextColor(getResources().getColor(R.color.mainc));
            btnSend.setEnabled(true);
        } else {
            btnSend.setTextColor(getResources().getColor(R.color.word_c));
            btnSend.setEnabled(false);
        }
    }

    /**
     * 隐藏回复的对话框
     */
    private void hideSendArea() {
        // Closes the comment box, brings back the bottom bar and hides the keyboard. It also
        // clears replyPostion and the @ label so the next comment targets the note again.
        llCommentArea.setVisibility(View.GONE);
        llBottom.setVisibility(View.VISIBLE);
        ViewOperationUtils.hindSoftInputFromWindow(this, etCommentSubmit);
        replyPostion = -1;
        tvTickUser.setText("");
    }

    /**
     * 获取回复对象
     */
    private Reply getReply() {
        // Builds the reply from the current screen state, so it must run before hideSendArea
        // clears replyPostion and the text box.
        Reply reply = new Reply();
        if (replyPostion != -1) {
            // replyPostion indexes repliesList, and the target user id is taken from that reply's
            // author.
            reply.setReplyToUserId(repliesList.get(replyPostion).user.getId());
        }
        reply.setTargetId(tripNoteId);
        reply.setContent(etCommentSubmit.getText().toString());
        // Time is stored in whole seconds as an int: 1,600,000,000,000 ms becomes 1,600,000,000 s,
        // which fits in int range.
        long time = ZingStringUtil.getCurrentTimeMillis() / 1000;
        reply.setCreateAt((int) time);
        // The author is filled from the logged-in user held in MyApplication.
        UserDescription user = new UserDescription();
        user.setId(MyApplication.user.account_id);
        user.setAvatar(MyApplication.user.image);
        user.setUserName(MyApplication.user.nickName);
        reply.user = user;
        return reply;
    }

    /**
     * 提交评论
     */
    private void submitReplyHttp() {
        // The reply is sent as protobuf bytes under a custom media type. getReply reads the text
        // box and replyPostion at this moment, not when the response arrives.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-zing1.1"), MessageNano.toByteArray(getReply()));
        HttpUtils.execute(RestClient.getApiService(0).addTripNoteReplay(requestBody), new BaseSubscriber<ResponseBody>(this, false) {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure only the spinner is hidden; the comment box stays open with its text
                // so the user can send it again.
                llProgress.setVisibility(View.GONE);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                ZingResponse response = ZingFastJsonUtil.getDataForByte(responseBody, TripNotesDetailsActivity.this);
                // The box closes and replyPostion resets as soon as a response arrives, before its
                // code is checked, so an error response also closes it.
                hideSendArea();
                llProgress.setVisibility(View.GONE);
                if (response != null && response.getCode() == 0) {
                    // The server's reply goes at the top of the list and the reply total is raised
                    // locally: 7 becomes 8 and the label reads "8 评论". Clearing the box afterwards
                    // runs textContentChanged again, which disables send.
                    repliesList.add(0, response.reply);
                    mAdapter.notifyDataSetChanged();
                    tripNotes.setReplyTotal(tripNotes.getReplyTotal() + 1);
                    tvReplyNums.setText(tripNotes.getReplyTotal() + " 评论");
                    etCommentSubmit.setText("");
                } else if (response != null) {
                    Toast.makeText(TripNotesDetailsActivity.this, response.getError(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @OnItemClick(R.id.listview)
    void onItemClick(int position) {
        // Replies can be answered only when the note's state is 2, the same state that shows the
        // bottom bar in setViewValues.
        if (tripNotes != null && tripNotes.getState() == 2) {
            ViewOperationUtils.editTexShowSoftInputFromWindow(this, etCommentSubmit);
            llCommentArea.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
            try {
                // replyPostion is set before the lookup, so if the lookup throws, the index stays
                // set while the @ label stays unfilled.
                replyPostion = position;
                tvTickUser.setText("@" + repliesList.get(position).user.getUserName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.img_back, R.id.head_more, R.id.img_map_navigation, R.id.tv_praise_nums, R.id.tv_comment, R.id.view_comment,
            R.id.title_back_img, R.id.btn_send, R.id.img_more, R.id.img_top_more})
    void click(View v) {
        // Every bound click arrives here, and the branch is chosen by view id.
        if (v.getId() == R.id.img_back) {
            finish();
        } else if (v.getId() == R.id.head_more) {
            // Both the scenic search and map navigation act only when the note has a destination
            // place.
            if (tripNotes.destPlace != null) {
                Intent intent = new Intent(this, SearchMainScenicActivity.class);
                intent.putExtra("areaName", tripNotes.destPlace.getCity());
                intent.putExtra("areaCode", "" + tripNotes.destPlace.getCityCode());
                startActivity(intent);
            }
        } else if (v.getId() == R.id.img_map_navigation) {
            if (tripNotes.destPlace != null) {
                WidgetManager.getInstance().setMapNavigation(this, tripNotes.destPlace.getLat(), tripNotes.destPlace.getLng(),
                        tripNotes.destPlace.getSpecificAddress(), tripNotes.destPlace.getName());
            }
        } else if (v.getId() == R.id.tv_praise_nums) { //点赞
            // Only a 0 flag sends a like. Once the note is liked, whether from the server or from
            // a successful request, taps only show a toast.
            if (isPraise == 0) {
                llProgress.setVisibility(View.VISIBLE);
                travelLike();
            } else {
                Toast.makeText(this, "您已点过赞了", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.tv_comment) {
            ViewOperationUtils.editTexShowSoftInputFromWindow(this, etCommentSubmit);
            llCommentArea.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
        } else if (v.getId() == R.id.view_comment || v.getId() == R.id.title_back_img) {
            // Tapping view_comment or the title back image closes the comment box without sending
            // anything.
            hideSendArea();
        } else if (v.getId() == R.id.btn_send) {
            // The spinner stays visible until the submit request returns a response or an error.
            llProgress.setVisibility(View.VISIBLE);
            submitReplyHttp();
        } else if (v.getId() == R.id.img_more || v.getId() == R.id.img_top_more) {
            // Sharing passes the note id so the share points back to this note.
            UMConfig.getInstance().openShare(this, "LightTravel", "TripNotesDetail",
                    tripNoteId, null);
        }
    }

    //点赞
    private void travelLike() {
        HttpUtils.execute(RestClient.getApiService(1).tripNoteLike(tripNoteId), new BaseSubscriber<ResponseBody>(this, false) {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                llProgress.setVisibility(View.GONE);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                TripResponse response = TravelFormatDataUtil.getDataForByte(responseBody, TripNotesDetailsActivity.this);
                llProgress.setVisibility(View.GONE);
                if (response != null && response.getCode() == 0) {
                    // On success the flag is set, so later taps skip the request. The label shows
                    // the stored total plus one, so 12 becomes "13", because tripNotes itself is
                    // not updated until the details reload.
                    isPraise = 1;
                    // Bounds are set from the drawable's minimum size, because
                    // setCompoundDrawables draws nothing for a drawable without bounds.
                    Drawable drawable = getResources().getDrawable(R.mipmap.qingyou_xiangqing_dianzan);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvPraiseNums.setCompoundDrawables(drawable, null, null, null);
                    tvPraiseNums.setTextColor(getResources().getColor(R.color.mainc));
                    tvPraiseNums.setText(tripNotes.getPraiseTotal() + 1 + "");
                    Toast.makeText(TripNotesDetailsActivity.this, "点赞成功", Toast.LENGTH_SHORT).show();
                } else if (response != null) {
                    Toast.makeText(TripNotesDetailsActivity.this, response.getError(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 获取回复数据
     */
    private void getReplyHttp(final boolean isRefresh) {
        // A refresh goes back to the first page path, empties the list and raises the sequence, so
        // responses already in flight are ignored.
        if (isRefresh) {
            url = "reply/tripnotes/" + tripNoteId + "/detail";
            repliesList.clear();
            mAdapter.notifyDataSetChanged();
            replyRequestSeq++;
        }
        // The sequence is captured for each call. A call that is not a refresh keeps the current
        // value, so its page is accepted unless a refresh starts first.
        final int requestSeq = replyRequestSeq;
        // When the last page returned an empty next path, no request is made and the user is told
        // there is nothing more.
        if (url.equals("")) {
            ToastUtil.showToast(this, "没有更多了");
        } else {
            // The stored path is relative and is joined to the server base URL.
            String Url = TravelHttpClinetConfig.ZING_SERVER_URL + url;
            HttpUtils.execute(RestClient.getApiService(0).getNextPage(Url), new BaseSubscriber<ResponseBody>(this, false) {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Nothing is restored on error, so after a refresh the list stays empty until
                    // a later request succeeds.
                    Toast.makeText(TripNotesDetailsActivity.this, "加载失败，请重试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    // For example, refresh A captures 1 and a pull-to-refresh B raises the counter
                    // to 2. If A's response arrives after that, it sees 1 != 2 and returns without
                    // touching the list.
                    if (requestSeq != replyRequestSeq) {
                        return;
                    }
                    ZingResponse response = ZingFastJsonUtil.getDataForByte(responseBody, TripNotesDetailsActivity.this);
                    if (response != null && response.getCode() == 0) {
                        // The next path is stored before the replies are appended, so the
                        // following call continues after this page.
                        url = response.getNext();
                        repliesList.addAll(Arrays.asList(response.replies));
                        mAdapter.notifyDataSetChanged();

                        // The reply header appears only when at least one reply is loaded.
                        if (repliesList == null || repliesList.size() == 0) {
                            llCommentTop.setVisibility(View.GONE);
                        } else {
                            llCommentTop.setVisibility(View.VISIBLE);
                        }
                    } else if (response != null) {
                        Toast.makeText(TripNotesDetailsActivity.this, response.getError(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * 用游记详情数据设置页面
     */
    private void setViewValues(ZingResponse response) {
        // Only state 2 shows the bottom bar with its comment and like actions.
        if (tripNotes.getState() != 2) {
            llBottom.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
        }
        // States 2 to 5 show both share buttons. For any other state this method leaves them as
        // they are.
        if (tripNotes.getState() == 2 || tripNotes.getState() == 5 || tripNotes.getState() == 3 || tripNotes.getState() == 4) {
            imgMore.setVisibility(View.VISIBLE);
            imgTopMore.setVisibility(View.VISIBLE);
        }
        tvCreateTime.setText("写于 " + DateUtil.stampToDate2(tripNotes.getCreateAt() + ""));//写于时间
        tvLookNums.setText(tripNotes.getViewTotal() + " 浏览");//浏览数量
        tvReplyNums.setText(tripNotes.getReplyTotal() + " 评论");

        // Tags get a new horizontal layout manager and adapter on every call, but the spacing
        // decoration is added only once.
        if (tripNotes.tags != null && tripNotes.tags.length > 0) {
            LinearLayoutManager ms = new LinearLayoutManager(this);
            ms.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerViewTagRv.setLayoutManager(ms);
            recyclerViewTagRv.setVisibility(View.VISIBLE);
            if (tagDecoration == null) {
                tagDecoration = new MyItemDecoration(0, 0, DisplayUtils.dip2px(this, 7), 0);
                recyclerViewTagRv.addItemDecoration(tagDecoration);
            }
            TravelActivityTagAdapter ta = new TravelActivityTagAdapter(this, Arrays.asList(tripNotes.tags));
            recyclerViewTagRv.setAdapter(ta);
        } else {
            recyclerViewTagRv.setVisibility(View.GONE);
        }

        tvTitle.setText(tripNotes.getTitle());//标题
        // Owner name and avatar are set inside a try block, so a missing owner only skips this
        // part and the rest of the page is still filled.
        try {//设置用户信息
            tvUsername.setText(tripNotes.owner.getUserName());//用户名
            String userAvatar = WebImageUtil.getWebImgutl(tripNotes.owner.getAvatar(), 0);
            Glide.with(this).load(userAvatar)
                    .asBitmap()
                    .override(30, 30)
                    .placeholder(R.mipmap.default_avutor)
                    .into(imgUserHeader);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The header is sized as a 4:3 box from the screen width; a 1080 px wide screen gives 1080
        // × 810.
        int sw = DisplayUtils.getScreenWidth(this);
        DisplayUtils.setLayoutParams(rlHead, sw, sw * 3 / 4);

        // The photo field holds comma-separated image paths, and each one is turned into a web URL
        // through WebImageUtil.
        String[] imgs = tripNotes.getPhoto().split(",");
        for (int i = 0; i < imgs.length; i++) {
            imgs[i] = WebImageUtil.getWebImgutl(imgs[i], 2);
        }

        // For example, "a,b,c" makes a the cover and puts b and c in the horizontal strip, whose
        // adapter is also given the cover URL. With only one photo, just the cover is shown.
        imgList = Arrays.asList(imgs);
        if(imgList!=null&&imgList.size()>0) {
            // 设置封面
            Glide.with(this).load(imgList.get(0))//游记封面
                    .placeholder(R.mipmap.zing_default_img)
                    .into(imgCover);

            //游记图片
            if (imgList.size() > 1) {
                FullyLinearLayoutManager manage = new FullyLinearLayoutManager(this);
                manage.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerViewImgs.setLayoutManager(manage);
                recyclerViewImgs.setVisibility(View.VISIBLE);
                TripNoteImgsAdviseAdapter adapter = new TripNoteImgsAdviseAdapter(imgList.subList(1, imgList.size()), this);
                if (imgsDecoration == null) {
                    imgsDecoration = new MyItemDecoration(0, 0, DisplayUtils.dip2px(this, 3), 0);
                    recyclerViewImgs.addItemDecoration(imgsDecoration);
                }
                recyclerViewImgs.setAdapter(adapter);
                adapter.setCoverPic(imgList.get(0));
            }
        }
        //相关景点
        List<Channel> channelsList = Arrays.asList(response.channels);
        // Each related channel is wrapped in a new Sense whose id comes from a fresh Object's
        // toString, and that list feeds ScenicAdapter.
        if(channelsList!=null&&channelsList.size()>0) {
            llComment.setVisibility(View.VISIBLE);
            List<Sense> scenicList = new ArrayList<>();
            for (int i = 0; i < channelsList.size(); i++) {
                Sense sense = new Sense();
                sense.setId(new Object().toString());
                sense.channel = channelsList.get(i);
                scenicList.add(sense);
            }
            FullyLinearLayoutManager lay = new FullyLinearLayoutManager(this);
            lay.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerViewTravel.setLayoutManager(lay);
            recyclerViewTravel.setVisibility(View.VISIBLE);
            ScenicAdapter adapter = new ScenicAdapter(this, scenicList, true);
            recyclerViewTravel.setAdapter(adapter);
        }
        //设置描述
        if (tripNotes.getDesc() != null && !"".equals(tripNotes.getDesc())) {
            // The description view is shown only when the text is non-null and not empty.
            tvContent.setText(tripNotes.getDesc());
            tvContent.setVisibility(View.VISIBLE);
        }
        //设置赞数据
        if (tripNotes.praiseUsers != null && tripNotes.praiseUsers.length > 0) {
            llPraise.setVisibility(View.VISIBLE);
            List<UserDescription> praises = Arrays.asList(tripNotes.praiseUsers);
            if (tripNotes.getIsPraised() == 1) {//是否有赞过
                Drawable drawable = getResources().getDrawable(R.mipmap.qingyou_xiangqing_dianzan);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPraiseIconNum.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.qingyou_xiangqing_zanshu);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPraiseIconNum.setCompoundDrawables(drawable, null, null, null);
            }//赞的统计数量
            tvPraiseIconNum.setText(tripNotes.getPraiseTotal() + "");
            // 最多显示4个点赞用户头像
            int praiseCount = praises.size() >= 4 ? 4 : praises.size();
            // At most four avatars are shown: 6 likers show 4, 2 likers show 2. The first
            // praiseCount children of rlPraise must be CircleImageView slots.
            for (int i = 0; i < praiseCount; i++) {
                String imgUrl = praises.get(i).getAvatar();
                // Avatars without "http" are treated as paths and converted to URLs; full URLs are
                // loaded as given.
                if (!imgUrl.contains("http")) {
                    imgUrl = WebImageUtil.getWebImgutl(StringUtil.removeNull(imgUrl), 6);
                }
                rlPraise.getChildAt(i).setVisibility(View.VISIBLE);
                Glide.with(this).load(imgUrl)
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default_avutor)
                        .into((CircleImageView) rlPraise.getChildAt(i));
            }
        } else {
            llPraise.setVisibility(View.GONE);
        }

        if (tripNotes.tags != null) {

        }
        try {
            // isPraise is taken from the server here, so each details load replaces any value that
            // travelLike set.
            isPraise = tripNotes.getIsPraised();
            if (isPraise == 1) {
                Drawable drawable = getResources().getDrawable(R.mipmap.qingyou_xiangqing_dianzan);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPraiseNums.setCompoundDrawables(drawable, null, null, null);
                tvPraiseNums.setTextColor(getResources().getColor(R.color.mainc));
            }
            tvPraiseNums.setText(tripNotes.getPraiseTotal() + "");
            // City and place name are joined with no separator. A null destPlace throws inside the
            // try and skips only this line, because the praise text above is already set.
            tvAcceptLocation.setText(tripNotes.destPlace.getCity() + tripNotes.destPlace.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取游记详情数据
     */
    private void getDeitalsHttp() {
        HttpUtils.execute(RestClient.getApiService(0).getTripNoteDetail(tripNoteId), new BaseSubscriber<ResponseBody>(this, false) {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On error the spinner is hidden and the page keeps whatever values it already
                // shows.
                llProgress.setVisibility(View.GONE);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // Unlike the other requests, this response is parsed without passing the activity.
                ZingResponse response = ZingFastJsonUtil.getDataForByte(responseBody);
                llProgress.setVisibility(View.GONE);
                if (response != null && response.getCode() == 0) {
                    // tripNotes must be stored before setViewValues is called, because that method
                    // reads it throughout.
                    tripNotes = response.tripNotes;
                    setViewValues(response);
                } else if (response != null) {
                    Toast.makeText(TripNotesDetailsActivity.this, response.getError(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initView() {
        // The spinner stays visible until the first details response or error hides it.
        llProgress.setVisibility(View.VISIBLE);
        // The note id comes only from the launching intent's "tripNoteId" extra, and every request
        // uses it.
        tripNoteId = getIntent().getStringExtra("tripNoteId");

        mAdapter = new ReplyAdapter(this, repliesList);
        replyListView.setAdapter(mAdapter);

        mSwiperelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner is stopped at once and only the first reply page is
                // reloaded; this gesture does not fetch the details again.
                mSwiperelayout.setRefreshing(false);
                getReplyHttp(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page timing starts here and stops in onPause, so the two calls must stay paired.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private boolean isInstallByread(String packageName) {
        // Returns true only if a directory named after the given package exists under /data/data.
        return new File("/data/data/" + packageName).exists();
    }


}
