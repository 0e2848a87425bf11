/*
 * Shows the current user's created senses as a paged list, loading from a first path and then from
 * each next path the server returns. Senses the user has already reported are filtered out, and a
 * placeholder row stands in for an empty list. Row clicks arrive through the listener callbacks
 * and cover like toggling, sharing, deleting, reporting and replying. The list, the next-page
 * path, and the last clicked sense and its index are shared between these click handlers and the
 * asynchronous response callbacks. Events from the event bus replace or remove rows after changes
 * made on other screens.
 */
package com.ralravel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.utils.Log;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.adapter.FindNewAdapter;
import com.ralravel.adapter.recyclerview.base.RecycleViewHolder;
import com.ralravel.adapter.senseitem.SenseActionListener;
import com.ralravel.adapter.senseitem.SenseViewDelegate;
import com.ralravel.config.SenseActionNames;
import com.ralravel.config.ZingHttpClientConfig;
import com.ralravel.custom.VerticalV4SwipeRefreshLayout;
import com.ralravel.custom.VotePercentView2;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;
import com.ralravel.custom.customrecyclerview.WrapContentLinearLayoutManager;
import com.ralravel.event.FindEvent;
import com.ralravel.event.ReplyEvent;
import com.ralravel.model.protobuf.composite.nano.Reply;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.composite.nano.VoteConfig;
import com.ralravel.model.protobuf.plain.nano.SensePermission;
import com.ralravel.model.protobuf.plain.nano.VoteChoice;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.storge.UserProfileManagement;
import com.ralravel.utils.FrescoUtil;
import com.ralravel.utils.WebImageUtil;
import com.ralravel.utils.ZingDialogUtil;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.ZingStringUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Acts as the listener for the list's row views, so the adapter reports clicks back here along
 * with the row's sense and index.
 */
public class MySenseCreateActivity extends BaseActivity implements SenseActionListener {

    @Bind(R.id.left_tv)
    TextView left_tv;//返回按钮
    @Bind(R.id.header_title_tv)
    TextView header_title_tv;//标题
    @Bind(R.id.home_channel_online_ll)
    LinearLayout home_channel_online_ll;
    @Bind(R.id.right_tv2)
    TextView right_tv2;//右侧在线用户数量
    @Bind(R.id.tv_go_channel)
    TextView tv_go_channel;//进入频道
    @Bind(R.id.channel_swipe)
    VerticalV4SwipeRefreshLayout channel_swipe;
    @Bind(R.id.sense_recyclerview)
    SameRecyclerView sense_re_list;//列表
    //以下为类型ui
    @Bind(R.id.img_upward)
    ImageView img_upward;//朝下时需要旋转180
    @Bind(R.id.ly_vote)
    LinearLayout ly_vote;
    @Bind(R.id.vote_title)
    TextView vote_title;//标题
    @Bind(R.id.tv_voteperson)
    TextView tv_voteperson;//选择人数
    @Bind(R.id.vote_flag1)
    ImageView vote_flag1;//选项1的胜利标志
    @Bind(R.id.tv_choice1)
    TextView tv_choice1;//选项一的标题(或内容)
    @Bind(R.id.img_choice1)
    SimpleDraweeView img_choice1;//选项一的头像
    @Bind(R.id.vote_view1)
    VotePercentView2 vote_view1;//选项1的百分比
    @Bind(R.id.img_choice2)
    SimpleDraweeView img_choice2;//选项二的头像
    @Bind(R.id.vote_view2)
    VotePercentView2 vote_view2;//选项2的百分比
    @Bind(R.id.vote_flag2)
    ImageView vote_flag2;//选项2的胜利标志
    @Bind(R.id.tv_choice2)
    TextView tv_choice2;//选项二的标题(或内容)
    FindNewAdapter adapter;
    /**
     * Rows shown by the adapter; each change made here is followed by a notify call so the list
     * redraws.
     */
    List<Sense> mlist = new ArrayList<>();
    /**
     * Filled from the launching intent by loadoffset. channelId is also overwritten by
     * single-sense loads and read by the go-to-channel button.
     */
    String userid = "", channelId = "", senseid = "", name = "";
    LinearLayoutManager linearLayoutManager = null;
    /**
     * The sense targeted by the last header-more or action click; likeHttp, repotHttp and delete
     * read it.
     */
    Sense senses = new Sense();
    /**
     * Path of the next page to request, relative to the server url. An empty value means there are
     * no more pages.
     */
    private String relaurl = "user/senses/create";
    /**
     * Read from the intent; the value 2 makes initHttp expect a single sense in the response
     * instead of a list.
     */
    int type = 0;
    private static final int REPLY_CODE = 1001;
    /**
     * Report reason text; each reason button sets it just before calling repotHttp, which sends
     * it.
     */
    String content = "";
    Reply reply = new Reply();
    /**
     * Row index of the sense the last header-more, action or reply click targeted. The reply
     * result acts on this index, so it must still match mlist when its callback arrives.
     */
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before content is set. Binding must follow
        // setContentView so the ids exist. initView creates the adapter before initHttp can
        // deliver rows to it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_crearte_sense);
        ButterKnife.bind(this);
        initView();
        initHttp();
        bindListener();
        // Registration makes the onEvent methods receive posted events; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }
    /**
     * For a vote channel (category 6), fills the vote panel before showing the share dialog.
     * Example: choice votes 30 and 10 with total 40 give 0.75 and 0.25, and only the first bar is
     * flagged as leading. Equal shares flag neither bar, and a total of 0 gives both bars 0. The
     * panel is only filled when there are exactly two choices.
     */
    public void shareGetView(Sense sense, RecycleViewHolder parentView) {
        if (sense.channel != null && sense.channel.getCategory() == 6) {
            vote_title.setText(ZingStringUtil.removeNull(sense.channel.getName()));//标题
            VoteConfig vote = sense.channel.channelConfig.vote;
            if(sense.channel.channelConfig.vote.choices==null){
                return;
            }
            VoteChoice[]  voteChoice = vote.choices;
            // The participant count shown is the vote total, the same value used as the percentage
            // divisor.
            int personnum = vote.getTotal();
            if (voteChoice != null && voteChoice.length == 2) {
                if (!ZingStringUtil.removeNull(voteChoice[0].getImg()).equals("")) {
                    String url = WebImageUtil.getOssImgurl(ZingStringUtil.removeNull(voteChoice[0].getImg()));
                    FrescoUtil.loadHeadUrl(img_choice1, url,1);
                } else {
                    FrescoUtil.loadLocalUrl(img_choice1, R.mipmap.zing_channel_create_type_redbg);

                }
                if (!ZingStringUtil.removeNull(voteChoice[1].getImg()).equals("")) {
                    String url = WebImageUtil.getWebImgutl(ZingStringUtil.removeNull(voteChoice[1].getImg()),3);
                    FrescoUtil.loadHeadUrl(img_choice2, url,2);
                } else {
                    FrescoUtil.loadLocalUrl(img_choice2, R.mipmap.zing_channel_create_type_bluebg);
                }
                if (!ZingStringUtil.removeNull(voteChoice[0].getTitle()).equals("")) {
                    tv_choice1.setVisibility(View.VISIBLE);
                    tv_choice1.setText(ZingStringUtil.removeNull(voteChoice[0].getTitle()));
                } else {
                    tv_choice1.setVisibility(View.GONE);
                }
                if (!ZingStringUtil.removeNull(voteChoice[1].getTitle()).equals("")) {
                    tv_choice2.setVisibility(View.VISIBLE);
                    tv_choice2.setText(ZingStringUtil.removeNull(voteChoice[1].getTitle()));
                } else {
                    tv_choice2.setVisibility(View.GONE);
                }
                int choice1 = voteChoice[0].getVotes();
                int choice2 = voteChoice[1].getVotes();
                int votetotal =vote.getTotal();
                tv_voteperson.setText(personnum + "人参与");
                // Percentages divide by the vote's total rather than by the sum of the two
                // choices.
                double p1_ = votetotal == 0 ? 0 : ((double) choice1 / (double) votetotal);
                double p2_ = votetotal == 0 ? 0 : ((double) choice2 / (double) votetotal);
                vote_view1.setPercent(p1_, p1_ > p2_ ? true : false);
                vote_view2.setPercent(p2_, p2_ > p1_ ? true : false);
                vote_view1.setVisibility(View.VISIBLE);
                vote_view2.setVisibility(View.VISIBLE);
            }
        }
        // The dialog receives the vote panel and the arrow image together with the row's holder.
        ZingDialogUtil.showShareDialog(this, sense, sense.channel, ly_vote, img_upward, parentView);
    }
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only delete events whose isFrom is 2 remove a row. event.position must index the same mlist
     * contents as when the event was posted.
     */
    public void onEvent(ReplyEvent event) {
        if (event != null) {
            if (event.isDelete) {
                if (event.isFrom == 2) {
                    removeitemForposition(event.position);
                }
            }
        }
    }

    /**
     * notifyItemRemoved animates the removal. notiyEmptyView then redraws the whole list and may
     * insert the placeholder if this was the last row.
     */
    private void removeitemForposition(int position) {
        mlist.remove(position);
        adapter.notifyItemRemoved(position);
        notiyEmptyView();
    }

    /**
     * Linear search by id, returning -1 when no row matches. Callers look up rows this way because
     * rows may have shifted or been cleared while a request was in flight.
     */
    private int indexOfSense(String senseId) {
        for (int i = 0; i < mlist.size(); i++) {
            if (senseId.equals(mlist.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Requests the page at relaurl and appends its senses to mlist. It is used for the first load,
     * for refresh and for load-more.
     */
    private void initHttp() {
        final String dataurl = ZingHttpClientConfig.SERVER_URL + relaurl;

        // Once the server has returned an empty next path, no request is made and the user is told
        // there is no more.
        if (relaurl.equals("")) {
            ToastUtil.showToast(this, "没有更多了");
        } else {
            HttpUtils.execute(RestClient.getApiService(0).getLikeSense_list(dataurl), new BaseSubscriber<ResponseBody>(this, false) {
                @Override
                public void onNext(ResponseBody responseBody) {
                    // Drops responses whose request path is no longer current. For example, if a
                    // load-more for a later page is pending when refresh resets relaurl to the
                    // first path, that late page is ignored.
                    if (!dataurl.equals(ZingHttpClientConfig.SERVER_URL + relaurl)) {
                        return;
                    }
                    ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody,MySenseCreateActivity.this);
                    if (zingResponse != null && zingResponse.getCode() == 0) {
                        // The next path is stored before rows are added, so the following
                        // load-more asks for the page after this one.
                        relaurl = StringUtil.removeNull(zingResponse.getNext());
                        if (MySenseCreateActivity.this.type == 2) {
                            Sense sense = zingResponse.sense;
                            List<Sense> list = new ArrayList<Sense>();
                            list.add(sense);
                            if (list != null) {
                                for (int i = 0; i < list.size(); i++) {
                                    // Single-sense mode also takes that sense's channel as the
                                    // target of the go-to-channel button.
                                    channelId = list.get(i).channel.getId();
                                    // Senses the user reported in that channel are skipped;
                                    // repotHttp records them after a successful report.
                                    if (!UserProfileManagement.getInstance().isSenseIndicted(channelId, list.get(i).getId())) {
                                        mlist.add(list.get(i));
                                    }
                                }
                                notiyEmptyView();
                            }
                        } else {
                            // A list-mode response is read from the senses array instead of the
                            // single sense.
                            List<Sense> list = Arrays.asList(zingResponse.senses);
                            if (list != null) {
                                for (int i = 0; i < list.size(); i++) {
                                    String channelid = list.get(i).channel.getId();
                                    if (!UserProfileManagement.getInstance().isSenseIndicted(channelid, list.get(i).getId())) {
                                        mlist.add(list.get(i));
                                    }
                                }
                                notiyEmptyView();
                            }
                        }
                    } else if (zingResponse != null) {
                        ToastUtil.showToast(MySenseCreateActivity.this, zingResponse.getError());
                    }
                }
            });
        }

    }

    private void notiyEmptyView() {
        // Drops the placeholder row once real rows follow it. Example: [placeholder, a, b] becomes
        // [a, b]. A list holding only the placeholder keeps it.
        if (mlist.size() > 1 && mlist.get(0).getCategory() == 11 && mlist.get(0).content == null) {
            mlist.remove(0);
        }
        // A category-11 sense with null content is the placeholder for an empty list, so the
        // adapter always has at least one row to show.
        if (mlist.size() == 0) {
            Sense sense = new Sense();
            sense.setCategory(11);
            sense.content = null;//半透明内容
            mlist.add(sense);
        }
        adapter.notifyDataSetChanged();
    }

    private void bindListener() {
        left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Refresh re-reads the intent values and resets relaurl to the first path, clears the rows
        // and requests again. The spinner is stopped at once, not when the response arrives.
        channel_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadoffset();
                mlist.clear();
                adapter.notifyDataSetChanged();
                initHttp();
                channel_swipe.computeScroll();
                channel_swipe.setRefreshing(false);
            }
        });
        sense_re_list.setLoadDataListener(new SameRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                // Loads from the stored next path. Completion is signalled right away, before the
                // response arrives.
                initHttp();
                sense_re_list.loadMoreComplate();
            }
        });
        tv_go_channel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MySenseCreateActivity.this, ChanneDetailsActivity.class);
                // channelId comes from the intent, or from the last single-sense load if there was
                // one.
                intent.putExtra("channelid", channelId);
                startActivity(intent);
            }
        });
    }



    private void initView() {
        header_title_tv.setText("我的内容");
        // loadoffset must run before the first initHttp so relaurl, type and channelId come from
        // the intent.
        loadoffset();
        linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        sense_re_list.setLayoutManager(linearLayoutManager);
        // The adapter is built over mlist, so every later mutation of mlist must be followed by a
        // notify call.
        adapter = new FindNewAdapter(this, mlist);
        sense_re_list.setAdapter(adapter);
    }

    /**
     * Replaces the first row whose id matches the updated sense. The whole list redraws even when
     * nothing matched.
     */
    public void onEvent(FindEvent event) {
        if (event != null) {
            String senseId = event.sense.getId();
            for (int i = 0; i < mlist.size(); i++) {
                if (mlist.get(i).getId().equals(senseId)) {
                    mlist.set(i, event.sense);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }

    }

    private void loadoffset() {
        // Resets paging to the first path; refresh relies on this to start over.
        relaurl = "user/senses/create";
        type = getIntent().getIntExtra("type", 0);
        userid = StringUtil.removeNull(getIntent().getStringExtra("userid"));
        channelId = StringUtil.removeNull(getIntent().getStringExtra("channelid"));
        name = StringUtil.removeNull(getIntent().getStringExtra("name"));
        senseid = StringUtil.removeNull(getIntent().getStringExtra("senseid"));
    }

    @Override
    public void onNavigationToChannel(Sense sense) {

    }

    @Override
    public void onNavigationToPerson(Sense sense) {
        if (sense.user != null) {

        }
    }

    @Override
    public void onClickHeaderMore(SenseViewDelegate sender, RecycleViewHolder parentView, View view, final Sense sense, int pos) {
        // The index and sense are stored for the delete and report requests that follow from the
        // dialog.
        position=pos;
        senses = sense;
        View view1 = getLayoutInflater().inflate(R.layout.zing_sensedialog, null);
        final android.app.Dialog mDialog = ZingDialogUtil.createCustomDialog(this, view1);
        TextView but_rule1 = (TextView) view1.findViewById(R.id.but_rule1);
        TextView but_rule2 = (TextView) view1.findViewById(R.id.but_rule2);
        TextView but_rule3 = (TextView) view1.findViewById(R.id.but_rule3);
        TextView but_rule4 = (TextView) view1.findViewById(R.id.but_rule4);
        TextView but_rule5 = (TextView) view1.findViewById(R.id.but_rule5);
        SensePermission sensePermission = sense.channel.sensePermission;
        // The checks form an else-if chain, so only the first permission set to 1 shows its
        // button, in the order delete, indict, fold, ignore, spam.
        if (sensePermission.getDelete() == 1) {
            but_rule1.setText("删除该帖子");
            but_rule1.setVisibility(View.VISIBLE);
        } else if (sensePermission.getIndict() == 1) {
            but_rule2.setText("举报该帖子");
            but_rule2.setVisibility(View.VISIBLE);
        } else if (sensePermission.getFold() == 1) {
            but_rule3.setText("折叠该帖子");
            but_rule3.setVisibility(View.VISIBLE);
        } else if (sensePermission.getIgnore() == 1) {
            but_rule4.setVisibility(View.VISIBLE);
            but_rule4.setText("忽略该帖子");
        } else if (sensePermission.getMarkAsSpam() == 1) {
            but_rule5.setText("该帖子为垃圾");
            but_rule5.setVisibility(View.VISIBLE);
        }
        // Deleting dismisses the menu and calls delete, which acts on the stored sense.
        but_rule1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                delete();
            }
        });
        // Reporting opens the reason dialog; the stored sense stays the target until the report
        // request is built.
        but_rule2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                showDialog();
            }
        });
        mDialog.show();
    }

    @Override
    public void onClickReply(SenseViewDelegate sender, RecycleViewHolder parentView, View view, Sense sense, int position) {

    }

    @Override
    public void onClickDelete(SenseViewDelegate sender, RecycleViewHolder parentView, View view, Sense sense, int position) {

    }

    @Override
    public void onClickAction(SenseViewDelegate sender, RecycleViewHolder parentView, View view, Sense sense, String actionName, int pos) {
        position=pos;
        senses = sense;
        // The like state is toggled locally first and the footer redrawn, then the request is
        // sent. A failed request only shows a toast.
        if (SenseActionNames.includeLike(actionName)) {

            if (sense.getIsLiked() == 1) {
                sense.setLikes(sense.getLikes() - 1);// 当前页面的点赞数
                sense.setIsLiked(0);//点赞状态
                // likeHttp takes 1 for unlike and 0 for like, the reverse of the isLiked value
                // being set.
                likeHttp(1);//取消点赞
            } else {
                sense.setLikes(sense.getLikes() + 1);// 当前页面的点赞数
                sense.setIsLiked(1);//点赞状态
                likeHttp(0);//点赞
            }
            sender.refreshFooterTips(parentView, sense);
        }
        // Opens details without a request code, so onActivityResult does not add a reply for this
        // path; replyClick is the path that does.
        if ("reply".equals(actionName)) {
            Intent intent = new Intent(this, SenseDetailsActivity.class);
            intent.putExtra("senseId", sense.getId());
            startActivity(intent);
        }
        if ("share".equals(actionName)) {
            shareGetView(sense,parentView);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Forwards results to the share SDK so share callbacks complete. Its exceptions are
            // printed and not rethrown, so the reply handling below still runs.
            UMShareAPI.get(MySenseCreateActivity.this).onActivityResult(requestCode, resultCode, data);
            Log.d("result", "onActivityResult");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only results from replyClick that carry data are handled here.
        if (requestCode==REPLY_CODE&&data!=null){
            try {
                reply = data.getParcelableExtra("reply");
                if (reply != null) {
                    List<Reply> replies = new ArrayList<Reply>();
                    // The new reply is put in front of the existing ones. Example: replies [r1,
                    // r2] plus new r0 become [r0, r1, r2]. The row at the stored position is then
                    // redrawn.
                    List<Reply> replie = Arrays.asList(mlist.get(position).replies);
                    replies.add(reply);
                    replies.addAll(replie);
                    Reply[] array = replies.toArray(new Reply[replies.size()]);
                    mlist.get(position).replies = array;
                    adapter.notifyItemChanged(position);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void replyIconClick(SenseViewDelegate sender, RecycleViewHolder parentView, View view, Sense sense, int position) {
        ToastUtil.showToast(this, "replyIconClick");
    }

    @Override
    public void replyClick(RecycleViewHolder parentView, Sense sense, int pos) {
        // Records which row to update when the details screen returns a new reply.
        position=pos;
        Intent intent = new Intent(this, SenseDetailsActivity.class);
        intent.putExtra("senseId", sense.getId());
        startActivityForResult(intent, REPLY_CODE);
    }

    private void likeHttp(int likeed) {
        // Reads the sense stored by onClickAction, so it must be called after that field is set.
        String senseId = StringUtil.removeNull(senses.getId());
        String url = "";
        Map<String, String> map = new HashMap<>();
        // Like posts the sense id and its channel category; unlike posts only the sense id.
        if (likeed == 0) {
            url = "sense/like";
            map.put("senseId", senseId);
            map.put("category", StringUtil.removeNull(senses.channel.getCategory()));
        } else {
            url = "sense/unlike";
            map.put("senseId", senseId);
        }
        String urls = ZingHttpClientConfig.SERVER_URL + url;
        HttpUtils.execute(RestClient.getApiService(1).sense_Like(urls, map), new BaseSubscriber<ResponseBody>(this, false) {
            @Override
            public void onNext(ResponseBody responseBody) {
                ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                // On success nothing is done, since the local count and flag were already changed
                // before the request.
                if (zingResponse != null && zingResponse.getCode() == 0) {
                } else if (zingResponse != null) {
                    ToastUtil.showToast(MySenseCreateActivity.this, zingResponse.getError());
                }
            }
        });

    }

    /**
     * Offers two preset report reasons and a free-text option; the third and fourth buttons are
     * hidden.
     */
    private void showDialog() {
        View view1 = getLayoutInflater().inflate(R.layout.zing_rulesdialog, null);
        final android.app.Dialog mDialog = ZingDialogUtil.createCustomDialog(this, view1);
        TextView but_rule1 = (TextView) view1.findViewById(R.id.but_rule1);
        but_rule1.setText(getResources().getString(R.string.zing_rule1));
        but_rule1.setVisibility(View.VISIBLE);
        but_rule1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is passed along so repotHttp can dismiss it only after the report
                // succeeds.
                MySenseCreateActivity.this.content = getResources().getString(R.string.zing_rule1);
                repotHttp(mDialog);
            }
        });
        TextView but_rule2 = (TextView) view1.findViewById(R.id.but_rule2);
        but_rule2.setVisibility(View.VISIBLE);
        but_rule2.setText(getResources().getString(R.string.zing_rule2));
        but_rule2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySenseCreateActivity.this.content = getResources().getString(R.string.zing_rule2);
                repotHttp(mDialog);
            }
        });
        TextView but_rule3 = (TextView) view1.findViewById(R.id.but_rule3);
        but_rule3.setVisibility(View.GONE);
        TextView but_rule4 = (TextView) view1.findViewById(R.id.but_rule4);
        but_rule4.setVisibility(View.GONE);
        TextView but_rule5 = (TextView) view1.findViewById(R.id.but_rule5);
        // The fifth button swaps this dialog for the free-text reason dialog.
        but_rule5.setVisibility(View.VISIBLE);
        but_rule5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                showEditDialog();
            }
        });
        mDialog.show();

    }

    private void showEditDialog() {
        View view1 = getLayoutInflater().inflate(R.layout.zing_ruleeditdialog, null);
        final android.app.Dialog mDialog = ZingDialogUtil.createCustomDialog(this, view1);
        final EditText reason_et = (EditText) view1.findViewById(R.id.reason_et);
        TextView cancle = (TextView) view1.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        TextView ok = (TextView) view1.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reasons need at least 10 characters. Example: a 9-character entry shows the
                // toast and sends nothing.
                if (reason_et.getText().toString().length() < 10) {
                    ToastUtil.showToast(MySenseCreateActivity.this, "举报理由不能少于10个字");
                } else {
                    MySenseCreateActivity.this.content = reason_et.getText().toString();
                    repotHttp(mDialog);
                }
            }
        });
        mDialog.show();
    }
    private void repotHttp(final Dialog dialog) {

        // The id and channel are captured when the request is built, so a later click that changes
        // senses cannot change which row this response removes or records.
        final String senseId = StringUtil.removeNull(senses.getId());
        final String channelid = StringUtil.removeNull(senses.channel.getId());
        final Map map = new HashMap<String, String>();
        map.put("senseId", senseId);
        map.put("content", content);
        RequestBody requestBody = HttpUtils.getRequestBody(map);
        HttpUtils.execute(RestClient.getApiService(1).Sense_Report(requestBody), new BaseSubscriber<ResponseBody>(this, true) {
            @Override
            public void onNext(ResponseBody responseBody) {
                ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                // The reason dialog closes only on success; on an error it stays open and a toast
                // shows the message.
                if (zingResponse != null && zingResponse.getCode() == 0) {
                    dialog.dismiss();
                    int idx = indexOfSense(senseId);
                    if (idx >= 0) {
                        removeitemForposition(idx);
                    }
                    // Recording the report makes later page loads skip this sense.
                    UserProfileManagement.getInstance().recordSenseIndict(channelid, senseId);
                    ToastUtil.showToast(MySenseCreateActivity.this, "感谢您的举报，行云天下有你更精彩");
                } else if (zingResponse != null) {
                    ToastUtil.showToast(MySenseCreateActivity.this, zingResponse.getError());
                }
            }
        });
    }
    /**
     * Deletes the sense in senses and removes its row only after the server confirms.
     */
    private void delete() {
        // The id is captured at call time so the response removes the right row even if senses
        // changes meanwhile.
        final String senseId = StringUtil.removeNull(senses.getId());
        final Map map = new HashMap<String, String>();
        map.put("senseId", senseId);
        RequestBody requestBody = HttpUtils.getRequestBody(map);
        HttpUtils.execute(RestClient.getApiService(1).Sense_Delete(requestBody), new BaseSubscriber<ResponseBody>(this, true) {
            @Override
            public void onNext(ResponseBody responseBody) {
                ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                if (zingResponse != null && zingResponse.getCode() == 0) {
                    // Looked up by id at response time; if the row is gone, for example after a
                    // refresh, nothing is removed.
                    int idx = indexOfSense(senseId);
                    if (idx >= 0) {
                        removeitemForposition(idx);
                    }
                } else if (zingResponse != null) {
                    ToastUtil.showToast(MySenseCreateActivity.this, zingResponse.getError());
                }
            }
        });
    }
    /**
     * 初始化数据
     */
    private void initOther() {
        // Requests the channel's stay count for the channel in the intent and shows it in
        // right_tv2.
        channelId = StringUtil.removeNull(getIntent().getStringExtra("channelid"));
        HttpUtils.execute(RestClient.getApiService(1).refresh(channelId), new BaseSubscriber<ResponseBody>(this, true) {
            @Override
            public void onNext(ResponseBody responseBody) {
                ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                if (zingResponse != null && zingResponse.getCode() == 0) {
                    right_tv2.setText(StringUtil.removeNull(zingResponse.getStayCount()));
                    right_tv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                } else if (zingResponse != null) {
                    ToastUtil.showToast(MySenseCreateActivity.this, zingResponse.getError());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the analytics session for this screen; onPause ends it.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
