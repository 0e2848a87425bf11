/*
 * Shows one line of home-page broadcast text, the first item's title, which opens that item
 * through ModuleManager.homeJump when tapped.
 */
package com.dranevo.env.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dranevo.env.R;
import com.dranevo.env.bean.HomePageBase;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.StringUtil;

public class HpTextBroadcast extends RelativeLayout {
	
	View root=null;  
	FocusedTureTextView broadcast_tv;
	
	public HpTextBroadcast(final Context context,final HomePageBase hpb) {
		super(context);
		 LayoutInflater inflater = (LayoutInflater) context
				 .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 root=inflater.inflate(R.layout.hp_textbroadcast, this, true);  
		 broadcast_tv= (FocusedTureTextView) root.findViewById(R.id.broadcast_tv);
		// A null section, null items or an empty list leaves the text and click handling unset;
		// items after the first are ignored.
		if(hpb!=null&&hpb.items!=null&&hpb.items.size()>0){
		 broadcast_tv.setText(StringUtil.removeNull(hpb.items.get(0).title));
		 broadcast_tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The item is read at tap time, not when the view is built.
					ModuleManager.homeJump(hpb.items.get(0),context);
				}
			});
		}
	}

}
