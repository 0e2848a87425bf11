/*
 * A BaseAdapter for a ranked list of trip plans. Each row shows the cover image, the owner's
 * avatar, the title and the approved oil-card reward converted from cents to yuan. Child views are
 * looked up through ViewHolder.get on every bind, and an empty image URL falls back to a bundled
 * placeholder.
 */
package com.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.custom.CircleImageView;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;
import com.ralravel.trip.model.protobuf.composite.nano.TripPlan;
import com.ralravel.utils.WebImageUtil;

import java.util.List;

public class RankAdapter extends BaseAdapter {

    private Context mContext;
    private List<TripPlan> mList;

    public RankAdapter(Context context,List<TripPlan> mList){
        this.mContext = context;
        this.mList = mList;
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
        // Row ids are plain positions, so they do not follow a plan if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        //convertView==null 判断列表缓存
        if(convertView==null){
            // Views are only inflated when there is nothing to recycle. All fields are set again
            // below, so reused rows get no stale text.
            convertView= ((LayoutInflater)parent.getContext().getSystemService(Context
                    .LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adapter_rank, null);
        }
        ImageView imgCoverPic = (ImageView)ViewHolder.get(convertView, R.id.img_cover_pic);
        ImageView imgPositionInRank = (ImageView)ViewHolder.get(convertView, R.id.img_position_in_rank);
        TextView tvTitle = (TextView)ViewHolder.get(convertView, R.id.tv_title);
        CircleImageView circleImgAutor = (CircleImageView) ViewHolder.
                get(convertView, R.id.circle_img_autor);
        TextView tvBrowseTimes = (TextView)ViewHolder.get(convertView, R.id.tv_browse_times);

        TripPlan obj = mList.get(position);
        // Size code 6 is requested for the cover. An empty result means there is no picture, so
        // the bundled no-image drawable is loaded instead.
        String url=WebImageUtil.getWebImgutl(obj.getCoverPic(), 6);

        if(!"".equals(url)){
            Picasso.with(mContext).load(url).into(imgCoverPic);
        }else{
            Picasso.with(mContext).load(R.mipmap.qingyou_xiangqing_zanwutupian).into(imgCoverPic);
        }

        // The avatar uses size code 0 and falls back to the default avatar drawable when the URL
        // is empty.
        String urlAutor=WebImageUtil.getWebImgutl(obj.owner.getAvatar(), 0);
        if(!"".equals(urlAutor)){
            Picasso.with(mContext).load(urlAutor).into(circleImgAutor);
        }else{
            Picasso.with(mContext).load(R.mipmap.default_avutor).into(circleImgAutor);
        }

        tvTitle.setText(StringUtil.removeNull(obj.getTitle()));
        // The reward is stored in cents and shown in yuan, so 2550 shows as "25.5元".
        tvBrowseTimes.setText("油卡奖励："+StringUtil.removeNull(obj.getApprovedOilReward()%100==0
                ? String.valueOf(obj.getApprovedOilReward()/100)
                : String.valueOf(obj.getApprovedOilReward()/100.0))+"元");

        // The second call wins, so the rank-position badge is always hidden.
        imgPositionInRank.setVisibility(View.VISIBLE);
        imgPositionInRank.setVisibility(View.GONE);

        return convertView;
    }

}
