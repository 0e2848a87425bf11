/*
 * Fills an AdapterView list with trip plans, one row per TripPlan, showing the cover image, title,
 * sequence number, reply and praise counts, tag icons and, when showState is 1, a state badge with
 * state-specific action buttons. getView reuses a recycled row when one is offered, fetches its
 * child views through ViewHolder.get, then sets them from the plan at that position. User actions
 * are not handled here: each click or long click is forwarded with the row position to the
 * OnLikeClickListener set through setOnLikeClickListener, and is ignored while none is set. The
 * list is held by reference, so changes show after notifyDataSetChanged.
 */
package com.travel.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;
import com.ralravel.trip.model.protobuf.composite.nano.TripPlan;
import com.ralravel.utils.WebImageUtil;

import java.io.File;
import java.util.List;

public class TravelAdapter extends BaseAdapter {

    /**
     * This is the caller's list itself; it must be non-null because getCount reads its size.
     */
    private List<TripPlan> mList;
    private Context mContext;
    /**
     * Set only by the three-argument constructor; getView tests for 1 alone, so any other value
     * behaves like 0.
     */
    private int showState = 0;// 0 不显示 1显示

    /**
     * Leaves showState at 0, so getView takes the branch that shows the counts and hides the
     * action buttons.
     */
    public TravelAdapter(Context mContext, List<TripPlan> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }


    public TravelAdapter(Context mContext, List<TripPlan> mList, int showState) {
        this.mContext = mContext;
        this.mList = mList;
        this.showState = showState;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        // A new row is inflated only when none is offered; a recycled row keeps its old
        // visibilities until they are set again, which is why the branches below set them
        // explicitly.
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext()
                    .getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflator.inflate(
                    R.layout.adapter_travel, null);
        }
        final ImageView icon_iv = (ImageView) ViewHolder.get(convertView,
                R.id.icon_iv);
        TextView name_tv = (TextView) ViewHolder.get(convertView,
                R.id.name_tv);

        TextView bh_tv = (TextView) ViewHolder.get(convertView,
                R.id.bh_tv);
        TextView pl_tv = (TextView) ViewHolder.get(convertView,
                R.id.pl_tv);
        TextView sc_tv = (TextView) ViewHolder.get(convertView,
                R.id.sc_tv);
        final TextView tvLine1 = (TextView) ViewHolder.get(convertView,
                R.id.tv_line1);
        final TextView tvLine2 = (TextView) ViewHolder.get(convertView,
                R.id.tv_line2);
        final TextView tvReleaseRBtn = (TextView) ViewHolder.get(convertView,
                R.id.tv_release_btn);
        final TextView tvBlueBtn = (TextView) ViewHolder.get(convertView,
                R.id.tv_blue_btn);
        TextView tvContent = (TextView) ViewHolder.get(convertView,
                R.id.tv_content);
        LinearLayout llParent = (LinearLayout) ViewHolder.get(convertView, R.id.ll_parent);
        final ImageView imgFood = (ImageView) ViewHolder.get(convertView,
                R.id.img_food);
        final ImageView imgSenery = (ImageView) ViewHolder.get(convertView,
                R.id.img_senery);
        final ImageView imgPlay = (ImageView) ViewHolder.get(convertView,
                R.id.img_play);
        final ImageView imgLive = (ImageView) ViewHolder.get(convertView,
                R.id.img_live);
        LinearLayout llIcon = (LinearLayout) ViewHolder.get(convertView, R.id.ll_icon);
        final ImageView pm_iv = (ImageView) ViewHolder.get(convertView,
                R.id.pm_iv);
        final TextView state_tv = (TextView) ViewHolder.get(convertView,
                R.id.state_tv);

        // A null description leaves the recycled row's previous text in place.
        if (mList.get(position).getDesc() != null) {
            tvContent.setText(mList.get(position).getDesc());
        }
        // Each tag icon shows only when its description is non-null and non-empty; the whole icon
        // row hides when all four are empty. With tags null the icon row hides.
        if (mList.get(position).tags != null) {
            String strFood = mList.get(position).tags.getFoodTagDesc();//美食
            String strSenery = mList.get(position).tags.getScenicTagDesc();//风景
            String strPlay = mList.get(position).tags.getPlayTagDesc();//玩乐
            String strLive = mList.get(position).tags.getAccommodationTagDesc();//居住
            // For example, food "" with the other three null hides the row, while food "x" alone
            // shows the row with only the food icon.
            if ((strLive == null || "".equals(strLive)) && (strFood == null || "".equals(strFood)) && (strSenery == null || "".equals(strSenery)) && (strPlay == null || "".equals(strPlay))) {
                llIcon.setVisibility(View.GONE);
            } else {
                llIcon.setVisibility(View.VISIBLE);
                if (strFood == null || "".equals(strFood)) {
                    imgFood.setVisibility(View.GONE);
                } else {
                    imgFood.setVisibility(View.VISIBLE);
                }
                if (strSenery == null || "".equals(strSenery)) {
                    imgSenery.setVisibility(View.GONE);
                } else {
                    imgSenery.setVisibility(View.VISIBLE);
                }
                if (strPlay == null || "".equals(strPlay)) {
                    imgPlay.setVisibility(View.GONE);
                } else {
                    imgPlay.setVisibility(View.VISIBLE);
                }
                if (strLive == null || "".equals(strLive)) {
                    imgLive.setVisibility(View.GONE);
                } else {
                    imgLive.setVisibility(View.VISIBLE);
                }
            }
        } else {
            llIcon.setVisibility(View.GONE);
        }
        // Kept final so the click listeners below act on the plan from this binding.
        final TripPlan obj = mList.get(position);
        String imgurl;
        imgurl = obj.getCoverPic();
        // With no cover path, a bundled placeholder image is shown instead.
        if (imgurl == null || "".equals(imgurl)) {
            Picasso.with(mContext).load(R.mipmap.qingyou_xiangqing_zanwutupian)
                    .into(icon_iv);
        } else {
            // A non-negative state treats the cover as a web path and loads it through
            // WebImageUtil with 6 as the second argument; a negative state treats it as a local
            // file path.
            if (obj.getState() >= 0) {
                imgurl = WebImageUtil.getWebImgutl(imgurl, 6);
                Picasso.with(mContext).load(imgurl).into(icon_iv);
            } else {//草稿未审核状态
                Picasso.with(mContext).load(new File(imgurl)).into(icon_iv);
            }
        }

        name_tv.setText(StringUtil.removeNull(obj.getTitle()));
        // Shown only for a non-zero sequence; state 7 also hides it.
        if (obj.getRoundSequence() != 0) {
            bh_tv.setVisibility(View.VISIBLE);
            bh_tv.setText("编号：" + StringUtil.removeNull(obj.getRoundSequence()));
        } else {
            bh_tv.setVisibility(View.GONE);
        }
        pl_tv.setText(StringUtil.removeNull(obj.getReplyTotal()));
        sc_tv.setText(StringUtil.removeNull(obj.getPraiseTotal()));

        /**
         * -1草稿0待审核1审核未通过2已审核3待认证4认证通过5认证未通过6已过期7未获奖
         *
         */
        if (showState == 1) {
            // Award type 1 shows an award image; any other type clears the image so a recycled row
            // does not keep the last one.
            if (obj.getAwardType() == 1) {
                pm_iv.setImageResource(R.mipmap.qingyou_myplan_xinyunjiang);
            } else {
                pm_iv.setImageDrawable(null);
            }
            // 待审核，审核未通过，待认证，认证通过,认证未通过，草稿
            state_tv.setVisibility(View.VISIBLE);
            // States outside -1 to 7 match no branch below and leave the badge text, color and
            // buttons as the recycled row had them; state 0 hides the counts and both action
            // buttons.
            if (obj.getState() == 0) {
                state_tv.setText("待审核");
                state_tv.setBackgroundColor(mContext.getResources().getColor(R.color.equi_color));
                pl_tv.setVisibility(View.GONE);
                sc_tv.setVisibility(View.GONE);
                tvLine1.setVisibility(View.GONE);
                tvReleaseRBtn.setVisibility(View.GONE);
                tvLine2.setVisibility(View.GONE);
                tvBlueBtn.setVisibility(View.GONE);
            } if (obj.getState() == 1) {
                // State 1 shows the blue button as a re-edit action, and tvBlueBtn's listener
                // sends taps in states -1 and 1 to reEdit.
                state_tv.setText("审核未通过");
                state_tv.setBackgroundColor(mContext.getResources().getColor(R.color.red_point));
                pl_tv.setVisibility(View.GONE);
                sc_tv.setVisibility(View.GONE);
                tvLine1.setVisibility(View.GONE);
                tvReleaseRBtn.setVisibility(View.GONE);
                tvLine2.setVisibility(View.VISIBLE);
                tvBlueBtn.setVisibility(View.VISIBLE);
                tvBlueBtn.setText("重新编辑");
            } else if (obj.getState() == 2) {
                // State 2 hides the badge and shows the counts and first divider, as the branch
                // taken when showState is not 1 does.
                state_tv.setVisibility(View.GONE);
                pl_tv.setVisibility(View.VISIBLE);
                sc_tv.setVisibility(View.VISIBLE);
                tvLine1.setVisibility(View.VISIBLE);
                tvReleaseRBtn.setVisibility(View.GONE);
                tvLine2.setVisibility(View.GONE);
                tvBlueBtn.setVisibility(View.GONE);
            } else if (obj.getState() == 3) {
                // State 3 keeps the counts visible alongside its badge, unlike the rejected and
                // draft states.
                state_tv.setText("待认证");
                state_tv.setBackgroundColor(mContext.getResources().getColor(R.color.equi_color));
                pl_tv.setVisibility(View.VISIBLE);
                sc_tv.setVisibility(View.VISIBLE);
                tvLine1.setVisibility(View.VISIBLE);
                tvReleaseRBtn.setVisibility(View.GONE);
                tvLine2.setVisibility(View.GONE);
                tvBlueBtn.setVisibility(View.GONE);
            } else if (obj.getState() == 4) {
                state_tv.setText("认证通过");
                state_tv.setBackgroundColor(mContext.getResources().getColor(R.color.word_blue));
                pl_tv.setVisibility(View.VISIBLE);
                sc_tv.setVisibility(View.VISIBLE);
                tvLine1.setVisibility(View.VISIBLE);
                tvReleaseRBtn.setVisibility(View.GONE);
                tvLine2.setVisibility(View.GONE);
                tvBlueBtn.setVisibility(View.GONE);
            } else if (obj.getState() == 5) {
                // State 5 labels the blue button for re-authentication, and its listener sends
                // taps in this state to reAuthentication.
                state_tv.setText("认证未通过");
                state_tv.setBackgroundColor(mContext.getResources().getColor(R.color.red_point));
                pl_tv.setVisibility(View.GONE);
                sc_tv.setVisibility(View.GONE);
                tvLine1.setVisibility(View.GONE);
                tvReleaseRBtn.setVisibility(View.GONE);
                tvLine2.setVisibility(View.VISIBLE);
                tvBlueBtn.setVisibility(View.VISIBLE);
                tvBlueBtn.setText("重新认证");
            } else if (obj.getState() == -1) {
                // Draft is the only state that shows the release button, whose tap calls release,
                // and the blue button here offers editing.
                state_tv.setText("草稿");
                state_tv.setBackgroundColor(mContext.getResources().getColor(R.color.word_ms2));
                pl_tv.setVisibility(View.GONE);
                sc_tv.setVisibility(View.GONE);
                tvLine1.setVisibility(View.GONE);
                tvReleaseRBtn.setVisibility(View.VISIBLE);
                tvLine2.setVisibility(View.VISIBLE);
                tvBlueBtn.setVisibility(View.VISIBLE);
                tvBlueBtn.setText("我要编辑");
            }  else if (obj.getState() == 6) {
                // State 6 hides the counts and every action button, leaving only the badge.
                state_tv.setText("已过期");
                state_tv.setBackgroundColor(mContext.getResources().getColor(R.color.word_ms2));
                pl_tv.setVisibility(View.GONE);
                sc_tv.setVisibility(View.GONE);
                tvLine1.setVisibility(View.GONE);
                tvReleaseRBtn.setVisibility(View.GONE);
                tvLine2.setVisibility(View.GONE);
                tvBlueBtn.setVisibility(View.GONE);
            } else if (obj.getState() == 7) {
                // State 7 also hides the sequence number, overriding the visibility set earlier
                // from getRoundSequence.
                state_tv.setText("未获奖");
                state_tv.setBackgroundColor(mContext.getResources().getColor(R.color.red_point));
                pl_tv.setVisibility(View.GONE);
                sc_tv.setVisibility(View.GONE);
                tvLine1.setVisibility(View.GONE);
                bh_tv.setVisibility(View.GONE);
                tvReleaseRBtn.setVisibility(View.GONE);
                tvLine2.setVisibility(View.GONE);
                tvBlueBtn.setVisibility(View.GONE);
            }

        } else {
            // When showState is not 1, the counts and first divider show and the action buttons
            // hide; the badge and award image are not touched.
            pl_tv.setVisibility(View.VISIBLE);
            sc_tv.setVisibility(View.VISIBLE);
            tvLine1.setVisibility(View.VISIBLE);
            tvReleaseRBtn.setVisibility(View.GONE);
            tvLine2.setVisibility(View.GONE);
            tvBlueBtn.setVisibility(View.GONE);
        }

        // setBounds is needed because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, uses the bounds already on the drawable.
        if (obj.getIsPraised() == 1) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.qingyou_xiangqing_dianzan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            sc_tv.setCompoundDrawables(drawable, null, null, null);
            sc_tv.setTextColor(mContext.getResources().getColor(R.color.mainc));
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.qingyou_xiangqing_zanshu);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            sc_tv.setCompoundDrawables(drawable, null, null, null);
            sc_tv.setTextColor(mContext.getResources().getColor(R.color.word9_color));
        }

        // A tap on the praise count passes the view, position and plan to onClick; any change to
        // the praise state is up to the listener.
        sc_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onLikeClickListener != null) {
                    onLikeClickListener.onClick(v, position, obj);
                }
            }
        });

        // The release button shows only for drafts, so in practice release is called for state -1
        // rows.
        tvReleaseRBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onLikeClickListener != null) {
                    onLikeClickListener.release(position);
                }
            }
        });
        //删除
        llParent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onLikeClickListener != null) {
                    onLikeClickListener.del(position);
                }
                // Returning false leaves the long press unconsumed, so the row's click listener
                // may still fire when the finger lifts.
                return false;
            }
        });

        llParent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onLikeClickListener != null) {
                    // A draft, whose state is negative, does not open details on tap; only states
                    // 0 and above reach goinDetail.
                    if (obj.getState() >= 0)
                        onLikeClickListener.goinDetail(position);
                }
            }
        });

        tvBlueBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The route depends on state: -1 and 1 re-edit, 5 re-authenticates, and any other
                // state ignores the tap, matching the states in which the button is shown.
                if (onLikeClickListener != null) {
                    if (obj.getState() == -1 || obj.getState() == 1) {//草稿重新编辑、审核未通过重新编辑
                        onLikeClickListener.reEdit(position);
                    } else if (obj.getState() == 5) {//认证未通过重新认证
                        onLikeClickListener.reAuthentication(position);
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * Stays null until setOnLikeClickListener is called; every callback checks for null, so taps
     * before then do nothing.
     */
    private OnLikeClickListener onLikeClickListener = null;

    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }

    /**
     * Callbacks for row actions; each receives the position captured when the row was bound, which
     * refers to the list as it was at that time.
     */
    public interface OnLikeClickListener {
        void onClick(View view, int position, TripPlan mList);

        void release(int position);

        void del(int position);

        void goinDetail(int position);

        void reEdit(int position);

        void reAuthentication(int position);
    }

}
