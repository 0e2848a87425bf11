/*
 * Fills ListView rows from a list of Fact records, reusing the row view the list passes back and
 * fetching its child views with ViewHolder.get. Each row shows its Fact's tags, text, time,
 * support count and location, and hides the location line when it is empty. When the Fact has
 * media, a nested grid is filled with it through a FactContentAdapter.
 */
package com.dranevo.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.bean.Fact;
import com.dranevo.env.bean.FactContent;
import com.dranevo.env.custom.MyGridView;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.List;

/**
 * @fileName：MyBrokeNewsAdapter
 */
public class MyBrokeNewsAdapter extends BaseAdapter {

    private Context mContext;
    private List<Fact> mList;

    public MyBrokeNewsAdapter(Context mContext, List<Fact> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public int getCount() {
        return mList.size();
    }

    public Object getItem(int position) {
        return mList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent
                    .getContext().getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
            // Inflating against the parent with attachToRoot false applies the parent's layout
            // params, while the ListView itself attaches the row.
            convertView = inflator.inflate(
                    R.layout.adapter_mybl, parent, false);
        }


        TextView tv_type=(TextView)ViewHolder.get(convertView, R.id.tv_type);
        TextView tv_msg=(TextView)ViewHolder.get(convertView, R.id.tv_msg);
        TextView tv_address=(TextView)ViewHolder.get(convertView, R.id.tv_address);
        TextView tv_time=(TextView)ViewHolder.get(convertView, R.id.tv_time);
        TextView tv_zan=(TextView)ViewHolder.get(convertView, R.id.tv_zan);

        MyGridView content_gv=(MyGridView)ViewHolder.get(convertView, R.id.content_gv);
        List<FactContent> contentList=mList.get(position).medias;
        if(contentList!=null&&contentList.size()>0){
            content_gv.setVisibility(View.VISIBLE);
            //区别类型圈子的内容
            FactContentAdapter mAdapter=new FactContentAdapter(mContext,contentList,1);
            content_gv.setAdapter(mAdapter);
        }else{
            content_gv.setVisibility(View.GONE);
        }

        String tas=StringUtil.removeNull(mList.get(position).trafficType);
        // Cleared first because the row may be recycled; without this, a Fact with no tags would
        // show the previous row's tags.
        tv_type.setText("");
        if(!tas.equals("")){
            String[] tags=tas.split(",");
            // Tags appear only when the comma-separated trafficType has two or more parts: "a,b"
            // becomes "#a#b", while a single "a" leaves the text empty.
            if(tags!=null&&tags.length>1){
                String t="";
                for(int i=0;i<tags.length;i++){
                    t+="#"+tags[i];
                }
                tv_type.setText(t);
            }
        }
        tv_msg.setText(StringUtil.removeNull(mList.get(position).content));
        tv_time.setText(StringUtil.removeNull(mList.get(position).time));
        tv_zan.setText(StringUtil.removeNull(Integer.valueOf(mList.get(position).support_count)));
        // The location line is shown only when removeNull yields a non-empty string, and it is set
        // GONE otherwise so it takes no space.
        if(!StringUtil.removeNull(mList.get(position).location).equals("")){
            tv_address.setVisibility(View.VISIBLE);
            tv_address.setText(StringUtil.removeNull(mList.get(position).location));
        }else{
            tv_address.setVisibility(View.GONE);
        }



        return convertView;
    }



}
