/*
 * Shows one channel's list of senses: local drafts at the top, then pages fetched from the server,
 * with pull-to-refresh, load-more, likes, replies and draft upload. onActivityCreated runs
 * initView to read the arguments and build the adapter, then getDarftList, then initData for the
 * first page, then bindListener. mlist is the single list the adapter shows, and drafts, server
 * items and an empty placeholder all live in it by index. initData follows the next-page path kept
 * in relaurl and hides items from hate relations unless the user holds a channel identity.
 * sendLocalSense uploads a draft's attachments, and submit then creates the sense and swaps the
 * draft row for the returned one.
 */
package com.ralravel.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.dorvator.FileUtils;
import com.dranevo.env.R;
import com.dranevo.env.activity.LoginActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.activity.ChanneDetailsActivity;
import com.ralravel.activity.SenseDetailsActivity;
import com.ralravel.adapter.ChannelSenseAdapter;
import com.ralravel.adapter.recyclerview.base.RecycleViewHolder;
import com.ralravel.adapter.senseitem.SenseActionListener;
import com.ralravel.adapter.senseitem.SenseViewDelegate;
import com.ralravel.config.SenseActionNames;
import com.ralravel.config.ZingHttpClientConfig;
import com.ralravel.custom.HeaderDisplay4Channel;
import com.ralravel.custom.ObjectId;
import com.ralravel.custom.VerticalV4SwipeRefreshLayout;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;
import com.ralravel.custom.customrecyclerview.WrapContentLinearLayoutManager;
import com.ralravel.event.ChannelEvent;
import com.ralravel.event.ExpandTextViewEvent;
import com.ralravel.event.FindEvent;
import com.ralravel.event.LocalSenseEvent;
import com.ralravel.event.OperationEvent;
import com.ralravel.event.ReplyEvent;
import com.ralravel.model.protobuf.composite.nano.Channel;
import com.ralravel.model.protobuf.composite.nano.Content;
import com.ralravel.model.protobuf.composite.nano.Reply;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.plain.nano.ChannelUserIdentity;
import com.ralravel.model.protobuf.plain.nano.SensePermission;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.model.protobuf.storge.nano.Attachment;
import com.ralravel.storge.LocalSenseAccessor;
import com.ralravel.storge.UserProfileManagement;
import com.ralravel.utils.ChannelUtil;
import com.ralravel.utils.ZingDialogUtil;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.ZingFileUtils;
import com.ralravel.utils.ZingStringUtil;
import com.ralravel.utils.alioss.OssService;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 频道中最新列表页
 */
public class ChannelNewestFragment extends Fragment implements SenseActionListener {
    /**
     * Set by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView.
     */
    @Bind(R.id.swipe_fragment_channel)
    VerticalV4SwipeRefreshLayout swipeChannel;//刷新器
    @Bind(R.id.sense_recyclerview)
    SameRecyclerView rylistSense;//列表
    /**
     * The adapter is built on this very list in initView, so every change here needs a notify call
     * to show. Draft rows come first after a full load, and when nothing else is present it holds
     * one placeholder sense with category 0.
     */
    private List<Sense> mlist = new ArrayList<>();
    private static final int REPLY_CODE = 1001;
    /**
     * getUpdataSense fills in a new sense only for this value; it equals REPLY_CODE, but the two
     * are used for different things.
     */
    private static final int HttpCode = 1001;
    /**
     * sendLocalSense passes this along with a ready-built sense, so submit never calls
     * getUpdataSense on that path.
     */
    private static final int RetryHttpCode = 1000;
    private ChannelSenseAdapter adapter;
    /**
     * Replaced by the "channel" argument in initView and attached to each listed sense.
     */
    private Channel channel = new Channel();
    /**
     * relaurl is the path of the next page, relative to SERVER_URL, and initData treats "" as the
     * end of the list. It starts from url trimmed by suburl or, when url is "", from
     * "senses/channel/<channelid>/detail". empty becomes the channel id of the placeholder row.
     */
    private String url = "", channelid = "", content = "", relaurl = "",
            empty = "";
    private Reply reply = new Reply();
    /**
     * The sense last passed to onClickHeaderMore or onClickAction; likeHttp reads its id.
     */
    private Sense senses = new Sense();
    private View vote_view;
    private ImageView img_upward;
    private boolean draftHeaderIsShow = false;
    /**
     * Kept parallel to draftList: draftList.get(i) is localsenselist.get(i).backImpl, so one draft
     * index serves both lists and the leading rows of mlist.
     */
    private List<LocalSenseAccessor> localsenselist = new ArrayList<LocalSenseAccessor>();//本地声档列表
    private List<Sense> draftList = new ArrayList<Sense>();//草稿列表
    private Handler handler;
    private LinearLayoutManager linearLayoutManager;//线性布局
    /**
     * Sent as the firstSenseId query parameter until a page loads successfully, after which
     * initData sets it to "" so later pages and refreshes omit it. It must be non-null before
     * initData runs, which initView ensures.
     */
    private String firstSenseId;
    /**
     * Index of the draft being uploaded or deleted; submit and the upload callback use it to find
     * the same draft in mlist, draftList and localsenselist.
     */
    private int draftPosition;//草稿

    /**
     * Row last touched through a header, action or reply click; onActivityResult adds the returned
     * reply to this row.
     */
    private int position;
    /**
     * Bumped on each pull-to-refresh. initData captures it, so a response that arrives after a
     * newer refresh began is dropped instead of being added to the cleared list. For example, a
     * page is requested at 0, the user refreshes (now 1), and the old response sees 0 != 1 and
     * returns.
     */
    private int loadGeneration = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.zing_fragment_channel_newest, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // greenrobot EventBus throws if a subscriber registers twice, so unregistering first lets
        // this run again on the same instance.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        mlist.clear();
        // initView has to come first: it sets channelid for getDarftList, relaurl and firstSenseId
        // for initData, and the adapter that both paths notify.
        initView();
        getDarftList();
        initData(true);
        bindListener();
        // Both views belong to the host activity and are only handed on to the share dialog.
        vote_view = getActivity().findViewById(R.id.ly_vote);
        img_upward = (ImageView) getActivity().findViewById(R.id.img_upward);
    }

    public void onEvent(ReplyEvent event) {
        // Only delete events whose isFrom is 1 apply here; event.position indexes mlist directly.
        if (event != null && event.isDelete == true && event.isFrom == 1) {
            removeitemForposition(event.position);
        }
    }

    public void onEvent(OperationEvent event) {
        // The size check keeps event.position inside mlist before the row is removed.
        if (event != null&&mlist.size()>event.position) {
            mlist.remove(event.position);
            notiyEmptyView();
        }

    }


    public void onEvent(FindEvent event) {
        if (event != null) {
            // Replaces the first row with the same id as the event's sense, then redraws the whole
            // list whether or not a row matched.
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
     * 收缩视图后回到当前视图
     *
     * @param event
     */
    public void onEvent(ExpandTextViewEvent event) {
        if (event != null&&mlist.size()>event.position) {
            // Offset 0 puts the row back at the top of the viewport after its text collapses.
            if (linearLayoutManager != null)
                linearLayoutManager.scrollToPositionWithOffset(event.position, 0);
        }
    }


    @Override
    public void onDestroy() {
        // Paired with the register call in onActivityCreated, so events still arrive between
        // onDestroyView and onDestroy.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 设置监听事件
     */
    private void bindListener() {
        //刷新器监听事件
        swipeChannel.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh order: bump the generation, empty the list, reload drafts, reset relaurl
                // to the first page, then fetch with show true so the drafts are put back on top.
                // The spinner is stopped at once, and the request completes on its own.
                loadGeneration++;
                mlist.clear();
                getDarftList();
                adapter.notifyDataSetChanged();
                if (url.equals("")) {
                    relaurl = "senses/channel/" + channelid + "/detail";
                } else {
                    relaurl = ZingStringUtil.suburl(url);
                }
                initData(true);
                swipeChannel.computeScroll();
                swipeChannel.setRefreshing(false);
            }
        });
        //列表页加载更多监听事件
        rylistSense.setLoadDataListener(new SameRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                // show is false, so the new page is appended without adding the drafts a second
                // time; when relaurl is "", initData only shows a toast.
                initData(false);
                rylistSense.loadMoreComplate();
            }
        });
        rylistSense.setOnScrollListener(new RecyclerView.OnScrollListener() {
                                            @Override
                                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                                super.onScrollStateChanged(recyclerView, newState);
                                                int vpost;
                                                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                                vpost = manager.findLastVisibleItemPosition();
                                                vpost = manager.findFirstVisibleItemPosition();
                                                vpost = adapter.getMovieItemDelagate().getClickPosition();
                                            }
                                        }
        );
    }

    /**
     * 加载数据
     */
    private void initData(final boolean show) {
        String dataurl = ZingHttpClientConfig.SERVER_URL + relaurl;
        // relaurl is "" once a response carried no next page, so load-more ends here without a
        // request.
        if (relaurl.equals("")) {
            ToastUtil.showToast(getActivity(), "没有更多了");
            return;
        }
        Map<String, String> map = new HashMap<>();
        if (!firstSenseId.equals("")) {
            map.put("firstSenseId", firstSenseId);
        }
        // Captured before the request so onNext can compare it against any refresh that happens
        // while the request is in flight.
        final int generation = loadGeneration;
        HttpUtils.execute(RestClient.getApiService(0).getSense_detail(dataurl, map), new BaseSubscriber<ResponseBody>(getActivity(), show, rylistSense) {
            @Override
            public void onNext(ResponseBody responseBody) {
                if (generation != loadGeneration) {
                    return;
                }
                ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                if (zingResponse != null && zingResponse.getCode() == 0) {
                    // removeNull maps a missing next link to "", which the next initData call
                    // reads as the end of the list.
                    relaurl = ZingStringUtil.removeNull(zingResponse.getNext());//空处理
                    firstSenseId = "";
                    List<Sense> list = Arrays.asList(zingResponse.senses);
                    if (list != null) {
                        boolean isIdentified = false;
                        // isIdentified is true when the current user id matches any identity id in
                        // the channel config; such users see every item regardless of hate
                        // relations.
                        if (channel.channelConfig != null && channel.channelConfig.userIdentities != null) {
                            //检查当前用户是否拥有频道身份
                            ChannelUserIdentity[] userIdentities = channel.channelConfig.userIdentities;
                            String uid = UserProfileManagement.getInstance().getCurrentUserId();
                            for (int j = 0; j < userIdentities.length; j++) {
                                String id = StringUtil.removeNull(userIdentities[j].getId());
                                if (id.equals(uid)) {
                                    isIdentified = true;
                                }
                            }
                        }
                        for (int i = 0; i < list.size(); i++) {
                            //process ban list
                            String curUserId = UserProfileManagement.getInstance().getCurrentUserId();
                            // The filter applies only to a logged-in user and a sense that is not
                            // indicted in this channel; otherwise the item is added as it is.
                            if (!"".equals(curUserId) && !UserProfileManagement.getInstance().isSenseIndicted(channelid, list.get(i).getId())) {
                                boolean isHated = UserProfileManagement.getInstance().isHateBy(list.get(i).getUserId());
                                boolean isMe = UserProfileManagement.getInstance().getCurrentUserId().equals(list.get(i).getUserId());
                                boolean isHate = UserProfileManagement.getInstance().isHateTo(list.get(i).getUserId());
                                // The three cases reduce to (isHate || isHated) && !isIdentified,
                                // and such items are skipped. For example, isHate true and isHated
                                // false skips the item for an unidentified user but keeps it for
                                // an identified one.
                                if ((isHate && !isHated && !isIdentified) || (!isHate && isHated && !isIdentified) || (isHate && isHated && !isIdentified)) {
                                    //不执行此操作
                                } else {
                                    // When the server sense carries its own channel, the fragment
                                    // channel is deep-copied by a protobuf round trip and only
                                    // sensePermission is taken from the item, so the shared
                                    // channel object is left as it was. If parsing fails, the item
                                    // is not added.
                                    if (list.get(i).channel != null) {
                                        try {
                                            SensePermission tempsensePermission = list.get(i).channel.sensePermission;
                                            Channel tempChannel = new Channel();
                                            tempChannel = Channel.parseFrom(Channel.toByteArray(channel));
                                            tempChannel.sensePermission = tempsensePermission;
                                            list.get(i).channel = tempChannel;
                                            mlist.add(list.get(i));
                                        } catch (InvalidProtocolBufferNanoException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // Without a channel of its own, the item shares the
                                        // fragment's channel object.
                                        list.get(i).channel = channel;
                                        mlist.add(list.get(i));
                                    }
                                }
                            } else {
                                list.get(i).channel = channel;
                                mlist.add(list.get(i));
                            }
                        }
                    }
                    //增加草稿
                    if (draftList != null && show) {
                        mlist.addAll(0, draftList);
                    }
                    notiyEmptyView();
                } else if (zingResponse != null) {
                    ToastUtil.showToast(getActivity(), zingResponse.getError());
                }
            }
        });
    }

    /**
     * 显示内容为空布局
     */
    private void notiyEmptyView() {
        // The placeholder row has category 0, media type -2, the "empty" argument as channel id,
        // and a drawable resource id stored in its views field. sendLocalSense removes it when it
        // is the only row.
        if (mlist.size() == 0) {
            Channel newChannel = new Channel();
            // This points at the fragment's channel itself; the freshly built Channel is
            // discarded.
            newChannel = channel;
            Sense newSense = new Sense();
            newSense.setCategory(0);
            Content content = new Content();//增加一个空内容到空布局里面
            content.setMediaType(-2);
            newSense.content = content;
            newSense.setChannelId(empty);
            newSense.setViews(R.mipmap.zing_channel_sense_empty_comments);
            newSense.channel = newChannel;
            mlist.add(newSense);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // removeNull turns missing string arguments into "", which the equals checks in this class
        // depend on; "channel" gets no such default.
        channel = getArguments().getParcelable("channel");
        empty = StringUtil.removeNull(getArguments().getString("empty"));
        firstSenseId = StringUtil.removeNull(getArguments().getString("firstSenseId"));
        url = StringUtil.removeNull(getArguments().getString("url"));
        channelid = StringUtil.removeNull(getArguments().getString("channelid"));
        if (url.equals("")) {
            relaurl = "senses/channel/" + channelid + "/detail";
        } else {
            relaurl = ZingStringUtil.suburl(url);
        }
        // The adapter receives mlist itself, which is why mutating the list and then notifying is
        // enough to update the screen.
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rylistSense.setLayoutManager(linearLayoutManager);
        adapter = new ChannelSenseAdapter(getActivity(), HeaderDisplay4Channel.DEFAULT, this, mlist, false, true);
        rylistSense.setAdapter(adapter);
    }

    /**
     * 上传网络
     */
    private void submit(int httpCode, final Sense msense) {
        try {
            // Scrolls to the top, where the created sense will appear; any exception is only
            // logged.
            rylistSense.smoothScrollToPosition(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Sense senses = new Sense();
        // With a null msense the body comes from getUpdataSense; sendLocalSense always passes a
        // sense built by generateSenseToCreate.
        if (msense == null) {
            senses = getUpdataSense(httpCode);
        } else {
            senses = msense;
        }
        // The sense is sent as protobuf nano bytes in the request body.
        byte[] sense_byte = MessageNano.toByteArray(senses);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-zing1.1"), sense_byte);
        HttpUtils.execute(RestClient.getApiService(1).Sense_create(body), new BaseSubscriber<ResponseBody>(getActivity(), false) {
            @Override
            public void onNext(ResponseBody responseBody) {
                ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                if (zingResponse != null && zingResponse.getCode() == 0) {
                    // On success, the upload is marked complete on the activity's current
                    // accessor, and the draft is removed from both draft lists and local storage.
                    // A new local sense accessor is then created for the activity. Failures in
                    // this block are only logged.
                    ChanneDetailsActivity.localSenseAccessor.backImpl.setProgress(100);
                    try {
                        draftList.remove(draftPosition);
                        localsenselist.remove(draftPosition);
                        UserProfileManagement.getInstance().removeLocalSense(msense.getId(), channelid);
                        ObjectId objectid = new ObjectId();
                        ChanneDetailsActivity.localSenseAccessor = UserProfileManagement.getInstance().createLocalSense(objectid.toString(), channel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //更新当前草稿
                    mlist.remove(draftPosition);
                    adapter.notifyItemRemoved(draftPosition);
                    adapter.notifyItemRangeChanged(draftPosition, mlist.size() - draftPosition);
                    mlist.add(localsenselist.size(), zingResponse.sense);
                    adapter.notifyItemInserted(localsenselist.size());
                    adapter.notifyItemRangeChanged(localsenselist.size(), mlist.size() - localsenselist.size());
                    adapter.notifyDataSetChanged();
                    // Lets other subscribers know a sense was created in the channel.
                    ChannelEvent event = new ChannelEvent();
                    EventBus.getDefault().post(event);
                    try {
                        // Clears the directory FileUtils manages and hides the keyboard; an error,
                        // such as having no focused view, is only logged.
                        FileUtils.deleteDir();
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (zingResponse != null) {
                    ToastUtil.showToast(getActivity(), zingResponse.getError());
                }
            }
        });
    }

    public interface CallBack {
        void getResult(String result);
    }

    /**
     * 头像点击监听
     *
     * @param moveand
     */
    @Override
    public void onNavigationToPerson(Sense moveand) {
    }

    /**
     * 头部更多点击监听
     *
     * @param sender
     * @param parentView
     * @param view
     * @param senses
     */
    @Override
    public void onClickHeaderMore(SenseViewDelegate sender, RecycleViewHolder parentView, View view, Sense senses, int pos) {
        // Only remembers the row and sense; no menu is opened here.
        position = pos;
        this.senses = senses;
    }

    /**
     * 继续上传草稿点击监听
     *
     * @param sender
     * @param parentView
     * @param view
     * @param senses
     * @param position
     */
    @Override
    public void onClickReply(SenseViewDelegate sender, RecycleViewHolder parentView, View view, Sense senses, int position) {
        // Drafts are reloaded from storage first so that the adapter position lines up with
        // localsenselist, which is valid because drafts lead the list. reply true makes
        // sendLocalSense upload without inserting the draft again.
        getDarftList();
        draftPosition = position;
        if (localsenselist != null && localsenselist.size() > position) {
            LocalSenseAccessor localSense = null;
            localSense = localsenselist.get(position);
            sendLocalSense(localSense, true);
        }
    }

    /**
     * 删除草稿点击监听
     *
     * @param sender
     * @param parentView
     * @param view
     * @param senses
     * @param position
     */
    @Override
    public void onClickDelete(SenseViewDelegate sender, RecycleViewHolder parentView, View view, Sense senses, int position) {
        // The row is removed from mlist even when position is not a draft index, and the draft is
        // deleted from storage by the clicked sense's id.
        getDarftList();
        draftPosition = position;
        if (localsenselist != null && localsenselist.size() > position) {
            localsenselist.remove(position);
        }
        mlist.remove(position);
        notiyEmptyView();
        UserProfileManagement.getInstance().removeLocalSense(senses.getId(), channelid);
    }

    @Override
    public void onClickAction(SenseViewDelegate sender, RecycleViewHolder parentView, View view, Sense senses, String actionName, int pos) {
        // Logged in, count and flag change at once, before the request; logged out, likeHttp only
        // opens login. likeHttp(1) unlikes and likeHttp(0) likes.
        position = pos;
        this.senses = senses;
        // The like count and flag are changed on the passed sense itself before the request, and
        // the footer is redrawn from those values right away.
        if (SenseActionNames.includeLike(actionName)) {
            if ("".equals(MyApplication.getTokenServer()) || MyApplication.getTokenServer() == null) {
                likeHttp(0);
            } else if (senses.getIsLiked() == 1) {
                senses.setLikes(senses.getLikes() - 1);
                senses.setIsLiked(0);
                likeHttp(1);
            } else {
                senses.setLikes(senses.getLikes() + 1);
                senses.setIsLiked(1);
                likeHttp(0);
            }
            sender.refreshFooterTips(parentView, senses);
        }
        if ("reply".equals(actionName)) {
            // Reply opens the detail screen for this sense by id, without a request code.
            Intent intent = new Intent(getActivity(), SenseDetailsActivity.class);
            intent.putExtra("senseId", senses.getId());
            getActivity().startActivity(intent);
        }

        if ("share".equals(actionName)) {
            ZingDialogUtil.showShareDialog(getActivity(), senses, channel, vote_view, img_upward, parentView);
        }
    }

    @Override
    public void replyIconClick(SenseViewDelegate sender, RecycleViewHolder parentView, View view, Sense senses, int position) {
        ToastUtil.showToast(getActivity(), "个人中心未开放");
    }

    @Override
    public void replyClick(RecycleViewHolder holder, Sense senses, int pos) {
        // Resets the row's play icon before leaving for the detail screen.
        ImageView img = (ImageView) holder.getView(R.id.img_play_state);
        img.setImageResource(R.mipmap.zing_show_playbutton);
        position = pos;
        Intent intent = new Intent(getActivity(), SenseDetailsActivity.class);
        intent.putExtra("senseId", senses.getId());
        getActivity().startActivity(intent);
    }

    @Override
    public void onNavigationToChannel(Sense moveand) {
        ToastUtil.showToast(getActivity(), "trigger navigation to channel");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned reply is placed ahead of the replies of the row at position. For example,
        // [r1, r2] with r0 returned becomes [r0, r1, r2]. Any exception, such as an out-of-range
        // position, is only logged.
        if (requestCode == REPLY_CODE) {
            adapter.notifyDataSetChanged();
            try {
                if (data != null) {
                    reply = data.getParcelableExtra("reply");
                    if (reply != null) {
                        List<Reply> mreplies = new ArrayList<>();
                        List<Reply> replie = Arrays.asList(mlist.get(position).replies);
                        mreplies.add(0, reply);
                        mreplies.addAll(replie);
                        Reply[] reps = mreplies.toArray(new Reply[mreplies.size()]);
                        mlist.get(position).replies = reps;
                        adapter.notifyItemChanged(position);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 点赞上传网络
     */
    private void likeHttp(int likeed) {
        // A like sends senseId and the channel category to sense/like, and an unlike sends only
        // senseId to sense/unlike. A success response changes nothing further, while an error
        // shows a toast; without a token, the login screen opens instead.
        if (!"".equals(MyApplication.getTokenServer()) && MyApplication.getTokenServer() != null) {
            String stringUrl = "";
            String senseId = ZingStringUtil.removeNull(senses.getId());
            Map<String, String> mapt = new HashMap<>();
            if (likeed == 0) {
                stringUrl = "sense/like";
                mapt.put("senseId", senseId);
                mapt.put("category", ZingStringUtil.removeNull(channel.getCategory()));
            } else {
                stringUrl = "sense/unlike";
                mapt.put("senseId", senseId);
            }
            String url = ZingHttpClientConfig.SERVER_URL + stringUrl;
            HttpUtils.execute(RestClient.getApiService(1).sense_Like(url, mapt), new BaseSubscriber<ResponseBody>(getActivity(), false) {
                @Override
                public void onNext(ResponseBody responseBody) {
                    ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                    if (zingResponse != null && zingResponse.getCode() == 0) {

                    } else if (zingResponse != null) {
                        ToastUtil.showToast(getActivity(), zingResponse.getError());
                    }
                }
            });
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        }
    }

    /**
     * 删除指定位置的条目
     *
     * @param position
     */
    private void removeitemForposition(int position) {
        // The row is removed and animated out before notiyEmptyView adds the placeholder if the
        // list is now empty.
        mlist.remove(position);
        adapter.notifyItemRemoved(position);
        notiyEmptyView();
    }

    /**
     * 上传接口参数
     *
     * @param httpCode
     * @return
     */
    public Sense getUpdataSense(int httpCode) {
        Sense newSense = new Sense();
        // Only HttpCode gets a sense filled from the channel category and channel id with three
        // empty strings; any other code gets a blank Sense.
        if (httpCode == HttpCode) {
            newSense = ChannelUtil.fillSense(channel.getCategory(), channelid, "", "", "");
            if (draftHeaderIsShow) {
            }
        } else {
            newSense = new Sense();
        }
        return newSense;
    }

    /**
     * 获取草稿列表
     */
    private void getDarftList() {
        // Both lists are cleared, then localsenselist is replaced by the stored list, and
        // draftList is rebuilt from each entry's backImpl in the same order.
        localsenselist.clear();
        draftList.clear();
        // listLocalSense gives an empty list when the channel has no drafts.
        localsenselist = UserProfileManagement.getInstance().listLocalSense(channelid);
        if (localsenselist != null) {
            for (int i = 0; i < localsenselist.size(); i++) {
                draftList.add(localsenselist.get(i).backImpl);
            }
        }
    }

    /**
     * 草稿中点击草稿发送按钮的事件
     *
     * @param localSense
     * @param reply
     */
    public void sendLocalSense(LocalSenseAccessor localSense, boolean reply) {
        LocalSenseAccessor localSenseAccessor = localSense;
        // Upload progress callbacks post message 0 to this main-looper handler, which redraws row
        // 0, where a newly sent draft is placed.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        if (adapter != null)
                            adapter.notifyItemChanged(0);
                        break;
                    default:
                        break;

                }
            }
        };
        localSenseAccessor.startPost();
        Context context = getActivity();
        // The host activity has to be a ChanneDetailsActivity, or this cast throws.
        ChanneDetailsActivity parentActivity = (ChanneDetailsActivity) context;
        //首次发声档
        if (!reply) {
            localsenselist.add(0, localSenseAccessor);
            draftList.add(0, localSenseAccessor.backImpl);
            draftPosition = 0;
            if (mlist.size() == 1 && mlist.get(0).getCategory() == 0) {
                mlist.clear();
            }
            mlist.add(0, localSenseAccessor.backImpl);
            if (adapter != null)
                adapter.notifyDataSetChanged();
            try {
                //隐藏预览区域
                parentActivity.showPreViewArea(false, 3);
            } catch (Exception e) {
                EventBus.getDefault().post(new LocalSenseEvent());
                e.printStackTrace();
            }
        }
        if (!"".equals(MyApplication.getTokenServer()) && MyApplication.getTokenServer() != null) {
            // With zero attachment bytes, the sense is created right away at progress 10.
            // Otherwise OssService uploads the attachments, each callback copies progress into the
            // draft row, and the sense is submitted once progress reaches 100.
            if (getloackattmSize(localSenseAccessor) == 0) {
                localSenseAccessor.backImpl.setProgress(10);
                submit(RetryHttpCode, localSenseAccessor.generateSenseToCreate());
            } else {
                OssService ossservice = new OssService();
                ossservice.uploadSense(getActivity(), localSenseAccessor, new OssService.Callback() {

                    @Override
                    public void doCallBack(LocalSenseAccessor localSenseAccessor) {
                        mlist.get(draftPosition).setProgress(localSenseAccessor.backImpl.getProgress());
                        if (localSenseAccessor.backImpl.getProgress() == 100) {
                            submit(RetryHttpCode, localSenseAccessor.generateSenseToCreate());
                        }
                        Message mes = handler.obtainMessage(0, 0);
                        mes.sendToTarget();
                    }
                });
            }
        } else {
            // Logged out, only the login screen opens; on a first send, the draft row was already
            // inserted above.
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        }
    }

    /**
     * 计算草稿文件大小
     *
     * @param localSense
     * @return
     */
    private int getloackattmSize(LocalSenseAccessor localSense) {
        // Adds up the byte lengths of the first photo, the sound, the video and the video cover by
        // reading each whole file. Only errors on the photo are caught; for example, one 2000-byte
        // photo and nothing else gives 2000. The caller only checks whether the total is 0.
        int totalSize = 0;
        try {
            //图片附件
            Attachment attachs = localSense.getPhotoAttachment().get(0)[0];
            if (null != attachs) {
                String pathname = attachs.getPath();
                byte[] filebyte;
                filebyte = ZingFileUtils.File2byte(pathname);
                totalSize += filebyte.length;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //音频附件
        Attachment videoAtt = localSense.getSoundAttachment();
        if (null != videoAtt) {
            String pathname = videoAtt.getPath();
            byte[] filebyte;
            filebyte = ZingFileUtils.File2byte(pathname);
            totalSize += filebyte.length;
        }
        //视频附件
        Attachment videoUrlAtt = localSense.getVideoAttachment();
        if (null != videoUrlAtt) {
            String pathname = videoUrlAtt.getPath();
            byte[] filebyte;
            filebyte = ZingFileUtils.File2byte(pathname);
            totalSize += filebyte.length;
        }
        //视频封面
        Attachment videoCoverAtt = localSense.getVideoCoverAttachment();
        if (null != videoCoverAtt) {
            String pathname = videoCoverAtt.getPath();
            byte[] filebyte;
            filebyte = ZingFileUtils.File2byte(pathname);
            totalSize += filebyte.length;
        }
        return totalSize;
    }
}
