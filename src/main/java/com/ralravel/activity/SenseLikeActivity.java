/*
 * Shows a paged list of senses in a recycler view and handles the like, reply, share, delete and
 * report actions that its rows send back. onCreate binds the views, and loadoffset turns the
 * intent extras into the first request path in relaurl. It then builds the adapter over mlist and
 * starts initHttp; each response appends its senses and stores the next page path in relaurl.
 * Refresh and load-more both go back through initHttp, and notiyEmptyView keeps a placeholder row
 * in mlist whenever it holds no real senses. EventBus events from other screens replace or remove
 * rows, and a reply written in SenseDetailsActivity is added to its row through onActivityResult.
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
 * Lists senses for one of three modes chosen by the "type" extra: a channel's senses (1), a single
 * sense (2), or liked senses (anything else). Click handlers store the tapped row in position and
 * senses; the later network callbacks for like and reply read those fields, so a newer tap changes
 * what an earlier request acts on. Delete and report remove their sense's row by its id.
 */
public class SenseLikeActivity extends BaseActivity implements SenseActionListener {
    /**
     * Request code passed to startActivityForResult for SenseDetailsActivity; onActivityResult
     * only merges a returned reply when the code matches.
     */
    private static final int REPLY_CODE = 1001;
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before it runs; the
     * vote views among them are filled by shareGetView before the share dialog opens.
     */
    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.header_title_tv)
    TextView header_title_tv;
    @Bind(R.id.home_channel_online_ll)
    LinearLayout home_channel_online_ll;
    @Bind(R.id.right_tv2)
    TextView right_tv2;
    @Bind(R.id.tv_go_channel)
    TextView tv_go_channel;
    @Bind(R.id.channel_swipe)
    VerticalV4SwipeRefreshLayout channel_swipe;
    @Bind(R.id.sense_recyclerview)
    SameRecyclerView sense_re_list;
    @Bind(R.id.vote_title)
    TextView vote_title;
    @Bind(R.id.tv_voteperson)
    TextView tv_voteperson;
    @Bind(R.id.vote_flag1)
    ImageView vote_flag1;
    @Bind(R.id.tv_choice1)
    TextView tv_choice1;
    @Bind(R.id.img_choice1)
    SimpleDraweeView img_choice1;
    @Bind(R.id.vote_view1)
    VotePercentView2 vote_view1;
    @Bind(R.id.img_choice2)
    SimpleDraweeView img_choice2;
    @Bind(R.id.vote_view2)
    VotePercentView2 vote_view2;
    @Bind(R.id.vote_flag2)
    ImageView vote_flag2;
    @Bind(R.id.tv_choice2)
    TextView tv_choice2;
    @Bind(R.id.img_upward)
    ImageView img_upward;
    @Bind(R.id.ly_vote)
    LinearLayout ly_vote;
    /**
     * Backing rows for the adapter. Every change to it is followed by a notify call on adapter,
     * and notiyEmptyView may add or drop a placeholder entry.
     */
    List<Sense> mlist = new ArrayList<>();
    /**
     * Copies of the intent extras, with a missing extra read as an empty string. channelId is also
     * overwritten by each single-sense response in type 2, and it is the value the go-to-channel
     * button sends.
     */
    String userid = "";
    String channelId = "";
    String senseid = "";
    String name = "";
    FindNewAdapter adapter;
    LinearLayoutManager linearLayoutManager = null;
    Sense senses = new Sense();//用来举报或删除的识图
    /**
     * Mode from the "type" extra, read again on every refresh; initHttp checks it to decide
     * whether a response holds one sense or an array.
     */
    int type = 0;
    int position;
    String content = "";//举报理由
    /**
     * Last reply returned from SenseDetailsActivity; it is replaced on each result.
     */
    Reply reply = new Reply();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before any content is set. ButterKnife.bind must follow
        // setContentView, because initView, initHttp and bindListener all use the bound views.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_senselike);
        ButterKnife.bind(this);
        initView();
        initHttp();
        bindListener();
        // Registered last, after adapter exists, because both onEvent handlers call into the
        // adapter.
        EventBus.getDefault().register(this);

    }

    /**
     * Path of the next page, relative to SERVER_URL. loadoffset replaces this default before the
     * first request, and an empty value means there is no further page.
     */
    private String relaurl = "user/senses/like";

    /**
     * Fills the vote panel only for a sense whose channel has category 6 and exactly two choices,
     * then opens the share dialog with the panel views. Percentages use the vote total: with 3 and
     * 1 votes out of 4, p1 is 0.75 and p2 is 0.25, so only vote_view1 is flagged as leading. Equal
     * shares flag neither, and a total of 0 gives both 0 instead of dividing by zero. When the
     * vote has no choices array, the method returns before the dialog is shown.
     */
    public void shareGetView(Sense sense, RecycleViewHolder parentView) {
        if (sense.channel != null && sense.channel.getCategory() == 6) {
            vote_title.setText(ZingStringUtil.removeNull(sense.channel.getName()));
            VoteConfig vote = sense.channel.channelConfig.vote;
            if (sense.channel.channelConfig.vote.choices == null) {
                return;
            }
            VoteChoice[] voteChoice = vote.choices;
            int personnum = vote.getTotal();
            //设置选项图片
            if (voteChoice != null && voteChoice.length == 2) {
                // An empty image path falls back to a local red background for the first choice
                // and a blue one for the second; the two remote paths go through different
                // WebImageUtil helpers.
                if (!ZingStringUtil.removeNull(voteChoice[0].getImg()).equals("")) {
                    String url = WebImageUtil.getOssImgurl(ZingStringUtil.removeNull(voteChoice[0].getImg()));
                    FrescoUtil.loadHeadUrl(img_choice1, url, 1);
                } else {
                    FrescoUtil.loadLocalUrl(img_choice1, R.mipmap.zing_channel_create_type_redbg);
                }
                if (!ZingStringUtil.removeNull(voteChoice[1].getImg()).equals("")) {
                    String url = WebImageUtil.getWebImgutl(ZingStringUtil.removeNull(voteChoice[1].getImg()), 3);
                    FrescoUtil.loadHeadUrl(img_choice2, url, 2);
                } else {
                    FrescoUtil.loadLocalUrl(img_choice2, R.mipmap.zing_channel_create_type_bluebg);
                }
                //标题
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
                //投票人数跟票数比值
                int choice1 = voteChoice[0].getVotes();
                int choice2 = voteChoice[1].getVotes();
                int votetotal = vote.getTotal();
                // personnum and votetotal both come from vote.getTotal(), so the participant line
                // and the percentages share one count.
                tv_voteperson.setText(personnum + "人参与");
                double p1 = votetotal == 0 ? 0 : (double) choice1 / (double) votetotal;
                double p2 = votetotal == 0 ? 0 : (double) choice2 / (double) votetotal;
                vote_view1.setPercent(p1, p1 > p2);
                vote_view2.setPercent(p2, p2 > p1);
                vote_view1.setVisibility(View.VISIBLE);
                vote_view2.setVisibility(View.VISIBLE);
            }
        }
        ZingDialogUtil.showShareDialog(SenseLikeActivity.this, sense, sense.channel, ly_vote, img_upward, parentView);
    }

    /**
     * Unregistering here pairs with the register in onCreate, so no event reaches this activity
     * after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);//解除订阅
        super.onDestroy();
    }

    /**
     * Replaces the first row whose id matches the event's sense. With no match the list is
     * unchanged, but it is still redrawn.
     */
    public void onEvent(FindEvent event) {//用新的识图替换列表中的同一条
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

    /**
     * Only a delete whose isFrom is 2 removes a row. It removes by the event's position, not by
     * id, so that position must still index this list.
     */
    public void onEvent(ReplyEvent event) {
        if (event != null) {
            if (event.isDelete && event.isFrom == 2) {
                removeitemForposition(event.position);
            }
        }
    }

    /**
     * The row is removed before notifyItemRemoved so the adapter sees the new size. notiyEmptyView
     * then adds the placeholder if this was the last sense and redraws the list.
     */
    private void removeitemForposition(int position) {
        mlist.remove(position);
        adapter.notifyItemRemoved(position);
        notiyEmptyView();
    }

    /**
     * Linear search by id that returns -1 when no row matches; comparing from the senseId side
     * tolerates a row whose id is null.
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
     * Requests the page named by relaurl and appends its senses to mlist. The full URL is captured
     * in dataurl, and onNext drops any response whose URL no longer equals SERVER_URL plus
     * relaurl. That happens once another response has advanced relaurl, or a refresh has reset it
     * to a different path. Calling this with relaurl empty only shows a toast.
     */
    private void initHttp() {
        final String dataurl = ZingHttpClientConfig.SERVER_URL + relaurl;
        if (relaurl.equals("")) {
            ToastUtil.showToast(SenseLikeActivity.this, "没有更多了");
        } else {
            HttpUtils.execute(RestClient.getApiService(0).getLikeSense_list(dataurl),
                    new BaseSubscriber<ResponseBody>(SenseLikeActivity.this, false) {
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            if (!dataurl.equals(ZingHttpClientConfig.SERVER_URL + relaurl)) {
                                return;
                            }
                            ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody, SenseLikeActivity.this);
                            if (zingResponse != null && zingResponse.getCode() == 0) {
                                // An empty or missing next path makes the following initHttp call
                                // stop with the no-more toast.
                                relaurl = StringUtil.removeNull(zingResponse.getNext());//下次加载的链接
                                // A type 2 response carries one sense rather than an array; that
                                // sense's channel id also becomes channelId for the go-to-channel
                                // button.
                                if (type == 2) {
                                    Sense sense = zingResponse.sense;
                                    List<Sense> mlist1 = new ArrayList<>();
                                    mlist1.add(sense);
                                    if (mlist1 != null) {
                                        for (int i = 0; i < mlist1.size(); i++) {
                                            channelId = mlist1.get(i).channel.getId();
                                            // isSenseIndicted is keyed by channel id and sense id,
                                            // the same pair that repotHttp records.
                                            if (!UserProfileManagement.getInstance().isSenseIndicted(channelId, mlist1.get(i).getId()))
                                                mlist.add(mlist1.get(i));
                                        }
                                        notiyEmptyView();
                                    }
                                } else {
                                    List<Sense> mlist1 = Arrays.asList(zingResponse.senses);
                                    if (mlist1 != null) {
                                        for (int i = 0; i < mlist1.size(); i++) {
                                            String channelid = mlist1.get(i).channel.getId();
                                            if (!UserProfileManagement.getInstance().isSenseIndicted(channelid, mlist1.get(i).getId()))
                                                mlist.add(mlist1.get(i));
                                        }
                                        notiyEmptyView();
                                    }
                                }
                            } else if (zingResponse != null) {
                                ToastUtil.showToast(SenseLikeActivity.this, zingResponse.getError());
                            }
                        }
                    });
        }
    }

    /**
     * 判断列表是否为空
     */
    private void notiyEmptyView() {
        // A placeholder is a Sense of category 11 with null content, shown when there is nothing
        // to list. It is dropped once real rows follow it: a placeholder plus three appended
        // senses gives size 4, so index 0 is removed and three rows remain. A placeholder that is
        // the only row stays, and an empty list gets a new one, so mlist is never empty after this
        // call.
        if (mlist.size() > 1 && mlist.get(0).getCategory() == 11 && mlist.get(0).content == null) {
            mlist.remove(0);
        }
        if (mlist.size() == 0) {
            Sense sense = new Sense();
            sense.setCategory(11);
            sense.content = null;
            mlist.add(sense);
        }
        adapter.notifyDataSetChanged();
    }

    private void bindListener() {
        left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Refresh re-reads the extras through loadoffset, which resets relaurl to the first page
        // and, in types 1 and 2, repeats the channel request. It then clears mlist before
        // requesting again. setRefreshing(false) runs right after the request is started, not when
        // its response arrives.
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
        // Load-more asks for the page in relaurl and marks loading complete at once; the new rows
        // appear only when the response arrives.
        sense_re_list.setLoadDataListener(new SameRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                initHttp();
                sense_re_list.loadMoreComplate();
            }
        });
        tv_go_channel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SenseLikeActivity.this, ChanneDetailsActivity.class);
                intent.putExtra("channelid", channelId);
                startActivity(intent);
            }
        });
    }

    /**
     * loadoffset must run before initHttp so that relaurl holds the mode's first path. The adapter
     * is created over mlist, the same list the callbacks modify.
     */
    private void initView() {
        loadoffset();
        linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        sense_re_list.setLayoutManager(linearLayoutManager);
        adapter = new FindNewAdapter(this, mlist);
        sense_re_list.setAdapter(adapter);
    }

    /**
     * 赋值
     */
    private void loadoffset() {
        // Example paths: type 1 with userid "u" and channelid "c" gives
        // "user/u/senses/channel/c/detail", or "user/senses/channel/c/detail" without a userid.
        // Type 2 with senseid "s" gives "sense/s/detail". Any other type gives the liked list,
        // with or without the user segment.
        type = getIntent().getIntExtra("type", 0);
        userid = StringUtil.removeNull(getIntent().getStringExtra("userid"));
        channelId = StringUtil.removeNull(getIntent().getStringExtra("channelid"));
        name = StringUtil.removeNull(getIntent().getStringExtra("name"));
        senseid = StringUtil.removeNull(getIntent().getStringExtra("senseid"));
        if (type == 1) {//频道内的识图列表
            initOther();
            header_title_tv.setText(name);
            home_channel_online_ll.setVisibility(View.VISIBLE);
            tv_go_channel.setVisibility(View.VISIBLE);
            if (!userid.equals("")) {
                relaurl = "user/" + userid + "/senses/channel/" + channelId + "/detail";
            } else {
                relaurl = "user/senses/channel/" + channelId + "/detail";
            }
        } else if (type == 2) {//单条识图详情
            initOther();
            header_title_tv.setText(name);
            home_channel_online_ll.setVisibility(View.VISIBLE);
            tv_go_channel.setVisibility(View.VISIBLE);
            relaurl = "sense/" + senseid + "/detail";
        } else {
            header_title_tv.setText("我同感的");
            home_channel_online_ll.setVisibility(View.GONE);
            if (!userid.equals("")) {
                relaurl = "user/" + userid + "/senses/like";
            } else {
                relaurl = "user/senses/like";
            }
        }
    }


    @Override
    public void onNavigationToChannel(Sense sense) {

    }

    @Override
    public void onNavigationToPerson(Sense sense) {
        if (sense.user != null) {

        }
    }

    /**
     * Opens the row menu for one sense and stores pos and sense for the actions it may start;
     * sense.channel and its sensePermission must be non-null. Permissions are checked in a fixed
     * order (delete, report, fold, ignore, spam), and only the first one equal to 1 is made
     * visible here. The delete button calls delete(), and the report button opens the reason
     * dialog.
     */
    @Override
    public void onClickHeaderMore(SenseViewDelegate sender, RecycleViewHolder parentView, View view, final Sense sense, int pos) {//菜单，不同的身份显示不同的内容
        position = pos;
        senses = sense;
        //用来举报或者删除
        View dialogView = getLayoutInflater().inflate(R.layout.zing_sensedialog, null);
        final Dialog mDialog = ZingDialogUtil.createCustomDialog(SenseLikeActivity.this, dialogView);
        TextView but_rule1 = (TextView) dialogView.findViewById(R.id.but_rule1);
        TextView but_rule2 = (TextView) dialogView.findViewById(R.id.but_rule2);
        TextView but_rule3 = (TextView) dialogView.findViewById(R.id.but_rule3);
        TextView but_rule4 = (TextView) dialogView.findViewById(R.id.but_rule4);
        TextView but_rule5 = (TextView) dialogView.findViewById(R.id.but_rule5);
        //显示的内容根据帖子权限而变，只显示第一个允许的操作
        SensePermission sensePermission = sense.channel.sensePermission;
        if (sensePermission.getDelete() == 1) {//删除
            but_rule1.setText("删除该帖子");
            but_rule1.setVisibility(View.VISIBLE);
        } else if (sensePermission.getIndict() == 1) {//举报
            but_rule2.setText("举报该帖子");
            but_rule2.setVisibility(View.VISIBLE);
        } else if (sensePermission.getFold() == 1) {//折叠
            but_rule3.setText("折叠该帖子");
            but_rule3.setVisibility(View.VISIBLE);
        } else if (sensePermission.getIgnore() == 1) {//忽略
            but_rule4.setVisibility(View.VISIBLE);
            but_rule4.setText("忽略该帖子");
        } else if (sensePermission.getMarkAsSpam() == 1) {//垃圾
            but_rule5.setText("该帖子为垃圾");
            but_rule5.setVisibility(View.VISIBLE);
        }
        but_rule1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                delete();
            }
        });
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

    /**
     * A like tap flips isLiked and the count locally first, then sends like (0) or unlike (1), so
     * the footer redraws without waiting. Example: 5 likes with isLiked 1 becomes 4 likes with
     * isLiked 0, and likeHttp(1) posts to sense/unlike. Reply opens the detail screen for a
     * result, and share opens the share dialog.
     */
    @Override
    public void onClickAction(SenseViewDelegate sender, RecycleViewHolder parentView, View view, Sense sense, String actionName, int pos) {
        position = pos;
        senses = sense;
        if (SenseActionNames.includeLike(actionName)) {//点击同感
            if (sense.getIsLiked() == 1) {//已经点过同感了,取消同感
                sense.setLikes(sense.getLikes() - 1);
                sense.setIsLiked(0);//取消同感
                likeHttp(1);
            } else {
                sense.setLikes(sense.getLikes() + 1);
                sense.setIsLiked(1);
                likeHttp(0);//同感接口
            }
            sender.refreshFooterTips(parentView, sense);
        }
        if ("reply".equals(actionName)) {//点击回复，进跳转页
            Intent intent = new Intent(SenseLikeActivity.this, SenseDetailsActivity.class);
            intent.putExtra("senseId", sense.getId());
            startActivityForResult(intent, REPLY_CODE);
        }
        if ("share".equals(actionName)) {
            shareGetView(sense, parentView);
        }
    }

    /**
     * Results are passed to UMShareAPI first so that share callbacks complete; a failure there is
     * printed and does not stop the reply handling below.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
            Log.d("result", "onActivityResult");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (requestCode == REPLY_CODE && data != null) {
            try {
                // The returned reply is put in front of the row's existing replies, so [a, b] with
                // a new r becomes [r, a, b]. The row is the one in the position field, set by the
                // last reply tap. Any exception, such as a null replies array or a position no
                // longer in range, is printed and leaves the list unchanged.
                reply = data.getParcelableExtra("reply");
                if (reply != null) {
                    List<Reply> replies = new ArrayList<>();
                    List<Reply> replie = Arrays.asList(mlist.get(position).replies);
                    replies.add(reply);
                    replies.addAll(replie);
                    Reply[] array = replies.toArray(new Reply[replies.size()]);
                    mlist.get(position).replies = array;
                    adapter.notifyItemChanged(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void replyIconClick(SenseViewDelegate sender, RecycleViewHolder parentView, View view, Sense sense, int position) {
        ToastUtil.showToast(SenseLikeActivity.this, "replyIconClick");
    }

    /**
     * Stores pos so that onActivityResult knows which row receives the returned reply.
     */
    @Override
    public void replyClick(RecycleViewHolder parentView, Sense sense, int pos) {
        position = pos;
        Intent intent = new Intent(SenseLikeActivity.this, SenseDetailsActivity.class);
        intent.putExtra("senseId", sense.getId());
        startActivityForResult(intent, REPLY_CODE);
    }

    /**
     * likeed 0 posts to sense/like with the sense id and its channel category; any other value
     * posts to sense/unlike with only the id. The sense is read from the senses field at call
     * time, and an error code only produces a toast.
     */
    private void likeHttp(int likeed) {
        final String senseId = StringUtil.removeNull(senses.getId());
        Map<String, String> map = new HashMap<>();
        String getsense = "";
        if (likeed == 0) {
            getsense = "sense/like";
            map.put("senseId", senseId);
            map.put("category", StringUtil.removeNull(senses.channel.getCategory()));
        } else {
            getsense = "sense/unlike";
            map.put("senseId", senseId);
        }
        String urls = ZingHttpClientConfig.SERVER_URL + getsense;
        HttpUtils.execute(
                RestClient.getApiService(1).sense_Like(urls, map)
                , new BaseSubscriber<ResponseBody>(SenseLikeActivity.this, false) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                        if (zingResponse != null && zingResponse.getCode() != 0) {
                            ToastUtil.showToast(SenseLikeActivity.this, zingResponse.getError());
                        }
                    }
                }
        );
    }

    /**
     * Offers two preset reasons, each of which reports at once with its string as content, and a
     * fifth button that opens showEditDialog for a typed reason; buttons three and four are
     * hidden. The dialog is handed to repotHttp, which dismisses it only after a successful
     * report.
     */
    private void showDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.zing_rulesdialog, null);
        final Dialog mDialog = ZingDialogUtil.createCustomDialog(SenseLikeActivity.this, dialogView);
        TextView but_rule1 = (TextView) dialogView.findViewById(R.id.but_rule1);
        but_rule1.setText(getResources().getString(R.string.zing_rule1));
        but_rule1.setVisibility(View.VISIBLE);
        but_rule1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content = getResources().getString(R.string.zing_rule1);
                repotHttp(mDialog);
            }
        });
        TextView but_rule2 = (TextView) dialogView.findViewById(R.id.but_rule2);
        but_rule2.setVisibility(View.VISIBLE);
        but_rule2.setText(getResources().getString(R.string.zing_rule2));
        but_rule2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content = getResources().getString(R.string.zing_rule2);
                repotHttp(mDialog);
            }
        });
        TextView but_rule3 = (TextView) dialogView.findViewById(R.id.but_rule3);
        but_rule3.setVisibility(View.GONE);
        TextView but_rule4 = (TextView) dialogView.findViewById(R.id.but_rule4);
        but_rule4.setVisibility(View.GONE);
        TextView but_rule5 = (TextView) dialogView.findViewById(R.id.but_rule5);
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
        View dialogView = getLayoutInflater().inflate(R.layout.zing_ruleeditdialog, null);
        final Dialog mDialog = ZingDialogUtil.createCustomDialog(SenseLikeActivity.this, dialogView);
        final EditText reason_et = (EditText) dialogView.findViewById(R.id.reason_et);
        TextView cancle = (TextView) dialogView.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        TextView ok = (TextView) dialogView.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reasons shorter than 10 characters are refused with a toast and leave the dialog
                // open; a 9-character reason is rejected, while a 10-character one is sent.
                if (reason_et.getText().toString().length() < 10) {
                    ToastUtil.showToast(SenseLikeActivity.this, "举报理由不能少于10个字");
                } else {
                    content = reason_et.getText().toString();
                    repotHttp(mDialog);
                }
            }
        });
        mDialog.show();
    }

    /**
     * Sends senseId and the reason held in content. Both ids are captured from senses when the
     * request starts, so a later tap that replaces senses does not change which row the response
     * removes.
     */
    private void repotHttp(final Dialog dialog) {
        final String senseId = StringUtil.removeNull(senses.getId());
        final String channelid = StringUtil.removeNull(senses.channel.getId());
        Map map = new HashMap<String, String>();
        map.put("senseId", senseId);
        map.put("content", content);
        RequestBody requestBody = HttpUtils.getRequestBody(map);
        HttpUtils.execute(RestClient.getApiService(1).Sense_Report(requestBody), new BaseSubscriber<ResponseBody>(SenseLikeActivity.this, true) {
            @Override
            public void onNext(ResponseBody responseBody) {
                ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                // On success the sense's row is removed and the report is recorded. The
                // recorded report is what the filter in initHttp checks, which keeps this sense
                // out of later loads.
                if (zingResponse != null && zingResponse.getCode() == 0) {
                    dialog.dismiss();
                    int idx = indexOfSense(senseId);
                    if (idx >= 0) {
                        removeitemForposition(idx);
                    }
                    UserProfileManagement.getInstance().recordSenseIndict(channelid, senseId);
                    ToastUtil.showToast(SenseLikeActivity.this, "感谢您的举报，示例社区有你更精彩");
                } else if (zingResponse != null) {
                    ToastUtil.showToast(SenseLikeActivity.this, zingResponse.getError());
                }
            }
        });
    }

    /**
     * Posts the sense id captured from senses. On success the row is found again by that id, so a
     * row that has moved in the meantime is still matched, and a row that is already gone is
     * ignored.
     */
    private void delete() {
        final String senseId = StringUtil.removeNull(senses.getId());
        Map map = new HashMap<String, String>();
        map.put("senseId", senseId);
        RequestBody requestBody = HttpUtils.getRequestBody(map);
        HttpUtils.execute(RestClient.getApiService(1).Sense_Delete(requestBody), new BaseSubscriber<ResponseBody>(SenseLikeActivity.this, true) {
            @Override
            public void onNext(ResponseBody responseBody) {
                ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                if (zingResponse != null && zingResponse.getCode() == 0) {
                    int idx = indexOfSense(senseId);
                    if (idx >= 0) {
                        removeitemForposition(idx);
                    }
                } else if (zingResponse != null) {
                    ToastUtil.showToast(SenseLikeActivity.this, zingResponse.getError());
                }
            }
        });
    }

    /**
     * For types 1 and 2, fetches data for the channel named by the channelid extra and shows its
     * stay count in right_tv2; an error code is shown as a toast.
     */
    private void initOther() {
        channelId = StringUtil.removeNull(getIntent().getStringExtra("channelid"));
        HttpUtils.execute(RestClient.getApiService(1).refresh(channelId), new BaseSubscriber<ResponseBody>(SenseLikeActivity.this, true) {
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
                    ToastUtil.showToast(SenseLikeActivity.this, zingResponse.getError());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
