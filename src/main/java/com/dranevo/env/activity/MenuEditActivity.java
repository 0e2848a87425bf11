/*
 * Shows a menu-editing screen built from a JSON list of HomePageItem passed in the "json" extra.
 * The complete list fills a HomeGridView, and up to ten items fill a five-column RecyclerView
 * whose touch gestures go through an ItemTouchHelper. onCreate binds views first, then runs
 * initView, initData and bindListener, since those steps use the bound views. The back image and
 * the done text both close the screen.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.dranevo.env.R;
import com.dranevo.env.adapter.SortAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.custom.homepage.HomeGridView;
import com.dranevo.env.helper.SimpleItemTouchHelperCallback;
import com.dranevo.env.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MenuEditActivity extends BaseActivity {
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_left_tv)
    TextView title_right_tv;

    Context context;
    @Bind(R.id.all_item_gv)
    HomeGridView all_item_gv;
    @Bind(R.id.sort_rv)
    RecyclerView sort_rv;
    SortAdapter mAdapter;
    String json="";
    List<HomePageItem> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_edit);
        ButterKnife.bind(this);
        context=this;
        initView();
        initData();
        bindListener();

    }

    private void initView() {
        title_text.setText("编辑菜单");
        title_right_tv.setText("完成");
        title_right_tv.setVisibility(View.VISIBLE);
    }

    private void initData() {
        json = getIntent().getStringExtra("json");
        List<HomePageItem> items= JSON.parseArray(json,HomePageItem.class);
        all_item_gv.init(items);
        mList=new ArrayList<>();
        // at most the first 10 items go into the sortable grid
        mList.addAll(items.subList(0,Math.min(10,items.size())));
        // mList holds its own copy of the sublist's elements, so changes to its order leave the
        // order of items untouched.
        mAdapter = new SortAdapter(context,mList);
        sort_rv.setHasFixedSize(true);
        sort_rv.setAdapter(mAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,5);
        sort_rv.setLayoutManager(gridLayoutManager);
        sort_rv.setTag("gridLayout");
        // The callback wraps mAdapter, and attaching the helper to sort_rv makes drag and swipe
        // gestures on that view reach the callback.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(mAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(sort_rv);
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(context,"完成");
                finish();
            }
        });
    }
}
