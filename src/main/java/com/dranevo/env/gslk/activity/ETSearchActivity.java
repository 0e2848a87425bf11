/*
 * Search screen for highway traffic: it shows keyword chips from the server and the user's search
 * history, and runs a search from typed text, a chip or a history row. Every trigger sets the
 * shared keyword field and then calls search. search refuses an empty keyword; otherwise it sends
 * the query and, on success, starts ETSearchResultActivity with the result rows and the keyword.
 * The keyword grid loads once in onCreate, while the history reloads in every onResume, and a
 * "清空历史" entry added to the history acts as a clear command rather than a keyword.
 */
package com.dranevo.env.gslk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.gslk.adapter.HistorySearchAdapter;
import com.dranevo.env.gslk.adapter.RCGridAdapter;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 搜索
 */
public class ETSearchActivity extends BaseActivity {

    private GridView key_grid;

    /**
     * Replaced as a whole by each keyword response and read by position in the grid click
     * listener, so taps always index the list the current grid adapter shows.
     */
    private List<String> kgList = new ArrayList<>();

    private RCGridAdapter kgAdapter;

    /**
     * Shared with mAdapter, so it is cleared and refilled in place instead of being reassigned.
     */
    private List<String> historyList = new ArrayList<>();

    private EditText search_et;

    private Button search_bt;

    private HistorySearchAdapter mAdapter;

    private PullToRefreshListView plistview;
    private ListView actListView;

    /**
     * Module code sent with the keyword, history and clear-history requests alike.
     */
    private final String moduleType = "1";

    /**
     * Written by each trigger just before search(), and read again inside the search response to
     * pass it to the results screen.
     */
    private String keyword = "";

    private ImageView back_iv;

    /**
     * Never changed in this screen, so every search asks for page 1 of 10 rows; the results screen
     * asks for later pages itself.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_et_search);

        context = this;

        // initView must run first because bindListener attaches to the views it finds.
        initView();

        bindListener();

        initData();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        back_iv = (ImageView) findViewById(R.id.back_iv);

        search_et = (EditText) findViewById(R.id.search_et);
        search_bt = (Button) findViewById(R.id.search_bt);

        key_grid = (GridView) findViewById(R.id.key_grid);

        plistview = (PullToRefreshListView) findViewById(R.id.plistview);

        // Pulling is turned off; the wrapper is used only for its inner ListView.
        plistview.setMode(PullToRefreshBase.Mode.DISABLED);

        actListView = plistview.getRefreshableView();
        this.registerForContextMenu(actListView);
        mAdapter = new HistorySearchAdapter(this, historyList);

        actListView.setAdapter(mAdapter);
    }

    /**
     * 响应事件
     */
    private void bindListener() {
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        search_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is taken as it is, with no trimming here.
                keyword = search_et.getText().toString();
                search();
            }
        });
        key_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a chip searches for that chip's text directly.
                keyword = StringUtil.removeNull(kgList.get(position));
                search();
            }
        });

        actListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (historyList.size() > 0) {
                    // position-1 skips the header row at position 0.
                    keyword = StringUtil.removeNull(historyList.get(position-1));

                    // The "清空历史" entry added by getSearchHistory clears the history instead of
                    // being searched for.
                    if(keyword.equals("清空历史")){
                        clearSearchHistory();
                    }else {
                        search();
                    }
                }
            }
        });
    }

    /**
     * 获取数据
     */
    private void initData() {
        // 关键字
        RepositoryService.lkService.getKeywordList(moduleType, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                // On success the grid gets a new adapter over the parsed keywords, and an empty or
                // missing list hides the grid. A failed response leaves the grid untouched.
                if (VlifeUtil.checkResultBean(rb)) {
                    kgList = JSON.parseArray(rb.result, String.class);
                    if (kgList != null && kgList.size() > 0) {
                        kgAdapter = new RCGridAdapter(ETSearchActivity.this, kgList);

                        key_grid.setAdapter(kgAdapter);
                    } else {
                        key_grid.setVisibility(View.GONE);
                    }
                }

            }
        });


    }

    /**
     * 请求服务器
     */
    private void search(){
        // An empty keyword only shows a toast and sends no request.
        if(!StringUtil.removeNull(keyword).equals("")){
            MyApplication.showDialog(context);
            // 搜索
            RepositoryService.lkService.getGSLKComplexQuery(MyApplication.getAccountId(), StringUtil.removeNull(MyApplication.deviceToken), keyword, MyApplication.lng, MyApplication.lat, pageNo, pageSize, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    MyApplication.hideDialog();
                    ResultBean rb = JSON.parseObject(response,ResultBean.class);
                    // On success the rows are parsed as maps, and a null parse becomes an empty
                    // list, so the results screen always gets a list. A failed response just hides
                    // the dialog and stays on this screen.
                    if(VlifeUtil.checkResultBean(rb)){
                        List<Map> list = JSON.parseArray(rb.result,Map.class);
                        if(list==null)
                            list = new ArrayList<Map>();
                        Intent intent = new Intent(ETSearchActivity.this,ETSearchResultActivity.class);
                        // The cast picks the Serializable overload of putExtra, which the results
                        // screen reads back with getSerializableExtra("list").
                        intent.putExtra("list",(Serializable)list);
                        intent.putExtra("keyword",keyword);
                        startActivity(intent);
                    }
                }
            });
        }else
            Toast.makeText(this, "请输入搜索条件！", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        // History is fetched on every resume, including right after onCreate, so it also refreshes
        // when the user returns from the results screen.
        super.onResume();

        // 搜索历史记录
        getSearchHistory();
    }

    /**
     * 获取搜索历史记录
     */
    private void getSearchHistory() {
        RepositoryService.lkService.getSearchHistory(MyApplication.getAccountId(), StringUtil.removeNull(MyApplication.deviceToken), moduleType, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    List<String> result = JSON.parseArray(rb.result, String.class);
                    // A non-empty history replaces the rows and gets the "清空历史" entry at its end.
                    // For example, two entries come back and three rows are shown. An empty
                    // history leaves whatever was shown before.
                    if (result != null && result.size() > 0) {
                        historyList.clear();
                        result.add("清空历史");
                        historyList.addAll(result);
                        mAdapter.notifyDataSetChanged();
                    }
                    // Reached only for a successful response.
                    plistview.onRefreshComplete();
                }
            }
        });
    }

    /**
     * 清空搜索历史
     */
    private void clearSearchHistory(){
        RepositoryService.lkService.clearSearchHistory(MyApplication.getAccountId(), MyApplication.deviceToken, moduleType, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                // Only status "200" empties the local list, which also removes the clear entry.
                // onRefreshComplete runs either way.
                if (rb != null && StringUtil.removeNull(rb.status).equals("200")) {
                    historyList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                plistview.onRefreshComplete();
            }
        });
    }
}
