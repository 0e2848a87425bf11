/*
 * Binds a list of MapPoint items to RecyclerView rows that each show a single image, and turns a
 * row tap into two actions. On each tap the optional item listener first receives the tapped view
 * and its MapPoint. Then a detail request for the point's id goes out through
 * RepositoryService.lkService. When the JSON reply carries status "200", its result is parsed into
 * a FactSp3 and FactViewActivity is started with it.
 */
package com.dranevo.env.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.dranevo.env.R;
import com.dranevo.env.activity.FactViewActivity;
import com.dranevo.env.bean.FactSp3;
import com.dranevo.env.maplk.bean.MapPoint;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

/**
 * @description：地图页面 曝料适配器
 * @fileName：MapCylkAdapter
 */
public class MapCylkAdapter extends RecyclerView.Adapter<MapCylkAdapter.ViewHolders> implements View.OnClickListener {
    Context context;
    List<MapPoint> mList = new ArrayList<MapPoint>();

    public MapCylkAdapter(List<MapPoint> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public ViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adapter_home_mall, null);
        return new ViewHolders(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolders holder, int position) {
        final MapPoint obj = mList.get(position);
        VlifeUtil.setDrawable(obj.imgUrl, R.drawable.zwt1_1, holder.m_top_img, context);
        // Stores the MapPoint on the row so onClick can hand it to the item listener through
        // getTag.
        holder.itemView.setTag(obj);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item listener is notified before the detail request is sent, and both happen
                // on every tap.
                MapCylkAdapter.this.onClick(view);
                RepositoryService.lkService.findRevelationDetail(StringUtil.removeNull(obj.id), 0, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        ResultBean rb= JSON.parseObject(s,ResultBean.class);
                        // Only status "200" opens the detail screen; with any other status the tap
                        // ends after the item listener has run.
                        if(rb.status.equals("200")){
                            FactSp3 obj= JSON.parseObject(rb.result,FactSp3.class);
                            Intent it=new Intent(context,FactViewActivity.class);
                            // FactSp3 travels in the Intent under the key "factSp3", which the
                            // receiving activity has to read back with the same key.
                            it.putExtra("factSp3",obj);
                            context.startActivity(it);

                        }
                    }
                });
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View view) {
        // The listener is optional; without one a tap still sends the detail request.
        if (mListener != null) {
            //注意这里使用getTag方法获取数据
            mListener.onItemClick(view, view.getTag());
        }
    }

    private onItemClickListener mListener = null;

    //define interface
    public interface onItemClickListener {
        void onItemClick(View view, Object o);
    }

    public void setonItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Holds the row's only bound view, the top image, which is found once when the holder is
     * created.
     */
    public class ViewHolders extends RecyclerView.ViewHolder {
        public ImageView m_top_img;

        public ViewHolders(View itemView) {
            super(itemView);
            m_top_img = (ImageView) itemView.findViewById(R.id.m_top_img);
        }
    }

}
