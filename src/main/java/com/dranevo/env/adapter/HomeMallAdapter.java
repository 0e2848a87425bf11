/*
 * Shows home page modules as image tiles in a RecyclerView. Each tile loads its imgUrl through
 * VlifeUtil.setDrawable with a placeholder drawable. On tap, it passes its HomePageItem to
 * ModuleManager.homeJump, which decides where to go.
 */
package com.dranevo.env.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dranevo.env.R;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.VlifeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页模块
 */
public class HomeMallAdapter extends 
		RecyclerView.Adapter<HomeMallAdapter.ViewHolders> {

	/**
	 * Held by reference from the constructor, so changes to the caller's list appear after a
	 * notify call.
	 */
	List<HomePageItem> mList =new ArrayList<HomePageItem>();
	Context context;
 
	public HomeMallAdapter(List<HomePageItem> mList, Context context) {
		super();
		this.mList = mList;
		this.context = context;
	}

	@Override
	public  HomeMallAdapter.ViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated with a null root, so the tile gets no parameters from the parent and the
		// RecyclerView fills in defaults when adding it.
		View view = View.inflate(parent.getContext(), R.layout.adapter_home_mall, null);
		return new ViewHolders(view);
	}

	@Override
	public void onBindViewHolder(ViewHolders viewHolder,	int position) {

		final HomePageItem hpi = mList.get(position);

		VlifeUtil.setDrawable(hpi.imgUrl, R.drawable.zwt1_1, viewHolder.m_top_img,context);
		
		// 首页点击模块跳转
		viewHolder.m_top_img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ModuleManager.homeJump(hpi, context);		
			}
		});
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	public class ViewHolders extends RecyclerView.ViewHolder {
		public ImageView	m_top_img;
		public ViewHolders(View itemView) {
			super(itemView);
			// Looked up once per holder, so binding reuses the view instead of searching for it
			// again.
			m_top_img = (ImageView) itemView.findViewById(R.id.m_top_img);
		}
	}
}
