/*
 * Shows a question-and-answer list screen with a title and a back button. initView builds a
 * CommonProblemAdapter over an empty list and attaches it to the inner ListView of the
 * pull-to-refresh view. initData is empty and nothing adds to the list, so the list stays empty.
 */
package com.dranevo.env.etcapply;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.adapter.CommonProblemAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.CommonProblem;

import java.util.ArrayList;
import java.util.List;

public class ETCApplyQuestionActivity extends BaseActivity {
    Context context;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.plistview)
    PullToRefreshListView plistview;

    CommonProblemAdapter mAdapter;
    List<CommonProblem> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_listview);
        context = this;
        ButterKnife.bind(this);
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        title_text.setText("常见问答");
        // list is replaced before the adapter is built, so the adapter holds this new list instead
        // of the one created with the field.
        list = new ArrayList<>();
        // Pulling works in both directions, but no refresh listener is set on plistview.
        plistview.setMode(PullToRefreshBase.Mode.BOTH);
        // Registers the inner ListView, not the pull-to-refresh wrapper, for context menus.
        registerForContextMenu(plistview.getRefreshableView());
        mAdapter = new CommonProblemAdapter(context, list);
        plistview.getRefreshableView().setAdapter(mAdapter);
    }

    private void initData() {
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * onResume and onPause report the page to MobclickAgent in pairs.
     */
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
