/*
 * Shows a paged, pull-to-refresh list of pushed messages of one type, taken from the intent's
 * messageType extra, which also picks the title and names the analytics page. Pull-down resets
 * pageNo to 1 and pull-up increments it, and both call initData. initData requests that page and
 * either replaces the shared list (page 1) or appends to it, then notifies the adapter. The inner
 * adapter reads the same list object the activity fills, so rows change only after
 * notifyDataSetChanged. Tapping a row's content area goes through ModuleManager.homeJump, either
 * to a message detail or to the module the item names, and a bus event carrying either jump flag
 * closes the screen.
 */
package com.dranevo.env.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.bean.Info;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.utils.VlifeEvent;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户端推送消息列表
 */
public class PushSubMsgListActivity extends BaseActivity {

    private ListView actListView;
    private ImageView title_back_img;
    private TextView title_text;
    /**
     * Backing rows, shared by reference with mAdapter; cleared only when a page-1 request passes
     * the result check.
     */
    private List<Info> list;
    private PullToRefreshListView pListview;
    private PushMsgSubListAdapter mAdapter;
    Context context;
    /**
     * Filled in initView after passing through StringUtil.removeNull, and only then compared with
     * equals or sent in the request.
     */
    String messageType = "";
    /**
     * pageNo is the 1-based page to request; it moves before each request and is stepped back when
     * that request fails. pageSize is fixed at 10 rows.
     */
    int pageNo = 1, pageSize = 10;

    /**
     * EventBus delivers this on the main thread while the activity is registered, from onCreate to
     * onDestroy; either jump flag finishes this screen.
     */
    public void onEventMainThread(VlifeEvent event) {
        if (event.isJumpPc && this != null) {
            finish();
        }
        if (event.isJumpCyhd && this != null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_list);
        context = this;
        EventBus.getDefault().register(this);
        // initView must run before initData, because the request uses messageType and its
        // callbacks use list, mAdapter and pListview, all of which initView sets up.
        initView();
        initData();
        bindListener();
    }


    private void initView() {
        messageType = StringUtil.removeNull(getIntent().getStringExtra("messageType"));

        pListview = (PullToRefreshListView) findViewById(R.id.plistview);
        title_text = (TextView) findViewById(R.id.title_text);
        title_back_img = (ImageView) findViewById(R.id.title_back_img);

        list = new ArrayList<Info>();

        // BOTH enables the pull-down and pull-up gestures that bindListener maps to reload and
        // next page.
        pListview.setMode(PullToRefreshBase.Mode.BOTH);
        actListView = pListview.getRefreshableView();
        registerForContextMenu(actListView);
        // The adapter gets the same list object, so later clear and addAll calls appear once
        // notifyDataSetChanged is called.
        mAdapter = new PushMsgSubListAdapter(context, list);
        actListView.setAdapter(mAdapter);
        // Default title, kept for any messageType other than the two values checked below.
        title_text.setText("系统消息");
        if (messageType.equals("SYS_MSG")) {
            title_text.setText("系统消息");
        } else if (messageType.equals("CLIENT_MSG")) {
            title_text.setText("客户端资讯");
        }
    }

    private void initData() {
        // Every call shows the dialog, and both callbacks below hide it again.
        MyApplication.showDialog(context);
        // Requests page pageNo of pageSize rows for the current messageType, passing the server
        // token and device token held by MyApplication.
        RepositoryService.sysService.getMyPushMessageList(MyApplication.getTokenServer(), MyApplication.deviceToken, messageType,
                pageNo, pageSize, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        MyApplication.hideDialog();
                        ResultBean rb = JSON.parseObject(s, ResultBean.class);
                        if (VlifeUtil.checkResultBean(rb)) {
                            List<Info> tl = JSON.parseArray(rb.result, Info.class);
                            // Page 1 replaces the rows and later pages append. For example, after
                            // two pull-ups pageNo is 3 and that page is added after the rows
                            // already shown.
                            if (pageNo == 1) {
                                list.clear();
                            }
                            // A null parse result leaves the list unchanged, but the adapter is
                            // still notified.
                            if (tl != null)
                                list.addAll(tl);

                            mAdapter.notifyDataSetChanged();

                        } else if (pageNo > 1) {
                            // If the result check fails, step back so the next pull-up asks for
                            // the same page again; on page 1 the old rows are simply kept.
                            pageNo -= 1;
                        }
                        // An empty list shows the placeholder background drawable instead of the
                        // plain colour.
                        if (list != null && list.size() > 0)
                            pListview.setBackgroundColor(Color.parseColor("#F6F6F6"));
                        else
                            pListview.setBackgroundResource(R.drawable.zanwu);
                        // Ends the pull gesture's refreshing state; the error callback does the
                        // same.
                        pListview.onRefreshComplete();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        MyApplication.hideDialog();
                        // Same rollback as a failed result check, for example pageNo 3 goes back
                        // to 2.
                        if (pageNo > 1) pageNo--;
                        ToastUtil.showToast(context, "加载失败，请稍后重试");
                        pListview.onRefreshComplete();
                    }
                });
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PushSubMsgListActivity.this.finish();
            }
        });
        // Row taps are handled by each row's c_ly click listener set in the adapter.
        pListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        pListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Restart from the first page; the success path clears the list because pageNo is
                // 1.
                pageNo = 1;
                initData();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advances before requesting, and initData's failure paths undo this increment.
                pageNo += 1;
                initData();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Page tracking uses messageType as the page name, so each message type counts as its own
        // page.
        MobclickAgent.onPageStart(this.messageType); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.messageType); // 保证 onPageEnd 在onPause 之前调用,因为 onPause
        // 中会保存信息
        MobclickAgent.onPause(this);
    }

    /**
     * Row adapter over the activity's list; an item's position also serves as its id.
     */
    class PushMsgSubListAdapter extends BaseAdapter {


        private List<Info> mList;
        private Context mContext;

        public PushMsgSubListAdapter(Context context, List<Info> list) {
            mContext = context;
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Inflates only when no recycled row is given; a recycled row keeps its old state, so
            // every text, visibility and listener below is set again for each position.
            if (convertView == null) {
                LayoutInflater inflator = (LayoutInflater) parent.getContext().
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflator.inflate(R.layout.adapter_pushmsg_sub, parent, false);
            }

            final Info obj = mList.get(position);

            LinearLayout c_ly = ViewHolder.get(convertView, R.id.c_ly);
            TextView time_tv = ViewHolder.get(convertView, R.id.time_tv);
            TextView title_tv = ViewHolder.get(convertView, R.id.title_tv);
            TextView content_tv = ViewHolder.get(convertView, R.id.content_tv);
            ImageView image_iv = ViewHolder.get(convertView, R.id.image_iv);
            TextView more_tv = ViewHolder.get(convertView, R.id.more_tv);
            ViewHolder.get(convertView, R.id.line);


            time_tv.setText(StringUtil.removeNull(obj.sendtime));
            title_tv.setText(StringUtil.removeNull(obj.title));
            content_tv.setText(StringUtil.removeNull(obj.content));
            // Only the first image URL is loaded. Visibility is set in both branches because the
            // row may have been recycled from another item.
            if (obj.imgUrls != null && obj.imgUrls.size() > 0) {
                image_iv.setVisibility(View.VISIBLE);
                VlifeUtil.setDrawable(StringUtil.removeNull(obj.imgUrls.get(0)), R.drawable.zwt3_1, image_iv, context);
            } else {
                image_iv.setVisibility(View.GONE);
            }

            // Only the label differs by type: H5 items get the read-full-text label and all others
            // the view-details label, and it is visible either way.
            if (StringUtil.removeNull(obj.types).equals("H5")) {
                more_tv.setText("阅读全文");
                more_tv.setVisibility(View.VISIBLE);
            } else {
                more_tv.setText("查看详情");
                more_tv.setVisibility(View.VISIBLE);
            }

            // The listener is attached again on every bind so that it captures this position's
            // obj.
            c_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String moduleCd = StringUtil.removeNull(obj.moduleCd);
                    // Items with an empty or H5 moduleCd open the message detail keyed by pushid.
                    // Any other moduleCd jumps to that module with the item's refType and typebid.
                    if (moduleCd.equals("") || moduleCd.equals("H5")) {
                        HomePageItem hpi = new HomePageItem();
                        hpi.moduleCd = "Message";
                        hpi.refType = "Detail";
                        hpi.refId = StringUtil.removeNull(obj.pushid);

                        ModuleManager.homeJump(hpi, context);

                    } else {
                        HomePageItem hpi = new HomePageItem();
                        hpi.moduleCd = StringUtil.removeNull(obj.moduleCd);
                        hpi.refType = StringUtil.removeNull(obj.refType);
                        hpi.refId = StringUtil.removeNull(obj.typebid);

                        ModuleManager.homeJump(hpi, context);
                    }
                }
            });

            return convertView;
        }
    }


}
