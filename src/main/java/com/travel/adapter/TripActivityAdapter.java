/*
 * Turns a list of trip activities into RecyclerView rows that show a cover banner, a title, a
 * price or free label and the owner's avatar and name, and opens the activity's detail screen when
 * a row is tapped. The constructor reads the screen width once, and setView uses it to size the
 * banner of every bound row. Each bind first hides the row's optional views and then shows only
 * those the item's data supports, so a recycled row does not keep content from the item it showed
 * before.
 */
package com.travel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.travel.activity.TravelActivityDetailActivity;
import com.travel.custom.RoundAngleImageView;
import com.dranevo.env.R;
import com.dranevo.env.custom.CircleImageView;
import com.ralravel.model.protobuf.composite.nano.TripActivity;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.WebImageUtil;

import java.math.BigDecimal;
import java.util.List;

public class TripActivityAdapter extends RecyclerView.Adapter<TripActivityAdapter.ViewHolder> {

    private Context mContext;
    private List<TripActivity> mList;
    /**
     * Screen width in pixels, read once in the constructor; setView derives the banner size from
     * it on every bind.
     */
    private int screenWidth;

    public TripActivityAdapter(Context video, List<TripActivity> list_video) {
        this.mContext = video;
        this.mList = list_video;
        screenWidth = DisplayUtils.getScreenWidth(video);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row layout params made for the
        // RecyclerView, which attaches the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hot_activity, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (mList.get(position).getId() != null) {
            // Rows are recycled, so every optional view is hidden here before the item decides
            // which ones to show again; imgIcon, tvPL and tvPraise are not made visible again
            // anywhere in this method.
            holder.rlActivity.setVisibility(View.GONE);
            holder.tvPL.setVisibility(View.GONE);
            holder.tvPraise.setVisibility(View.GONE);
            holder.tvActivityIcon.setVisibility(View.GONE);
            holder.tvCost.setVisibility(View.GONE);
            holder.imgIcon.setVisibility(View.GONE);
            if (mList.get(position) != null) {
                holder.tvActivityIcon.setVisibility(View.VISIBLE);
                String costStr;
                // Expense type 1 shows the price in yuan, for example 2550 becomes "25.5".
                // Any other type shows the free label.
                if (mList.get(position).getExpenseType() == 1) {
                    // BigDecimal.valueOf(price, 2) reads the price as hundredths, and stripping
                    // zeros before printing plainly keeps whole amounts short: 3000 gives 30.00,
                    // then 3E+1, printed as "30".
                    costStr = BigDecimal.valueOf(mList.get(position).getExpensePrice(), 2).stripTrailingZeros().toPlainString();
                } else {
                    costStr = "免费";
                }
                setView(holder, mList.get(position).getCoverPic(), mList.get(position).getTitle(), costStr);
            }
            // Without an owner the name is cleared and the default avatar is loaded, so a recycled
            // row does not show the previous item's owner.
            if (mList.get(position).owner != null) {
                holder.tvUserName.setText(mList.get(position).owner.getUserName());
                Glide.with(mContext).load(WebImageUtil.getWebImgutl(mList.get(position).owner.getAvatar(), 0)).asBitmap().placeholder(R.mipmap.default_avutor).into(holder.userPhoto);
            } else {
                holder.tvUserName.setText("");
                Glide.with(mContext).load(R.mipmap.default_avutor).into(holder.userPhoto);
            }
        }
        // The listener reads the list at the position captured when the row was bound and passes
        // that item's id under the key tripActivityId.
        holder.llItemDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,TravelActivityDetailActivity.class);
                intent.putExtra("tripActivityId",mList.get(position).getId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Shows the banner at full screen width minus 24dp with a 5:2 ratio. On a 1080 px screen at
     * density 3 that is 1080 - 72 = 1008 wide and 1008 * 2 / 5 = 403 high; multiplying before
     * dividing keeps integer precision. The text block appears only when the title is non-empty,
     * and the price appears only inside it when textCost is non-empty.
     */
    private void setView(ViewHolder holder, String coverPic, String textCon, String textCost) {
        holder.rlActivity.setVisibility(View.VISIBLE);
        int imgWidth = screenWidth - DisplayUtils.dip2px(mContext, 24);
        DisplayUtils.setLayoutParams(holder.rlActivity, imgWidth, imgWidth * 2 / 5);
        Glide.with(mContext).load(WebImageUtil.getWebImgutl(coverPic, 0)).asBitmap().placeholder(R.mipmap.default_avutor).into(holder.rimgCover);
        if (textCon != null && !"".equals(textCon)) {
            holder.llTextInfo.setVisibility(View.VISIBLE);
            holder.tvActivtyInfo.setText(textCon);
            if (textCost != null && !"".equals(textCost)) {
                holder.tvCost.setVisibility(View.VISIBLE);
                holder.tvCost.setText(textCost);
            } else {
                holder.tvCost.setVisibility(View.GONE);
            }
        } else {
            holder.llTextInfo.setVisibility(View.GONE);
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
     * Holds the row's child views, looked up once when the row is inflated so that binding does
     * not search the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlActivity;
        RoundAngleImageView rimgCover;
        ImageView imgIcon;
        LinearLayout llTextInfo;
        TextView tvActivtyInfo;
        TextView tvCost;
        LinearLayout llUserInfo;
        CircleImageView userPhoto;
        TextView tvUserName;
        TextView tvPL;
        TextView tvPraise;
        TextView tvActivityIcon;
        LinearLayout llItemDetails;

        public ViewHolder(View itemView) {
            super(itemView);
            llItemDetails = (LinearLayout) itemView.findViewById(R.id.ll_item_detail);
            rlActivity = (RelativeLayout) itemView.findViewById(R.id.rl_activity);
            rimgCover = (RoundAngleImageView) itemView.findViewById(R.id.rimg_cover);
            imgIcon = (ImageView) itemView.findViewById(R.id.img_icon);
            llTextInfo = (LinearLayout) itemView.findViewById(R.id.ll_text_info);
            tvActivtyInfo = (TextView) itemView.findViewById(R.id.tv_activty_info);
            tvCost = (TextView) itemView.findViewById(R.id.tv_cost);
            llUserInfo = (LinearLayout) itemView.findViewById(R.id.ll_userinfo);
            userPhoto = (CircleImageView) itemView.findViewById(R.id.user_photo);
            tvUserName = (TextView) itemView.findViewById(R.id.tv_username);
            tvPL = (TextView) itemView.findViewById(R.id.pl_tv);
            tvPraise = (TextView) itemView.findViewById(R.id.sc_tv);
            tvActivityIcon = (TextView) itemView.findViewById(R.id.tv_activity_icon);

        }
    }
}
