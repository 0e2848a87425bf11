/*
 * Binds a list of activity sign-up orders to a RecyclerView, one row per order, showing the
 * owner's avatar and name, an optional cost, the sign-up time and the participant count.
 * onCreateViewHolder inflates the row layout and ItemViewHolder looks up its child views once,
 * then onBindViewHolder fills them from mList at the bound position. Tapping a row opens
 * TravelActivitySignUpDetailsActivity with the order id, and tapping the phone icon starts a
 * direct call to the order's mobile number. The adapter keeps the caller's list reference, so
 * changes to that list appear only after the adapter is notified.
 */
package com.travel.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.travel.activity.TravelActivitySignUpDetailsActivity;
import com.dranevo.env.R;
import com.dranevo.env.custom.CircleImageView;
import com.dranevo.env.utils.DateUtil;
import com.ralravel.model.protobuf.composite.nano.TripActivityOrder;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.WebImageUtil;

import java.math.BigDecimal;
import java.util.List;

public class TravelActivitySignUpManagementAdapter extends RecyclerView.Adapter<TravelActivitySignUpManagementAdapter.ItemViewHolder> {

    /**
     * The adapter keeps the caller's list reference, and every bind and count reads it, so it must
     * not be null.
     */
    public List<TripActivityOrder> mList;
    /**
     * Read once in the constructor and never refreshed, so it keeps the width measured at
     * construction.
     */
    private int mScreenWidth;
    private Context mContext;

    public TravelActivitySignUpManagementAdapter(Context context, List<TripActivityOrder> list) {
        this.mContext = context;
        this.mList = list;
        mScreenWidth = DisplayUtils.getScreenWidth(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the RecyclerView is not used to resolve the row
        // root's layout attributes.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_adapter_activity_sign_up_list, null);
        return new ItemViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // A null entry sets nothing, so a recycled row keeps whatever its previous binding showed.
        if (mList.get(position) != null) {
            // With no owner, the default avatar and an empty name are shown.
            if (mList.get(position).owner != null) {
                Glide.with(mContext).load(WebImageUtil.getWebImgutl(mList.get(position).owner.getAvatar(), 0))
                        .error(R.mipmap.default_avutor).centerCrop().into(holder.userPhoto);
                holder.tvUsername.setText(mList.get(position).owner.getUserName());
            } else {
                Glide.with(mContext).load(R.mipmap.default_avutor).into(holder.userPhoto);
                holder.tvUsername.setText("");
            }
            // The cost row shows only when the order has a trip activity whose expense type is 1;
            // any other type, or no activity, hides it.
            if (mList.get(position).tripActivity != null && mList.get(position).tripActivity.getExpenseType() == 1) {
                holder.llCost.setVisibility(View.VISIBLE);
                // The stored total is held in fen and shown in yuan, e.g. 12350 shows as ¥123.5.
                holder.tvCost.setText("¥" + BigDecimal.valueOf(mList.get(position).getCostTotal(), 2).stripTrailingZeros().toPlainString());
            } else {
                holder.llCost.setVisibility(View.GONE);
            }
            // The creation time is turned into a string, formatted by DateUtil.stampToDate and
            // prefixed with a sign-up time label.
            holder.tvCreateTime.setText("报名时间:" + DateUtil.stampToDate(mList.get(position).getCreateAt() + ""));
            // The participant total gets a people suffix appended, e.g. 3 shows as "3人".
            holder.tvPeopleNums.setText(mList.get(position).getParticipantTotal() + "人");
            // Sets the left view's width to the screen width minus 30dp in pixels, with 0 as the
            // second argument, e.g. a 1080px screen at density 3 gives 1080 - 90 = 990px.
            DisplayUtils.setLayoutParams(holder.lLleftView, mScreenWidth - DisplayUtils.dip2px(mContext, 30.0F), 0);

            // Listeners are set again on every bind, so a recycled row always acts on the position
            // it was last bound to.
            holder.llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, TravelActivitySignUpDetailsActivity.class);
                    // The order id goes under the extra key tripActivityOrderId, so the receiving
                    // activity must read that same key.
                    intent.putExtra("tripActivityOrderId", mList.get(position).getId());
                    mContext.startActivity(intent);
                }
            });

            holder.imgPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // ACTION_CALL dials at once rather than opening the dialer; if the call
                        // permission is missing the platform throws SecurityException, which is
                        // caught, so the tap only logs.
                        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + mList.get(position).getMobile()));
                        mContext.startActivity(intent);
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids shift whenever items are inserted or removed.
        return i;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Holds the row's child views, found once per inflated row so that binding does not repeat the
     * lookups.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {


        private LinearLayout lLleftView;
        private LinearLayout llParent;
        private CircleImageView userPhoto;
        private TextView tvUsername;
        private ImageView imgPhone;
        private LinearLayout llCost;
        private TextView tvCost;
        private TextView tvCreateTime;
        private TextView tvPeopleNums;

        public ItemViewHolder(View convertView) {
            super(convertView);
            lLleftView = (LinearLayout) convertView.findViewById(R.id.ll_left_view);
            llParent = (LinearLayout) convertView.findViewById(R.id.ll_parent);
            userPhoto = (CircleImageView) convertView.findViewById(R.id.photo_icon);
            tvUsername = (TextView) convertView.findViewById(R.id.tv_name);
            imgPhone = (ImageView) convertView.findViewById(R.id.img_phone);
            llCost = (LinearLayout) convertView.findViewById(R.id.ll_cost);
            tvCost = (TextView) convertView.findViewById(R.id.tv_cost);
            tvCreateTime = (TextView) convertView.findViewById(R.id.tv_create_time);
            tvPeopleNums = (TextView) convertView.findViewById(R.id.tv_people_nums);

        }
    }
}
