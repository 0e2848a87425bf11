/*
 * Lists traffic reports in one of two modes chosen by the roadName extra, which also becomes the
 * title. For 全部路况 it loads all reports and shows the type, sort and filter bar. For 附近路况 it loads
 * reports near the stored location and hides the bar, and any other title loads nothing. initData,
 * both refresh callbacks and the share button branch on that title string. Changing type, sort or
 * filter clears the list, resets to page 1 and reloads through getAllLkInfo. pageNumber steps
 * forward on pull-up and back on a failed load.
 */
package com.dranevo.env.gslk.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.Traffic;
import com.dranevo.env.configs.UMConfig;
import com.dranevo.env.gslk.adapter.ANTrafficAdapter;
import com.dranevo.env.gslk.common.LkDialog;
import com.dranevo.env.gslk.common.LkfilterDialog;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

/**
* 全部路况和附近路况列表
*/
public class ANTrafficListActivity extends BaseActivity {
    private TextView txtTitle;
    /**
     * Taken from the roadName extra through removeNull and compared with equals, so it must match
     * one of the two mode strings exactly to load anything.
     */
    private String title = "";//路况类型
    private ImageView title_back_img;
    private ImageView title_left_img;
    private LinearLayout select_ly;
    private PullToRefreshListView plistview;
    private ListView actListView;
    private List<Traffic> list = new ArrayList<Traffic>();
    private ANTrafficAdapter mAdapter;
    /**
     * pageNumber is the page the next request asks for, with 20 reports per page.
     */
    private int pageNumber = 1, pageSize = 20;
    Context context;

    private TextView lktype_tv, lksort_tv, lkfilter_tv;
    private LkDialog lktypeDialog, lksortDialog;
    private LkfilterDialog lkfilterDialog;
    /**
     * These four values go with every all-traffic request. The dialogs change lk_type, sortby and
     * filter, while sortorder stays 1 in this class.
     */
    int lk_type = 0;//路况类型
    int sortby = 2;//排序参数
    int sortorder = 1;//排序顺序
    String filter="";//筛选条件
    /**
     * The share type is All unless the title is 附近路况.
     */
    String type = "All";//分享的type

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_an_et);
        title = StringUtil.removeNull(getIntent().getStringExtra("roadName"));
        context = this;
        // initView must run before bindListener, which attaches listeners to the views it finds;
        // initData then starts the first load.
        initView();
        bindListener();
        initData();
    }

    private void initView() {
        txtTitle = (TextView) findViewById(R.id.title_text);
        txtTitle.setText(title);
        title_back_img = (ImageView) findViewById(R.id.title_back_img);
        title_left_img = (ImageView) findViewById(R.id.title_left_img);
        title_left_img.setImageResource(R.drawable.icon_share_top);
        title_left_img.setVisibility(View.VISIBLE);
        select_ly = (LinearLayout) findViewById(R.id.select_ly);
        plistview = (PullToRefreshListView) findViewById(R.id.plistview);
        // Only the pull-up gesture is enabled, so gestures here drive paging forward.
        plistview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        actListView = plistview.getRefreshableView();
        registerForContextMenu(actListView);
        mAdapter = new ANTrafficAdapter(this, list, getMyApplication());
        actListView.setAdapter(mAdapter);

        lktype_tv = (TextView) findViewById(R.id.lktype_tv);
        lksort_tv = (TextView) findViewById(R.id.lksort_tv);
        lkfilter_tv = (TextView) findViewById(R.id.lkfilter_tv);

        // the dialogs are placed below the filter bar, so they need its laid-out size
        ViewTreeObserver vto = select_ly.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the three dialogs are built
                // only once.
                select_ly.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // w is the display width, and h is the bar's bottom edge: a bar at y 120 with
                // height 88 gives h = 208.
                int w = getWindowManager().getDefaultDisplay().getWidth();
                int h = select_ly.getHeight() + (int) select_ly.getY();
                // The type and sort dialogs share the lk_type_list layout and differ only by their
                // second argument.
                lktypeDialog = new LkDialog(ANTrafficListActivity.this, 1, getWindowManager(), R.layout.lk_type_list, w, h);
                lksortDialog = new LkDialog(ANTrafficListActivity.this, 2, getWindowManager(), R.layout.lk_type_list, w, h);
                lkfilterDialog = new LkfilterDialog(ANTrafficListActivity.this, getWindowManager(), R.layout.lk_filter, w, h);
            }
        });
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title_left_img.setOnClickListener(new View.OnClickListener() {//分享
            @Override
            public void onClick(View arg0) {
                if (title.equals("全部路况")) {
                    type = "All";
                } else if (title.equals("附近路况")) {
                    type = "Nearby";
                }
                // Shares under the Traffic key with the All or Nearby type chosen just above.
                UMConfig.getInstance().openShare(ANTrafficListActivity.this, "Traffic", type, "", null);
            }
        });

        lktype_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lktypeDialog.showDialog();
                // The item listener is set anew each time the dialog opens, replacing the previous
                // one.
                lktypeDialog.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                        // The chosen entry's key must parse as an int to become lk_type; its value
                        // becomes the visible label.
                        lk_type = Integer.parseInt(lktypeDialog.list.get(arg2).key);
                        lktype_tv.setText(lktypeDialog.list.get(arg2).value);
                        // Clearing the list and resetting to page 1 before the request makes the
                        // new selection replace the rows instead of adding to them.
                        list.clear();
                        mAdapter.notifyDataSetChanged();
                        pageNumber = 1;
                        getAllLkInfo();
                        lktypeDialog.dismiss();
                    }
                });
            }
        });
        lksort_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lksortDialog.showDialog();
                lksortDialog.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                        sortby = Integer.parseInt(lksortDialog.list.get(arg2).key);
                        lksort_tv.setText(lksortDialog.list.get(arg2).value);
                        list.clear();
                        mAdapter.notifyDataSetChanged();
                        pageNumber = 1;
                        getAllLkInfo();
                        lksortDialog.dismiss();
                    }
                });
            }
        });
        lkfilter_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lkfilterDialog.showDialog();
                lkfilterDialog.ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The filter changes only when ok is pressed, and the string from
                        // getSelectData is sent unchanged.
                        filter = lkfilterDialog.getSelectData();
                        list.clear();
                        mAdapter.notifyDataSetChanged();
                        pageNumber = 1;
                        getAllLkInfo();
                        lkfilterDialog.dismiss();
                    }
                });
            }
        });

        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resets the page but not the list, so the reply is appended to the rows already
                // shown.
                pageNumber = 1;
                if (title.equals("全部路况")) {
                    getAllLkInfo();
                } else if (title.equals("附近路况")) {
                    getNearbyLkInfo();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: on page 2 a pull-up requests page 3; if that fails, the callbacks bring
                // pageNumber back to 2.
                pageNumber++;
                if (title.equals("全部路况")) {
                    getAllLkInfo();
                } else if (title.equals("附近路况")) {
                    getNearbyLkInfo();
                }
            }
        });
    }

    private void initData() {
        if (title.equals("全部路况")) {
            select_ly.setVisibility(View.VISIBLE);
            getAllLkInfo();
        } else if (title.equals("附近路况")) {
            select_ly.setVisibility(View.GONE);
            getNearbyLkInfo();
        }

    }

    /**
     * 获取全部路况
     *
     */
    private void getAllLkInfo() {
        // The loading dialog is hidden in both the success and the error callback.
        MyApplication.showDialog(context);
        // Sends the current type, sort field, order and filter, plus MyApplication's lng and lat
        // and the current page.
        RepositoryService.lkService.getAllLkInfo(lk_type, sortby, sortorder, filter, MyApplication.lng, MyApplication.lat, pageNumber, pageSize, new
                        Response.Listener<String>() {

                            @Override
                            public void onResponse(String arg0) {
                                MyApplication.hideDialog();
                                ResultBean rb = JSON.parseObject(arg0, ResultBean.class);
                                // checkResultBean decides success. A null page still redraws and
                                // updates the empty-state background.
                                if (VlifeUtil.checkResultBean(rb)) {
                                    List<Traffic> result = JSON.parseArray(rb.result, Traffic.class);
                                    if (result != null) {
                                        list.addAll(result);
                                    }
                                    rootViewDisplay(list != null && list.size() > 0, plistview);
                                    mAdapter.notifyDataSetChanged();
                                } else if (pageNumber > 1) {
                                    // Rolls back a failed page so the next pull-up requests it
                                    // again; page 1 is never lowered.
                                    pageNumber--;
                                }
                                // Ends the refresh indicator whatever the reply was.
                                plistview.onRefreshComplete();
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                MyApplication.hideDialog();
                                // For a network or server error, the same rollback applies, and a
                                // load-failed toast is shown.
                                if (pageNumber > 1) pageNumber--;
                                ToastUtil.showToast(context, "加载失败，请稍后重试");
                                plistview.onRefreshComplete();
                            }
                        }

        );
    }

    /**
     * 获取附近路况
     *
     */
    private void getNearbyLkInfo() {
        // Sends a distance of 100 with the stored location. This mode shows no loading dialog.
        int distance = 100;
        RepositoryService.lkService.getNearbyLkInfo(MyApplication.lng, MyApplication.lat, distance, pageNumber, pageSize, new Response.Listener<String>() {

            @Override
            public void onResponse(String arg0) {
                ResultBean rb = JSON.parseObject(arg0, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    List<Traffic> result = JSON.parseArray(rb.result, Traffic.class);
                    // A null or empty page leaves the list, the background and pageNumber
                    // unchanged.
                    if (result != null && result.size() > 0) {
                        list.addAll(result);
                        rootViewDisplay(list != null && list.size() > 0, plistview);
                        mAdapter.notifyDataSetChanged();
                    }
                } else if (pageNumber > 1) {
                    pageNumber--;
                }
                plistview.onRefreshComplete();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // For a network or server error, the same rollback and toast apply as in
                // getAllLkInfo.
                if (pageNumber > 1) pageNumber--;
                ToastUtil.showToast(context, "加载失败，请稍后重试");
                plistview.onRefreshComplete();
            }
        });
    }
}
