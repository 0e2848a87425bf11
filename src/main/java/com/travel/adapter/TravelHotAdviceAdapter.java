/*
 * Shows a list of PagePartItem entries as a RecyclerView of tappable images. Each row inflates
 * travel_adapter_hot_advice and loads the item's image URL into its single ImageView, with a
 * placeholder. Tapping the image builds a HomePageItem from the item's module code, ref type and
 * ref id and hands it to ModuleManager.homeJump. The adapter keeps the caller's list itself rather
 * than a copy, so the caller must notify the adapter after changing it.
 */
package com.travel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dranevo.env.R;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.ralravel.model.protobuf.plain.nano.PagePartItem;
import com.ralravel.utils.WebImageUtil;

import java.util.List;

public class TravelHotAdviceAdapter extends
        RecyclerView.Adapter<TravelHotAdviceAdapter.ViewHolder> {

    /**
     * The caller's list, stored as given. getItemCount and binding read it directly, so a null
     * list fails on first use.
     */
    private List<PagePartItem> mList;
    private Context context;

    public TravelHotAdviceAdapter(Context context,List<PagePartItem> allList){
        this.context = context;
        this.mList = allList;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.travel_adapter_hot_advice, parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry is skipped without resetting the row, so a recycled view keeps the image
        // and click target of whatever item it showed before.
        final PagePartItem pagePartItem = mList.get(position);
        if(pagePartItem!=null){
            VlifeUtil.setScalePadding(holder.hotadvise_iv, 100, 36, 0);
            VlifeUtil.setDrawable(WebImageUtil.getWebImgutl(pagePartItem.getImg(), 1), R.mipmap.zwt5_2,
                    holder.hotadvise_iv, context);
            // The listener captures this bind's item. Each rebind of a recycled view replaces it,
            // so a tap always jumps for the item bound last.
            holder.hotadvise_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomePageItem hpi = new HomePageItem();
                    hpi.clickable = true;
                    hpi.moduleCd = StringUtil.removeNull(pagePartItem.getModuleCd());
                    hpi.refType = StringUtil.removeNull(pagePartItem.getRefType());
                    hpi.refId = StringUtil.removeNull(pagePartItem.getRefId());
                    ModuleManager.homeJump(hpi, context);
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView hotadvise_iv;

        public ViewHolder(View itemView) {
            super(itemView);
            hotadvise_iv = (ImageView) itemView.findViewById(R.id.hotadvise_iv);

        }
    }

}
