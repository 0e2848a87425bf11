/*
 * Lists the signed-in user's contributions in a pull-to-refresh list that pages in both
 * directions. Pulling down resets pageNumber to 1 and pulling up advances it. Both then run the
 * same MyAsyncTask, which calls objFun's fetch and then _callback. _callback replaces or extends
 * _list, the list the adapter shows, then refreshes the view and ends the pull animation. Tapping
 * a row opens CardMsgViewActivity with that contribution's page URL.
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
import com.dranevo.env.adapter.MyContributeAdapter;
import com.dranevo.env.bean.Contribution;
import com.dranevo.env.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的贡献
 */
public class MyContributeActivity extends BaseDetailActivity {


    private PullToRefreshListView pListview;
    private ListView actListView;
    private MyContributeAdapter mCardinfoAdapter;
    private TextView title_text;
    private ImageView title_back_img;

    /**
     * Pages count from 1, and each request asks for 8 rows.
     */
    private int pageNumber = 1;
    private int pageSize = 8;
    /**
     * The adapter is given this same list instance. It is changed in place and the adapter is then
     * told to redraw.
     */
    private List<Contribution> _list = new ArrayList<Contribution>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycontribute);

        initView();
        initOther();
        bindListener();
    }

    private void initView() {
        pListview = (PullToRefreshListView) this.findViewById(R.id.pListview);
        title_text = (TextView) findViewById(R.id.title_text);
        title_back_img = (ImageView) findViewById(R.id.title_back_img);
        title_text.setText("贡献");
    }

    private void initOther() {
        // BOTH turns on pull-down and pull-up, which bindListener maps to reload and next page.
        pListview.setMode(PullToRefreshBase.Mode.BOTH);
        actListView = pListview.getRefreshableView();
        this.registerForContextMenu(actListView);
        mCardinfoAdapter = new MyContributeAdapter(this, _list);
        actListView.setAdapter(mCardinfoAdapter);
        setWaitMsg("信息获取中...");
        showDialog(DIALOG1_KEY);
        new MyAsyncTask(objFun, "call", "_callback").execute();
    }

    private Object objFun = new Object() {
        public List<Contribution> call(String callbackParams) {
            // Needs a signed-in user, since getUser_2() is dereferenced. The account id is passed
            // through StringUtil.removeNull before use.
            return getService().getmycontribute(StringUtil.removeNull(getMyApplication().getUser_2().getAccount_id()), pageNumber, pageSize).getResult();
        }

        ;

        public void _callback(String callbackParams) {
            // Page 1 replaces the list's contents; any later page appends to them.
            if (pageNumber == 1) {
                _list.clear();
            }
            if (p_result != null) _list.addAll((List<Contribution>) p_result);
            else if (pageNumber > 1) pageNumber--;
            // Shows the "none" background only when the list ends up empty.
            rootViewDisplay(_list.size()>0);
            mCardinfoAdapter.notifyDataSetChanged();
            // Ends the pull animation for either direction.
            pListview.onRefreshComplete();
        }
    };

    private void bindListener() {
        pListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNumber = 1;
                new MyAsyncTask(objFun, "call", "_callback").execute();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Has the same effect as pageNumber += 1.
                pageNumber = pageNumber += 1;
                new MyAsyncTask(objFun, "call", "_callback").execute();
            }

        });
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pListview.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Reads the tapped Contribution from the list's adapter and passes only its page
                // URL to the detail screen.
                Contribution temBean = (Contribution) adapterView.getAdapter().getItem(position);
                Intent intent = new Intent(MyContributeActivity.this, CardMsgViewActivity.class);
                intent.putExtra("title", "贡献");
                intent.putExtra("url", temBean.getPageurl());
                MyContributeActivity.this.startActivity(intent);
            }
        });

    }

    protected void rootViewDisplay(boolean isShowRootView) {
        if (isShowRootView) {
            pListview.setBackgroundColor(Color.parseColor("#F6F6F6"));
        } else {
            pListview.setBackgroundResource(R.drawable.zanwu);
        }
    }

}
