/*
 * Shows traffic forecast items as a paged pull-to-refresh list, eight items per page. pageNumber
 * is the shared paging state: a pull-down resets it to 1 and a pull-up advances it before the task
 * starts. objFun.call fetches that page. _callback clears the list on page 1, appends otherwise,
 * and steps the page back when the fetch returns null. Tapping an item with a page URL opens
 * CardMsgViewActivity with that URL, a title, the item id and the user's account id.
 */
package com.dranevo.env.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;
import com.dranevo.env.adapter.TracfficForecastAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.TrcfficForecast;
import com.dranevo.env.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * ******************************************************************************
 * 路况预报
 */
public class TrcfficForecastActivity extends BaseActivity {
    private PullToRefreshListView plistview;
    private ListView actListView;
    private TextView title_text;
    private ImageView title_back_img;
    private TracfficForecastAdapter mAdapter;
    private List<TrcfficForecast> _list = new ArrayList<TrcfficForecast>();
    /**
     * One-based number of the page to fetch next; changed before each task starts and possibly
     * stepped back in _callback.
     */
    private int pageNumber = 1;
    private int pageSize = 8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trcfficforecast);
        initView();
        initOther();
        bindListener();
    }


    private void initView() {
        plistview = (PullToRefreshListView) findViewById(R.id.plistview);
        title_text = (TextView) findViewById(R.id.title_text);
        title_back_img = (ImageView) findViewById(R.id.title_back_img);

        title_text.setText("路况预报");
    }

    private void initOther() {
        // Both gestures are enabled: pull-down reloads from page 1, pull-up loads the next page.
        plistview.setMode(PullToRefreshBase.Mode.BOTH);
        actListView = plistview.getRefreshableView();
        registerForContextMenu(actListView);
        mAdapter = new TracfficForecastAdapter(this, _list);

        actListView.setAdapter(mAdapter);
        setWaitMsg("信息获取中...");
        showDialog(DIALOG1_KEY);
        // pageNumber is still 1 here, so the first load replaces the empty list.
        MyAsyncTask mat = new MyAsyncTask(objFun, "call", "_callback");
        mat.execute();
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //下拉列表
        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Back to page 1 so the callback clears the old items before adding the fresh
                // ones.
                pageNumber = 1;
                new MyAsyncTask(objFun, "call", "_callback").execute();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advances before loading, e.g. from 2 to 3; if page 3 comes back null, the
                // callback returns it to 2 so the next pull asks for 3 again.
                pageNumber++;
                new MyAsyncTask(objFun, "call", "_callback").execute();
            }
        });
        actListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int postion, long id) {
                // getItemAtPosition resolves the position through the list's adapter, which
                // accounts for any header views instead of indexing _list directly.
                TrcfficForecast obj = (TrcfficForecast) parent.getItemAtPosition(postion);
                String pageUrl = StringUtil.removeNull(obj.getPageurl());
                // Items without a page URL do nothing when tapped.
                if (!pageUrl.equals("")) {
                    String accountid = "";
                    // If reading the user's account id throws, an empty account id is sent.
                    try {
                        accountid = getMyApplication().getUser_2().getAccount_id();
                    } catch (Exception ex) {
                    }
                    Intent intent = new Intent(TrcfficForecastActivity.this, CardMsgViewActivity.class);
                    intent.putExtra("url", pageUrl);
                    intent.putExtra("title", "路况预测");
                    intent.putExtra("contentId", obj.getId());
                    intent.putExtra("accountId", accountid);
                    intent.putExtra("flag", true);
                    startActivity(intent);
                }
            }
        });
    }


    private Object objFun = new Object() {
        public List<TrcfficForecast> call(String param) {
            return getService().TrcfficForecastPageByParam(pageNumber, pageSize).getResult();
        }

        public void _callback(String param) {
            // Clearing must come before adding, so that a page-1 load replaces the list rather
            // than appending to it.
            if (pageNumber == 1) {
                _list.clear();
            }
            if (p_result != null) _list.addAll((List<TrcfficForecast>) p_result);
            else if (pageNumber > 1) pageNumber--;
            rootViewDisplay(_list.size() > 0);
            mAdapter.notifyDataSetChanged();
            plistview.onRefreshComplete();
        }
    };

    /**
     * True shows a plain grey background behind the rows; false shows the zanwu drawable as the
     * empty-list image.
     */
    protected void rootViewDisplay(boolean flag) {
        if (flag) {
            plistview.setBackgroundColor(Color.parseColor("#F6F6F6"));
        } else {
            plistview.setBackgroundResource(R.drawable.zanwu);
        }
    }
}
