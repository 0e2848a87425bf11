/*
 * Shows a paged list of senses for one trip activity, with the user's unsent local drafts pinned
 * above them, and posts new drafts to the server. Arguments read in initView fix the channel, the
 * ids and the first page path. initData then fetches pages, filters each sense by block relations
 * and channel identity, and appends it to mlist, the same list the adapter renders. Drafts come
 * from UserProfileManagement through getDarftList and are sent by sendLocalSense, which uploads
 * any attachments before submit creates the sense and swaps the draft row for the server copy.
 * EventBus events and adapter callbacks edit mlist in place and then notify the adapter.
 */
package com.travel.fragment;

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
import com.travel.activity.TravelActivityDetailActivity;
import com.dranevo.env.R;
import com.dranevo.env.activity.LoginActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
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

public class TravelActivitySenseFragment extends Fragment implements SenseActionListener {

    /**
     * With 1001, getUpdataSense fills a template sense from the channel; the upload path in
     * sendLocalSense passes RetryHttpCode instead.
     */
    private final static int  HttpCode=1001;
    private final static int  RetryHttpCode=1000;
    private String tripActivityId="";

    private ChannelSenseAdapter adapter;

    /**
     * Passed to the adapter in initView, so every add or remove here must be followed by an
     * adapter notify call to reach the screen.
     */
    private List<Sense>    mlist = new ArrayList<Sense>();
    private  Channel  channel=new Channel();
    @Bind(R.id.swipe_fragment_channel)
    VerticalV4SwipeRefreshLayout swipeChannel;
    @Bind(R.id.sense_recyclerview)
    SameRecyclerView             rylistSense;

    private LinearLayoutManager linearLayoutManager;


    private  String   url="";
    private  String   channelid="";

    private  String   content="";
    /**
     * Relative path of the next page; initData replaces it with the server's next link, and an
     * empty value means there are no more pages.
     */
    private String relaurl="";

    /**
     * Channel id given to the empty-list placeholder built in notiyEmptyView.
     */
    private String empty = "";


    /**
     * Sent only with the first successful request, then cleared so later pages do not repeat it.
     */
    private  String firstSenseId;
    //回复code
    private  final static int REPLY_CODE=1001;
    /**
     * Row last acted on, set by onClickHeaderMore, onClickAction and replyClick; onActivityResult
     * adds the returned reply to this row.
     */
    private  int position;

    private Reply reply=new Reply();

    private Sense         senses = new Sense();


    private  boolean draftHeaderIsShow = false;
    /**
     * Kept parallel: draftList holds the backImpl sense of each accessor at the same index.
     */
    private List<LocalSenseAccessor> localsenselist = new ArrayList<>();
    private List<Sense> draftList = new ArrayList<>();
    /**
     * Drafts sit at the front of mlist after a first-page load, so this one index addresses the
     * same draft in mlist, draftList and localsenselist.
     */
    private  int draftPosition;
    private  Handler handler;

    //第一个菜蛋的view
    private View vote_view;

    private  ImageView  img_upward;

    /**
     * Bumped on each pull-to-refresh; a page request remembers the value it started with and drops
     * its response if the value has changed since.
     */
    private int loadGeneration = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, then ButterKnife fills swipeChannel and rylistSense from this
        // view.
        View view = View.inflate(getActivity(),R.layout.zing_fragment_channel_newest, null);
        ButterKnife.bind(this, view);
        return view;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first: it reads channelid and the first page path and creates the
        // adapter, which getDarftList, initData and bindListener rely on.
        initView();
        getDarftList();
        initData(true);
        bindListener();
        // Checking first avoids registering the same subscriber twice if the activity is recreated
        // around the same fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Looked up in the host activity, not in this fragment's layout; both are handed to the
        // share dialog.
        vote_view=getActivity().findViewById(R.id.ly_vote);
        img_upward=(ImageView)getActivity().findViewById(R.id.img_upward);
    }


    /**
     * Only deletions whose isFrom is 1 remove the row here.
     */
    public void onEvent(ReplyEvent event) {
        if (event == null)
            return;
        if (event.isDelete&&event.isFrom==1) {
            removeitemForposition(event.position);
        }
    }

    public void onEvent(OperationEvent event) {
        if (event == null)
            return;
        // The bounds check ignores positions that are no longer in the list.
        if( mlist.size()>event.position) {
            mlist.remove(event.position);
            notiyEmptyView();
        }
    }

    /**
     * Swaps in the updated copy of the first sense with a matching id; with no match, the list is
     * unchanged but still redrawn.
     */
    public void onEvent(FindEvent event) {
        if (event == null) {
            return;
        } else {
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
    public void onEvent(ExpandTextViewEvent event) {
        if (event == null)
            return;
        // Scrolls so the item's top meets the top of the list.
        if( mlist.size()>event.position&& null!=linearLayoutManager) {
            linearLayoutManager.scrollToPositionWithOffset(event.position,0);
        }
    }


    @Override
    public void onDestroy() {
        // Pairs with the registration in onActivityCreated so events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    private void bindListener() {
        swipeChannel.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Incrementing first makes any page still in flight from before the refresh get
                // ignored when it arrives.
                loadGeneration++;
                mlist.clear();
                getDarftList();
                adapter.notifyDataSetChanged();
                // Restores the first page path, because earlier loads moved relaurl on to later
                // pages.
                relaurl="senses/litetrip/activity/list?tripActivityId="+tripActivityId;
                initData(true);

                swipeChannel.computeScroll();
                // The spinner is hidden at once; it does not wait for the request to finish.
                swipeChannel.setRefreshing(false);
            }
        });

        rylistSense.setLoadDataListener(new SameRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                // Passing false keeps the drafts from being prepended a second time below the
                // first page.
                initData(false);
                rylistSense.loadMoreComplate();

            }
        });

        rylistSense.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                manager.findLastVisibleItemPosition();
                manager.findFirstVisibleItemPosition();
                adapter.getMovieItemDelagate().getClickPosition();
            }
        });


    }


    /**
     * Requests the page at relaurl and appends the accepted senses to mlist. When show is true
     * (first load or refresh), the drafts are also prepended, and the flag is passed to
     * BaseSubscriber along with the list view.
     */
    private void initData(final boolean show) {
         String dataurl = ZingHttpClientConfig.SERVER_URL+relaurl;
        // An empty relaurl means the last response had no next link, so no request is made.
        if(relaurl.equals("")){
            ToastUtil.showToast(getActivity(),"没有更多了");

        }else {
            Map<String,String> map=new HashMap<>();
            if(!firstSenseId.equals("")) {
                map.put("firstSenseId",firstSenseId);
            }
            // Captured per request; compared with loadGeneration in onNext to detect a refresh in
            // between.
            final int generation = loadGeneration;
            HttpUtils.execute(RestClient.getApiService(0).getSense_detail(dataurl,map), new BaseSubscriber<ResponseBody>(getActivity(),show,rylistSense) {

                @Override
                public void onNext(ResponseBody responseBody) {
                    if (generation != loadGeneration) {
                        return;
                    }
                    ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                    if (zingResponse != null && (zingResponse.getCode () == 0 ) ) {
                        // removeNull turns a missing next link into "", which ends paging on the
                        // next call.
                        relaurl = ZingStringUtil.removeNull(zingResponse.getNext());
                        firstSenseId="";
                        final List<Sense> list = Arrays.asList(zingResponse.senses);
                        if (list != null) {
                            // Becomes true when the current user's id is one of the channel's user
                            // identities; such users see every sense regardless of block
                            // relations.
                            boolean b = false;
                            if (channel.channelConfig != null) {
                                if (channel.channelConfig.userIdentities != null) {
                                    ChannelUserIdentity[] userIdentities = channel.channelConfig.userIdentities;
                                    String currentUserId = UserProfileManagement.getInstance().getCurrentUserId();
                                    for (int j = 0; j < userIdentities.length; j++) {
                                        String identityId = StringUtil.removeNull(userIdentities[j].getId());
                                        if (identityId.equals(currentUserId)) {
                                            b = true;
                                        }
                                    }
                                }
                            }


                            for (int i = 0; i < list.size(); i++) {
                                String currentUserId = UserProfileManagement.getInstance().getCurrentUserId();
                                // With no signed-in user, or for a sense that isIndicted reports
                                // for this channel, the sense is added without block checks and
                                // shares the fragment's channel.
                                if ("".equals(currentUserId) || UserProfileManagement.getInstance().isSenseIndicted(channelid, list
                                        .get(i).getId())) {
                                        list.get(i).channel = channel;
                                        mlist.add(list.get(i));
                                } else {
                                    //判断屏蔽与被屏蔽
                                    boolean a = UserProfileManagement.getInstance().isHateBy(list.get(i).getUserId());
                                    boolean c = UserProfileManagement.getInstance().getCurrentUserId().equals(list.get(i).getUserId());
                                    boolean hateTo = UserProfileManagement.getInstance().isHateTo(list.get(i).getUserId());

                                    //没有屏蔽关系或当前用户是频道身份用户时显示
                                    if ((!(hateTo) || a || b) && ((hateTo) || !(a) || b) && (!(hateTo) || !(a) || b)) {
                                        if (list.get(i).channel != null) {
                                            // Builds a separate Channel from the serialized bytes
                                            // of the fragment's channel and gives it the sense's
                                            // own sensePermission, so changing one sense's
                                            // permission leaves the shared channel alone. A parse
                                            // failure skips that sense.
                                            try {
                                                SensePermission sensePermission = list.get(i).channel.sensePermission;
                                                Channel mchannel = new Channel();
                                                byte[] cb = mchannel.toByteArray(channel);
                                                mchannel = mchannel.parseFrom(cb);
                                                mchannel.sensePermission = sensePermission;
                                                list.get(i).channel = mchannel;
                                                mlist.add(list.get(i));
                                            } catch (InvalidProtocolBufferNanoException e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            list.get(i).channel = channel;
                                            mlist.add(list.get(i));
                                        }
                                    }
                                }
                            }
                        }
                        // Drafts go in front of the page, so rows 0 to draftList.size()-1 are
                        // drafts.
                        if(show && null!= draftList){
                            mlist.addAll(0, draftList);
                        }
                        notiyEmptyView();
                    } else if (zingResponse != null) {
                        // Server-side failures show their error text; a null response shows
                        // nothing.
                        ToastUtil.showToast(getActivity(),zingResponse.getError());
                    }
                }

            });

        }
    }
    /**
     * When mlist is empty, adds one placeholder sense of category 0 with content media type -2 so
     * the adapter can draw an empty state, then refreshes the whole list.
     */
    private void notiyEmptyView() {
        //添加空数据的参数
        if(mlist.size()==0){

            Channel mchannel=new Channel();
            mchannel=channel;
            Sense msens=new Sense();
            msens.setCategory(0);
            Content mcontent=new Content();
            mcontent.setMediaType(-2);
            msens.content=mcontent;
            msens.setChannelId(empty);
            // The views field carries a drawable resource id for the placeholder, not a view
            // count.
            msens.setViews(R.mipmap.zing_channel_sense_empty_comments);
            msens.channel=mchannel;
            mlist.add(msens);
        }

        adapter.notifyDataSetChanged();

    }
    /**
     * Reads the fragment arguments; missing strings become "" through removeNull, and relaurl is
     * set to the first page for this trip activity.
     */
    private void initView() {
        channel=getArguments().getParcelable("channel");
        empty = StringUtil.removeNull(getArguments().getString("empty"));
        firstSenseId = StringUtil.removeNull(getArguments().getString("firstSenseId"));
        tripActivityId = StringUtil.removeNull(getArguments().getString("tripActivityId"));
        channelid =  StringUtil.removeNull(getArguments().getString("channelid"));

        relaurl="senses/litetrip/activity/list?tripActivityId="+tripActivityId;

        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false) ;
        rylistSense.setLayoutManager(linearLayoutManager);
        // The adapter gets mlist itself and this fragment as its SenseActionListener, so row
        // actions call back into the methods below.
        adapter = new ChannelSenseAdapter(getActivity(), HeaderDisplay4Channel.DEFAULT, this, mlist,false,true);
        rylistSense.setAdapter(adapter);


    }






    @Override
    public void onNavigationToChannel(Sense sense) {
        ToastUtil.showToast(getActivity(), "trigger navigation to channel");
    }

    @Override
    public void onNavigationToPerson(Sense sense) {

    }

    @Override
    public void onClickHeaderMore(SenseViewDelegate sender, RecycleViewHolder parentView, View view, Sense sense, int position) {
        // Only records the row and sense; nothing else happens here.
        this.position = position;
        this.senses = sense;
    }


    @Override
    public void onClickReply(SenseViewDelegate sender, RecycleViewHolder parentView, View view, Sense sense, int position) {
        // Reloads the drafts from storage, then resends the draft at this row with reply=true,
        // which skips inserting it again. Rows beyond the draft count do nothing.
        getDarftList();
        draftPosition=position;
        if(null!= localsenselist && localsenselist.size()>position){
            LocalSenseAccessor localSenseAccessor = localsenselist.get(position);
            sendLocalSense(localSenseAccessor,true);

        }
    }

    @Override
    public void onClickDelete(SenseViewDelegate sender, RecycleViewHolder parentView, View view, Sense sense, int position) {

        // Reloads drafts so localsenselist matches storage before removing the row from it, from
        // mlist and from storage; the placeholder returns if this was the last row.
        getDarftList();
        draftPosition=position;
        if(null!= localsenselist && localsenselist.size()>position){
            localsenselist.remove(position);
        }
        mlist.remove(position);
        notiyEmptyView();
        UserProfileManagement.getInstance().removeLocalSense(sense.getId(),channelid);

    }

    @Override
    public void onClickAction(SenseViewDelegate sender, RecycleViewHolder parentView, View view, Sense sense, String actionName, int position) {
        // position and senses must be set before likeHttp runs, because likeHttp reads the sense
        // id from senses.
        this.position = position;
        this.senses = sense;

        if (SenseActionNames.includeLike(actionName)) {
            // The count and flag are updated before the request, so the footer shows the change at
            // once. For example, likes 5 and isLiked 1 become 4 and 0, and sense/unlike is called.
            if (sense.getIsLiked() == 1) {
                sense.setLikes(sense.getLikes() - 1);
                sense.setIsLiked(0);
                likeHttp(1);
            }else{
                sense.setLikes(sense.getLikes() + 1);
                sense.setIsLiked(1);
                likeHttp(0);
            }

            sender.refreshFooterTips(parentView, sense);
        }

        if ("reply".equals(actionName)) {

            Intent intent = new Intent(getActivity(), SenseDetailsActivity.class);
            intent.putExtra("senseId", sense.getId());
            getActivity().startActivity(intent);
        }
        if ("share".equals(actionName)) {
            //调用分享的dialog
            ZingDialogUtil.showShareDialog(getActivity(), sense,channel,vote_view,img_upward,parentView);
        }

    }

    @Override
    public void replyIconClick(SenseViewDelegate sender, RecycleViewHolder parentView, View view, Sense sense, int position) {
        ToastUtil.showToast(getActivity(), "个人中心未开放");
    }

    @Override
    public void replyClick(RecycleViewHolder holder, Sense sense, int position) {
        final ImageView imgplaystate = (ImageView) holder.getView(R.id.img_play_state);
        imgplaystate.setImageResource(R.mipmap.zing_show_playbutton);
        this.position = position;
        Intent intent = new Intent(getActivity(), SenseDetailsActivity.class);
        intent.putExtra("senseId", sense.getId());
        getActivity().startActivity(intent);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // REPLY_CODE is 1001, the same value as HttpCode.
            case REPLY_CODE:
                adapter.notifyDataSetChanged();
                if (data != null) {
                    try {
                        reply = data.getParcelableExtra("reply");
                        if(reply!=null) {
                            List<Reply> replies = new ArrayList<>();
                            // Builds a new array with the returned reply first and the existing
                            // replies after it, then redraws only that row.
                            List<Reply> replie = Arrays.asList(mlist.get(position).replies);
                            replies.add(0, reply);
                            replies.addAll(replie);
                            Reply[] array = replies.toArray(new Reply[replies.size()]);
                            mlist.get(position).replies = array;
                            adapter.notifyItemChanged(position);


                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                break;


        }
    }
    /**
     * likeed 0 posts sense/like with the sense id and channel category; any other value posts
     * sense/unlike with the id only. Without a server token the login screen opens and nothing is
     * sent.
     */
    private  void  likeHttp(int likeed){
        if (null == MyApplication.getTokenServer() || "".equals(MyApplication.getTokenServer())) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        } else {
            String url="";
            String senseId = ZingStringUtil.removeNull(senses.getId());
            Map<String,String> map = new HashMap<>();
            if(likeed==0){// 点赞
                url="sense/like";
                map.put("senseId",senseId);
                map.put("category",ZingStringUtil.removeNull(channel.getCategory()));
            }else{
                url="sense/unlike";
                map.put("senseId",senseId);
            }
            url=ZingHttpClientConfig.SERVER_URL+url;
            HttpUtils.execute(RestClient.getApiService(1).sense_Like(url,map), new BaseSubscriber<ResponseBody>(getActivity(),false) {

                @Override
                public void onNext(ResponseBody responseBody) {
                    ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                    // Success needs no extra work because onClickAction already updated the
                    // counts.
                    if (zingResponse != null && (zingResponse.getCode () == 0 )) {
                    }else if (zingResponse != null) {
                        ToastUtil.showToast(getActivity(),zingResponse.getError());
                    }
                }
            });

        }
    }
    /**
     * Removes the row with an animation, then notiyEmptyView adds the placeholder if the list is
     * now empty.
     */
    private  void  removeitemForposition(int position ){
        mlist.remove(position);
        adapter.notifyItemRemoved(position);
        notiyEmptyView();
    }

    /**
     * Used by submit when it is given no sense. 1001 yields a sense filled by ChannelUtil for this
     * channel's category and id; any other code yields a blank Sense.
     */
    public Sense getUpdataSense(int httpCode) {
        Sense sense = new Sense();
        if (httpCode == 1001) {
            sense = ChannelUtil.fillSense(channel.getCategory(),channelid,"","","");
            if (draftHeaderIsShow) {
            }
        } else {
            sense = new Sense();
        }
        return sense;
    }
    /**
     * Replaces localsenselist with the stored drafts for channelid and rebuilds draftList from
     * each accessor's backImpl; a null result leaves draftList empty.
     */
    private void getDarftList() {
        localsenselist.clear();
        draftList.clear();
        localsenselist = UserProfileManagement.getInstance().listLocalSense(channelid);
        if(null!=localsenselist) {
            for(int i=0;i<localsenselist.size();i++){
                draftList.add(localsenselist.get(i).backImpl);
            }
        }

    }


    /**
     * Posts one draft. reply=false is a new draft: it goes to index 0 of both draft lists and of
     * mlist, removing the empty placeholder first. reply=true resends a draft already shown at
     * draftPosition. Drafts with no attachment bytes are submitted at once; others upload first
     * and submit when progress reaches 100.
     */
    public void sendLocalSense(LocalSenseAccessor localSenseAccessor ,boolean reply) {

        // Bound to the main looper so upload callbacks can refresh the adapter from whatever
        // thread they run on.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    if(null!=adapter){
                        adapter.notifyItemChanged(0);
                    }
                }
            }
        };

        localSenseAccessor.startPost();
        Context context = getActivity();

        // The host must be TravelActivityDetailActivity; showPreViewArea below is called on it.
        TravelActivityDetailActivity parentActivity=  ((TravelActivityDetailActivity)context);



        if(!reply){
            localsenselist.add(0, localSenseAccessor);//首次添加到草稿缓存
            draftList.add(0, localSenseAccessor.backImpl);
            draftPosition=0;

            // A single category-0 row has the shape of the placeholder from notiyEmptyView, so it
            // is cleared before the draft is added.
            if(mlist.size()==1&&mlist.get(0).getCategory()==0){
                mlist.clear();
            }
            mlist.add(0, localSenseAccessor.backImpl);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            try {
                // If the activity call fails, a LocalSenseEvent is posted instead.
                parentActivity.showPreViewArea(false, 3);
            }catch (Exception e){
                EventBus.getDefault().post(new LocalSenseEvent());
                e.printStackTrace();
            }


        }

        if (null==MyApplication.getTokenServer() || "".equals(MyApplication.getTokenServer())) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        }else{
            // Zero means the draft carries no readable attachment, so no upload is needed;
            // progress is set to 10 before creating the sense.
            if(getloackattmSize(localSenseAccessor)==0) {
                localSenseAccessor.backImpl.setProgress(10);
                submit(RetryHttpCode,localSenseAccessor.generateSenseToCreate());
            }else {
                OssService ossService = new OssService();
                ossService.uploadSense(getActivity(), localSenseAccessor, new OssService.Callback() {
                    @Override
                    public void doCallBack(LocalSenseAccessor localSenseAccessor) {
                        // Copies the upload progress into the draft row; at 100 the sense is
                        // created with the uploaded attachments.
                        mlist.get(draftPosition).setProgress(localSenseAccessor.backImpl.getProgress());
                        if (localSenseAccessor.backImpl.getProgress() == 100) {
                            submit(RetryHttpCode,localSenseAccessor.generateSenseToCreate());
                        }

                        // Message 0 makes the handler redraw row 0 on the main thread.
                        Message mes = handler.obtainMessage(0, 0);
                        mes.sendToTarget();
                    }
                });
            }

        }


    }
    /**
     * 计算草稿中附件文件的总字节数
     * @return
     */
    private int getloackattmSize(LocalSenseAccessor localSense) {
        int amts =0;
        try {
            // Only the first photo's size is counted; a missing photo list is caught and adds
            // nothing.
            Attachment attachs = localSense.getPhotoAttachment().get(0)[0];
            if (attachs != null) {
                amts+= ZingFileUtils.File2byte(attachs.getPath()).length;

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Sound, video and video cover each add their file's full byte length when present.
        Attachment att = localSense.getSoundAttachment();
        if (att != null) {

            amts+= ZingFileUtils.File2byte(att.getPath()).length;

        }
        Attachment att2 = localSense.getVideoAttachment();
        if (att2 != null) {
            amts+= ZingFileUtils.File2byte(att2.getPath()).length;
        }
        Attachment att3 = localSense.getVideoCoverAttachment();
        if (att3 != null) {
            amts+= ZingFileUtils.File2byte(att3.getPath()).length;
        }
        return amts;
    }
    /**
     * Serializes the sense as protobuf bytes with the application/x-zing1.1 media type and posts
     * it to Sense_create. On success the draft at draftPosition leaves draftList, localsenselist,
     * storage and mlist, and the created sense is inserted after the remaining drafts.
     */
    private void submit( int httpCode ,Sense msense) {
        try {
            // Scrolls to the top so the user sees the draft rows; a scroll failure is only logged.
            rylistSense.smoothScrollToPosition(0);
        }catch (Exception e){
            e.printStackTrace();
        }


        Sense sense=new Sense();
        if(msense==null){
            sense =getUpdataSense(httpCode);
        }else {
            sense=msense;
        }
        // Every created sense is tied to this fragment's trip activity, including a sense built by
        // getUpdataSense.
        sense.setTripActivityId(tripActivityId);
        MediaType mtype= MediaType.parse("application/x-zing1.1");
        RequestBody requestBody = RequestBody.create(mtype, MessageNano.toByteArray(sense));
        HttpUtils.execute(RestClient.getApiService(1).Sense_create(requestBody), new BaseSubscriber<ResponseBody>(getActivity(),false) {

            @Override
            public void onNext(ResponseBody responseBody) {


                ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                if (zingResponse != null && (zingResponse.getCode () == 0) ) {


                    //更新view的进度值
                    TravelActivityDetailActivity.localSenseAccessor.backImpl.setProgress(100);
                    try {
                        draftList.remove(draftPosition);
                        // Uses msense directly, so a null msense throws here; the catch logs it
                        // and the row is still removed below.
                        localsenselist.remove(draftPosition);
                        UserProfileManagement.getInstance().removeLocalSense(msense.getId(), channelid);
                        ObjectId objectId = new ObjectId();//将之前的删掉重置
                        // The activity's shared draft is replaced with a new empty local sense
                        // under a fresh ObjectId, ready for the next post.
                        TravelActivityDetailActivity.localSenseAccessor  = UserProfileManagement.getInstance().createLocalSense(objectId.toString(), channel);
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                    // The list row goes even if the storage cleanup above failed.
                    mlist.remove(draftPosition);

                    adapter.notifyItemRemoved(draftPosition);
                    adapter.notifyItemRangeChanged(draftPosition,mlist.size()-draftPosition);

                    // The created sense is inserted right after the remaining drafts. For example,
                    // with 2 drafts left it lands at row 2, above the older server senses. One
                    // without its own channel shares the fragment's, as the listed ones do.
                    if (zingResponse.sense.channel == null) {
                        zingResponse.sense.channel = channel;
                    }
                    mlist.add(localsenselist.size(), zingResponse.sense);
                    adapter.notifyItemInserted(localsenselist.size());
                    adapter.notifyItemRangeChanged(localsenselist.size(), mlist.size() - localsenselist.size());
                    adapter.notifyDataSetChanged();


                    // Tells other subscribers that a new sense exists in the channel.
                    ChannelEvent event = new ChannelEvent();
                    EventBus.getDefault().post(event);


                    try {
                        // Cleanup and hiding the keyboard are best-effort; a missing focus view or
                        // any other failure is only logged.
                        FileUtils.deleteDir();
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                } else if (zingResponse != null) {
                    ToastUtil.showToast(getActivity(),zingResponse.getError());
                }
            }

        });
    }

    public interface CallBack{
        void getResult(String result);
    }
}
