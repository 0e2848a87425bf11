/*
 * Shows a horizontal row of PagePart items below a TravelHomeSubHead that receives the same
 * PagePart, and leaves the drawing and handling of each item to ScenicAdviseAdapter. After
 * inflating and binding, it fills the header and the list only when pagePart is not null. Unlike
 * the food section, it adds no item decoration.
 */
package com.travel.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.travel.adapter.ScenicAdviseAdapter;
import com.dranevo.env.R;
import com.dranevo.env.common.FullyLinearLayoutManager;
import com.ralravel.model.protobuf.composite.nano.PagePart;
import com.ralravel.model.protobuf.plain.nano.PagePartItem;

import java.util.Arrays;
import java.util.List;

public class TravelHomeHotAdvise extends RelativeLayout{

    @Bind(R.id.travel_home_sub_head)
    TravelHomeSubHead travel_home_sub_head;

    @Bind(R.id.travel_home_hotadvise_rv)
    RecyclerView travel_home_hotadvise_rv;

    List<PagePartItem> mList;

    public TravelHomeHotAdvise(final Context context,final PagePart pagePart){
        super(context);

        LayoutInflater.from(context).inflate(R.layout.travel_view_home_hotadvise, this);
        ButterKnife.bind(this);
        if(pagePart != null){
            travel_home_sub_head.setData(pagePart);
            mList = Arrays.asList(pagePart.items);
            if(mList != null){
                FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(context);
                layoutManager.setOrientation(FullyLinearLayoutManager.HORIZONTAL);
                travel_home_hotadvise_rv.setLayoutManager(layoutManager);
                travel_home_hotadvise_rv.setVisibility(View.VISIBLE);
                // The string "HotAdvice" is passed through to ScenicAdviseAdapter, and what it
                // changes there is decided by that adapter.
                travel_home_hotadvise_rv.setAdapter(new ScenicAdviseAdapter(mList,context,"HotAdvice"));

            }
        }
    }
}
