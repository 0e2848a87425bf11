/*
 * Shows a paged, pull-to-refresh list of Sense items for one channel, fetched from the server into
 * a RecyclerView. onActivityCreated reads the fragment arguments and builds the first relative
 * path in initView, then initData fetches a page and appends its senses to mlist, which the
 * adapter shares. Each successful response's next value replaces relaurl, so load-more walks the
 * pages until relaurl becomes empty. A pull-to-refresh clears the list, rebuilds the first path
 * and raises loadGeneration, so responses to earlier requests are ignored.
 */
package com.ralravel.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.adapter.Channel_ListAdapter;
import com.ralravel.config.ZingHttpClientConfig;
import com.ralravel.custom.VerticalV4SwipeRefreshLayout;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;
import com.ralravel.custom.customrecyclerview.WrapContentLinearLayoutManager;
import com.ralravel.model.protobuf.composite.nano.Channel;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.ZingStringUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

public class ChannelListFragment extends Fragment {
    @Bind(R.id.swipe_fragment_channel)
    VerticalV4SwipeRefreshLayout channel_swipe;
    @Bind(R.id.sense_recyclerview)
    SameRecyclerView sense_re_list;
    Channel_ListAdapter adapter;
    /**
     * Shared with the adapter created in initView; items are added or cleared here and the adapter
     * is then notified.
     */
    List<Sense> mlist = new ArrayList<>();
    Channel channel = new Channel();
    String url = "";
    String offset = "start";
    String channelid = "";
    String description = "";
    /**
     * Relative path of the next page, appended to ZingHttpClientConfig.SERVER_URL; an empty value
     * means no further page.
     */
    String relaurl = "";
    int headsize = 0;
    int desc_id = 0;
    /**
     * Raised on each refresh; every request captures it so a late response can be recognised as
     * stale.
     */
    int loadGeneration = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.zing_fragment_channel_newest, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list belongs to the fragment instance, so clearing it means a repeated call starts
        // empty. initView must run before initData because it sets relaurl and creates the adapter
        // that onNext notifies.
        mlist.clear();
        initView();
        initData(true);
        bindListener();
    }

    private void bindListener() {
        channel_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Raising the generation before clearing makes a response still pending from an
                // earlier request drop its data instead of appending to the new list.
                loadGeneration++;
                mlist.clear();
                adapter.notifyDataSetChanged();
                // Same rule as initView: with no url argument the first page is the channel detail
                // path, e.g. channelid 42 gives senses/channel/42/detail.
                if (url.equals("")) {
                    relaurl = "senses/channel/" + channelid + "/detail";
                } else {
                    relaurl = ZingStringUtil.suburl(url);
                }
                initData(true);
                channel_swipe.computeScroll();
                channel_swipe.setRefreshing(false);
            }
        });
        sense_re_list.setLoadDataListener(new SameRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                // Uses relaurl as left by the last response and keeps the generation, so the new
                // senses are appended after those already shown.
                initData(false);
                sense_re_list.loadMoreComplate();
            }
        });
    }

    /**
     * Requests one page and appends it. show goes to BaseSubscriber: true for the first load and
     * for a refresh, false for load-more.
     */
    private void initData(boolean show) {
        String dataurl = ZingHttpClientConfig.SERVER_URL + relaurl;
        // Empty when the last response had no next page, so a toast is shown and nothing is
        // requested.
        if (relaurl.equals("")) {
            ToastUtil.showToast(getActivity(), "没有更多了");
        } else {
            final int generation = loadGeneration;
            HttpUtils.execute(RestClient.getApiService(0).getSense_list(dataurl), new BaseSubscriber<ResponseBody>(getActivity(), show, sense_re_list) {
                @Override
                public void onNext(ResponseBody responseBody) {
                    // A refresh since this request started means its data belongs to the old list.
                    if (generation != loadGeneration) {
                        return;
                    }
                    ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                    if (zingResponse != null && zingResponse.getCode() == 0) {
                        // The next path replaces the current one, so the following load-more asks
                        // for the page after this one.
                        relaurl = StringUtil.removeNull(zingResponse.getNext());
                        List<Sense> list = Arrays.asList(zingResponse.senses);
                        if (list != null) {
                            mlist.addAll(list);
                            adapter.notifyDataSetChanged();
                        }

                    } else if (zingResponse != null) {
                        // Non-zero code: the server's error text is shown and relaurl is
                        // unchanged, so a later load-more asks for the same page again.
                        ToastUtil.showToast(getActivity(), zingResponse.getError());
                    }
                }
            });
        }

    }

    private void initView() {
        // Requires the fragment to have been created with an arguments bundle; the url argument,
        // if non-empty, decides the first page path below.
        channel = getArguments().getParcelable("channel");
        description = StringUtil.removeNull(getArguments().getString("description"));
        url = StringUtil.removeNull(getArguments().getString("url"));
        channelid = StringUtil.removeNull(getArguments().getString("channelid"));
        if (url.equals("")) {
            relaurl = "senses/channel/" + channelid + "/detail";
        } else {
            relaurl = ZingStringUtil.suburl(url);
        }

        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        sense_re_list.setLayoutManager(linearLayoutManager);
        adapter = new Channel_ListAdapter(getActivity(), mlist);
        sense_re_list.setAdapter(adapter);
    }

}
