/*
 * Shows the search results handed over by the search screen in an expandable list, and appends
 * further pages of the same query when the list is pulled. onCreate reads the keyword and the row
 * list from the intent, then runs initView, initOther and bindListener in that order. Each row is
 * a map whose "type" decides what a group tap does and whose "value" holds the road data. If the
 * first page was empty no adapter is created, so later pages only change the background.
 */
package com.dranevo.env.gslk.activity;

import android.app.ExpandableListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.dranevo.env.R;
import com.dranevo.env.activity.FacilitiesInfoActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.gslk.adapter.ETSearchResultAdapter;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *  搜索结果
 */
public class ETSearchResultActivity extends ExpandableListActivity {

    private EditText search_et;

    private List<Map> list = new ArrayList<>();

    private ETSearchResultAdapter adapter;

    private MyApplication myApplication;
    /**
     * Device token read once in onCreate and reused for every later page request.
     */
    private String token = "";

    private String keyword = "";

    private int pageNo = 1;
    private int pageSize = 10;

    private PullToRefreshExpandableListView preListView;

    private ImageView back_iv;

    Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gslk_searchresult);

        myApplication = (MyApplication) getApplication();
        token = StringUtil.removeNull(MyApplication.deviceToken);

        keyword = StringUtil.removeNull(getIntent().getStringExtra("keyword"));

        // Replaces the empty default list with the one from the intent, so the adapter and later
        // pages share that instance.
        list = (List<Map>) getIntent().getSerializableExtra("list");

        context = this;

        initView();
        initOther();
        bindListener();
    }

    private void initView(){
        search_et = (EditText) findViewById(R.id.search_et);
        search_et.setText(keyword);

        back_iv = (ImageView) findViewById(R.id.back_iv);

        preListView = (PullToRefreshExpandableListView) findViewById(R.id.preListView);

    }

    private void initOther(){
        if(list!=null&&list.size()>0){
            // Built only when rows exist; getGSLKComplexQuery checks adapter for null for that
            // reason.
            adapter = new ETSearchResultAdapter(context,list,myApplication);
            setListAdapter(adapter);
            getExpandableListView().setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                    // Returning true consumes the tap so the group does not expand. Type 1 opens
                    // FacilitiesInfoActivity with the value's name and lxbm as roadName and
                    // roadId. Types 2 to 4 return false and let the group expand, and any other
                    // type also returns true.
                    boolean bool = true;
                    int type = StringUtil.getIntByObj(StringUtil.removeNull(list.get(groupPosition).get("type")));
                    Map<String,Object> map = (Map<String,Object>)list.get(groupPosition).get("value");
                    switch (type){
                        case 1 :
                            // 点击后跳转界面
                            Intent intent = new Intent(ETSearchResultActivity.this, FacilitiesInfoActivity.class);
                            String roadName = StringUtil.removeNull(map.get("name"));
                            String roadId = StringUtil.removeNull(map.get("lxbm"));
                            intent.putExtra("roadName", roadName);
                            intent.putExtra("roadId", roadId);
                            startActivity(intent);
                            bool = true;
                            break;
                        case 2 :
                            bool = false;
                            break;
                        case 3 :
                            bool = false;
                            break;
                        case 4 :
                            bool = false;
                            break;
                        default:
                            break;
                    }
                    return bool;
                }
            });
        }else
            getExpandableListView().setBackgroundResource(R.drawable.zanwu);
    }

    private void bindListener(){
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping the search text closes this screen rather than editing, which returns to the
        // search screen that started it.
        search_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        preListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ExpandableListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                // pageNo starts at 1 for the page the search screen already loaded, so the first
                // pull requests page 2.
                pageNo++;
                getGSLKComplexQuery();
            }
        });
    }

    private void getGSLKComplexQuery() {
        RepositoryService.lkService.getGSLKComplexQuery(MyApplication.getAccountId(), token, keyword, MyApplication.lng,MyApplication.lat,pageNo, pageSize, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                // No loading dialog is shown for these page requests.
                if (VlifeUtil.checkResultBean(rb)) {
                    List<Map> flist = JSON.parseArray(rb.result,Map.class);
                    if (flist != null && flist.size() > 0) {
                        // An empty page leaves the rows unchanged, but pageNo has
                        // already moved on.
                        list.addAll(flist);
                    }
                } else if (pageNo > 1) {
                    pageNo--;
                }
                // The background follows whether any rows exist after the update. For example, a
                // failed pull on an empty list keeps the zanwu background.
                rootViewDisplay((list.size() <= 0) ? false : true);
                if (adapter != null) adapter.notifyDataSetChanged();
                preListView.onRefreshComplete();
            }
        });
    }

    /**
     * 设置列表背景
     */
    private void rootViewDisplay(boolean isDisplay) {
        // Rows present give the #F6F6F6 colour, and none give the zanwu drawable.
        if (isDisplay)
            preListView.setBackgroundColor(Color.parseColor("#F6F6F6"));
        else
            preListView.setBackgroundResource(R.drawable.zanwu);
    }
}
