/*
 * Lists the user's travel plans for one state in a pull-to-refresh list and reports page views
 * through Umeng's MobclickAgent. The state comes from the fragment arguments and filters the
 * first-page request. Pulling down reloads through initData, pulling up follows nextPageUrl
 * through nextPage, and both send replies to setData, which appends rows and chooses between the
 * list and noDataTv. Tapping a row opens TravelDetailsActivity for that plan. The lifecycle and
 * visibility hooks all route into onVisibilityChangedToUser, which starts or ends the analytics
 * page.
 */
package com.travel.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.travel.activity.TravelDetailsActivity;
import com.travel.adapter.TravelAdapter;
import com.travel.config.TravelHttpClinetConfig;
import com.travel.utils.TravelFormatDataUtil;
import com.travel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.travel.utils.http.RestClient;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.trip.model.protobuf.composite.nano.TripPlan;
import com.ralravel.trip.model.protobuf.response.nano.TripResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

public class MyTravelPlanFragment extends Fragment {

    Context context;
    /**
     * Created in initView and shared with the adapter, so onItemClick and setData read and change
     * the same rows.
     */
    List<TripPlan> list;
    TravelAdapter mAdapter;

    @Bind(R.id.plistview)
    PullToRefreshListView plistview;
    @Bind(R.id.noDataTv)
    TextView noDataTv;


    String pageName = "";

    /** The system recreates the fragment with this constructor and the arguments the other one set. */
    public MyTravelPlanFragment() {
    }

    /**
     * onCreateView reads state back from the arguments, so the Bundle value set here is the one
     * the fragment ends up using.
     */
    public MyTravelPlanFragment(String state) {
        this.state = state;
        pageName = getClass().getSimpleName();
        Bundle args = new Bundle();
        args.putString("state", state);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments, state keeps its empty default and the first-page request is sent with
        // an empty state.
        if (getArguments() != null) {
            state = getArguments().getString("state");
            pageName = getClass().getSimpleName();
        }
        View view = View.inflate(getActivity(), R.layout.fragment_my_travel_plan, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        bindListener();
    }

    /**
     * Next page reference from the last successful response, turned into a URL by
     * TravelHttpClinetConfig.getNextPageUrl; an empty value means the last page was reached.
     */
    String nextPageUrl = "";
    String state = "";

    private void initView() {
        list = new ArrayList<>();
        // BOTH enables the pull-down and pull-up gestures, which bindListener maps to initData and
        // nextPage.
        plistview.setMode(PullToRefreshBase.Mode.BOTH);
        registerForContextMenu(plistview.getRefreshableView());
        mAdapter = new TravelAdapter(context, list, 1);
        plistview.getRefreshableView().setAdapter(mAdapter);
    }

    private void initData() {
        // Pull-down reuses this method, so old rows are cleared before the first page is fetched
        // again. onCompleted is empty because setData ends the refresh itself.
        list.clear();
        mAdapter.notifyDataSetChanged();
        HttpUtils.execute(RestClient.getApiService(1).getUserTravelPlanList(state), new BaseSubscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onRefreshComplete();
                ToastUtil.showToast(context, "加载失败，请稍后重试");
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                setData(responseBody);

            }
        });
    }

    private void bindListener() {
        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                nextPage();
            }
        });
        plistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent mIntent = new Intent(context, TravelDetailsActivity.class);
                // The click position is one higher than the list index, so position 1 maps to
                // list.get(0). That plan's id is passed as the "travelId" extra.
                mIntent.putExtra("travelId", list.get(position - 1).getId());
                startActivity(mIntent);

            }
        });
    }

    private void nextPage() {
        // On the last page it still ends the pull-up indicator and shows a no-more toast.
        if (nextPageUrl.equals("")) {
            onRefreshComplete();
            ToastUtil.showToast(context, "没有更多了!");
        } else {
            HttpUtils.execute(RestClient.getApiService(1).getNextPageList(TravelHttpClinetConfig.getNextPageUrl(nextPageUrl)), new BaseSubscriber<ResponseBody>() {
                @Override
                public void onCompleted() {
                    // Stops the indicator at once. setData, run earlier by onNext, has already
                    // scheduled a second, delayed stop.
                    plistview.onRefreshComplete();
                }

                @Override
                public void onError(Throwable e) {
                    plistview.onRefreshComplete();
                    ToastUtil.showToast(context, "加载失败，请稍后重试");
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    setData(responseBody);
                }
            });
        }
    }

    private void setData(ResponseBody responseBody) {
        TripResponse pTripListResponse = TravelFormatDataUtil.getDataForByte(responseBody, context);
        // Rows are appended and the list is shown when at least one row exists. noDataTv replaces
        // the list when the reply is null, has a nonzero code, or has no tripPlans. The indicator
        // is ended in every case.
        if (pTripListResponse != null && pTripListResponse.getCode() == 0) {
            nextPageUrl = StringUtil.removeNull(pTripListResponse.getNext());
            if(pTripListResponse.tripPlans!=null){
                List<TripPlan> tl = Arrays.asList(pTripListResponse.tripPlans);
                list.addAll(tl);
                mAdapter.notifyDataSetChanged();
                if (list != null && list.size() > 0) {
                    plistview.setVisibility(View.VISIBLE);
                    noDataTv.setVisibility(View.GONE);
                } else {
                    plistview.setVisibility(View.GONE);
                    noDataTv.setVisibility(View.VISIBLE);
                }
            }else{
                plistview.setVisibility(View.GONE);
                noDataTv.setVisibility(View.VISIBLE);
            }

        } else {
            plistview.setVisibility(View.GONE);
            noDataTv.setVisibility(View.VISIBLE);
        }
        onRefreshComplete();
    }


    private void onRefreshComplete() {
        // Posting to the list view runs the stop on the UI thread one second later instead of at
        // once.
        plistview.postDelayed(new Runnable() {
            @Override
            public void run() {
                plistview.onRefreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause report only while the visible hint is true, and setUserVisibleHint
        // reports only while resumed, so each visible period gets one start and one end whichever
        // way it begins or ends.
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(false, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            onVisibilityChangedToUser(isVisibleToUser, true);
        }
    }

    /**
     * The page name joins "my_travel_plan" and state, so a state of "done" is tracked as
     * "my_travel_plandone". The second parameter is never read.
     */
    public void onVisibilityChangedToUser(boolean isVisibleToUser, boolean isHappenedInSetUserVisibleHintMethod) {
        if (isVisibleToUser) {
            if (pageName != null) {
                MobclickAgent.onPageStart("my_travel_plan" + state);
                MobclickAgent.onResume(getActivity());
            }
        } else {
            if (pageName != null) {
                MobclickAgent.onPageEnd("my_travel_plan" + state);
                MobclickAgent.onPause(getActivity());
            }
        }
    }
}
