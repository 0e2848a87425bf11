/*
 * Binds trip notes to RecyclerView rows that show the owner, the creation date, up to three
 * photos, a horizontal tag strip and view, reply and praise counters, and wires taps to the note
 * detail screen, sharing and praise toggling. A praise tap goes through pariseHttp, which picks
 * like or unlike from the note's current state, posts the note id and, on a success code, updates
 * the same TripNotes object in mList. It then refreshes the adapter so onBindViewHolder redraws
 * the counter and icon. mList is public and shared with callers, and the adapter changes its
 * elements in place.
 */
package com.travel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.travel.activity.TripNotesDetailsActivity;
import com.travel.common.MyItemDecoration;
import com.dranevo.env.R;
import com.dranevo.env.configs.UMConfig;
import com.dranevo.env.custom.CircleImageView;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.model.protobuf.composite.nano.TripNotes;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.ViewUtils;
import com.ralravel.utils.WebImageUtil;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class TripNoteAdapter extends RecyclerView.Adapter<TripNoteAdapter.ItemViewHolder> {

    private Context mContext;
    /**
     * Public and changed by praise callbacks, so callers holding the same list see the updated
     * praise state and totals.
     */
    public List<TripNotes> mList;
    private int mScreenWidth;

    public TripNoteAdapter(Context context, List<TripNotes> list) {
        this.mContext = context;
        this.mList = list;
        mScreenWidth = DisplayUtils.getScreenWidth(mContext);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tripnote, null);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // A null entry leaves the row's views as they were and sets no click listeners.
        if (mList.get(position) != null) {
            if (mList.get(position).owner != null) {
                Glide.with(mContext).load(WebImageUtil.getWebImgutl(mList.get(position).owner.getAvatar(), 0)).error(R.mipmap.default_avutor).centerCrop().into(holder.userPhoto);
                holder.tvUsername.setText(mList.get(position).owner.getUserName());
            } else {
                Glide.with(mContext).load(R.mipmap.default_avutor).into(holder.userPhoto);
                holder.tvUsername.setText("");
            }
            // createAt is formatted with a year-month-day pattern, so the time of day is dropped.
            holder.tvCreateTime.setText(DateUtil.stampToDate(mList.get(position).getCreateAt(), "yyyy-MM-dd"));
            // Photo width is two thirds of the screen minus one ninth of 148dp. On a 1080 px
            // screen at density 3 that is 720 - 444 / 9 = 670.67, truncated to 670, and 0.75 of
            // that gives a height of 502. Only imgFirst is given this size here.
            int img_width = (int) (mScreenWidth * 2 * 1.0f / 3 - DisplayUtils.dip2px(mContext, 148) * 1.0f / 9);
            int img_height = (int) (img_width * 0.75);
            DisplayUtils.setLayoutParams(holder.imgFirst, img_width, img_height);
            DisplayUtils.setLayoutParams(holder.rlTop, mScreenWidth, 0);
            // Photos arrive as one comma-separated string; images are requested only when it
            // yields at least three entries, and entries past the third are ignored.
            String[] photos = mList.get(position).getPhoto().split(",");
            if (photos.length >= 3) {
                Glide.with(mContext).load(WebImageUtil.getWebImgutl(photos[0], 5)).error(R.mipmap.zwt4_3).into(holder.imgFirst);
                Glide.with(mContext).load(WebImageUtil.getWebImgutl(photos[1], 5)).error(R.mipmap.zwt4_3).into(holder.imgSecond);
                Glide.with(mContext).load(WebImageUtil.getWebImgutl(photos[2], 5)).error(R.mipmap.zwt4_3).into(holder.imgThird);
            }
            holder.tvTitle.setText(mList.get(position).getTitle());
            if (mList.get(position).tags != null && mList.get(position).tags.length > 0) {
                // A new horizontal layout manager and a new tag adapter are set on every bind,
                // because the holder may last have shown another note's tags.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.gridViewIcon.setLayoutManager(linearLayoutManager);
                holder.gridViewIcon.setVisibility(View.VISIBLE);
                // The spacing decoration is created once per holder and kept in tagDecoration;
                // adding one on every bind would stack another 7dp gap onto recycled rows.
                if (holder.tagDecoration == null) {
                    holder.tagDecoration = new MyItemDecoration(0, 0, DisplayUtils.dip2px(mContext, 7), 0);
                    holder.gridViewIcon.addItemDecoration(holder.tagDecoration);
                }
                TravelActivityTagAdapter travelActivityTagAdapter = new TravelActivityTagAdapter(mContext, Arrays.asList(mList.get(position).tags));
                holder.gridViewIcon.setAdapter(travelActivityTagAdapter);
            } else {
                holder.gridViewIcon.setVisibility(View.GONE);
            }
            // Appending an empty string turns each count into text; passing the int alone would
            // call the setText overload that takes a string resource id.
            holder.tvLookNums.setText(mList.get(position).getViewTotal() + "");
            holder.tvCommentNums.setText(mList.get(position).getReplyTotal() + "");
            holder.tvPraiseNums.setText(mList.get(position).getPraiseTotal() + "");
            // An isPraised of 1 shows the highlighted praise icon in the main colour, and any
            // other value shows the plain icon.
            if (mList.get(position).getIsPraised() == 1) {
                ViewUtils.setViewDrawableAndTextColor(mContext, holder.tvPraiseNums, R.mipmap.qingyou_xiangqing_dianzan, R.color.mainc);
            } else {
                ViewUtils.setViewDrawableAndTextColor(mContext, holder.tvPraiseNums, R.mipmap.qingyou_shouye_dianzan, R.color.word9_color);
            }

            // Each listener uses the position captured at bind time to look up the note when
            // tapped.
            holder.llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, TripNotesDetailsActivity.class);
                    intent.putExtra("tripNoteId", mList.get(position).getId());
                    mContext.startActivity(intent);
                }
            });
            holder.imgShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context is cast to Activity, so the adapter must be built with an
                    // Activity context for sharing to work.
                    UMConfig.getInstance().openShare((Activity) mContext, "LightTravel", "TripNotesDetail", mList.get(position).getId(), null);
                }
            });

            holder.tvPraiseNums.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current isPraised value is passed in so that pariseHttp requests the
                    // opposite action.
                    pariseHttp(mList.get(position).getIsPraised(), position, mList.get(position).getId());
                }
            });

            holder.tvCommentNums.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

    }

    /**
     * Posts to unlike when isPraised is 1 and to like otherwise, with tripNotesId as the only
     * parameter. The state changes locally only after the server returns code 0: a praised note
     * with a total of 5 becomes unpraised with 4, and an unpraised note with 5 becomes praised
     * with 6. A non-zero code shows the server's error text, and an unparsable response shows
     * nothing.
     */
    private void pariseHttp(final int isPraised, final int position, String tripNotesId) {
        String url;
        if (isPraised == 1) {
            url = "tripnotes/unlike";
        } else {
            url = "tripnotes/like";
        }

        Map<String, String> map = new HashMap<>();
        map.put("tripNotesId", tripNotesId);
        HttpUtils.execute(RestClient.getApiService(1).PostTypeAndParameterQuery(url, map), new BaseSubscriber<ResponseBody>(mContext, true) {
            @Override
            public void onNext(ResponseBody responseBody) {
                ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                if (zingResponse != null && zingResponse.getCode() == 0) {
                    // The note is edited in place and set back at the same index, then the row and
                    // the whole list are redrawn so the bound views pick up the new total and
                    // icon.
                    TripNotes tripNotes = mList.get(position);
                    int num = tripNotes.getPraiseTotal();
                    if (isPraised == 1) {
                        ToastUtil.showToast(mContext, "您已取消点赞！");
                        tripNotes.setIsPraised(0);
                        tripNotes.setPraiseTotal(num - 1);
                    } else {
                        ToastUtil.showToast(mContext, "点赞成功！");
                        tripNotes.setIsPraised(1);
                        tripNotes.setPraiseTotal(num + 1);
                    }
                    mList.set(position, tripNotes);
                    notifyItemChanged(position, tripNotes);
                    notifyDataSetChanged();


                } else if (zingResponse != null) {
                    ToastUtil.showToast(mContext, zingResponse.getError());
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llParent;
        private CircleImageView userPhoto;
        private TextView tvUsername;
        private TextView tvCreateTime;
        private ImageView imgFirst;
        private ImageView imgSecond;
        private ImageView imgThird;
        private TextView tvTitle;
        private RecyclerView gridViewIcon;
        private TextView tvLookNums;
        private TextView tvCommentNums;
        private TextView tvPraiseNums;
        private ImageView imgShare;
        private RelativeLayout rlTop;
        /**
         * Not found in the layout; it is set on the first bind that has tags and reused on later
         * binds.
         */
        private MyItemDecoration tagDecoration;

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
            gridViewIcon = (RecyclerView) itemView.findViewById(R.id.activity_tag_rv);
            tvLookNums = (TextView) itemView.findViewById(R.id.tv_look_nums);
            tvCommentNums = (TextView) itemView.findViewById(R.id.tv_comment_nums);
            tvPraiseNums = (TextView) itemView.findViewById(R.id.tv_praise_nums);
            imgShare = (ImageView) itemView.findViewById(R.id.img_share);
            rlTop = (RelativeLayout) itemView.findViewById(R.id.rl_top);
        }
    }
}
