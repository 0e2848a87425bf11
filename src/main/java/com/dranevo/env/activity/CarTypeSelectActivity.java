/*
 * Shows car types grouped under section headers in a pinned-header list with pull-up loading.
 * initOther shows a wait dialog and starts a MyAsyncTask, handing it objFun and the method names
 * "call" and "_callback". call builds the groups, and _callback appends them to _list, chooses the
 * background for the empty or filled state, refreshes the adapter and ends the refresh indicator.
 * Each pull-up starts the same task again, and its groups are appended to those already shown.
 */
package com.dranevo.env.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dranevo.env.R;
import com.dranevo.env.adapter.CarPTypeAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.CarPType;
import com.dranevo.env.bean.CarPTypeContent;
import com.dranevo.env.custom.PullToRefreshPinnedHeaderListView;

import java.util.ArrayList;
import java.util.List;

import za.co.immedia.pinnedheaderlistview.PinnedHeaderListView;

/**
 * 说明：车型选择
 */
public class CarTypeSelectActivity extends BaseActivity{
    private PullToRefreshPinnedHeaderListView plistview;
    private ListView actListView;
    private CarPTypeAdapter mAdapter;//适配器
    private TextView title_text;
    private ImageView title_back_img;
    /**
     * Shared with CarPTypeAdapter, which renders whatever this list holds.
     */
    private List<CarPType> _list = new ArrayList<CarPType>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cartype_pselect);
        initView();
        initOther();
        bindListener();
    }
    private void initView() {
        plistview = (PullToRefreshPinnedHeaderListView) findViewById(R.id.plistview);
        title_text = (TextView) findViewById(R.id.title_text);
        title_back_img = (ImageView) findViewById(R.id.title_back_img);
        title_text.setText("车型选择");
    }
    private void initOther() {
        // Only pulling from the end triggers a refresh, so the empty pull-down handler below is
        // not reached by a gesture.
        plistview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        actListView = plistview.getRefreshableView();
        registerForContextMenu(actListView);
        mAdapter = new CarPTypeAdapter(this,_list);
        actListView.setAdapter(mAdapter);
        // The message is set before the dialog is shown, so the dialog displays this text.
        setWaitMsg("信息获取中...");
        showDialog(DIALOG1_KEY);
        (new MyAsyncTask(objFun, "call", "_callback")).execute();
    }
    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Taps on items and on section headers are both ignored.
        plistview.getRefreshableView().setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int section1, int position1, long id) {
            }
            @Override
            public void onSectionClick(AdapterView<?> adapterView, View view, int section1, long id) {
            }
        });
        //绑定事件监听
        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                (new MyAsyncTask(objFun, "call", "_callback")).execute();
            }
        });
    }
    /**
     * objFun has the static type Object, so call and _callback cannot be called through it
     * directly. They are reached only by the names passed to MyAsyncTask.
     */
    private Object objFun = new Object() {
        public List<CarPType> call(String param) {
            List<CarPType> cList = new ArrayList<CarPType>();
            // Builds 5 groups with codeIndex "A0" to "A4". Each group holds 4 entries named "奥迪0"
            // to "奥迪3" that share one icon URL, so every run adds 20 entries. The param argument
            // is not used.
            for(int i=0;i<5;i++) {
                CarPType cp = new CarPType();
                List<CarPTypeContent> ccList = new ArrayList<CarPTypeContent>();
                for(int j=0;j<4;j++) {
                    CarPTypeContent cc = new CarPTypeContent();
                    cc.typeIconUrl = "http://203.0.113.10:8080/osm/images/logo.png";
                    cc.typename = "奥迪" + j;
                    ccList.add(cc);
                }
                cp.codeIndex = "A"+i;
                cp.list = ccList;
                cList.add(cp);
            }
            return cList;
        }
        public void _callback(String param) {
            // A null or empty result adds nothing, but the display and the refresh state are still
            // updated below.
            List<CarPType> list = (List<CarPType>) p_result;
            if (list != null && list.size() > 0) {
                _list.addAll(list);
            }
            // hasData depends on the whole of _list, not just this batch. Because _list only
            // grows, once it is true it stays true.
            if (_list == null || _list.size() <= 0) {
                hasData = false;
            } else {
                hasData = true;
            }
            rootViewDisplay(hasData);
            mAdapter.notifyDataSetChanged();
            // Ends the refresh indicator so another pull-up can start the next load.
            plistview.onRefreshComplete();
        }
    };
    /**
     * A list with data gets a flat color background. An empty list gets the zanwu drawable as its
     * background.
     */
    protected void rootViewDisplay(boolean hasData) {
        if(hasData){
            plistview.setBackgroundColor(Color.parseColor("#F6F6F6"));
        }
        else{
            plistview.setBackgroundResource(R.drawable.zanwu);
        }
    }
}
