/*
 * Lets the user search for facilities and pick one to send back to the calling screen. The sType
 * intent extra selects one of three search paths. The first search, the search button and each
 * pull-up all go through the same switch to search0, search1 or search2. Each path posts a request
 * through RepositoryService, turns the JSON reply into Facilities tagged with an sk code and puts
 * them in the list that SFAdapter shares, then calls notifyDataSetChanged. Tapping a row returns
 * that facility as JSON and finishes.
 */
package com.dranevo.env.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.Facilities;
import com.dranevo.env.maplk.bean.BaseLkBean;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

public class SearchFacilitiesActivity extends BaseActivity {
    Context context;

    @Bind(R.id.back_iv)
    ImageView title_back_img;
    @Bind(R.id.search_et)
    EditText search_et;
    @Bind(R.id.search_bt)
    Button search_bt;
    @Bind(R.id.plistview)
    PullToRefreshListView plistview;
    ListView actListView;
    SFAdapter mAdapter;
    /**
     * Search mode from the sType extra: 0, 1 and 2 select search0, search1 and search2, and any
     * other value runs no search at all.
     */
    int sType = 0;
    String keyword = "";//搜索关键字
    /**
     * Page asked for by search1 and search2, starting at 1. A pull-up adds one before the request,
     * and a failed reply takes it back down, but never below 1. For example, after two pull-ups
     * pageNo is 3, and if that request fails it returns to 2.
     */
    int pageNo = 1;
    int pageSize = 10;
    /**
     * A failed or timed-out page request steps the page back, says so and ends the pull.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            MyApplication.hideDialog();
            if (pageNo > 1) pageNo--;
            ToastUtil.showToast(context, "加载失败，请稍后重试");
            plistview.onRefreshComplete();
        }
    };
    /**
     * Backing data for the rows. SFAdapter holds this same list object, so any clear or add here
     * reaches the screen only after notifyDataSetChanged.
     */
    List<Facilities> list = new ArrayList<Facilities>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_facilities);
        context = this;
        // Binding comes after setContentView so the ids resolve, and before initView, which
        // already uses plistview.
        ButterKnife.bind(this);
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        // Only pulling up from the end is enabled, which is why onPullDownToRefresh does nothing.
        // Each pull-up asks for the next page.
        plistview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        actListView = plistview.getRefreshableView();
        registerForContextMenu(actListView);
        mAdapter = new SFAdapter(list);
        actListView.setAdapter(mAdapter);
    }

    private void initData() {
        // Mode 2 presets the keyword and mode 1 relies on search1 adding the toll word, so a
        // search runs at once. Mode 0 starts with an empty keyword.
        sType = getIntent().getIntExtra("sType", 0);
        switch (sType) {
            case 0:
                search0();
                break;
            case 1:
                keyword = "";
                search1();
                break;
            case 2:
                keyword = "服务区";
                search2();
                break;
        }
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        search_bt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A new search starts with an empty list and page 1. The list is cleared before
                // the keyword is checked, so submitting an empty keyword leaves the list blank.
                list.clear();
                mAdapter.notifyDataSetChanged();
                pageNo = 1;
                keyword = StringUtil.removeNull(search_et.getText().toString())
                        .trim();
                if (!keyword.equals("")) {
                    switch (sType) {
                        case 0:
                            search0();
                            break;
                        case 1:
                            search1();
                            break;
                        case 2:
                            search2();
                            break;
                    }
                } else {
                    ToastUtil.showToast(context, "请输入你要查询的内容!");
                }
            }
        });

        plistview
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        pageNo += 1;//上拉，加载页数+1
                        // This is the same dispatch as initData, so the next page reuses the
                        // keyword of the last search.
                        switch (sType) {
                            case 0:
                                search0();
                                break;
                            case 1:
                                search1();
                                break;
                            case 2:
                                search2();
                                break;
                        }
                    }
                });
    }

    /**
     * 设施  按关键字搜索
     */
    private void search0() {
        MyApplication.showDialog(context);
        // Sends the keyword and the stored position with a fixed page 1 of 20 rows. pageNo is not
        // passed, and each accepted reply replaces the list contents instead of adding to them.
        RepositoryService.sysService.findStationList(
                keyword, MyApplication.lng,
                MyApplication.lat,
                1, 20, new Response.Listener<String>() {

                    public void onResponse(String response) {
                        MyApplication.hideDialog();
                        final ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
                        if (VlifeUtil.checkResultBean(resultBean)) {
                            List<Facilities> stations = JSON.parseArray(resultBean.result, Facilities.class);
                            if (stations != null) {
                                // The list is cleared only when the result parses into a non-null
                                // array, so the old rows stay if parsing yields nothing.
                                list.clear();
                                for (int i = 0; i < stations.size(); i++) {
                                    stations.get(i).sk = "2";//设施
                                }
                                list.addAll(stations);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                        // This is reached on every reply path, so the pull-up indicator stops even
                        // when the result check fails.
                        plistview.onRefreshComplete();
                    }
                }, errorListener);

    }

    /**
     * 收费站   搜索附近
     */
    private void search1() {
        MyApplication.showDialog(context);
        // The request term is the keyword with the toll word added. With the empty keyword of mode
        // 1, the term is the toll word alone. Matching rows are appended, so pages build up in
        // list.
        RepositoryService.lkService.mapsearch3(
                MyApplication.getAccountId(), keyword + "收费站",
                MyApplication.lng, MyApplication.lat, pageNo,
                pageSize,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        MyApplication.hideDialog();
                        ResultBean resultBean = JSON.parseObject(response,
                                ResultBean.class);
                        if (resultBean != null
                                && resultBean.status.equals("200")) {
                            List<BaseLkBean> rlist = JSON.parseArray(
                                    resultBean.result, BaseLkBean.class);
                            if (rlist != null && rlist.size() > 0) {
                                for (int i = 0; i < rlist.size(); i++) {
                                    // Only entries of type 2 or 6 are kept. Each entry's value
                                    // field is itself JSON and is parsed into a Facilities, and sk
                                    // records the type. A type 2 entry therefore renders with
                                    // sfz_ly and a type 6 entry with other_ly.
                                    if (rlist.get(i).type == 2
                                            || rlist.get(i).type == 6) {
                                        Facilities obj = JSON.parseObject(rlist.get(i).value, Facilities.class);
                                        obj.sk = StringUtil.removeNull(rlist.get(i).type);
                                        list.add(obj);
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                                // This runs only when the reply held entries. If the type filter
                                // kept none and the list is still empty, the zanwu background is
                                // shown.
                                rootViewDisplay(list != null && list.size() > 0 ? true : false);
                            }
                        } else if (pageNo > 1) {
                            pageNo--;
                        }
                        plistview.onRefreshComplete();
                    }
                }, errorListener);
    }

    /**
     * 服务区 按关键搜索
     */
    private void search2() {
        MyApplication.showDialog(context);
        // Sends the keyword unchanged, whether preset in initData or typed by the user, and
        // appends the matching rows to list.
        RepositoryService.lkService.mapsearch3(
                MyApplication.getAccountId(), keyword,
                MyApplication.lng, MyApplication.lat, pageNo,
                pageSize,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        MyApplication.hideDialog();
                        ResultBean resultBean = JSON.parseObject(response,
                                ResultBean.class);
                        if (resultBean != null
                                && resultBean.status.equals("200")) {
                            List<BaseLkBean> rlist = JSON.parseArray(
                                    resultBean.result, BaseLkBean.class);
                            if (rlist != null && rlist.size() > 0) {
                                for (int i = 0; i < rlist.size(); i++) {
                                    // Only type 3 entries are kept, and they are tagged sk "3", so
                                    // they render with the other_ly layout.
                                    if (rlist.get(i).type == 3) {
                                        Facilities obj = JSON.parseObject(rlist.get(i).value, Facilities.class);
                                        obj.sk = "3";
                                        list.add(obj);
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                                rootViewDisplay(list != null && list.size() > 0 ? true : false);
                            }
                        } else if (pageNo > 1) {
                            pageNo--;
                        }
                        plistview.onRefreshComplete();
                    }
                }, errorListener);
    }

    /**
     * true gives the list a plain light background. false puts the zanwu drawable behind it, which
     * is what the searches pass when list is empty.
     */
    private void rootViewDisplay(boolean isBackgroundColor) {
        if (isBackgroundColor) {
            plistview.setBackgroundColor(Color.parseColor("#F6F6F6"));
        } else {
            plistview.setBackgroundResource(R.drawable.zanwu);
        }
    }

    /**
     * status 1 selects station_open and any other value selects station_close. The bounds are set
     * to the minimum size because setCompoundDrawables draws a drawable only within bounds it
     * already has.
     */
    private Drawable getDrawables(int status) {
        Drawable drawable;
        if (status == 1) {
            drawable = context.getResources().getDrawable(
                    R.drawable.station_open);
        } else {
            drawable = context.getResources().getDrawable(
                    R.drawable.station_close);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * Renders each row in one of two layouts chosen by the item's sk. It reads the activity's own
     * list object and keeps no copy.
     */
    class SFAdapter extends BaseAdapter {

        private List<Facilities> mList;


        public SFAdapter(List<Facilities> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        @SuppressLint("InflateParams")
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Reuses convertView when one is passed. Otherwise it inflates the row with parent for
            // layout params but does not attach it.
            if (convertView == null) {
                LayoutInflater inflator = (LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflator.inflate(R.layout.adapter_mapsearch_result, parent, false);
            }
            RelativeLayout go_rl = ViewHolder.get(convertView, R.id.go_rl);
            // go_rl is hidden on every row, including reused ones.
            go_rl.setVisibility(View.GONE);
            LinearLayout sfz_ly = ViewHolder.get(convertView, R.id.sfz_ly);
            LinearLayout other_ly = ViewHolder.get(convertView, R.id.other_ly);
                /*收费站*/
            TextView s_name_iv = ViewHolder.get(convertView, R.id.s_name_iv);
            TextView s_address_tv = ViewHolder.get(convertView, R.id.s_address_tv);
            TextView s_exit_tv = ViewHolder.get(convertView, R.id.s_exit_tv);
            TextView s_entrance_tv = ViewHolder.get(convertView, R.id.s_entrance_tv);
                /*其他*/
            TextView m_name_tv = ViewHolder.get(convertView, R.id.m_name_tv);
            TextView m_address_tv = ViewHolder.get(convertView, R.id.m_address_tv);

            final Facilities obj = mList.get(position);
            // sk "2" comes from search0 and from type 2 entries of search1, and it shows sfz_ly
            // with exit and entrance status icons. Both blocks get their visibility set on every
            // call because a reused row may have shown the other block.
            if (obj.sk.equals("2")) {
                s_name_iv.setText(StringUtil.removeNull(obj.name));
                s_address_tv.setText(StringUtil.removeNull(obj.name));
                s_exit_tv.setCompoundDrawables(null, null, getDrawables
                        (obj.ckstatus), null);
                s_entrance_tv
                        .setCompoundDrawables(null, null, getDrawables
                                (obj.rkstatus), null);
                sfz_ly.setVisibility(View.VISIBLE);
                other_ly.setVisibility(View.GONE);
                // A new listener is set each time, replacing the one left from the row's previous
                // item.
                sfz_ly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent data = new Intent();
                        data.putExtra("facilities", JSON.toJSONString(obj));
                        // The caller receives the whole facility serialized as JSON.
                        setResult(RESULT_OK, data);
                        finish();
                    }
                });
            } else {
                // Any other sk uses other_ly. This covers type 6 entries from search1 and all
                // entries from search2.
                m_name_tv.setText(StringUtil.removeNull(obj.name));
                m_address_tv.setText(StringUtil.removeNull(obj.name));
                sfz_ly.setVisibility(View.GONE);
                other_ly.setVisibility(View.VISIBLE);
                other_ly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent data = new Intent();
                        data.putExtra("facilities", JSON.toJSONString(obj));
                        setResult(RESULT_OK, data);
                        finish();
                    }
                });
            }
            return convertView;
        }
    }
}
