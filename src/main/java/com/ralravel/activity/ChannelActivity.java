/*
 * Shows the user's channel list with pinned channels first, and lets the user pin, unpin or
 * unfollow a channel from a long-press dialog. initData fetches the list over HTTP and joins the
 * pinned and followed arrays into mlist. sortData then splits mlist again by each channel's
 * topping flag and refreshes the adapter, which reads the same list object. A reload happens on
 * creation, on swipe, on three EventBus event types, and on returning after at least five minutes
 * away. onPause and onResume share leave_time to make that last check.
 */
package com.ralravel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.adapter.ChannelHomeAdapter;
import com.ralravel.event.AccountEvent;
import com.ralravel.event.ChannelEvent;
import com.ralravel.event.ChannelHomeEvent;
import com.ralravel.event.ChannelProgressEvent;
import com.ralravel.model.protobuf.composite.nano.Channel;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.EmptyViewHelper;
import com.ralravel.utils.ZingDialogUtil;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 频道首页
 */
public class ChannelActivity extends BaseActivity {

    /**
     * Package-private so the generated view binder can assign these fields from the layout.
     */
    @Bind(R.id.m_swiperelayout)
    SwipeRefreshLayout m_swiperelayout;
    @Bind(R.id.header_right_iv1)
    ImageView imgHeaderRight;
    @Bind(R.id.m_listview)
    ListView m_listview;
    @Bind(R.id.header_title_tv)
    TextView tvHeaderTitle;
    @Bind(R.id.parent)
    FrameLayout parent;
    /**
     * Built in initView; sortData and initData toggle it to show the placeholder in place of the
     * list.
     */
    private EmptyViewHelper emptyViewHelper;
    /**
     * Wall-clock milliseconds of the latest resume and pause; leave_time of 0 means no absence is
     * waiting to be checked.
     */
    private long from_time, leave_time;

    @OnClick({R.id.header_right_iv1, R.id.left_tv, R.id.channel_name, R.id.att_name})
    void click(View view) {
        if (view.getId() == R.id.header_right_iv1) {
            Intent intent = new Intent(ChannelActivity.this, ChannelCreatePermissActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.left_tv) {
            finish();
        } else if (view.getId() == R.id.channel_name) {
            // Both tab labels open the same screen, telling it apart by type 1 or 2 and passing a
            // title string.
            Intent intent = new Intent(ChannelActivity.this, Channel4FCreateActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("name", getResources().getString(R.string.mycreate));
            startActivity(intent);
        } else if (view.getId() == R.id.att_name) {
            Intent intent = new Intent(ChannelActivity.this, Channel4FCreateActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("name", getResources().getString(R.string.myatt));
            startActivity(intent);
        }
    }

    /**
     * The adapter is built over mlist itself. mlist must therefore only be changed in place, with
     * clear and addAll; reassigning it would leave the adapter showing the old list.
     */
    ChannelHomeAdapter madapter;
    List<Channel> mlist = new ArrayList<Channel>();
    /**
     * Scratch buffers that sortData empties and refills on every call.
     */
    List<Channel> toplist = new ArrayList<Channel>();
    List<Channel> notoplist = new ArrayList<Channel>();
    /**
     * headsize is subtracted from list positions to get an mlist index; it stays 0 here, so a
     * position maps straight to mlist.
     */
    int topsize = 0;
    int headsize = 0;
    private boolean isreach=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel);
        // Binding must come before initView, which uses the bound views. initView must come before
        // initData, whose callback uses madapter and emptyViewHelper.
        ButterKnife.bind(this);
        initView();
        EventBus.getDefault().register(this);
        initData(true);
        bindListener();
    }

    public void onEvent(ChannelHomeEvent event) {
        if (event != null) {
            // Reloads with flag false, where onCreate passes true; the flag is handed to
            // BaseSubscriber.
            initData(false);
        }
    }

    public void onEvent(AccountEvent event) {
        if (event != null) {
            initData(false);
        }
    }

    /***
     * 离开超过5分钟后回到页面时重新加载数据
     ***/
    @Override
    public void onResume() {
        super.onResume();
        Calendar calendar = Calendar.getInstance();
        Date systemTime = calendar.getTime();
        from_time = systemTime.getTime(); //初始来访的时间值
        if (leave_time > 0) {
            // Whole minutes away, using integer division. Example: a gap of 330000 ms gives 330 s,
            // which is 5 minutes, so the list reloads. A gap of 299999 ms gives 299 s, which is 4
            // minutes, so nothing happens.
            Long differTime = from_time - leave_time;
            Long diff = (differTime / 1000) / 60;
            if (diff >= 5) {
                initData(true);
                leave_time = 0;
            }
        }
        //友盟调用
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Calendar calendar = Calendar.getInstance();
        Date systemTime = calendar.getTime();
        // Overwritten on every pause, so only the most recent absence counts.
        leave_time = systemTime.getTime(); //初始离开的时间时间值
        //友盟调用
        MobclickAgent.onPause(this);
    }

    public void ReFresh() {
        // Shows the spinner before loading; onNext turns it off when the response arrives.
        m_swiperelayout.setRefreshing(true);
        initData(false);
    }

    /**
     * Lets the handler skip the first timer tick. schedule with delay 0 fires at once, and that
     * data has already been loaded.
     */
    private boolean time_first = true;

    /**
     * With flag true, Work is scheduled every 120000 ms (two minutes), starting immediately.
     */
    private void setTime(boolean flag) {//flag=true 每两分钟定时刷新
        this.isreach=flag;
        time_first = true;
        Timer timer = new Timer();
        if (this.isreach) {
            this.isreach=true;
            timer.schedule(new Work(), 0, 120000);
        } else {
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * Runs on the Timer's background thread. It posts a message so that initData, which touches
     * views, runs on the handler's thread.
     */
    class Work extends TimerTask {
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    /**
     * The Handler is created with the activity on the main thread, so handleMessage runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (!time_first) {
                    initData(false);
                }
            }
            // Any message clears the flag, so only the first tick after setTime is skipped.
            time_first = false;
        }
    };

    //收到频道事件后，刷新列表
    public void onEvent(ChannelEvent event) {
        if (event != null) {
            initData(false);
            // Clears leave_time so the next resume does not trigger a second reload for the same
            // absence.
            leave_time = 0;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData(boolean flag) {
        HttpUtils.execute(RestClient.getApiService(1).CET_CHANNEL_LIST(), new BaseSubscriber<ResponseBody>(ChannelActivity.this, flag, m_listview) {
            @Override
            public void onNext(ResponseBody responseBody) {
                m_swiperelayout.setRefreshing(false);
                ZingResponse mZingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                // Code 0 means success. Otherwise the empty view is shown, and the server's error
                // is shown as a toast when the body could be parsed.
                if (mZingResponse != null && mZingResponse.getCode() == 0) {
                    mlist.clear();
                    // These locals hide the fields of the same name. Joining them only fills
                    // mlist, and sortData then re-splits it by each channel's own topping flag.
                    List<Channel> toplist = Arrays.asList(mZingResponse.toppingChannels);
                    List<Channel> notoplist = Arrays.asList(mZingResponse.followedChannels);
                    mlist.addAll(toplist);
                    mlist.addAll(notoplist);
                    sortData();
                } else {
                    emptyViewHelper.setShow(true);
                    if (mZingResponse != null) {
                        ToastUtil.showToast(ChannelActivity.this, mZingResponse.getError());
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Other screens are told through EventBus that the list request has completed.
                ChannelProgressEvent mChannelProgressEvent = new ChannelProgressEvent();
                EventBus.getDefault().post(mChannelProgressEvent);
            }
        });
    }

    private void sortData() {
        if (mlist != null && mlist.size() > 0) {
            if (isreach) {
                int oldreach = 0;
                for (int i = 0; i < mlist.size(); i++) {
                    Channel mchannel = mlist.get(i);
                    oldreach = oldreach + mchannel.getSenseCount();
                }
            } else {
                int oldreach = 0;
                for (int i = 0; i < mlist.size(); i++) {
                    oldreach = oldreach + mlist.get(i).getSenseCount();
                }
            }
            toplist.clear();
            notoplist.clear();
            // A stable split that keeps the order within each group. Example: [A(0), B(1), C(0),
            // D(1)] becomes [B, D, A, C] with topsize 2.
            for (int i = 0; i < mlist.size(); i++) {
                if (mlist.get(i).getIsTopping() == 1) {//置顶
                    toplist.add(mlist.get(i));
                } else {//未置顶
                    notoplist.add(mlist.get(i));
                }
            }
            mlist.clear();
            mlist.addAll(toplist);
            mlist.addAll(notoplist);
            topsize = toplist.size();
            emptyViewHelper.setShow(false);
            madapter.notifyDataSetChanged();
        } else {
            madapter.notifyDataSetChanged();
            emptyViewHelper.setShow(true);
        }
    }

    private void bindListener() {
        m_swiperelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reloads with flag true and stops the swipe spinner at once, without
                // waiting for the response.
                initData(true);
                m_swiperelayout.setRefreshing(false);
            }
        });
        m_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Swipe-to-refresh is enabled only when the list sits at its very top: the first
                // row is visible and not scrolled above the padding. This way a downward drag in
                // mid-list scrolls instead of refreshing. With no child rows it stays disabled.
                if (m_swiperelayout != null && m_listview.getChildCount() > 0) {
                    // 列表是否是第一个item并且第一行是否在顶部
                    boolean enable = m_listview.getFirstVisiblePosition() == 0
                            && m_listview.getChildAt(0).getTop() >= m_listview.getPaddingTop();
                    m_swiperelayout.setEnabled(enable);
                } else {
                    m_swiperelayout.setEnabled(false);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        m_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (mlist != null) {
                    // Uses the list position minus headsize as the mlist index.
                    String channel_id =StringUtil.removeNull(mlist.get(position - headsize).getId());
                    String name =StringUtil.removeNull(mlist.get(position - headsize).getName());
                    Intent intent = new Intent(ChannelActivity.this, ChanneDetailsActivity.class);
                    intent.putExtra("channelid", channel_id);
                    intent.putExtra("category", mlist.get(position - headsize).getCategory());
                    intent.putExtra("name", name);
                    // Request code 1; onActivityResult only passes the result on to super.
                    startActivityForResult(intent, 1);
                } else {
                    ToastUtil.showToast(ChannelActivity.this, "");
                }

            }
        });
        m_listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (mlist != null) {
                    final Channel channel = mlist.get(position - headsize);
                    showdialog(channel, position - headsize);
                }
                // Returning true consumes the long press, so the item's click listener does not
                // fire as well.
                return true;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * position is the mlist index at the time the dialog opens. The pin button acts on it after
     * the list may have changed; unfollow removes the row by channel id.
     */
    private void showdialog(final Channel channel, final int position) {
        View contentView = getLayoutInflater().inflate(R.layout.dialog_chanel_home, null);
        final Dialog mdDialog = ZingDialogUtil.createCustomDialog(ChannelActivity.this, contentView);
        TextView tv_channeltitle = (TextView) contentView.findViewById(R.id.tv_channeltitle);
        TextView tv_top = (TextView) contentView.findViewById(R.id.tv_top);
        TextView tv_delete = (TextView) contentView.findViewById(R.id.tv_delete);

        tv_channeltitle.setText(StringUtil.removeNull(channel.getName()));
        // The button label reflects the current flag, so the same button either pins or unpins.
        if (channel.getIsTopping() == 1) {//1＝置顶，0＝不置顶
            tv_top.setText("取消置顶");
        } else {
            tv_top.setText("置顶");
        }
        tv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pinning changes the local list and sends the request at once, without waiting
                // for the server's reply.
                doAction(channel, position);
                mdDialog.dismiss();
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 3 reaches the default branch of submitHttp; the row is removed only after
                // the server reports success.
                submitHttp(3, channel.getId(), position);
                mdDialog.dismiss();
            }
        });
        mdDialog.show();
    }

    /**
     * Flips the flag locally and moves the row to the front, then sortData re-splits the list.
     * Because the row goes to the front first, it lands at the top of its new group. Example:
     * pinning A at index 2 of [B, D, A, C] gives [A, B, D, C]. Unpinning B at index 0 gives [D, B,
     * A, C].
     */
    private void doAction(final Channel channel, final int position) {
        if (channel.getIsTopping() == 1) {
            // The reply is only parsed, not checked, so the local flag change stands whatever the
            // server answers.
            submitHttp(0, channel.getId(), position);
            channel.setIsTopping(0);
            mlist.add(0, mlist.remove(position));
        } else {
            submitHttp(1, channel.getId(), position);
            channel.setIsTopping(1);
            mlist.add(0, mlist.remove(position));
        }
        sortData();
    }

    /**
     * type 0 unpins, 1 pins and any other value unfollows. Every request sends the channel id as
     * the channelId form field.
     */
    private void submitHttp(final int type, final String channelid, final int position) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("channelId", channelid);
        RequestBody requestBody = HttpUtils.getRequestBody(parameters);
        switch (type) {
            case 0:
                //取消置顶
                HttpUtils.execute(RestClient.getApiService(1).CHANNEL_UNTOP(requestBody), new BaseSubscriber<ResponseBody>(ChannelActivity.this, false) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        ZingFastJsonUtil.getDataForByte(responseBody);

                    }

                });
                break;
            case 1:
                //置顶
                HttpUtils.execute(RestClient.getApiService(1).CHANNEL_TOP(requestBody), new BaseSubscriber<ResponseBody>(ChannelActivity.this, false) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        ZingFastJsonUtil.getDataForByte(responseBody);

                    }
                });

                break;
            default:
                //取消关注
                HttpUtils.execute(RestClient.getApiService(1).CHANNEL_UNFFOLLOW(requestBody), new BaseSubscriber<ResponseBody>(ChannelActivity.this, true) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        ZingResponse mZingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                        // Removes only the first row whose id matches, then stops the search.
                        if (mZingResponse != null && (mZingResponse.getCode() == 0) && type == 3) {
                            for (int i = 0; i < mlist.size(); i++) {
                                if (channelid != null && channelid.equals(mlist.get(i).getId())) {
                                    mlist.remove(i);
                                    break;
                                }
                            }
                            ToastUtil.showToast(ChannelActivity.this, "已取消关注频道");
                            sortData();
                        } else if (mZingResponse != null) {
                            ToastUtil.showToast(ChannelActivity.this, mZingResponse.getError());
                        }

                    }
                });
                break;
        }
    }

    private void initView() {
        tvHeaderTitle.setText("我的频道");
        imgHeaderRight.setVisibility(View.VISIBLE);
        // The adapter and the empty-view helper share the list view. The helper places its
        // placeholder text and image inside parent.
        madapter = new ChannelHomeAdapter(ChannelActivity.this, mlist);
        m_listview.setAdapter(madapter);
        emptyViewHelper = new EmptyViewHelper(m_listview, getResources().getString(R.string.channel_empty), R.mipmap.channel_home_empty, parent);
    }

}
