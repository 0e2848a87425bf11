/*
 * Builds reward banner pages from maps. Each map's "type" value picks the title, the body text,
 * the background and the screen opened on tap, and its "amount" value is inserted into the text.
 * Titles carry font color markup and go through Html.fromHtml. Type 2 also passes the map's
 * "object" entry to the next screen as a TripPlan parcelable.
 */
package com.travel.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.travel.MyWalletActivity;
import com.travel.OilExchangeActivity;
import com.travel.activity.AttestationPlanActivity;
import com.travel.activity.ReleasePlanActivity;
import com.dranevo.env.R;
import com.dranevo.env.utils.ViewHolder;
import com.ralravel.trip.model.protobuf.composite.nano.TripPlan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TabRewardPagerAdapter extends PagerAdapter {
    List<HashMap<String, Object>> mList = new ArrayList<HashMap<String,Object>>();
    private Context context;
    public TabRewardPagerAdapter(Context context, List<HashMap<String,Object>> list){
        this.context=context;
        mList=list;
    }
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater mInflater=(LayoutInflater)container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView=mInflater.inflate(R.layout.adapter_viewpage_reward,null);
        TextView tv_title=ViewHolder.get(convertView,R.id.tv_title);
        TextView tv_content=ViewHolder.get(convertView,R.id.tv_content);
        LinearLayout ll_parent=ViewHolder.get(convertView,R.id.ll_parent);
        // Each map needs a non-null "type", and types 0 to 3 also need a non-null "amount",
        // because toString is called on both.
        final HashMap<String, Object> hashMap=mList.get(position);
        // Fallbacks for any other type: both texts stay empty, and a resource id of 0 passed to
        // setBackgroundResource clears the background.
        int rourse=0;
        String strTitle="";
        String strContent="";
        // The type is compared through toString here, so both a String "0" and an Integer 0 match.
        if("0".equals(hashMap.get("type").toString())){
            strTitle="您有一个<font color='#FF6363'>红包</font>待领取";
            strContent="发布自驾计划最高得"+hashMap.get("amount").toString()+"元奖励";
            rourse= R.mipmap.qingyou_shouye_banner_bj;
        }else if("1".equals(hashMap.get("type").toString())){
            strTitle="您有"+hashMap.get("amount").toString()+"元<font color='#FF6363'>现金</font>可提取";
            strContent="立即提现";
            rourse= R.mipmap.qingyou_shouye_banner_bjc;
        }else if("2".equals(hashMap.get("type").toString())){
            strTitle="恭喜获取<font color='#39cc7e'>"+hashMap.get("amount").toString()+"元油卡</font>奖励";
            strContent="上传认证游记立即兑换油卡";
            rourse= R.mipmap.qingyou_shouye_banner_bja;
        }else if("3".equals(hashMap.get("type").toString())){
            strTitle="您有<font color='#39cc7e'>"+hashMap.get("amount").toString()+"元油卡</font>可兑换";
            strContent="立即兑换";
            rourse= R.mipmap.qingyou_shouye_banner_bjb;
        }
        ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap targets are chosen by equals against the strings "0" to "3"; a type value
                // equal to none of them does nothing on tap.
                if(hashMap.get("type").equals("0")){
                    Intent intent = new Intent(context, ReleasePlanActivity.class);
                    context.startActivity(intent);
                }else if(hashMap.get("type").equals("1")){
                    Intent intent = new Intent(context, MyWalletActivity.class);
                    context.startActivity(intent);
                }else if(hashMap.get("type").equals("3")){
                    Intent intent = new Intent(context, OilExchangeActivity.class);
                    context.startActivity(intent);
                }else if(hashMap.get("type").equals("2")){
                    Intent intent = new Intent(context, AttestationPlanActivity.class);
                    Bundle bundle = new Bundle();
                    // The "object" entry is cast to TripPlan and handed on under the "tripPlan"
                    // key.
                    TripPlan tripPlan= (TripPlan) hashMap.get("object");
                    bundle.putParcelable("tripPlan", tripPlan);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
        // The title holds color markup, so it is parsed as HTML; the body is set as plain text.
        tv_title.setText(Html.fromHtml(strTitle));
        tv_content.setText(strContent);
        ll_parent.setBackgroundResource(rourse);
        container.addView(convertView);
        return convertView;
    }
}
