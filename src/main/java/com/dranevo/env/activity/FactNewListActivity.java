/*
 * Shows a tabbed list screen: a horizontally scrolling row of radio-button tabs, a sliding
 * indicator under them, and a ViewPager with one FactListFragment per tab. Tabs and sort options
 * come from one header request. The first sort option becomes the default, and each fragment is
 * built with it and the current coordinates. Tab clicks and page swipes drive each other. A swipe
 * clicks the matching button, and a checked button moves the indicator, scrolls the tab row and
 * sets the pager's page. Picking a sort in the dialog, or changing page, passes sortType to the
 * fragment on screen through setData.
 */
package com.dranevo.env.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.bean.FactParam;
import com.dranevo.env.bean.KVBean;
import com.dranevo.env.fragment.FactListFragment;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.view.SyncHorizontalScrollView;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class FactNewListActivity extends FragmentActivity implements BDLocationListener {
    /**
     * Set to the activity itself in onCreate. It is used for intents, the location client and the
     * dialog.
     */
    Context context;
    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.add_iv)
    ImageView add_iv;
    @Bind(R.id.sortType_tv)
    TextView sortType_tv;
    @Bind(R.id.unread_tv)
    TextView unread_tv;
    @Bind(R.id.rl_nav)
    RelativeLayout rl_nav;
    @Bind(R.id.mHsv)
    SyncHorizontalScrollView mHsv;
    @Bind(R.id.rg_nav_content)
    RadioGroup rg_nav_content;
    @Bind(R.id.iv_nav_indicator)
    ImageView iv_nav_indicator;
    @Bind(R.id.iv_nav_left)
    ImageView iv_nav_left;
    @Bind(R.id.iv_nav_right)
    ImageView iv_nav_right;
    @Bind(R.id.mViewpager)
    ViewPager mViewpager;
    LayoutInflater mInflater;

    /**
     * Replaced by the parsed header on a "200" response. Until then it is empty, so its lists may
     * be null.
     */
    FactParam factParam = new FactParam();
    /**
     * The x offset the indicator currently rests at. The next slide animation starts from here.
     */
    int currentIndicatorLeft = 0;
    /**
     * A quarter of the screen width, used for both the indicator and each tab. So four tabs fill
     * the row.
     */
    int indicatorWidth;
    /**
     * The key of the selected sort option. It is "" until the header arrives.
     */
    String sortType = "";
    String tagGroupName = "";
    TabFragmentPagerAdapter mAdapter;
    /**
     * One fragment per tab, in tab order. The pager adapter shares this same list.
     */
    List<FactListFragment> fList = new ArrayList<>();
    LocationClient mLocationClient;
    /**
     * Starting coordinates, used until onReceiveLocation supplies a fix.
     */
    double lng = 117.17, lat = 32.10;

    Dialog updateDialog;
    /**
     * The rows shown in the sort dialog. sAdapter reads this same list, so refilling it changes
     * what the dialog shows.
     */
    List<KVBean> slist = new ArrayList<>();
    SFAdapter sAdapter = new SFAdapter(context, slist);

    /**
     * The content view is set before ButterKnife.bind, because binding needs the layout's views.
     * The location client is started before the tabs are requested. Listeners are attached last,
     * on views that initView has already sized.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factlist_new);
        context = this;
        ButterKnife.bind(this);
        mLocationClient = new LocationClient(context);// 声明LocationClient类
        mLocationClient.registerLocationListener(this);// 注册监听函数
        mLocationClient.start();
        initView();
        initData();
        bindListener();
    }

    /**
     * On a 1080 px wide screen, indicatorWidth is 1080 / 4 = 270 px. The inflater is stored before
     * the header request, because its response inflates the tab buttons.
     */
    private void initView() {
        // 初始化游标位置
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        indicatorWidth = dm.widthPixels / 4;
        ViewGroup.LayoutParams cursor_Params = iv_nav_indicator.getLayoutParams();
        cursor_Params.width = indicatorWidth;// 初始化滑动下标的宽
        iv_nav_indicator.setLayoutParams(cursor_Params);
        mHsv.setSomeParam(rl_nav, iv_nav_left, iv_nav_right, this);
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initNavigationHSV();
    }

    /**
     * Requests the tab and sort lists. On a "200" status, it takes the first sort option as the
     * default, then builds one radio button and one fragment per tag group. sortType is set before
     * the loop, so every fragment starts with that default.
     */
    @SuppressLint("InflateParams")
    private void initNavigationHSV() {
        RepositoryService.lkService.getListHeader(new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
                if (resultBean.status.equals("200")) {
                    factParam = JSON.parseObject(resultBean.result, FactParam.class);
                    if (factParam.sortTypes != null && factParam.sortTypes.size() > 0) {
                        sortType_tv.setText(StringUtil.removeNull(factParam.sortTypes.get(0).value));
                        sortType = StringUtil.removeNull(factParam.sortTypes.get(0).key);
                    }
                    if (factParam.tagGroupNames != null && factParam.tagGroupNames.size() > 0) {
                        // Clears old tabs and fragments, so a repeated response does not add
                        // duplicates.
                        rg_nav_content.removeAllViews();
                        fList.clear();
                        for (int i = 0; i < factParam.tagGroupNames.size(); i++) {
                            KVBean obj = factParam.tagGroupNames.get(i);
                            RadioButton rb = (RadioButton) mInflater.inflate(R.layout.nav_radiogroup_item, null);
                            // The button's id is its index. The checked-change listener relies on
                            // this when it calls getChildAt(checkedId).
                            rb.setId(i);
                            rb.setTag(obj);
                            rb.setText(StringUtil.removeNull(obj.value));
                            rb.setLayoutParams(new ViewGroup.LayoutParams(indicatorWidth, ViewGroup.LayoutParams.MATCH_PARENT));
                            rg_nav_content.addView(rb);
                            if (i == 0)
                                tagGroupName = StringUtil.removeNull(obj.value);
                            fList.add(new FactListFragment(StringUtil.removeNull(obj.value), sortType, lng, lat));
                        }
                        if (factParam.tagGroupNames != null && factParam.tagGroupNames.size() > 0) {
                            // Clicking the first button checks it, and through the checked-change
                            // listener it places the indicator and selects page 0.
                            RadioButton rb = (RadioButton) rg_nav_content.getChildAt(0);
                            rb.performClick();
                            rb.setTextSize(15);
                        }
                        // The adapter is created only after fList is complete. It holds the same
                        // list object.
                        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fList);
                        mViewpager.setAdapter(mAdapter);
                    }
                }
            }
        });

    }

    /**
     * Only for a logged-in user, this fetches the count of new items and shows the unread badge
     * when the count is above 0. A result that is not a number makes parseInt throw.
     */
    private void initData() {
        if (MyApplication.user != null) {
            RepositoryService.lkService.getMyRevelationNewFlagCnt(MyApplication.getTokenServer(), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    ResultBean rb = JSON.parseObject(response, ResultBean.class);
                    if (rb.status.equals("200")) {
                        int count = Integer.parseInt(rb.result);
                        if (count > 0) {
                            unread_tv.setVisibility(View.VISIBLE);
                        } else {
                            unread_tv.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    private void bindListener() {
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FactNewListActivity.this.finish();
            }
        });
        // The dialog opens only once the header has supplied sort options.
        sortType_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (factParam != null && factParam.sortTypes != null) {
                    showDialog();
                }

            }
        });

        // A logged-in user goes to FactSelectTypeActivity, anyone else to the login screen.
        add_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.user != null) {
                    Intent intent = new Intent(context, FactSelectTypeActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }

            }
        });
        unread_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The badge is hidden before leaving, and it stays hidden until initData runs
                // again.
                unread_tv.setVisibility(View.GONE);
                Intent intent = new Intent(context, MyBrokeNewsActivity.class);
                startActivity(intent);
            }
        });
        // A swipe clicks the matching radio button, which moves the indicator. The radio listener
        // then calls setCurrentItem with the same index the pager is already on.
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Guards against a page index that has no button yet.
                if (rg_nav_content != null && rg_nav_content.getChildCount() > position) {
                    RadioButton rb = (RadioButton) rg_nav_content.getChildAt(position);
                    rb.performClick();
                    if (factParam.tagGroupNames != null && factParam.tagGroupNames.size() > 0) {
                        tagGroupName = factParam.tagGroupNames.get(position).value;
                        // instantiateItem gives the page the pager shows: after the system recreates
                        // the screen, that is the restored fragment, not the one in fList.
                        FactListFragment ff = (FactListFragment) mAdapter.instantiateItem(mViewpager, position);
                        ff.setData(sortType);
                    }

                    ChangeRadioButtonTextSize(rg_nav_content, position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Because button ids equal indices, checkedId is the tab index. The indicator slides from
        // its last x to the chosen button's left edge. With 270 px tabs, going from tab 0 to tab 2
        // animates 0 → 540.
        rg_nav_content.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rg_nav_content.getChildAt(checkedId) != null) {
                    RadioButton radioButton = (RadioButton) rg_nav_content.getChildAt(checkedId);
                    TranslateAnimation animation = new TranslateAnimation(currentIndicatorLeft, radioButton.getLeft(), 0f, 0f);
                    animation.setInterpolator(new LinearInterpolator());
                    animation.setDuration(100);
                    // setFillAfter keeps the indicator drawn at the end point.
                    // currentIndicatorLeft is updated after the animation starts, so the next move
                    // begins there.
                    animation.setFillAfter(true);
                    iv_nav_indicator.startAnimation(animation);
                    mViewpager.setCurrentItem(checkedId);
                    currentIndicatorLeft = radioButton.getLeft();
                    // This reads the third button, and with fewer than three tabs it scrolls to 0.
                    // With 270 px tabs, choosing index 4 scrolls to 1080 - 540 = 540, which keeps
                    // the chosen tab in the third slot. Indices 0 and 1 ask for a target of -540.
                    View thirdChild = rg_nav_content.getChildAt(2);
                    mHsv.smoothScrollTo(thirdChild == null ? 0 : (checkedId > 1 ? radioButton.getLeft() : 0 ) - thirdChild.getLeft(), 0);

                }
            }
        });
    }

    /**
     * setTextSize takes sp units. The tab at index taget gets 15, and every other tab gets 14.
     */
    private void ChangeRadioButtonTextSize(RadioGroup rG, int taget) {
        int count = rG.getChildCount();
        for (int i = 0; i < count; i++) {
            RadioButton rb = (RadioButton) rG.getChildAt(i);
            if (i == taget)
                rb.setTextSize(15);
            else
                rb.setTextSize(14);
        }
    }

    /**
     * Builds a new dialog on each call, sized to 80% of the first value from
     * DensityUtil.getDimension. If that value is 1080, the width is 864. The list is cleared and
     * refilled from factParam.sortTypes, and the adapter is then notified.
     */
    private void showDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.alert_fact_dialog, null);
        updateDialog = new Dialog(context, R.style.BaseDialogStyle);
        updateDialog.setContentView(view);
        Window window = updateDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (DensityUtil.getDimension(context)[0] * 0.8);
        window.setAttributes(lp);
        updateDialog.setCanceledOnTouchOutside(true);
        updateDialog.show();
        ListView listView = (ListView) view.findViewById(R.id.listview);
        listView.setAdapter(sAdapter);
        slist.clear();
        if (factParam.sortTypes != null) {
            slist.addAll(factParam.sortTypes);
            sAdapter.notifyDataSetChanged();
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reads the tapped row from slist, which holds the rows the adapter shows. It
                    // updates the label and sortType, passes the new sort to the fragment on the
                    // current page, and closes the dialog.
                    KVBean obj = slist.get(position);
                    sortType_tv.setText(StringUtil.removeNull(obj.value));
                    sortType = obj.key;
                    FactListFragment ff = (FactListFragment) mAdapter.instantiateItem(mViewpager, mViewpager.getCurrentItem());
                    ff.setData(sortType);
                    updateDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking uses the same name in onPageStart and onPageEnd, so the start and end
        // calls pair up across resume and pause.
        MobclickAgent.onPageStart("riderspage");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("riderspage");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates and removes this listener, so the client no longer calls into a
        // destroyed activity.
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(this);
        }
    }

    /**
     * Backs the sort dialog's list view, with one row per KVBean showing its value. Row views are
     * reused when convertView is given.
     */
    class SFAdapter extends BaseAdapter {
        private Context mContext;
        private List<KVBean> mList;

        public SFAdapter(Context mContext, List<KVBean> mList) {
            this.mContext = mContext;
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
            // The row position is used as the item id.
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.adapter_fact_sort, null);
            }
            TextView name = ViewHolder.get(view, R.id.name);
            KVBean bean = mList.get(position);
            name.setText(StringUtil.removeNull(bean.value));
            return view;
        }
    }

    /**
     * Stores the fix both here and in MyApplication's shared fields. Fragments that already exist
     * keep the coordinates they were built with, because the doubles were copied into their
     * constructors.
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // 获取经纬度
        lng = bdLocation.getLongitude();
        lat = bdLocation.getLatitude();
        MyApplication.lng = lng;
        MyApplication.lat = lat;
    }

    /**
     * Serves the fragments in the shared list by position. FragmentPagerAdapter asks getItem only
     * when the fragment manager holds no fragment for that position. Otherwise it reuses the
     * existing one, which is why other code reaches pages through instantiateItem.
     */
    public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        List<FactListFragment> mList = new ArrayList<>();

        public TabFragmentPagerAdapter(FragmentManager fm, List<FactListFragment> list) {
            super(fm);
            mList = list;
        }

        @Override
        public Fragment getItem(int arg0) {
            return mList.get(arg0);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

    }

}
