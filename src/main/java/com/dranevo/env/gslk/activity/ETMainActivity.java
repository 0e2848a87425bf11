/*
 * Shows a paged list of highway traffic entries fetched from the server, and opens another screen
 * for a tapped row. onCreate binds the views, builds the adapter over the shared list, sends the
 * first request through initData and then attaches the listeners. Every request goes through
 * initData, whose response appends rows to that list and redraws it. pageNo is shared state: the
 * pull handlers change it before calling initData, and the response or error handler moves it back
 * when a later page fails.
 */
package com.dranevo.env.gslk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.FacilitiesInfoActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.HighWay;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.configs.UMConfig;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.gslk.adapter.ETMainAdapter;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

public class ETMainActivity extends BaseActivity {

    /**
     * Inner ListView of plistview; item click positions include the pull-to-refresh header row at
     * position 0.
     */
    ListView actListView;
    /**
     * Same instance as the adapter's data, so it is only cleared or appended to and never
     * reassigned.
     */
    List<HighWay> list = new ArrayList<>();

    /**
     * Request parameters for initData: pageNo is 1-based and moved by the pull handlers, and each
     * request asks for two rows; distance and area are sent unchanged every time.
     */
    int pageNo = 1;
    int pageSize = 2;
    int distance = 100;
    String area = "340000";

    @Bind(R.id.plistview)
    PullToRefreshListView plistview;

    ETMainAdapter mAdapter;

    Context context;

    @Bind(R.id.go_map_iv)
    ImageView go_map_iv;

    @Bind(R.id.search_tv)
    TextView search_tv;
    @Bind(R.id.title_left_img)
    ImageView title_right_img;
    @Bind(R.id.title_text)
    TextView txtTitle;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;

    /**
     * ButterKnife.bind must follow setContentView so the ids resolve, and initView must come
     * before bindListener because it creates actListView, which bindListener uses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_et_main);

        context = this;

        ButterKnife.bind(this);

        initView();

        initData();

        bindListener();
    }

    /**
     * 初始化控件
     */
    private void initView() {

        txtTitle.setText("高速路况");
        title_right_img.setVisibility(View.VISIBLE);
        title_right_img.setImageResource(R.drawable.icon_share_top);

        // Only pulling at the bottom is enabled, which fires onPullUpToRefresh.
        plistview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        actListView = plistview.getRefreshableView();
        this.registerForContextMenu(actListView);
        // The adapter reads the shared list, so appending to it and calling notifyDataSetChanged
        // is enough to redraw.
        mAdapter = new ETMainAdapter(this, list);

        actListView.setAdapter(mAdapter);

    }


    /**
     * 响应事件
     */
    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        go_map_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        search_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到搜索
                Intent intent = new Intent(ETMainActivity.this, ETSearchActivity.class);
                startActivity(intent);
            }
        });

        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Back to page 1 with the rows emptied, so the reload does not append to old rows.
                pageNo = 1;
                list.clear();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page number moves forward before the request is sent, and moves back if the
                // response is not a success.
                pageNo++;
                initData();
            }
        });

        actListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position - 1 skips the header row; with an empty list the tap is ignored.
                if (list.size() > 0) {
                    final HighWay highWay = list.get(position - 1);
                    // Rows whose moduleCd is "Traffic" go through ModuleManager.homeJump with a
                    // HomePageItem carrying the module code, ref type and ref id.
                    if (StringUtil.removeNull(highWay.moduleCd).equals("Traffic")) {
                        final HomePageItem hpi = new HomePageItem();
                        hpi.moduleCd = highWay.moduleCd;
                        hpi.refType = highWay.refType;
                        hpi.refId = highWay.refId;
                        ModuleManager.homeJump(hpi, context);
                    } else {
                        // Any other row is sent by its name: the "附近路况" row opens
                        // ANTrafficListActivity, every other name opens FacilitiesInfoActivity,
                        // and both get the row's name and lxbm as the roadName and roadId extras.
                        if (StringUtil.removeNull(highWay.name).equals("附近路况")) {
                            Intent intent = new Intent(context, ANTrafficListActivity.class);
                            VlifeUtil.print("roadName", StringUtil.removeNull(highWay.name));
                            VlifeUtil.print("roadId", StringUtil.removeNull(highWay.lxbm));
                            intent.putExtra("roadName", StringUtil.removeNull(highWay.name));
                            intent.putExtra("roadId", StringUtil.removeNull(highWay.lxbm));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, FacilitiesInfoActivity.class);
                            intent.putExtra("roadName", StringUtil.removeNull(highWay.name));
                            intent.putExtra("roadId", StringUtil.removeNull(highWay.lxbm));
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        title_right_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the UMConfig share flow for the "Traffic" module's "List" page.
                UMConfig.getInstance().openShare(ETMainActivity.this, "Traffic", "List","",null);
            }
        });
    }

    /**
     * 获取服务器数据
     */
    private void initData() {
        // The dialog shown here is hidden in both callbacks, and both also call onRefreshComplete
        // so the list can be pulled again.
        MyApplication.showDialog(this);
        RepositoryService.lkService.getRoadLkStatistics(MyApplication.lng, MyApplication.lat, distance, area, "", pageNo, pageSize, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                // Only status "200" counts as success, and its rows are appended. Otherwise a
                // later page is rolled back: a failed pull from page 1 to 2 returns pageNo to 1,
                // so the next pull asks for page 2 again. Page 1 itself is never stepped below 1.
                if (rb != null && rb.status.equals("200")) {
                    List<HighWay> t = JSON.parseArray(StringUtil.removeNull(rb.result), HighWay.class);
                    if (t != null) {
                        list.addAll(t);
                        // rootViewDisplay is given whether any rows exist, together with the list
                        // view.
                        rootViewDisplay(((list != null) && (list.size() > 0)), plistview);
                        mAdapter.notifyDataSetChanged();
                    }
                } else if (pageNo > 1) {
                    pageNo--;
                }
                plistview.onRefreshComplete();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyApplication.hideDialog();
                // Same rollback as a non-success response, plus a toast telling the user to retry.
                if (pageNo > 1) pageNo--;
                ToastUtil.showToast(ETMainActivity.this, "加载失败，请稍后重试");
                plistview.onRefreshComplete();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart("trafficpage");
        // Page start here and page end in onPause are paired under the same "trafficpage" name, so
        // each visit is timed.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd("trafficpage");
        // Matches the onResume calls, closing the session opened there.
        MobclickAgent.onPause(this);
    }

}
