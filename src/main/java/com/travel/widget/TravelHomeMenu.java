/*
 * Shows a PagePart's items as a grid of icon-and-label cells that open their targets when tapped.
 * The constructor inflates the layout, binds the grid, wraps the part's items array in a list and
 * hands it to ItemAdapter. It reads pagePart.items without a null check, so callers must pass a
 * non-null part. Each cell's tap builds a HomePageItem and passes it to ModuleManager.homeJump,
 * but only for link types 1 and 2.
 */
package com.travel.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.custom.MyGridView;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;
import com.ralravel.model.protobuf.composite.nano.PagePart;
import com.ralravel.model.protobuf.plain.nano.PagePartItem;
import com.ralravel.utils.WebImageUtil;

import java.util.Arrays;
import java.util.List;

public class TravelHomeMenu extends RelativeLayout{
	@Bind(R.id.thavel_home_menu)
	MyGridView thavel_home_menu;

	List<PagePartItem> mList;
	ItemAdapter mAdapter;
	
	public TravelHomeMenu(Context context,PagePart pagePart){
		super(context);
		LayoutInflater.from(context).inflate(R.layout.travel_view_home_menu, this);
		ButterKnife.bind(this);
		mList = Arrays.asList(pagePart.items);
		if(mList != null){
			mAdapter = new ItemAdapter(context, mList);
			thavel_home_menu.setAdapter(mAdapter);
		}
		
	}
	class ItemAdapter extends BaseAdapter {

		private Context mContext;
		private List<PagePartItem> mList;

		public ItemAdapter(Context c,List<PagePartItem> list) {
			this.mContext = c;
			this.mList = list;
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
			// The position is used as the id, so the id follows the cell's place in the grid
			// rather than the item.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				LayoutInflater li = (LayoutInflater) parent.getContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
				// Inflating with the parent and attachToRoot false gives the cell the grid's
				// layout parameters while leaving it to the grid to attach the cell.
				convertView = li.inflate(R.layout.travel_adapter_home_item, parent,
						false);
			}
			ImageView icon_iv = (ImageView) ViewHolder.get(convertView, R.id.icon_iv);
			TextView label_tv = (TextView) ViewHolder.get(convertView, R.id.label_tv);
			 RelativeLayout item_ly = (RelativeLayout)ViewHolder.get(convertView, R.id.item_ly);
			final PagePartItem ppi = mList.get(position);
			// Any exception while building or starting the icon load is ignored, so the label and
			// click handler are still set for the cell.
			try {
				// The icon is loaded from the URL built with argument 0, while a tap passes the
				// argument-1 URL as imgUrl.
				Picasso.with(mContext).load(WebImageUtil.getWebImgutl(ppi.getImg(),0)).into(icon_iv);
			} catch (Exception e) {}
			label_tv.setText(StringUtil.removeNull(ppi.getTitle()));
			item_ly.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Link types 1 (H5) and 2 navigate. Tapping any other item does nothing.
					if(ppi.getLinkType() == 2 || ppi.getLinkType() == 1){  //2内部页跳转
						  HomePageItem hpi = new HomePageItem();
						  hpi.imgUrl = WebImageUtil.getWebImgutl(ppi.getImg(),1);
						  hpi.clickable = true;//可点击
						  // Only link type 1 carries an H5 URL. Type 2 navigates through the
						  // module code and reference alone.
						  if(ppi.getLinkType() == 1){//1 h5
							  hpi.h5Url = StringUtil.removeNull(ppi.getUrl());
						  }
						  hpi.moduleCd = StringUtil.removeNull(ppi.getModuleCd());
						  hpi.refType = StringUtil.removeNull(ppi.getRefType());
						  hpi.refId = StringUtil.removeNull(ppi.getRefId());
					      ModuleManager.homeJump(hpi, mContext);
					}
				}
			});

			return convertView;
		}
	}
}
