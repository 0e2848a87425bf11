/*
 * Screen with a list of TripPlan entries inside a pull-to-refresh scroll view, a header whose
 * background opacity follows the scroll offset, and two pairs of sort labels. onCreate sets the
 * layout, binds the views, then runs initView, initData and bindListener in that order, and the
 * listeners registered there drive everything afterwards. The list starts empty, and the refresh
 * and load-more callbacks report completion after a two-second delay without loading anything.
 * Analytics sessions open in onResume and close in onPause.
 */
package com.travel;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.ptrfal.pulltorefresh.pullableview.PullableScrollView;
import com.travel.adapter.TravelAdapter;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.ralravel.trip.model.protobuf.composite.nano.TripPlan;

import java.util.ArrayList;
import java.util.List;

public class TravelMainActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {
    @Bind(R.id.head_ly)
    LinearLayout head_ly;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout pullToRefreshLayout;
    @Bind(R.id.listview_placemore)
    PullableScrollView scrollview;

    @Bind(R.id.up_ly)
    LinearLayout up_ly;
    @Bind(R.id.xt_ly)
    LinearLayout xt_ly;

    @Bind(R.id.search_iv)
    ImageView search_iv;
    @Bind(R.id.wdjh_iv)
    ImageView wdjh_iv;
    @Bind(R.id.fb_iv)
    ImageView fb_iv;

    @Bind(R.id.listview)
    ListView listview;

    //热榜排序
    @Bind(R.id.zr_tv)
    TextView zr_tv;
    @Bind(R.id.x_zr_tv)
    TextView x_zr_tv;

    //最新排序
    @Bind(R.id.zx_tv)
    TextView zx_tv;
    @Bind(R.id.x_zx_tv)
    TextView x_zx_tv;

    List<TripPlan> list;
    TravelAdapter mAdapter;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_main);
        // Must come after setContentView, since binding looks up views in the layout just set;
        // every bound field is null before this call.
        ButterKnife.bind(this);
        context = this;

        initView();
        initData();
        bindListener();
    }

    private void initView(){
        pullToRefreshLayout.setOnRefreshListener(this);

        // mutate gives this view its own drawable state, so setting alpha 0 does not change other
        // views that share the same background resource; the header starts fully transparent.
        head_ly.getBackground().mutate().setAlpha(0);

        pullToRefreshLayout.setOnReflushListener(new PullToRefreshLayout.OnReflushListener() {
            @Override
            public void isShow(boolean istrue) {
                if(istrue){
                    head_ly.setVisibility(View.GONE);
                }else{
                    head_ly.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initData(){
        list = new ArrayList<>();
        // The adapter is handed the same list object that the field holds.
        mAdapter = new TravelAdapter(context,list);
        listview.setAdapter(mAdapter);
    }

    private void bindListener(){
        scrollview.setOnScrollChangedListener(new PullableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                // Height is 0 before the first layout pass, and returning then avoids dividing by
                // zero in the progress calculation below.
                if(head_ly == null || head_ly.getHeight() <= 0){
                    return;
                }
                int lHeight = head_ly.getHeight();
                if(t < lHeight){
                    // Scales the scroll offset to 0..200 across the header's height: t=50 with a
                    // 100-pixel header gives 50/100*200 = 100.
                    int progress = (int)(new Float(t) / new Float(lHeight) * 200);
                    head_ly.getBackground().mutate().setAlpha(progress);
                }else{
                    // Past the header, alpha is set to 250, which is above the 200 ceiling of the
                    // scaled range.
                    head_ly.getBackground().mutate().setAlpha(250);
                }

                // Returning here skips only the xt_ly update, because the header alpha has already
                // been applied.
                if(up_ly == null || up_ly.getHeight() <= 0){
                    return;
                }
                int uHeight = up_ly.getHeight();
                int xHeight = xt_ly.getHeight();
                // xt_ly shows once the offset reaches up_ly's height minus its own height: with
                // up_ly at 300 and xt_ly at 50, it is hidden for t below 250 and visible from 250
                // on.
                if(t < (uHeight -xHeight)){
                    xt_ly.setVisibility(View.GONE);
                }else{
                    xt_ly.setVisibility(View.VISIBLE);
                }
            }
        });

        //点击排序
        zr_tv.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setHot();
            }
        });

        // Both labels of each pair call the same method, so the two copies of the sort choice
        // always show the same state.
        x_zr_tv.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setHot();
            }
        });

        zx_tv.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setNew();
            }
        });

        x_zx_tv.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setNew();
            }
        });
    }

    /**
     * Makes the zr pair active at size 15 in word3_color and the zx pair inactive at 14 in
     * word9_color; setNew mirrors this. Only the text style changes, and the list order is left
     * alone.
     */
    private void setHot(){
        zr_tv.setTextSize(15);
        zr_tv.setTextColor(getResources().getColor(R.color.word3_color));

        x_zr_tv.setTextSize(15);
        x_zr_tv.setTextColor(getResources().getColor(R.color.word3_color));

        zx_tv.setTextSize(14);
        zx_tv.setTextColor(getResources().getColor(R.color.word9_color));

        x_zx_tv.setTextSize(14);
        x_zx_tv.setTextColor(getResources().getColor(R.color.word9_color));
    }

    private void setNew(){
        zx_tv.setTextSize(15);
        zx_tv.setTextColor(getResources().getColor(R.color.word3_color));

        x_zx_tv.setTextSize(15);
        x_zx_tv.setTextColor(getResources().getColor(R.color.word3_color));

        zr_tv.setTextSize(14);
        zr_tv.setTextColor(getResources().getColor(R.color.word9_color));

        x_zr_tv.setTextSize(14);
        x_zr_tv.setTextColor(getResources().getColor(R.color.word9_color));
    }

    /**
     * Loads nothing: after 2000 ms on a Handler tied to the calling thread's looper, it tells the
     * layout that both refresh and load-more are finished, passing 0.
     */
    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // 下拉刷新操作
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 千万别忘了告诉控件刷新完毕了哦！
                pullToRefreshLayout.refreshFinish(0);
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }, 2000);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // Points the field at the layout passed in, then schedules the same delayed completion as
        // onRefresh.
        this.pullToRefreshLayout = pullToRefreshLayout;
        // 加载操作
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 千万别忘了告诉控件刷新完毕了哦！
                pullToRefreshLayout.refreshFinish(0);
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }, 2000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics library sees each visit to this screen
        // start and end.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
