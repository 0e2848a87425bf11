// Stand-in for com.baidu.mapapi.search.sug.SuggestionSearch (Baidu map SDK, whose suggestions come
// from Baidu's servers): every request answers "no result".
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.Searcher;

public class SuggestionSearch {

    private OnGetSuggestionResultListener mListener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        mListener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        Searcher.answer(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetSuggestionResult(new SuggestionResult());
                }
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
