/*
 * Shows trip notes as one TripListMenu inside a scroll view. The notes come either from the
 * "tripNotesList" intent extra, shown without pull-to-refresh, or from the server path
 * tripnotes/list, which pull-to-refresh fetches again. As the page scrolls, the header fades from
 * a transparent style with white icons to an opaque white bar with black icons and a visible
 * title.
 */
package com.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.travel.widget.ObservableScrollView;
import com.travel.widget.TripListMenu;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.StringUtil;
import com.ralravel.config.ZingHttpClientConfig;
import com.ralravel.model.protobuf.composite.nano.TripNotes;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

/**
 *
 *  轻游记列表的Activity,展示所有轻游记的列表
 */
public class TripNoteListActivity extends BaseActivity implements ObservableScrollView.ScrollViewListener {

    @Bind(R.id.view_container)
    LinearLayout viewContainer;//轻游记内容展示容器
    @Bind(R.id.rl_parent)
    RelativeLayout rlParent;
    @Bind(R.id.m_swiperelayout)
    SwipeRefreshLayout mSwiperelayout;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.observableScrollView)
    ObservableScrollView observableScrollView;
    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;
    /**
     * Scroll distance in pixels over which the header fades in. It is 80 dp converted with the
     * screen density, for example 240 px at density 3.
     */
    int lHeight;

    @OnClick({R.id.img_back, R.id.img_search, R.id.btn_add_tripnots})
    void click(View view) {
        if (view.getId() == R.id.img_back) {//返回
            finish();
        } else if (view.getId() == R.id.img_search) {//查询
            // Index 2 opens the search screen on its 轻游记 tab.
            Intent intent = new Intent(TripNoteListActivity.this, TravelSearchMainActivity.class);
            intent.putExtra("index",2);
            startActivity(intent);
        } else if (view.getId() == R.id.btn_add_tripnots) {//添加轻游记
            Intent intent = new Intent(TripNoteListActivity.this, AddTripNoteActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_note_list);
        ButterKnife.bind(this);
        initView();
        List<TripNotes> tripNotes = getIntent().getParcelableArrayListExtra("tripNotesList");
        // Only the fetched list gets a refresh listener. A list passed in from the intent has
        // refresh disabled and an empty next path, and it cannot page further.
        if (tripNotes == null) {
            getData();
            bindLisenter();
        } else {
            mSwiperelayout.setEnabled(false);
            setData(tripNotes, "", "", false);
        }

    }

    private void bindLisenter() {
        mSwiperelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once, before the new request is sent.
                mSwiperelayout.setRefreshing(false);
                getData();
            }
        });
    }

    private void initView() {
        // The header starts in transparent style, matching scroll position 0.
        initTopIcon(true);
        observableScrollView.setScrollViewListener(this);
        lHeight = DisplayUtils.dip2px(TripNoteListActivity.this,80);
        tvTopTitle.setText("轻游记");
    }

    /**
     * 根据是否是透明的变换顶部字体和按钮的颜色
     */
    private void initTopIcon(boolean isTransparent) {
        if (isTransparent) {
            tvTopTitle.setVisibility(View.GONE);
            rlParent.setBackgroundColor(getResources().getColor(R.color.transparent));
            imgBack.setColorFilter(getResources().getColor(R.color.white));
            imgSearch.setColorFilter(getResources().getColor(R.color.white));
        } else {
            tvTopTitle.setVisibility(View.VISIBLE);
            rlParent.setBackgroundColor(getResources().getColor(R.color.white));
            imgBack.setColorFilter(getResources().getColor(R.color.black));
            imgSearch.setColorFilter(getResources().getColor(R.color.black));
        }
    }

    private void getData() {
        String httpUrl = ZingHttpClientConfig.SERVER_URL + "tripnotes/list";
        HttpUtils.execute(RestClient.getApiService(1).getNextPage(httpUrl), new BaseSubscriber<ResponseBody>(this, true) {
            @Override
            public void onNext(ResponseBody baseModel) {
                // Only a parsed response with code 0 updates the list. Other responses leave the
                // current content in place.
                ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(baseModel, TripNoteListActivity.this);
                if (zingResponse != null && zingResponse.getCode() == 0) {
                    String nextPath = StringUtil.removeNull(zingResponse.getNext());
                    List<TripNotes> tripNotes = Arrays.asList(zingResponse.tripNotesList);
                    // The next path comes from the response, and tripnotes/list is given as the
                    // first page. allowSlide is true here, unlike the intent path.
                    setData(tripNotes, nextPath, "tripnotes/list", true);
                }
            }
        });
    }

    private void setData(List<TripNotes> tripNotes, String nextPath, String fistPath, boolean allowSlide) {
        if (viewContainer != null) {
            // Clearing first makes each refresh replace the old list rather than add a second one.
            // A null or empty list leaves the container empty.
            viewContainer.removeAllViews();
        }
        if (tripNotes != null && tripNotes.size() > 0) {
            TripListMenu tripListAssembly = new TripListMenu(TripNoteListActivity.this, nextPath, tripNotes, allowSlide);
            tripListAssembly.setFirstPage(fistPath);
            viewContainer.addView(tripListAssembly);
        }
    }


    /**
     * 友盟统计
     *
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Below lHeight, alpha rises in proportion to the scroll. With lHeight 240, y = 120 gives
        // 120/240 × 200 = 100. mutate gives this view its own drawable state, so the alpha change
        // does not reach other users of the same drawable.
        if (y < lHeight) {
            int progress = (int) (new Float(y)/new Float(lHeight)*200);
            initTopIcon(true);
            rlParent.setBackgroundColor(getResources().getColor(R.color.white));
            rlParent.getBackground().mutate().setAlpha(progress);
        } else {
            // At or past the threshold, the header switches to the opaque style with the title
            // shown.
            rlParent.getBackground().mutate().setAlpha(250);
            initTopIcon(false);
        }
    }
}
