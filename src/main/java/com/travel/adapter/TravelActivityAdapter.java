/*
 * Binds a RecyclerView list of TripActivity entries. Each row shows a cover image, price, title,
 * tag strip, destination and start time, and tapping it opens TravelActivityDetailActivity with
 * the entry's id. ViewHolder looks up the row's views once, and onBindViewHolder refills them on
 * every bind. A null entry binds nothing.
 */
package com.travel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.travel.activity.TravelActivityDetailActivity;
import com.dranevo.env.R;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.ralravel.model.protobuf.composite.nano.TripActivity;
import com.ralravel.utils.WebImageUtil;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public class TravelActivityAdapter extends RecyclerView.Adapter<TravelActivityAdapter.ViewHolder> {
    private Context context;
    private List<TripActivity> mList;

    public TravelActivityAdapter(Context context, List<TripActivity> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_adapter_activity, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TripActivity tripActivity = mList.get(position);
        if (tripActivity != null) {
            VlifeUtil.setScalePadding(holder.icon, 5, 2, 0);
            VlifeUtil.setDrawable(WebImageUtil.getWebImgutl(StringUtil.removeNull(tripActivity.getCoverPic()), 1), R.mipmap.zwt5_2, holder.icon, context);
            // Expense type 0 always shows free, whatever the price. Other types show expensePrice
            // in yuan.
            if (tripActivity.getExpenseType() == 0) {
                holder.price_tv.setText("免费");
            } else {
                // expensePrice is read as hundredths (scale 2), its trailing zeros are stripped,
                // and it is printed without an exponent. For example, 1250 shows as "¥ 12.5" and
                // 1000 as "¥ 10", not "1E+1".
                holder.price_tv.setText("¥ " + BigDecimal.valueOf(tripActivity.getExpensePrice(), 2).stripTrailingZeros().toPlainString());
            }
            holder.name_tv.setText(StringUtil.removeNull(tripActivity.getTitle()));
            // tags is an array and is wrapped with Arrays.asList for the tag adapter. A new
            // horizontal layout manager and adapter are created on each bind, and the strip is set
            // up and made visible only when tags is non-null.
            if (tripActivity.tags != null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.activity_tag_rv.setLayoutManager(layoutManager);
                holder.activity_tag_rv.setVisibility(View.VISIBLE);
                holder.activity_tag_rv.setAdapter(new TravelActivityTagAdapter(context, Arrays.asList(tripActivity.tags)));
            }
            // Cleared rather than skipped when there is no destination, so a recycled holder
            // doesn't keep another entry's place.
            if (tripActivity.destPlace != null) {
                holder.destination_tv.setText(StringUtil.removeNull(tripActivity.destPlace.getName()));
            } else {
                holder.destination_tv.setText("");
            }
            // The start time is formatted only when beginAt is non-empty after null removal;
            // otherwise the time row is blanked.
            if (!StringUtil.removeNull(tripActivity.getBeginAt()).equals("")) {
                String time = DateUtil.stampToDate(tripActivity.getBeginAt(), "yyyy年MM月dd日 HH:mm");
                holder.time_tv.setText(time + " 开始");
            } else {
                holder.time_tv.setText("");
            }
            // The listener captures this bind's entry, so the id sent is the one displayed in the
            // row.
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TravelActivityDetailActivity.class);
                    intent.putExtra("tripActivityId", tripActivity.getId());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the row's views, each found once when the holder is created, so binding doesn't search
     * the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item;
        ImageView icon;
        TextView price_tv;
        TextView name_tv;
        RecyclerView activity_tag_rv;
        TextView destination_tv;
        TextView time_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            icon = itemView.findViewById(R.id.icon);
            price_tv = itemView.findViewById(R.id.price_tv);
            name_tv = itemView.findViewById(R.id.name_tv);
            activity_tag_rv = itemView.findViewById(R.id.activity_tag_rv);
            destination_tv = itemView.findViewById(R.id.destination_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
        }
    }
}
