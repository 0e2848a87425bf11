/*
 * Binds TripPlan trip notes into RecyclerView rows. Each row shows the owner's avatar and name,
 * the creation time, up to three photos, the title, and the view, reply and praise counts. The
 * photo width is derived from the screen width, which is read once in the constructor. Tapping a
 * row opens TravelDetailsActivity with the plan id, and the share icon opens a share panel through
 * UMConfig. Tapping the praise count forwards to an optional listener set by
 * setOnLikeClickListener, whose type is TravelAdapter.OnLikeClickListener rather than the
 * interface nested here.
 */
package com.travel.adapter;

import android.app.Activity;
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
import com.travel.activity.TravelDetailsActivity;
import com.dranevo.env.R;
import com.dranevo.env.configs.UMConfig;
import com.dranevo.env.custom.CircleImageView;
import com.dranevo.env.utils.DateUtil;
import com.ralravel.trip.model.protobuf.composite.nano.TripPlan;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.ViewUtils;
import com.ralravel.utils.WebImageUtil;

import java.util.List;

public class TravelNewListAdapter extends RecyclerView.Adapter<TravelNewListAdapter.ItemViewHolder> {
    private Context mContext;
    /**
     * Public, so callers can replace or edit the list directly. They must notify the adapter
     * afterwards, because click handlers read it by position at tap time.
     */
    public List<TripPlan> mList;
    /**
     * Read once at construction, so a later change in screen width is not reflected in the photo
     * size.
     */
    private int mScreenWidth;

    /**
     * Stays null until setOnLikeClickListener is called. Praise taps do nothing while it is null.
     */
    private TravelAdapter.OnLikeClickListener onLikeClickListener = null;

    public void setOnLikeClickListener(TravelAdapter.OnLikeClickListener mOnLikeClickListener) {
        this.onLikeClickListener = mOnLikeClickListener;
    }

    public TravelNewListAdapter(Context context, List<TripPlan> allList) {
        mContext = context;
        mList = allList;
        mScreenWidth = DisplayUtils.getScreenWidth(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with a null parent, so the root layout parameters declared in the XML are not
        // applied by the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_tripnote, null);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, final int position) {
        // A null plan leaves the recycled row untouched, including its earlier texts, images and
        // listeners.
        if (mList.get(position) != null) {
            // User photo
            if(mList.get(position).owner != null){
                // With an owner, the avatar load falls back to the default image on error. Without
                // one, the default is loaded and the name is cleared so a recycled row shows no
                // earlier name.
                Glide.with(mContext).load(WebImageUtil.getWebImgutl(mList.get(position).owner.getAvatar(),0)).error(R.mipmap.default_avutor).centerCrop().into(viewHolder.userPhoto);
                viewHolder.tvUsername.setText(mList.get(position).owner.getUserName());
            }else{
                Glide.with(mContext).load(R.mipmap.default_avutor).into(viewHolder.userPhoto);
                viewHolder.tvUsername.setText("");
            }
            // CreateTime
            viewHolder.tvCreateTime.setText(DateUtil.stampToDate2(mList.get(position).getCreateAtPB()+""));
            // Image
            int width = (int) (mScreenWidth * 2 * 1.0F / 3.0F - DisplayUtils.dip2px(mContext, 148.0F) * 1.0F / 9.0F);
            // The width above is two thirds of the screen minus a ninth of 148dp. For example, on
            // a 1080-wide screen where dip2px turns 148dp into 444, it is 720 - 49.33 = 670.67,
            // truncated to 670. The height is then (int) 502.5 = 502, a 4:3 box.
            int height = (int) (width * 0.75);
            // Only the first image gets this computed size; the second and third keep the sizes
            // from the layout.
            DisplayUtils.setLayoutParams(viewHolder.imgFirst, width, height);
            DisplayUtils.setLayoutParams(viewHolder.rlTop, mScreenWidth, 0);

            // Photo holds comma-separated entries. The three views load only when it splits into
            // three or more parts, and only the first three are used.
            String[] strings = mList.get(position).getPhoto().split(",");
            // With fewer than three entries none of the three views is reloaded, so a recycled row
            // keeps the previous row's photos.
            if (strings.length >= 3) {
                Glide.with(mContext).load(WebImageUtil.getWebImgutl(strings[0],5)).error(R.mipmap.default_avutor).centerCrop().into(viewHolder.imgFirst);
                Glide.with(mContext).load(WebImageUtil.getWebImgutl(strings[1],5)).error(R.mipmap.default_avutor).centerCrop().into(viewHolder.imgSecond);
                Glide.with(mContext).load(WebImageUtil.getWebImgutl(strings[2],5)).error(R.mipmap.default_avutor).centerCrop().into(viewHolder.imgThird);
            }
            // Title
            viewHolder.tvTitle.setText(mList.get(position).getTitle());
            // LookCount
            viewHolder.tvLookNums.setText(mList.get(position).getViewTotal()+"");
            // CommentCount
            viewHolder.tvCommentNums.setText(mList.get(position).getReplyTotal()+"");
            // ThumbsUpCount
            viewHolder.tvPraiseNums.setText(mList.get(position).getPraiseTotal()+"");
            // Only a value of exactly 1 counts as praised. Any other value gets the unpraised icon
            // and grey text colour.
            if(mList.get(position).getIsPraised() == 1){
                ViewUtils.setViewDrawableAndTextColor(mContext, viewHolder.tvPraiseNums,
                        R.mipmap.qingyou_xiangqing_dianzan, R.color.mainc);
            }else{
                ViewUtils.setViewDrawableAndTextColor(mContext, viewHolder.tvPraiseNums,
                        R.mipmap.qingyou_xiangqing_zanshu, R.color.word9_color);
            }
            //open detail
            viewHolder.llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(mContext, TravelDetailsActivity.class);
                    // The plan is looked up at click time with the position captured at bind. If
                    // the list changed without a rebind, this may open a different plan or throw.
                    intent.putExtra("travelId", mList.get(position).getId());
                    mContext.startActivity(intent);
                }
            });
            // Share
            viewHolder.imgShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cast requires the adapter to have been built with an Activity context.
                    // Any other Context throws ClassCastException on tap.
                    UMConfig.getInstance().openShare((Activity) mContext, "LightTravel", "PlanDetail",
                            mList.get(position).getId(), null);
                }
            });
            // tvPraiseNums
            viewHolder.tvPraiseNums.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onLikeClickListener) {
                        // Passes the tapped view, the bound position and the plan found at that
                        // position when the tap happens.
                        onLikeClickListener.onClick(view, position, mList.get(position));
                    }
                }
            });
            // tvCommentNums
            viewHolder.tvCommentNums.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions and are not tied to plan ids.
        return position;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Finds every child view once per inflated row so binding does no lookups.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llParent;
        private CircleImageView userPhoto;
        private TextView tvUsername;
        private TextView tvCreateTime;
        private ImageView imgFirst;
        private ImageView imgSecond;
        private ImageView imgThird;
        private TextView tvTitle;
        private TextView tvLookNums;
        private TextView tvCommentNums;
        private TextView tvPraiseNums;
        private ImageView imgShare;
        private RelativeLayout rlTop;

        public ItemViewHolder(View itemView) {
            super(itemView);
            llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
            userPhoto = (CircleImageView) itemView.findViewById(R.id.user_photo);
            tvUsername = (TextView) itemView.findViewById(R.id.tv_username);
            tvCreateTime = (TextView) itemView.findViewById(R.id.tv_create_time);
            imgFirst = (ImageView) itemView.findViewById(R.id.img_first);
            imgSecond = (ImageView) itemView.findViewById(R.id.img_second);
            imgThird = (ImageView) itemView.findViewById(R.id.img_third);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_trip_title);
            tvLookNums = (TextView) itemView.findViewById(R.id.tv_look_nums);
            tvCommentNums = (TextView) itemView.findViewById(R.id.tv_comment_nums);
            tvPraiseNums = (TextView) itemView.findViewById(R.id.tv_praise_nums);
            imgShare = (ImageView) itemView.findViewById(R.id.img_share);
            rlTop = (RelativeLayout) itemView.findViewById(R.id.rl_top);

        }
    }


    /**
     * Callback contract for actions on a trip-plan row, each keyed by position. onClick also
     * receives the tapped view and the plan.
     */
    public interface OnLikeClickListener {
        void release(int position);
        void reEdit(int position);
        void del(int position);
        void onClick(View view, int position, TripPlan mList);
        void goinDetail(int position);
        void reAuthentication(int position);
    }
}
