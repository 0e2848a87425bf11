/*
 * Shows paged card news in a pull-to-refresh list that can be pulled at both ends. pageNumber and
 * the shared _list drive paging: pulling down goes back to page 1, and pulling up moves forward
 * one page. Each pull runs a MyAsyncTask over objFun, whose loader fetches that page of pageSize
 * entries and whose callback merges it into _list. The adapter is created once over _list and is
 * only told when the data has changed. Tapping an entry opens CardMsgViewActivity with that
 * entry's URL.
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
import com.dranevo.env.adapter.CardinfoAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.CardMsg;

import java.util.ArrayList;
import java.util.List;

public class CardinfoActivity extends BaseActivity {
    private PullToRefreshListView cardinfo_listview;
    private ImageView title_back_img;
    private TextView title_text;
    private ListView actListView;
    /**
     * The page of the latest request; it starts at 1 and is moved back one when a later page comes
     * back null.
     */
    private int pageNumber = 1;
    private int pageSize = 15;
    private CardinfoAdapter mCardinfoAdapter;
    /**
     * Backing list of the adapter, so it is cleared and appended in place rather than replaced.
     */
    private List<CardMsg> _list = new ArrayList<CardMsg>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardinfo);
        initView();
        initOther();
        bindListener();
    }
    private void initView() {
        cardinfo_listview = (PullToRefreshListView) findViewById(R.id.cardinfo_listview);
        title_text = (TextView) findViewById(R.id.title_text);
        title_back_img = (ImageView) findViewById(R.id.title_back_img);
        title_text.setText("卡资讯");
    }

    private void initOther() {
        // Mode.BOTH enables both pull directions, which feed the two refresh callbacks set in
        // bindListener.
        cardinfo_listview.setMode(PullToRefreshBase.Mode.BOTH);
        actListView = cardinfo_listview.getRefreshableView();
        registerForContextMenu(actListView);
        mCardinfoAdapter = new CardinfoAdapter(this, _list);
        actListView.setAdapter(mCardinfoAdapter);
        setWaitMsg("信息获取中...");
        showDialog(DIALOG1_KEY);
        new MyAsyncTask(objFun, "call", "_callback").execute();
    }

    private void bindListener() {
        cardinfo_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNumber = 1;
                new MyAsyncTask(objFun, "call", "_callback").execute();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNumber++;
                new MyAsyncTask(objFun, "call", "_callback").execute();
            }
        });

        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        cardinfo_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CardMsg temBean = (CardMsg) parent.getAdapter().getItem(position);
                Intent intent = new Intent(CardinfoActivity.this, CardMsgViewActivity.class);
                intent.putExtra("title", "卡资讯");
                intent.putExtra("url", temBean.getUrl());
                startActivity(intent);
            }
        });

    }

    private Object objFun = new Object(){
        public List<CardMsg> call(String param) {
            // Only pageNumber and pageSize change between calls; for example, after two pull-ups
            // this asks for page 3 of size 15.
            return getService().getCardMsgPageByParam("","","",pageNumber,pageSize).getResult();
        }

        public void _callback(String param) {
            // A page-1 result replaces everything, and later pages are appended. If a pull up to
            // page 3 returns null, pageNumber is set back to 2, so the next pull up asks for page
            // 3 again.
            if(pageNumber == 1){
                _list.clear();
            }
            if (p_result != null) _list.addAll((List<CardMsg>)p_result);
            else if (pageNumber > 1) pageNumber--;
            // Passing the list view selects the two-argument rootViewDisplay, not the one-argument
            // method declared below.
            rootViewDisplay(_list!=null&&_list.size()>0,cardinfo_listview);
            mCardinfoAdapter.notifyDataSetChanged();
            // Ends the pull indicator; it is also called after the first load, which was not
            // started by a pull.
            cardinfo_listview.onRefreshComplete();
        }
    };
    /**
     * Uses the same colour-or-zanwu switch on cardinfo_listview: a plain colour when entries
     * exist, the image when the list is empty.
     */
    protected void rootViewDisplay(boolean isDisplay) {
        if(isDisplay){
            cardinfo_listview.setBackgroundColor(Color.parseColor("#F6F6F6"));
        }else{
            cardinfo_listview.setBackgroundResource(R.drawable.zanwu);
        }
    }
}
