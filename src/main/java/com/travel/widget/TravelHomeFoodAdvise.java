/*
 * Shows a horizontally scrolling row of PagePart items, each an image with a title, below a
 * TravelHomeSubHead that receives the same PagePart. The constructor inflates and binds first.
 * Then, only if pagePart is not null, it sets up the RecyclerView with a horizontal
 * FullyLinearLayoutManager, a MyItemDecoration and a ScenicFoodAdapter over the part's items.
 * Tapping an item's image builds a HomePageItem from that item and passes it to
 * ModuleManager.homeJump.
 */
package com.travel.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.travel.common.MyItemDecoration;
import com.travel.custom.RoundAngleImageView;
import com.dranevo.env.R;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.common.FullyLinearLayoutManager;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.ralravel.model.protobuf.composite.nano.PagePart;
import com.ralravel.model.protobuf.plain.nano.PagePartItem;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.WebImageUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TravelHomeFoodAdvise extends RelativeLayout {

    @Bind(R.id.travel_home_sub_head)
    TravelHomeSubHead travel_home_sub_head;

    @Bind(R.id.travel_home_food_rv)
    RecyclerView travel_home_food_rv;
	
    List<PagePartItem> mList;
			
    public TravelHomeFoodAdvise(final Context context, final PagePart pagePart) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.travel_view_home_foodadvise, this);
        ButterKnife.bind(this);
        if(pagePart!=null){
            travel_home_sub_head.setData(pagePart);
            mList = Arrays.asList(pagePart.items);
            if(mList!=null){
                FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(context);
                layoutManager.setOrientation(FullyLinearLayoutManager.HORIZONTAL);
                travel_home_food_rv.setLayoutManager(layoutManager);
                travel_home_food_rv.addItemDecoration(new MyItemDecoration(0,0,DisplayUtils.dip2px(context,5),0));
                // The list is made visible only on this path, so when pagePart is null it keeps
                // whatever visibility the layout gives it.
                travel_home_food_rv.setVisibility(View.VISIBLE);
                travel_home_food_rv.setAdapter(new ScenicFoodAdapter(mList,context));
            }
        }
    }

    class ScenicFoodAdapter extends RecyclerView.Adapter<ScenicFoodAdapter.ViewHolders>{
        /**
         * The empty ArrayList is replaced at once by the constructor's list, which is the one read
         * by getItemCount and onBindViewHolder.
         */
        List<PagePartItem> mList = new ArrayList<>();
        Context context;
        public ScenicFoodAdapter(List<PagePartItem> list,Context context){
            this.mList = list;
            this.context = context;
        }

        @Override
        public ScenicFoodAdapter.ViewHolders onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflating with a null root means the row is created without the RecyclerView's
            // layout parameters.
            View view = View.inflate(viewGroup.getContext(), R.layout.travel_adapter_home_food, null);
            return new ViewHolders(view);
        }

        @Override
        public void onBindViewHolder(ViewHolders viewHolder, int i) {
            // The item is captured as final for the click listener. Each bind sets a new listener,
            // so a recycled holder always jumps to the item it currently shows.
            final PagePartItem ppi = mList.get(i);
            VlifeUtil.setDrawable(WebImageUtil.getWebImgutl(ppi.getImg(),1), R.mipmap.zwt4_3, viewHolder.travel_food_iv, context);
            viewHolder.travel_food_name.setText(StringUtil.removeNull(ppi.getTitle()));
            viewHolder.travel_food_iv.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    HomePageItem hpi = new HomePageItem();
                    // The jump carries the same image URL, built with argument 1, that the row
                    // displays.
                    hpi.imgUrl = WebImageUtil.getWebImgutl(ppi.getImg(),1);
                    hpi.clickable = true;//可点击
                    // Every tap jumps, whatever the link type. Link type 1 also gets the H5 URL,
                    // and all other types rely only on the module code and reference fields.
                    if(ppi.getLinkType() == 1){//1 h5
                        hpi.h5Url = StringUtil.removeNull(ppi.getUrl());
                    }
                    hpi.moduleCd = StringUtil.removeNull(ppi.getModuleCd());
                    hpi.refType = StringUtil.removeNull(ppi.getRefType());
                    hpi.refId = StringUtil.removeNull(ppi.getRefId());
                    ModuleManager.homeJump(hpi, context);
                }
            });

        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ViewHolders extends RecyclerView.ViewHolder{
            public RoundAngleImageView travel_food_iv;
            public TextView travel_food_name;
            public ViewHolders(View itemView) {
                super(itemView);
                // The two views are looked up once when the holder is created and then reused on
                // every bind of that holder.
                travel_food_iv = (RoundAngleImageView) itemView.findViewById(R.id.travel_food_iv);
                travel_food_name = (TextView) itemView.findViewById(R.id.travel_food_name);
            }
        }
    }

}
