/*
 * Wraps Baidu map search suggestions in a plain ArrayAdapter, adding no behaviour beyond the
 * superclass constructor.
 */
package com.dranevo.env.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.baidu.mapapi.search.sug.SuggestionResult;

import java.util.List;

/**
 * 检索
 */
public class SearchSuggestionAdapter extends ArrayAdapter<SuggestionResult.SuggestionInfo > {

    /**
     * ArrayAdapter fills each row's text view with the item's toString result.
     */
    public SearchSuggestionAdapter(Context context, int textViewResourceId,
                             List<SuggestionResult.SuggestionInfo> objects) {
        super(context, textViewResourceId, objects);
    }
}
