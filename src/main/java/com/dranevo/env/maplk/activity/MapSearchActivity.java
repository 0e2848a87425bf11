/*
 * Drives a map place search screen with two panels: a search panel (keyword grid, edit box, and a
 * history/favourites list sharing one ListView) and a result panel (a paged, pull-to-load
 * expandable list). onCreate finds the views and builds adapters, wires the listeners, then loads
 * the keyword grid, which in turn loads the history. Search requests read the text box, fetch page
 * pageNo through lkService, and append to or replace prelist. Tapping a result, a favourite, or
 * its route button serialises the BaseLkBean to JSON and opens MapActivity or
 * MapRouteSearchActivity. The back icon and back key return from results to the search panel
 * before closing the activity.
 */
package com.dranevo.env.maplk.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.base.BaseBean;
import com.dranevo.env.custom.DeleteDialog;
import com.dranevo.env.gslk.adapter.HistorySearchAdapter;
import com.dranevo.env.gslk.adapter.RCGridAdapter;
import com.dranevo.env.maplk.adapter.MapCollectionAdapter;
import com.dranevo.env.maplk.adapter.MapSearchResultAdapter;
import com.dranevo.env.maplk.bean.BaseLkBean;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.dranevo.env.volley.service.VlifeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地图搜索Activity
 */
public class MapSearchActivity extends BaseActivity {
    /**
     * Set to this activity in onCreate; used where a Context is passed to the grid adapter and to
     * MyApplication.showDialog.
     */
    Context context;
    private LinearLayout search_ly;
    private EditText search_et;
    private Button search_bt;
    private GridView key_grid;
    /**
     * 点击返回的控件
     */
    private ImageView back_iv;
    /**
     * 历史、收藏列表
     */
    private PullToRefreshListView plistview;
    /**
     * One ListView serves both tabs: swapping its adapter between mAdapter and mcAdapter is what
     * switches between history and favourites.
     */
    private ListView actListView;
    /**
     * 控制历史、收藏tab的TextView
     */
    private TextView ls_tv, sc_tv;
    /**
     * 搜索结果页面
     */
    private LinearLayout result_ly;
    /**
     * 搜索结果
     */
    private PullToRefreshExpandableListView preListView;
    /**
     * Each group row is one entry of prelist, so groupPosition indexes prelist directly in the
     * click handlers.
     */
    private ExpandableListView eListView;
    private MapSearchResultAdapter adapter;
    /**
     * 关键词、历史、收藏适配器
     */
    private RCGridAdapter kgAdapter;
    /**
     * Both adapters wrap historyList and mclist; those lists are only cleared and refilled in
     * place, never reassigned, so notifyDataSetChanged keeps the adapters in sync.
     */
    private HistorySearchAdapter mAdapter;
    private MapCollectionAdapter mcAdapter;
    /**
     * 关键词、历史、收藏数据集合
     */
    private List<String> kgList = new ArrayList<String>();
    private List<String> historyList = new ArrayList<String>();
    private List<BaseLkBean> mclist = new ArrayList<BaseLkBean>();
    /**
     * 搜索结果集合
     */
    private List<BaseLkBean> prelist = new ArrayList<BaseLkBean>();
    /**
     * 控制搜索
     */
    private String keyword = "";
    /**
     * Reset to 1 for each new search and raised by one on each pull of the result list; page 1
     * replaces prelist and later pages append to it.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Passed unchanged to the keyword, history and clear-history requests.
     */
    private final String moduleType = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up every view by id.
        setContentView(R.layout.activity_map_search_v2);
        context = this;
        // Order matters: bindListener uses the views and actListView created in initView, and
        // initData fills adapters that must already exist.
        initView();
        bindListener();
        initData();
    }

    private void initView() {
        back_iv = (ImageView) findViewById(R.id.back_iv);
        ls_tv = (TextView) findViewById(R.id.ls_tv);
        ls_tv.setTextColor(getResources().getColor(R.color.mainc));
        sc_tv = (TextView) findViewById(R.id.sc_tv);
        search_ly = (LinearLayout) findViewById(R.id.search_ly);
        search_et = (EditText) findViewById(R.id.search_et);
        search_bt = (Button) findViewById(R.id.search_bt);
        key_grid = (GridView) findViewById(R.id.key_grid);
        plistview = (PullToRefreshListView) findViewById(R.id.plistview);
        // Pull gestures are off for the history/favourites list, so its onRefreshComplete calls
        // only end a refresh state that is never started by the user.
        plistview.setMode(PullToRefreshBase.Mode.DISABLED);
        actListView = plistview.getRefreshableView();
        registerForContextMenu(actListView);
        // The history adapter is attached first, matching the history tab that initView
        // highlights.
        mAdapter = new HistorySearchAdapter(this, historyList);
        actListView.setAdapter(mAdapter);
        mcAdapter = new MapCollectionAdapter(this, mclist);
        mcAdapter.setOnClickListener(new MapCollectionAdapter.onClickListener() {

            @Override
            public void onClick(View v, int position) {
                // A tapped favourite opens the map view with the whole bean passed as JSON under
                // "bjbJson".
                BaseLkBean bjb = (BaseLkBean) mcAdapter.getItem(position);
                Intent intent = new Intent(MapSearchActivity.this, MapActivity.class);
                intent.putExtra("fromModel", "MapSearch");
                intent.putExtra("bjbJson", JSON.toJSONString(bjb));
                startActivity(intent);
            }
        });
        mcAdapter.setOnGoClickListener(new MapCollectionAdapter.onGoClickListener() {

            @Override
            public void onClick(View v, int position) {
                BaseLkBean bjb = (BaseLkBean) mcAdapter.getItem(position);
                // The go button skips the map view and opens route search with the bean as the
                // destination (isStart false) and needRoute set.
                Intent intent = new Intent(MapSearchActivity.this, MapRouteSearchActivity.class);
                intent.putExtra("fromModel", "MapSearch");
                intent.putExtra("isStart", false);
                intent.putExtra("needRoute", true);
                intent.putExtra("bjbJson", JSON.toJSONString(bjb));
                startActivity(intent);
            }
        });
        mcAdapter.setOnDLongClickListener(new MapCollectionAdapter.onDLongClickListener() {

            @Override
            public boolean onLongClick(View v, int position) {
                final BaseLkBean bjb = (BaseLkBean) mcAdapter.getItem(position);
                DeleteDialog dialog = new DeleteDialog(MapSearchActivity.this, R.style.loading_dialog, new DeleteDialog.onDeleteDialogListener() {

                    @Override
                    public void onClick(View view) {
                        // The bean's value field holds a JSON BaseBean whose id is sent as refid;
                        // the bean's type becomes subs_type.
                        BaseBean bb = JSON.parseObject(StringUtil.removeNull(bjb.value), BaseBean.class);
                        removeMyCollection(StringUtil.removeNull(bb.getBaseBeanId()), bjb.type);
                    }
                });
                dialog.show();
                return true;
            }
        });
        result_ly = (LinearLayout) findViewById(R.id.result_ly);
        preListView = (PullToRefreshExpandableListView) findViewById(R.id.preListView);
        eListView = preListView.getRefreshableView();
        adapter = new MapSearchResultAdapter(this, prelist, null);
        eListView.setAdapter(adapter);
        eListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // The tap is consumed (returns true), so groups never expand; a tap always opens a
                // screen.
                BaseLkBean bjb = prelist.get(groupPosition);
                Intent intent;
                // The target screen depends on the "fromModel" extra of the intent that started
                // this activity, refreshed by onNewIntent; when it is "MapRoute" the result goes
                // back to route search.
                if (getIntent().getStringExtra("fromModel").equals("MapRoute")) {
                    intent = new Intent(MapSearchActivity.this, MapRouteSearchActivity.class);
                } else {
                    intent = new Intent(MapSearchActivity.this, MapActivity.class);
                }
                intent.putExtra("fromModel", "MapSearch");
                intent.putExtra("bjbJson", JSON.toJSONString(bjb));
                // isStart is forwarded from the incoming intent, defaulting to false, so the route
                // screen knows which end the chosen place fills.
                intent.putExtra("isStart", getIntent().getBooleanExtra("isStart", false));
                startActivity(intent);
                return true;
            }
        });
        adapter.setOnGoMClickListener(new MapSearchResultAdapter.onGoMClickListener() {

            @Override
            public void onClick(View v, int i) {
                BaseLkBean bjb = prelist.get(i);
                Intent intent = new Intent(MapSearchActivity.this, MapRouteSearchActivity.class);
                intent.putExtra("fromModel", "MapSearch");
                intent.putExtra("isStart", false);
                intent.putExtra("needRoute", true);
                intent.putExtra("bjbJson", JSON.toJSONString(bjb));
                startActivity(intent);
            }
        });
    }

    /**
     * The lint suppression covers setBackground, which is only reached behind the SDK 16 check.
     */
    @SuppressLint("NewApi")
    private void bindListener() {
        back_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // From the result panel, this restores the search panel with the history tab
                // selected and reloaded; from the search panel it closes the activity.
                if (result_ly.getVisibility() == View.VISIBLE) {
                    result_ly.setVisibility(View.GONE);
                    search_ly.setVisibility(View.VISIBLE);
                    ls_tv.setTextColor(getResources().getColor(R.color.mainc));
                    ls_tv.setBackgroundResource(R.drawable.lkdt_ss_iocn_bg1);
                    sc_tv.setTextColor(getResources().getColor(R.color.word_a));
                    // setBackground exists from API 16; older devices use the deprecated
                    // setBackgroundDrawable to clear the tab background.
                    if (Build.VERSION.SDK_INT >= 16) {
                        sc_tv.setBackground(null);
                    } else {
                        sc_tv.setBackgroundDrawable(null);
                    }
                    // The adapter is reset because the favourites tab may have been active when
                    // the search was run.
                    actListView.setAdapter(mAdapter);
                    getSearchHistory();
                } else {
                    finish();
                }
            }
        });
        search_bt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                search_et.clearFocus();
                search_ly.setVisibility(View.GONE);
                result_ly.setVisibility(View.VISIBLE);
                // Resetting to page 1 makes the response replace the old results instead of
                // appending to them.
                pageNo = 1;
                search();
            }
        });
        key_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // The keyword is written into the edit box first because search() reads its query
                // from there.
                search_et.setText(StringUtil.removeNull(kgList.get(arg2)));
                search_ly.setVisibility(View.GONE);
                result_ly.setVisibility(View.VISIBLE);
                pageNo = 1;
                search();
            }
        });
        ls_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ls_tv.setTextColor(getResources().getColor(R.color.mainc));
                ls_tv.setBackgroundResource(R.drawable.lkdt_ss_iocn_bg1);
                sc_tv.setTextColor(getResources().getColor(R.color.word_a));
                if (Build.VERSION.SDK_INT >= 16) {
                    sc_tv.setBackground(null);
                } else {
                    sc_tv.setBackgroundDrawable(null);
                }
                actListView.setAdapter(mAdapter);
                getSearchHistory();
            }
        });
        sc_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Favourites need an account: when getAccountId returns "", a toast is shown and
                // the tab, adapter and list stay unchanged.
                if (MyApplication.getAccountId().equals("")) {
                    Toast.makeText(MapSearchActivity.this, "非登录用户", Toast.LENGTH_SHORT).show();
                    return;
                }
                sc_tv.setTextColor(getResources().getColor(R.color.mainc));
                sc_tv.setBackgroundResource(R.drawable.lkdt_ss_iocn_bg1);
                ls_tv.setTextColor(getResources().getColor(R.color.word_a));
                if (Build.VERSION.SDK_INT >= 16) {
                    ls_tv.setBackground(null);
                } else {
                    ls_tv.setBackgroundDrawable(null);
                }
                actListView.setAdapter(mcAdapter);
                getMyCollection();
            }
        });
        preListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ExpandableListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                // A pull on the result list asks for the next page with the same keyword; the
                // response handler rolls pageNo back if the page fails.
                pageNo += 1;
                search();
            }
        });
        actListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks do nothing while historyList is empty, which also covers the state after
                // the history is cleared.
                if (historyList.size() > 0) {
                    // The clicked position is one ahead of the list index, so position 1 maps to
                    // historyList index 0. With history ["a","b"] the list holds ["a","b","清空历史"],
                    // and position 3 reaches the clear entry.
                    keyword = StringUtil.removeNull(historyList.get(position - 1));
                    // The last entry is the clear-history marker appended by getSearchHistory;
                    // choosing it empties the box and clears history instead of searching.
                    if (keyword.equals("清空历史")) {
                        search_et.setText("");
                        clearSearchHistory();
                    } else {
                        search_et.setText(keyword);
                        pageNo = 1;
                        result_ly.setVisibility(View.VISIBLE);
                        search_ly.setVisibility(View.GONE);
                        search();
                    }
                }
            }
        });

    }

    private void initData() {
        // At startup the keyword grid is fetched first, and history is requested only after a
        // successful keyword response.
        RepositoryService.lkService.getKeywordList(moduleType, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    // kgList is replaced by the parsed list, and the new grid adapter wraps that
                    // same list, so grid clicks read the entries shown.
                    kgList = JSON.parseArray(rb.result, String.class);
                    if (kgList != null && kgList.size() > 0) {
                        kgAdapter = new RCGridAdapter(context, kgList);
                        key_grid.setAdapter(kgAdapter);
                    } else {
                        // With no keywords the grid is hidden rather than shown empty.
                        key_grid.setVisibility(View.GONE);
                    }
                    getSearchHistory();
                }
            }
        });
    }

    private void search() {
        // The query always comes from the edit box, so every caller must set the text before
        // calling search().
        keyword = search_et.getText().toString();
        if (!StringUtil.removeNull(keyword).equals("")) {
            getSearchList();
        } else {
            Toast.makeText(this, "请输入搜索条件！", Toast.LENGTH_SHORT).show();
        }
    }

    private void getSearchList() {
        // The loading dialog opened here is hidden at the start of the response handler.
        MyApplication.showDialog(context);
        RepositoryService.lkService.mapsearch3(MyApplication.getAccountId(), keyword, MyApplication.lng, MyApplication.lat, pageNo, pageSize, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (rb != null) {
                    // Only status "200" changes the list. On any other status for a later page,
                    // pageNo is stepped back: a pull from page 2 asks for 3, fails, and pageNo
                    // returns to 2 so the next pull retries page 3.
                    if (rb.status.equals("200")) {
                        List<BaseLkBean> rlist = JSON.parseArray(rb.result, BaseLkBean.class);
                        // Page 1 replaces the results and later pages append; an empty later page
                        // leaves the list as it was.
                        if (pageNo == 1) {
                            prelist.clear();
                        }
                        if (rlist != null && rlist.size() > 0) {
                            prelist.addAll(rlist);
                        }
                        adapter.notifyDataSetChanged();
                        // An empty result list switches the list background to the placeholder
                        // image; otherwise it uses the plain colour.
                        rootViewDisplay(prelist.size() > 0 ? true : false);
                    } else if (pageNo > 1) {
                        pageNo--;
                    }
                }
                // Runs for every parsed response, success or not, so the pull indicator is always
                // dismissed.
                preListView.onRefreshComplete();
            }
        });
    }

    /**
     * 获取用户收藏
     */
    private void getMyCollection() {
        MyApplication.showDialog(context);
        // Favourites are always requested as page 1 with pageSize entries; this screen has no
        // paging for them.
        RepositoryService.sysService.getMyCollection(MyApplication.getAccountId(), 1, pageSize,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        MyApplication.hideDialog();
                        ResultBean rb = JSON.parseObject(response, ResultBean.class);
                        if (rb != null) {
                            if (rb.status.equals("200")) {
                                List<BaseLkBean> result = JSON.parseArray(rb.result, BaseLkBean.class);
                                // The result replaces the whole collection list; an empty
                                // result leaves it empty.
                                mclist.clear();
                                // The list is cleared before the check, so an empty or unparsable
                                // result leaves the favourites tab empty.
                                if (result != null && result.size() > 0) {
                                    mclist.addAll(result);
                                }
                                mcAdapter.notifyDataSetChanged();
                                plistview.onRefreshComplete();
                            }
                        }
                    }
                });
    }

    /**
     * 移除个人收藏
     *
     * @param refid
     * @param subs_type
     */
    private void removeMyCollection(String refid, int subs_type) {
        // Request parameters for removal; subs_type is turned into a string through
        // StringUtil.removeNull.
        Map<String, String> param = new HashMap<String, String>();
        param.put("account_id", MyApplication.getAccountId());
        param.put("refid", StringUtil.removeNull(refid));
        param.put("subs_type", StringUtil.removeNull(subs_type));
        VlifeService.callFunction(param, VlifeService.config.removeMyCollection, new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (rb != null) {
                    if (StringUtil.removeNull(rb.status).equals("200")) {
                        // After a successful removal the whole favourites list is fetched again
                        // rather than removing the row locally.
                        getMyCollection();
                    }
                }
            }
        });
    }

    /**
     * 获取搜索历史
     */
    private void getSearchHistory() {
        // History is keyed by account id, device token and moduleType; a null token is turned into
        // a string by removeNull first.
        RepositoryService.lkService.getSearchHistory(MyApplication.getAccountId(), StringUtil.removeNull(MyApplication.deviceToken), moduleType, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    List<String> result = JSON.parseArray(rb.result, String.class);
                    // An empty or missing result leaves the previous history on screen, since
                    // historyList is cleared only when entries arrive.
                    if (result != null && result.size() > 0) {
                        historyList.clear();
                        // The clear marker is added to the parsed list before copying, so it is
                        // always the last row. For example, ["park","mall"] is shown as three
                        // rows.
                        result.add("清空历史");
                        historyList.addAll(result);
                        mAdapter.notifyDataSetChanged();
                    }
                    // Called only when checkResultBean accepts the response.
                    plistview.onRefreshComplete();
                }
            }
        });

    }

    /**
     * 清空历史记录
     */
    private void clearSearchHistory() {
        RepositoryService.lkService.clearSearchHistory(MyApplication.getAccountId(), MyApplication.deviceToken, moduleType, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (rb != null) {
                    if (StringUtil.removeNull(rb.status).equals("200")) {
                        // Clearing also removes the marker row, so the size check in the click
                        // handler then ignores taps.
                        historyList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                }
                plistview.onRefreshComplete();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 handles a held back key once. The method returns false for every
        // key, including back.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (result_ly.getVisibility() == View.VISIBLE) {
                // Unlike the back icon, this path reloads history but does not reset the tab
                // styling or the list adapter.
                getSearchHistory();
                result_ly.setVisibility(View.GONE);
                search_ly.setVisibility(View.VISIBLE);
            } else {
                finish();
            }
        }
        return false;
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls in the result click handler read
        // this intent's fromModel and isStart extras.
        setIntent(intent);
    }

    /**
     * 根据是否有数据设置搜索结果背景
     *
     * @param bool
     */
    private void rootViewDisplay(boolean bool) {
        // The argument is whether prelist has any entries; false shows the placeholder image
        // behind the list.
        if (bool) {
            preListView.setBackgroundColor(Color.parseColor("#F6F6F6"));
        } else {
            preListView.setBackgroundResource(R.drawable.zanwu);
        }
    }
}
