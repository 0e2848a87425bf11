/*
 * Builds a home-page section from a PagePart, made of a header with a title, a subtitle with its
 * middle part in green, a "more" link and a list of Sense entries. The constructor inflates the
 * layout, binds the views through ButterKnife and then fills them, and when pagePart is null the
 * views keep their layout defaults. The "more" link and the list both lead elsewhere: the link
 * hands the part's module code and reference to ModuleManager.homeJump. BizAdapter fills each row
 * with a channel icon, a name, text and the first photo, and opens a channel or sense detail
 * screen on tap.
 */
package com.travel.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.custom.MyListView;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.utils.VlifeUtil;
import com.ralravel.activity.ChanneDetailsActivity;
import com.ralravel.activity.SenseDetailsActivity;
import com.ralravel.model.protobuf.composite.nano.PagePart;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.utils.WebImageUtil;

import java.util.Arrays;
import java.util.List;

public class TravelHomeBizAdvise extends RelativeLayout {

	@Bind(R.id.biz_head_title)
	TextView biz_head_title;
	
	@Bind(R.id.biz_head_sub_title)
	TextView biz_head_sub_title;
	
	@Bind(R.id.biz_head_more)
	TextView biz_head_more;

	@Bind(R.id.travel_biz_plistview)
	MyListView travel_biz_plistview;
	
	List<Sense> mList;
	BizAdapter mAdapter;
	
	public TravelHomeBizAdvise(final Context context,final PagePart pagePart) {
		super(context);

		LayoutInflater.from(context).inflate(R.layout.travel_view_home_bizadvise, this);
		// Binding has to come after the inflate because the bound ids are looked up among the
		// children that the inflate just added.
		ButterKnife.bind(this);
		if(pagePart != null){
			biz_head_title.setText(StringUtil.removeNull(pagePart.getTitle()));
			// The subtitle is split on commas and only the first three pieces are used, with the
			// second in green. For example, "Top ,5, picks" becomes "Top <font
			// color='#39cc7e'>5</font> picks". With fewer than three pieces the subtitle text is
			// not set, and pieces after the third are dropped.
			String [] arr = StringUtil.removeNull(pagePart.getSubTitle()).split(",");
			if(arr.length >= 3){
				StringBuffer sb = new StringBuffer();
				sb.append(arr[0]);
				sb.append("<font color='#39cc7e'>"+arr[1]+"</font>");
				sb.append(arr[2]);
				biz_head_sub_title.setText(Html.fromHtml(sb.toString()));
			}
			// The listener captures the final pagePart and reads its module code and reference
			// only when tapped, then passes them to ModuleManager.homeJump as a clickable
			// HomePageItem.
			biz_head_more.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					HomePageItem hpi = new HomePageItem();
					hpi.clickable = true;//可点击
					hpi.moduleCd = StringUtil.removeNull(pagePart.getModuleCd());
					hpi.refType = StringUtil.removeNull(pagePart.getRefType());
					hpi.refId = StringUtil.removeNull(pagePart.getRefId());
					ModuleManager.homeJump(hpi, context);				}
			});
			// Arrays.asList gives a fixed-size list view backed by the senses array, and the
			// adapter uses this list directly for its count and rows.
			mList = Arrays.asList(pagePart.senses);
			if(mList != null){
				mAdapter = new BizAdapter(context,mList);
				travel_biz_plistview.setAdapter(mAdapter);
			}
		}
		
	}
	
	/**
	 * 
	 * 生意建议适配器
	 *
	 */
	class BizAdapter extends BaseAdapter {

		private Context mContext;
		private List<Sense> mList;

		public BizAdapter(Context c,List<Sense> list) {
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
			// The row position doubles as the item id, so ids are not tied to a particular Sense.
			return position;
		}

		@Override
		@SuppressLint("InflateParams")
		public View getView(int position, View convertView, ViewGroup parent) {
			// A null convertView means there is no recycled row to reuse, so a new one is
			// inflated; otherwise the old row's views are reused and refilled below.
			if (convertView == null) {
				LayoutInflater li = (LayoutInflater) parent.getContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
				convertView = li.inflate(R.layout.travel_adapter_home_biz, null);
			}
			//图标
			ImageView travel_biz_photo = (ImageView) ViewHolder.get(convertView, R.id.travel_biz_photo);
			//整个内容容器
			LinearLayout travel_biz_content = (LinearLayout) ViewHolder.get(convertView, R.id.travel_biz_content);
			//主题
			TextView travel_biz_name = (TextView) ViewHolder.get(convertView, R.id.travel_biz_name);
			//简介
			TextView travel_biz_desc = (TextView) ViewHolder.get(convertView, R.id.travel_biz_desc);
			//图片
			ImageView travel_biz_iv = (ImageView) ViewHolder.get(convertView, R.id.travel_biz_iv);
			// Because convertView may be a recycled row, its name, description and both click
			// handlers are cleared first. If a step inside the try then throws, the row stays
			// blank and does nothing when tapped, instead of showing or opening the previous
			// Sense.
			final Sense sense = mList.get(position);
			travel_biz_name.setText("");
			travel_biz_desc.setText("");
			travel_biz_photo.setOnClickListener(null);
			travel_biz_content.setOnClickListener(null);
			try {
				// Loads the channel icon from the URL built by WebImageUtil.getWebImgutl with
				// argument 0, with R.drawable.zwt1_1 as the fallback image.
				VlifeUtil.setDrawable(WebImageUtil.getWebImgutl(sense.channel.getIcon(),0),R.drawable.zwt1_1, travel_biz_photo, mContext);
				travel_biz_photo.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(mContext,ChanneDetailsActivity.class);
						intent.putExtra("channelid", StringUtil.removeNull(sense.getChannelId()));
						mContext.startActivity(intent);
					}
				});
				travel_biz_content.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(mContext,SenseDetailsActivity.class);
						intent.putExtra("senseId", StringUtil.removeNull(sense.getId()));
						mContext.startActivity(intent);
					}
				});
				travel_biz_name.setText(StringUtil.removeNull(sense.channel.getName()));
				travel_biz_desc.setText(StringUtil.removeNull(sense.content.getTxt()));
				// The photo field holds a comma-separated list and only the first entry is used.
				// For example, "a.jpg,b.jpg" shows a.jpg, while an empty first entry hides the
				// image view.
				String [] imgs = sense.content.photo.getPhoto().split(",");
				if(imgs !=null && imgs.length >0){
					if(!StringUtil.removeNull(imgs[0]).equals("")){
						travel_biz_iv.setVisibility(View.VISIBLE);
						VlifeUtil.setDrawable(WebImageUtil.getWebImgutl(imgs[0],1),R.drawable.zwt1_1, travel_biz_iv, mContext);
					}else{
						travel_biz_iv.setVisibility(View.GONE);
					}
					
				}
			} catch (Exception e) {
				travel_biz_iv.setVisibility(View.GONE);
			}
			
			return convertView;
		}
	}
}
