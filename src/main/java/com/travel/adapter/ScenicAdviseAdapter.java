/*
 * Shows PagePartItem entries as image tiles with titles. A tap copies the tapped entry into a
 * HomePageItem and hands it to ModuleManager.homeJump, which does the navigation. The style string
 * only changes a tile when its holder is created.
 */
package com.travel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.travel.custom.RoundAngleImageView;
import com.dranevo.env.R;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.ralravel.model.protobuf.plain.nano.PagePartItem;
import com.ralravel.utils.WebImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ScenicAdviseAdapter extends RecyclerView.Adapter<ScenicAdviseAdapter.ViewHolders>{
    List<PagePartItem> mList=new ArrayList<>();
    Context context;
    /**
     * Defaults to empty, so the two-argument constructor gets the plain tile style.
     */
    String style="";
    public ScenicAdviseAdapter(List<PagePartItem> list, Context context) {
        mList=list;
        this.context=context;
    }
    public ScenicAdviseAdapter(List<PagePartItem> list, Context context,String style) {
        mList=list;
        this.context=context;
        this.style=style;
    }

    @Override
    public ViewHolders onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(), R.layout.travel_adapter_home_scenic, null);
        ViewHolders holder = new ViewHolders(view);
        // "HotAdvice" calls setWidthHeightPadding with 46 and 19 and hides the title. This runs
        // once per created holder, so every tile from this adapter takes the same shape.
        if(style.equals("HotAdvice")){
            holder.m_top_img.setWidthHeightPadding(46.0,19.0,0);
            holder.m_top_name.setVisibility(View.GONE);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolders viewHolder, int i) {
        final PagePartItem ppi=mList.get(i);
        VlifeUtil.setDrawable(WebImageUtil.getWebImgutl(ppi.getImg(),1),R.drawable.zwt1_1,viewHolder.m_top_img,context);
        viewHolder.m_top_name.setText(StringUtil.removeNull(ppi.getTitle()));
        viewHolder.m_top_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomePageItem hpi=new HomePageItem();
                // Uses the same variant 1 URL that the tile displays.
                hpi.imgUrl=WebImageUtil.getWebImgutl(ppi.getImg(),1);
                hpi.clickable=true;
                // Only link type 1 copies the URL. Other types leave h5Url unset and rely on the
                // module and reference fields below.
                if(ppi.getLinkType()==1){
                    hpi.h5Url=StringUtil.removeNull(ppi.getUrl());
                }

                hpi.moduleCd=StringUtil.removeNull(ppi.getModuleCd());
                hpi.refType=StringUtil.removeNull(ppi.getRefType());
                hpi.refId=StringUtil.removeNull(ppi.getRefId());
                ModuleManager.homeJump(hpi, context);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolders extends RecyclerView.ViewHolder {
        public RoundAngleImageView m_top_img;
        public TextView m_top_name;

        public ViewHolders(View itemView) {
            super(itemView);
            m_top_img = (RoundAngleImageView) itemView.findViewById(R.id.m_top_img);
            m_top_name = (TextView) itemView.findViewById(R.id.m_top_name);
        }
    }
}
