/*
 * Shows the signed-in account's bound vehicles as a paged pull-to-refresh list and hands the
 * tapped vehicle back to the caller as the activity result. onCreate binds the views, builds the
 * adapter over the shared list and wires the listeners. onResume, pull-down and pull-up all go
 * through getVehicleBindList, which reads the shared pageNo only when the response arrives. The
 * response either replaces the list (page 1) or appends to it (later pages). When a later page
 * fails, pageNo is stepped back.
 */
package com.dranevo.env.inspection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.adapter.VehicleAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.Vehicle;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

public class SelectVehicleActivity extends BaseActivity {
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.plistview)
    PullToRefreshListView plistview;

    Context context;
    VehicleAdapter mAdapter;
    List<Vehicle> list = new ArrayList<>();
    /**
     * The page number is 1-based. The refresh listeners change it before each request, and the
     * response callback reads it to decide between replacing and appending.
     */
    int pageNo = 1;
    int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_vehicle);
        ButterKnife.bind(this);
        context = this;
        initView();
        bindListener();
    }

    private void initView() {
        title_text.setText("选择车辆");
        plistview.setMode(PullToRefreshBase.Mode.BOTH);
        registerForContextMenu(plistview.getRefreshableView());
        // The adapter receives the list field itself. Responses then clear and extend that same
        // object and call notifyDataSetChanged, rather than assigning a new list.
        mAdapter = new VehicleAdapter(context, list, true);
        plistview.getRefreshableView().setAdapter(mAdapter);
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        plistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The offset of one matches the header row that the pull-to-refresh list places
                // before the data rows, so tapping position 1 returns list element 0.
                intent.putExtra("Vehicle", list.get(position - 1));
                intent.putExtra("cardvehplate", list.get(position - 1).cardvehplate);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // A pull-down always restarts from the first page, which makes the response
                // replace the rows already shown.
                pageNo = 1;
                getVehicleBindList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // The page number is advanced before the request. If the request fails, the
                // response handler undoes this step.
                pageNo++;
                getVehicleBindList();
            }
        });
    }

    /**
     * 获取绑定车辆列表
     */
    private void getVehicleBindList() {
        MyApplication.showDialog(context);
        String TokenServer = MyApplication.getTokenServer();
        RepositoryService.sysService.getVehicleBindList(TokenServer, pageNo, pageSize, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    List<Vehicle> tl = JSON.parseArray(rb.result, Vehicle.class);
                    // Only page 1 clears the list. Every later page is appended after the rows
                    // already loaded.
                    if (pageNo == 1) {
                        list.clear();
                    }
                    list.addAll(tl);
                    mAdapter.notifyDataSetChanged();
                } else if (pageNo > 1) {
                    pageNo--;
                }
                // Visibility follows the total number of rows accumulated so far, not the size of
                // the last page. An empty first page hides the list.
                if (list != null && list.size() > 0) {
                    plistview.setVisibility(View.VISIBLE);
                } else {
                    plistview.setVisibility(View.GONE);
                }
                // Runs for both success and failure, so the refresh indicator stops either way.
                plistview.onRefreshComplete();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1. This also clears any later pages the user had loaded,
        // and it is where the first load of the screen happens.
        pageNo = 1;
        getVehicleBindList();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
