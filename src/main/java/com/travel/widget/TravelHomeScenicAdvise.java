/*
 * Shows a page part's recommended items as a horizontal row under a shared section header. The
 * constructor inflates the layout, binds the annotated views, passes the whole page part to the
 * header and hands the items to a ScenicAdviseAdapter. With a null page part the header and list
 * are left unset.
 */
package com.travel.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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

/**
 * 首页景区推荐
 */
public class TravelHomeScenicAdvise extends RelativeLayout {
    @Bind(R.id.travel_home_sub_head)
    TravelHomeSubHead travel_home_sub_head;
    @Bind(R.id.travel_home_scenicadvise_rv)
    RecyclerView travel_home_scenicadvise_rv;
    List<PagePartItem> mList;

    public TravelHomeScenicAdvise(Context context, PagePart pagePart) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.travel_view_home_scenicadvise, this);
        // Must come after inflate, because binding finds the annotated views inside the layout
        // just inflated into this view.
        ButterKnife.bind(this);
        if (pagePart != null) {
            travel_home_sub_head.setData(pagePart);
            mList = Arrays.asList(pagePart.items);
            if (mList != null) {
                // Horizontal orientation makes the items scroll sideways in a single row; the list
                // is made visible only once its adapter is set.
                FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager
                        (context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                travel_home_scenicadvise_rv.setLayoutManager(linearLayoutManager);
                travel_home_scenicadvise_rv.setVisibility(View.VISIBLE);
                travel_home_scenicadvise_rv.setAdapter(new ScenicAdviseAdapter(mList, context));
            }
        }
    }
}
