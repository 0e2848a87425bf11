/*
 * Lists FAQ entries from the server and opens the tapped entry's page in WebViewActivity. The list
 * is fetched once on create and again on each search tap, using the keyword box text and a type of
 * "0", or "2" when the intent's origin is "pc", in which case the title bar is also hidden.
 * Responses refill the shared _list in place and the adapter is told to redraw. Pull-to-refresh is
 * disabled, so the widget works as a plain list.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;
import com.dranevo.env.adapter.CommonProblemAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.CommonProblem;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

public class CommonProblemActivity extends BaseActivity {
    /**
     * The adapter holds this same list, so it is changed in place rather than replaced.
     */
    List<CommonProblem> _list = new ArrayList<CommonProblem>();
    CommonProblemAdapter mAdapter;
    ListView actListView;
    PullToRefreshListView plistview;
    TextView title_text;
    EditText keyword;
    ImageView search;
    RelativeLayout title_include;
    ImageView title_back_img;

    Context context;
    /**
     * Category sent with every request. initView may switch it to "2" before the first fetch.
     */
    String type = "0";
    String origin = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listinfo);
        context = this;
        initView();
        initOther();
        bindListener();
    }

    private void initView() {
        plistview = (PullToRefreshListView) findViewById(R.id.plistview);
        title_text = (TextView) findViewById(R.id.title_text);
        title_back_img = (ImageView) findViewById(R.id.title_back_img);
        title_text.setText("常见问题");
        keyword = (EditText) findViewById(R.id.keyword);
        search = (ImageView) findViewById(R.id.search);
        title_include = (RelativeLayout) findViewById(R.id.title_include);
        origin = getIntent().getStringExtra("origin");
        // A "pc" origin hides the title bar and asks for type "2" entries.
        if (StringUtil.removeNull(origin).equals("pc")) {
            title_include.setVisibility(View.GONE);
            type = "2";
        }
    }

    private void initOther() {
        // Disabled mode turns off pulling, but onRefreshComplete is still called after each
        // response.
        plistview.setMode(PullToRefreshBase.Mode.DISABLED);
        actListView = plistview.getRefreshableView();
        registerForContextMenu(actListView);
        mAdapter = new CommonProblemAdapter(this, _list);
        actListView.setAdapter(mAdapter);
        actListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // Positions are shifted by one because the list's first row is the pull-to-refresh
                // header. For example, tapping position 1 opens item 0.
                CommonProblem obj = (CommonProblem) mAdapter.getItem(arg2 - 1);
                Intent intent = new Intent(CommonProblemActivity.this,
                        WebViewActivity.class);
                // The entry's pageurl is loaded in the web view under the fixed title.
                intent.putExtra("url", obj.pageurl);
                intent.putExtra("title", "常见问题");
                intent.putExtra("isLocalBack", true);
                intent.putExtra("isShare", true);
                startActivity(intent);
            }
        });
        getFaqList();
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFaqList();
            }
        });
    }

    private void getFaqList() {
        // The loading dialog stays up until the response arrives and is hidden before parsing.
        MyApplication.showDialog(context);
        // The keyword box text is sent as the search term together with the current type.
        RepositoryService.sysService.getFaqList(StringUtil.removeNull(keyword.getText()),type,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        MyApplication.hideDialog();
                        ResultBean rb = JSON.parseObject(response,
                                ResultBean.class);
                        // Only results that pass checkResultBean are parsed.
                        if (VlifeUtil.checkResultBean(rb)) {
                            List<CommonProblem> list = JSON.parseArray(
                                    rb.result, CommonProblem.class);
                            // A passing answer replaces the old items, also with none, which
                            // shows the empty state. A failed request leaves them on screen.
                            if (list != null) {
                                _list.clear();
                                _list.addAll(list);
                                rootViewDisplay(_list.size() > 0,plistview);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        // Runs after every response, whether or not it passed.
                        plistview.onRefreshComplete();
                    }
                });
    }
}
