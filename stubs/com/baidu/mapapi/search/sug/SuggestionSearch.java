// Stand-in for com.baidu.mapapi.search.sug.SuggestionSearch (Baidu map SDK, whose suggestions come
// from Baidu's servers): a request answers the seed's places (Searcher) whose name holds the
// keyword, those in the city asked first (as Baidu's, the suggestions are not kept to the city; the
// app may even send the keyword as the city); none -> "no result".
package com.baidu.mapapi.search.sug;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.search.core.Searcher;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {

    private OnGetSuggestionResultListener mListener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        mListener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        final List<SuggestionResult.SuggestionInfo> found = new ArrayList<SuggestionResult.SuggestionInfo>();
        for (JSONObject place : Searcher.named(option.keyword, option.city, false)) {
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.key = place.getString("name");
            info.city = place.getString("city");
            info.district = place.getString("district");
            info.pt = Searcher.location(place);
            found.add(info);
        }
        Searcher.answer(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetSuggestionResult(new SuggestionResult(found));
                }
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
