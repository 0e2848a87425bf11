/*
 * Binds a list of Sense records into RecyclerView rows. Each row has a channel header with cover
 * image, name, summary, star rating, sense count and distance. Unless showScenicOnly is set, a
 * detail panel sits below the header. The panel takes the first shape that applies: the channel's
 * cover trip activity, then its cover trip notes, then the Sense's own text and photos when its id
 * is non-empty. If none applies, the panel is hidden. onBindViewHolder fills the author row, cover
 * block and photo grid through setUserInfo, setView and setImgsApdater. Taps open the channel,
 * activity or notes screen.
 */
package com.travel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.travel.activity.TravelActivityDetailActivity;
import com.travel.activity.TripNotesDetailsActivity;
import com.travel.custom.MyRatingBar;
import com.travel.custom.RoundAngleImageView;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.custom.CircleImageView;
import com.dranevo.env.utils.StringUtil;
import com.ralravel.activity.ChanneDetailsActivity;
import com.ralravel.adapter.GridScenicViewImgAdapter;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.plain.nano.UserDescription;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.WebImageUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScenicAdapter extends RecyclerView.Adapter<ScenicAdapter.ViewHolder> {

    private Context mContext;
    private List<Sense> mList;
    /**
     * Read once in the constructor, so later changes in screen width are not reflected. It sizes
     * both the cover block in setView and the photo grid in setImgsApdater.
     */
    private int screenWidth;
    /**
     * Package-private and false unless the three-argument constructor sets it. When true, every
     * row hides the view, the author row and the detail panel, leaving only the channel header.
     */
    boolean showScenicOnly;
    public ScenicAdapter(Context mContext, List<Sense> mList){
        this.mContext=mContext;
        this.mList=mList;
        screenWidth = DisplayUtils.getScreenWidth(mContext);
    }
    public ScenicAdapter(Context mContext, List<Sense> mList, boolean showScenicOnly){
        this.mContext=mContext;
        this.mList=mList;
        screenWidth = DisplayUtils.getScreenWidth(mContext);
        this.showScenicOnly = showScenicOnly;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_scenic,parent,false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Passes 85dp scaled by 4/3 and 0 as the sizes. At a density of 3 this is 255px * 4 / 3 =
        // 340px.
        DisplayUtils.setLayoutParams(holder.icon_iv, DisplayUtils.dip2px(mContext, 85) * 4 / 3, 0);

        // Holders are recycled, so the count label is reset on every bind. It is shown again
        // further down only when the channel's sense count is above zero.
        holder.tvDynamic.setVisibility(View.INVISIBLE);
        if(showScenicOnly){
            holder.view.setVisibility(View.GONE);
            holder.llUserInfo.setVisibility(View.GONE);
            holder.llItemDetails.setVisibility(View.GONE);
        }else{
            // Every optional view goes back to its hidden or empty default before a branch shows
            // the ones it needs, so nothing from a previously bound row stays visible.
            holder.llUserInfo.setVisibility(View.VISIBLE);
            holder.tvUserName.setText("");
            Glide.clear(holder.userPhoto);
            holder.userPhoto.setImageResource(R.mipmap.default_avutor);
            holder.llItemDetails.setVisibility(View.VISIBLE);
            holder.llSense.setVisibility(View.GONE);
            holder.rlActivity.setVisibility(View.GONE);
            holder.tvPL.setVisibility(View.GONE);
            holder.tvPraise.setVisibility(View.GONE);
            holder.tvActivityIcon.setVisibility(View.GONE);
            holder.tvCost.setVisibility(View.GONE);
            holder.imgIcon.setVisibility(View.GONE);

            // A cover trip activity takes precedence over cover trip notes, and both take
            // precedence over the Sense's own content. The tap handler on llItemDetails checks in
            // the same order.
            if(mList.get(position).channel != null && mList.get(position).channel.coverTripActivity != null) {
                if(mList.get(position).channel.coverTripActivity.owner != null)
                    setUserInfo(holder, mList.get(position).channel.coverTripActivity.owner);
                //活动
                holder.tvActivityIcon.setVisibility(View.VISIBLE);
                String costStr = "";
                // Only expense type 1 shows a price. Every other type shows the free label. The
                // price is held in fen and shown in yuan, so 2550 shows as "25.5".
                if (mList.get(position).channel.coverTripActivity.getExpenseType() == 1) {
                    costStr = BigDecimal.valueOf(mList.get(position).channel.coverTripActivity.getExpensePrice(), 2).stripTrailingZeros().toPlainString();
                } else {
                    costStr = "免费";
                }
                // Passes the price or free label as the cost, so an activity with a non-empty
                // title always shows a cost line.
                setView(holder, mList.get(position).channel.coverTripActivity.getCoverPic(), mList.get(position).channel.coverTripActivity.getTitle(), costStr);
            }else if(mList.get(position).channel != null && mList.get(position).channel.coverTripNotes != null) {
                if(mList.get(position).channel.coverTripNotes.owner != null)
                    setUserInfo(holder, mList.get(position).channel.coverTripNotes.owner);
                //游记
                holder.imgIcon.setVisibility(View.VISIBLE);
                String photo = "";
                // Only the first comma-separated entry is used as the cover. For "a.jpg,b.jpg" the
                // cover is "a.jpg". A null or empty photo passes "" on.
                if (mList.get(position).channel.coverTripNotes.getPhoto() != null && !"".equals(mList.get(position).channel.coverTripNotes.getPhoto())) {
                    photo = mList.get(position).channel.coverTripNotes.getPhoto().split(",")[0];
                }
                // An empty cost makes setView hide tvCost, so notes never show a price.
                setView(holder, photo, mList.get(position).channel.coverTripNotes.getTitle(), "");
            } else if(mList.get(position).getId() != null && !"".equals( mList.get(position).getId())){
                if(mList.get(position).user != null)
                    setUserInfo(holder, mList.get(position).user);
                //感受
                holder.llItemDetails.setBackgroundColor(mContext.getResources().getColor(R.color.zing_f6));
                // The cast assumes llUserInfo's parent is a LinearLayout. The margins become 12dp
                // on the left, right and bottom and 0 on top.
                LinearLayout.LayoutParams params=(LinearLayout.LayoutParams) holder.llUserInfo.getLayoutParams();
                params.setMargins( DisplayUtils.dip2px(mContext,12),0, DisplayUtils.dip2px(mContext,12), DisplayUtils.dip2px(mContext,12));
                holder.llUserInfo.setLayoutParams(params);
                holder.tvPL.setVisibility(View.VISIBLE);
                holder.tvPraise.setVisibility(View.VISIBLE);
                // Appending "" turns the int into a String. setText(int) would treat the number as
                // a string resource id.
                holder.tvPL.setText(mList.get(position).getReplyCount() + ""); //评论数
                holder.tvPraise.setText(mList.get(position).getLikes() + "");//点赞数
                holder.llSense.setVisibility(View.VISIBLE);
                // The block stays visible only when the text or the photo string is non-empty.
                // Each part is then shown or hidden on its own, and with neither both are hidden.
                if (mList.get(position) != null && mList.get(position).content != null
                        && ("".equals(mList.get(position).content.getTxt()) == false || (mList.get(position).content.photo != null && "".equals(mList.get(position).content.photo.getPhoto()) == false))) {
                    if ("".equals(mList.get(position).content.getTxt()) == false) {
                        holder.tvSenseContent.setText(mList.get(position).content.getTxt());
                        holder.tvSenseContent.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvSenseContent.setVisibility(View.GONE);
                    }
                    if (mList.get(position).content.photo != null && "".equals(mList.get(position).content.photo.getPhoto()) == false) {
                        holder.gridViewSenseItgem.setVisibility(View.VISIBLE);
                        // Rebuilds the grid adapter on every bind, from at most the first three
                        // photos.
                        setImgsApdater(mContext, mList.get(position).content.photo.getPhoto(), holder.gridViewSenseItgem);
                    } else {
                        holder.gridViewSenseItgem.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvSenseContent.setVisibility(View.GONE);
                    holder.gridViewSenseItgem.setVisibility(View.GONE);
                }
            }else
                holder.llItemDetails.setVisibility(View.GONE);
        }
            // Stays empty when the channel has no layout head image. This still goes to Glide, so
            // the request for this holder is replaced either way.
            String headImgSrc = "";
        if(mList.get(position).channel != null && mList.get(position).channel.layoutConfig != null && mList.get(position).channel.layoutConfig.head != null )
            headImgSrc = WebImageUtil.getWebImgutl(mList.get(position).channel.layoutConfig.head.getImageSrc(),2);
        Glide.with(mContext)
                .load(headImgSrc)
                .asBitmap()
                .placeholder(R.drawable.zwt1_1)
                .into(holder.icon_iv);

        if(mList.get(position).channel != null) {
            holder.name_tv.setText(StringUtil.removeNull(mList.get(position).channel.getName()));
            if(mList.get(position).channel.channelConfig != null && mList.get(position).channel.channelConfig.scenic != null) {
                //景区简介
                holder.tvContent.setText(StringUtil.removeNull(mList.get(position).channel.channelConfig.scenic.getSummary()));
                //景区星级
                holder.ratingBar.setSize(15);//大小
                holder.ratingBar.setVisibility(View.VISIBLE);
                holder.ratingBar.setSpace(5);//间隔
                holder.ratingBar.setAllowClick(false);//不能点击
                // The displayed rating is one less than userRank, so a userRank of 5 shows 4.
                holder.ratingBar.setRating(mList.get(position).channel.channelConfig.scenic.getUserRank()-1);
            } else {
                holder.tvContent.setText("");
                holder.ratingBar.setVisibility(View.GONE);
            }
            //动态数
            if(mList.get(position).channel.getSenseCount() > 0) {
                holder.tvDynamic.setVisibility(View.VISIBLE);
                // A sense count of 12 shows as "12 动态".
                holder.tvDynamic.setText(StringUtil.removeNull(mList.get(position).channel.getSenseCount())+" 动态");
            }else
                holder.tvDynamic.setVisibility(View.INVISIBLE);
        } else {
            holder.name_tv.setText("");
            holder.tvContent.setText("");
            holder.ratingBar.setVisibility(View.GONE);
        }
        //计算距离
        if(mList.get(position).channel != null && mList.get(position).channel.channelConfig != null && mList.get(position).channel.channelConfig.scenic != null) {
            holder.tvDistance.setVisibility(View.VISIBLE);
            // Distance from the position stored in MyApplication to the scenic location. The text
            // goes through Html.fromHtml, so any markup in the returned string is rendered.
            holder.tvDistance.setText(Html.fromHtml("距您 " + DisplayUtils.getGeoDistance(MyApplication.lat, MyApplication.lng,  mList.get(position).channel.channelConfig.scenic.getLocationLat(), mList.get(position).channel.channelConfig.scenic.getLocationLng())));
        }else
            holder.tvDistance.setVisibility(View.GONE);
        //点击事件
        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows without a channel ignore taps on the header area.
                if(mList.get(position).channel == null)
                    return;
                Intent intent = new Intent(mContext, ChanneDetailsActivity.class);
                intent.putExtra("channelid", mList.get(position).channel.getId());
                mContext.startActivity(intent);
            }
        });
        holder.llItemDetails.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Rows that show a Sense's own content match neither case, so tapping their panel
                // does nothing.
                if(mList.get(position).channel != null && mList.get(position).channel.coverTripActivity!=null){
                    Intent intent = new Intent(mContext, TravelActivityDetailActivity.class);
                    intent.putExtra("tripActivityId", mList.get(position).channel.coverTripActivity.getId());
                    mContext.startActivity(intent);
                }else if(mList.get(position).channel != null && mList.get(position).channel.coverTripNotes!=null){
                    Intent intent = new Intent(mContext, TripNotesDetailsActivity.class);
                    intent.putExtra("tripNoteId", mList.get(position).channel.coverTripNotes.getId());
                    mContext.startActivity(intent);
                }
            }
        });
    }
    /**
     * Avatar URLs use variant 0 of getWebImgutl. The photo is forced to a 25dp square after
     * loading starts.
     */
    private void setUserInfo(ViewHolder holder, UserDescription user) {
        holder.tvUserName.setText(user.getUserName());
        Glide.with(mContext)
                .load( WebImageUtil.getWebImgutl(user.getAvatar(), 0))
                .asBitmap()
                .placeholder(R.mipmap.default_avutor)
                .into(holder.userPhoto);
        int size= DisplayUtils.dip2px(mContext, 25);
        DisplayUtils.setLayoutParams(holder.userPhoto, size, size);
    }
    /**
     * Shows the cover block at full width minus 24dp, with height two fifths of that width. On a
     * 1080px screen at density 3: width 1080 - 72 = 1008, height 2016 / 5 = 403. An empty title
     * hides the whole text area, and the cost then stays as it was set before.
     */
    private void setView(ViewHolder holder, String coverPic, String textCon, String textCost){
        holder.llItemDetails.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        holder.rlActivity.setVisibility(View.VISIBLE);
        int width = screenWidth - DisplayUtils.dip2px(mContext,24);
        int height = width*2/5;
        DisplayUtils.setLayoutParams(holder.rlActivity, width, height);
        Glide.with(mContext)
                .load(WebImageUtil.getWebImgutl(coverPic, 1))
                .asBitmap()
                .placeholder(R.mipmap.zwt4_3)
                .into(holder.rimgCover);
        if(textCon != null && "".equals(textCon) == false) {
            holder.llTextInfo.setVisibility(View.VISIBLE);
            holder.tvActivtyInfo.setText(textCon);
            if (textCost != null && "".equals(textCost) == false) {
                holder.tvCost.setVisibility(View.VISIBLE);
                holder.tvCost.setText(textCost);
            }else
                holder.tvCost.setVisibility(View.GONE);
        }else
            holder.llTextInfo.setVisibility(View.GONE);
    }
    @Override
    public long getItemId(int position) {
        // Uses the position as the item id.
        return position;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up every child view once per inflated row. onBindViewHolder only changes visibility,
     * text, images and sizes on these references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView icon_iv;
        TextView name_tv, tvDynamic, tvContent, tvDistance;
        MyRatingBar ratingBar;
        LinearLayout llParent;
        LinearLayout llItemDetails;
        View view;

        LinearLayout llSense;
        TextView tvSenseContent;
        GridView gridViewSenseItgem;
        //活动信息
        RelativeLayout rlActivity;
        RoundAngleImageView rimgCover;
        ImageView imgIcon;
        LinearLayout llTextInfo;
        TextView tvActivtyInfo, tvCost;

        //作者信息
        LinearLayout llUserInfo;
        CircleImageView userPhoto;
        TextView tvUserName, tvPL, tvPraise,tvActivityIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            icon_iv=(ImageView)itemView.findViewById(R.id.icon_iv);
            name_tv=(TextView)itemView.findViewById(R.id.name_tv);
            ratingBar=(MyRatingBar)itemView.findViewById(R.id.rating_bar);
            llParent=(LinearLayout)itemView.findViewById(R.id.ll_parent);
            tvDynamic = (TextView)itemView.findViewById(R.id.tv_dynamic);
            tvContent = (TextView)itemView.findViewById(R.id.tv_content);
            tvDistance = (TextView)itemView.findViewById(R.id.tv_distance);
            llItemDetails = (LinearLayout)itemView.findViewById(R.id.ll_item_detail);
            view=itemView.findViewById(R.id.view);

            //感受
            llSense = (LinearLayout)itemView.findViewById(R.id.ll_sense);
            tvSenseContent = (TextView)itemView.findViewById(R.id.tv_sense_content);
            gridViewSenseItgem = (GridView)itemView.findViewById(R.id.gridview_sense_item);

            //活动信息
            rlActivity = (RelativeLayout)itemView.findViewById(R.id.rl_activity);
            rimgCover = (RoundAngleImageView)itemView.findViewById(R.id.rimg_cover);
            imgIcon = (ImageView)itemView.findViewById(R.id.img_icon);
            llTextInfo = (LinearLayout)itemView.findViewById(R.id.ll_text_info);
            tvActivtyInfo = (TextView)itemView.findViewById(R.id.tv_activty_info);
            tvCost = (TextView)itemView.findViewById(R.id.tv_cost);
            //作者信息
            llUserInfo = (LinearLayout)itemView.findViewById(R.id.ll_userinfo);
            userPhoto = (CircleImageView)itemView.findViewById(R.id.user_photo);
            tvUserName = (TextView)itemView.findViewById(R.id.tv_username);
            tvPL = (TextView)itemView.findViewById(R.id.pl_tv);
            tvPraise = (TextView)itemView.findViewById(R.id.sc_tv);
            tvActivityIcon = (TextView) itemView.findViewById(R.id.tv_activity_icon);
        }
    }
    /**
     * Takes at most the first three comma-separated entries and converts each with variant 6. Each
     * becomes a map under the key "imgurl" for GridScenicViewImgAdapter. "a,b,c,d" yields three
     * cells and drops "d".
     */
    private void setImgsApdater(Context context, String photos, GridView gridViewSenseItgem) {
        String[] pathAttr = photos.split(",");
        List<String> imgList = new ArrayList<String>();
        List<HashMap<String, String>> mlist = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < pathAttr.length && i <3; i++) {
            String path = StringUtil.removeNull(WebImageUtil.getWebImgutl(pathAttr[i], 6));
            imgList.add(path);
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("imgurl", path);
            mlist.add(hashMap);
        }
        GridScenicViewImgAdapter gridPreViewImgAdapter = new GridScenicViewImgAdapter(context, mlist,0);
        gridViewSenseItgem.setAdapter(gridPreViewImgAdapter);
        int width = screenWidth - DisplayUtils.dip2px(context,24);
        // Three columns with 20dp between them inside the row width. With width 1008px at density
        // 3: (1008 - 60) / 3 = 316px, used as the grid height for one row.
        int itemHeight = (width -DisplayUtils.dip2px(context,20)) / 3;
        gridViewSenseItgem.setNumColumns(3);
        DisplayUtils.setLayoutParams(gridViewSenseItgem, width, itemHeight);
    }

}
