/*
 * Shows a paged list of encyclopedia articles, five per page, using the same paging rule as the
 * forecast list. Page 1 replaces the list, later pages append, and a null result steps pageNumber
 * back. The account id is read once in onCreate, before the adapter's two row callbacks are set
 * up. One opens the article's page in CardMsgViewActivity and raises its local view count. The
 * other opens the share panel with an image built from the page URL and reports the share through
 * shareFun.
 */
package com.dranevo.env.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.socialize.media.UMImage;
import com.dranevo.env.R;
import com.dranevo.env.adapter.XybkAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.XybkBean;
import com.dranevo.env.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * ******************************************************************************
 * 行云百科
 */
public class XybkActivity extends BaseActivity {
    private PullToRefreshListView plistview;
    private ListView actListView;
    private TextView title_text;
    private ImageView title_back_img;
    private XybkAdapter mAdapter;
    private int pageNumber = 1;
    private int pageSize = 5;
    private List<XybkBean> _list = new ArrayList<XybkBean>();
    /**
     * Read once in onCreate and then sent with both article opens and share reports; empty when
     * reading it failed.
     */
    private String accountId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xybk);
        try {
            // Read before initOther so the click listeners and shareFun already have the value
            // they send.
            accountId = getMyApplication().getUser_2().getAccount_id();
        } catch (Exception ex) {
            accountId = "";
        }
        initView();
        initOther();
        bindListener();
    }

    private void initView() {
        plistview = (PullToRefreshListView) findViewById(R.id.plistview);
        title_text = (TextView) findViewById(R.id.title_text);
        title_back_img = (ImageView) findViewById(R.id.title_back_img);

        title_text.setText("行云百科");
    }

    private void initOther() {
        // Only pull-up triggers loading here; the pull-down handler stays registered but is not
        // reached through the gesture.
        plistview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        actListView = plistview.getRefreshableView();
        registerForContextMenu(actListView);
        mAdapter = new XybkAdapter(this, _list);
        mAdapter.setOnPageUrlClickListener(new XybkAdapter.onPageUrlClickListener() {
            @Override
            public void onPageUrlClick(View v, int position) {
                // The position comes from the adapter's own row, so the item is looked up through
                // mAdapter.getItem.
                XybkBean obj = (XybkBean) mAdapter.getItem(position);
                Intent intent = new Intent(XybkActivity.this, CardMsgViewActivity.class);
                intent.putExtra("url", obj.getPageurl());
                intent.putExtra("title", "行云百科");
                intent.putExtra("contentId", obj.getId());
                intent.putExtra("accountId", accountId);
                intent.putExtra("flag", true);
                startActivity(intent);
                // The count is raised only on the in-memory bean after the detail screen is
                // started; no adapter refresh is requested here.
                int num = obj.getViews_count();
                num++;
                obj.setViews_count(num);
            }
        });
        mAdapter.setOnShareClickListener(new XybkAdapter.onShareClickListener() {
            @Override
            public void onShareClick(View v, int position) {
                XybkBean obj = (XybkBean) mAdapter.getItem(position);
                // The share image is built from the article's page URL, passed through
                // StringUtil.removeNull.
                UMImage umi = new UMImage(XybkActivity.this, StringUtil.removeNull(obj.getPageurl()));
                mUMController.setShareMedia(umi);
                mUMController.openShare(XybkActivity.this, false);
                // The article id becomes the param of shareFun.call; the empty _callback ignores
                // the returned boolean.
                new MyAsyncTask(shareFun, "call", "_callback", obj.getId()).execute();
            }
        });
        actListView.setAdapter(mAdapter);
        setWaitMsg("信息获取中...");
        showDialog(DIALOG1_KEY);
        new MyAsyncTask(objFun, "call", "_callback").execute();
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //上拉列表
        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reset to page 1 so the callback replaces the list.
                pageNumber = 1;
                new MyAsyncTask(objFun, "call", "_callback").execute();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advances before loading; a null result makes the callback step it back so the
                // same page is retried.
                pageNumber++;
                new MyAsyncTask(objFun, "call", "_callback").execute();
            }
        });
    }

    private Object objFun = new Object() {
        public List<XybkBean> call(String param) {
            return getService().getXybkList(pageNumber, pageSize).getResult();
        }

        public void _callback(String param) {
            // Clearing before adding makes a page-1 load replace the list instead of appending to
            // it.
            if (pageNumber == 1) {
                _list.clear();
            }
            if (p_result != null) _list.addAll((List<XybkBean>) p_result);
            else if (pageNumber > 1) pageNumber--;
            rootViewDisplay(_list.size() > 0, plistview);
            mAdapter.notifyDataSetChanged();
            plistview.onRefreshComplete();
        }
    };
    private Object shareFun = new Object() {
        public boolean call(String param) {
            // Sends the account id, the article id received as param, and the literal "2".
            return getService().nrtjOperate(accountId, param, "2");
        }

        public void _callback(String param) {
        }
    };
}
