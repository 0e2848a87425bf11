/*
 * Shows one trip activity's content list. The id comes from the constructor and is saved into the
 * arguments, and onCreateView reads it back and builds a TravelActivityDetail that is the whole
 * view. onActivityCreated then sends the request. When the response parses with code 0 and carries
 * an activity, its contents array goes to the view; any other outcome leaves the view as it was
 * built.
 */
package com.travel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.travel.widget.TravelActivityDetail;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.util.Arrays;

import okhttp3.ResponseBody;

/**
 * 活动详情页的“详情”标签：按活动 id 取活动，列出它的图文内容
 */
public class TravelActivityDetailFragment extends Fragment {

    /**
     * Starts empty, and if the fragment has no arguments the request is sent with this value.
     */
    String tripActivityId = "";
    TravelActivityDetail travelActivityDetail;
    Context context;

    /** The system recreates the fragment with this constructor and the arguments the other one set. */
    public TravelActivityDetailFragment() {
    }

    public TravelActivityDetailFragment(String tripActivityId) {
        this.tripActivityId = tripActivityId;
        Bundle bundle = new Bundle();
        // onCreateView reads the id from the arguments, not the field, so both construction paths
        // end up with the same id.
        bundle.putString("tripActivityId", tripActivityId);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        if (getArguments() != null) {
            tripActivityId = getArguments().getString("tripActivityId");
        }
        travelActivityDetail = new TravelActivityDetail(context, null);
        return travelActivityDetail;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so travelActivityDetail and context are already set when the
        // callback uses them.
        getActivityDetail();
    }

    private void getActivityDetail() {
        HttpUtils.execute(RestClient.getApiService(1).getActivityDetail(tripActivityId), new BaseSubscriber<ResponseBody>(context, false) {
            @Override
            public void onNext(ResponseBody responseBody) {
                ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody, context);
                if (zingResponse != null && zingResponse.getCode() == 0 && zingResponse.tripActivity != null) {
                    // Arrays.asList wraps the contents array as a fixed-size list without copying
                    // it.
                    travelActivityDetail.setData(Arrays.asList(zingResponse.tripActivity.contents));
                }
            }
        });
    }
}
