/*
 * Shows a list of Poster thumbnails in a RecyclerView and reports taps to an outside listener.
 * Every item view uses the adapter itself as its click listener. onBindViewHolder stores the
 * item's Poster in the view's tag, and onClick hands the view and that tag to the listener set
 * through setOnClickListener. A poster's isSelect flag decides whether its row shows a green frame
 * and an arrow.
 */
package com.dranevo.env.fissionshare;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PosterAdapter extends RecyclerView.Adapter<PosterAdapter.ViewHolder> implements View.OnClickListener {

    private List<Poster> mList = new ArrayList<>();
    //为了方便处理单击事件，设置了一个监听器的接口
    private onClickListener mListener = null;
    private Context context;
    /**
     * Keeps the caller's list object itself, so changes the caller makes to it appear after a
     * notify call.
     */
    public PosterAdapter(List<Poster> list,Context context) {
        this.mList = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The adapter is set as the click listener once for each created view, not on every bind.
        View view = View.inflate(viewGroup.getContext(), R.layout.adapter_my_poster, null);
        ViewHolder holder = new ViewHolder(view);
        //需要回调onClick方法
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(PosterAdapter.ViewHolder v, int position) {
        //在适配器中进行数据绑定
        //根据位置得到对应的数据
        Poster obj = mList.get(position);
        try {
			Picasso.with(context).load(StringUtil.removeNull(obj.posterThumbnailUrl)).into(v.iconIv);
		} catch (Exception e) {
			// If the thumbnail load throws, a local placeholder drawable is loaded instead.
			Picasso.with(context).load(R.drawable.zwt1_1).into(v.iconIv);
		}
        // Both branches set the background and the arrow, because a recycled holder keeps the look
        // of the last poster bound to it.
        if(obj.isSelect) {
        	v.bkRl.setBackgroundResource(R.drawable.green_bk_bg);
        	v.arrowIv.setVisibility(View.VISIBLE);
        } else {
        	v.bkRl.setBackgroundResource(R.color.white);
        	v.arrowIv.setVisibility(View.INVISIBLE);
        }
        /*把对应的数据存放到itemView的tag中，方便在单击事件中取出*/
        v.itemView.setTag(obj);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        /*当有单击事件时
        1.判断自定义的接口是否已经实现
        2.如果已经实现，那么触发接口实现类中的方法
        */
        if (mListener!= null){
            // Taps made before a listener is set are ignored; otherwise the listener gets the
            // Poster that was stored as the tag at bind time.
            mListener.onClick(v, v.getTag());//把v和对应位置的数据取出
        }
    }
    /*ViewHolder的定义*/
    public static class ViewHolder extends RecyclerView.ViewHolder {
    	public ImageView iconIv;
        public RelativeLayout bkRl;
       	public ImageView arrowIv;
        /**
         * Looks up the three child views once, so binding does not search the layout again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            bkRl = (RelativeLayout)itemView.findViewById(R.id.bkRl);
            iconIv = (ImageView)itemView.findViewById(R.id.iconIv);
            arrowIv = (ImageView)itemView.findViewById(R.id.arrowIv);
        }
    }

    //设置单击事件的监听器
    public void setOnClickListener(onClickListener listener) {
        this.mListener = listener;
    }

    /*自定义一个单击事件的接口，把事件的实现交给外面的类，这样也提供了不同类对事件的不同处理*/
    public interface onClickListener {
        void onClick(View view, Object data);
    }
}
