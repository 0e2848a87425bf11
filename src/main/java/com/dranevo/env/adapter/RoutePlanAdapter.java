/*
 * Lists DrivingRouteLine results from the Baidu map route search, one row per route. Each row
 * shows the route's duration, its distance in kilometres and a label chosen only by position. A
 * recycled row is reused when offered, and new rows are inflated against the parent without being
 * attached to it.
 */
package com.dranevo.env.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.dranevo.env.R;
import com.dranevo.env.utils.ConvertForWtUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图路径规划适配器
 */
public class RoutePlanAdapter extends BaseAdapter {

    private Context mContext = null;
    /**
     * The initial empty list is replaced by the constructor argument and kept by reference.
     */
    private List<DrivingRouteLine> mList = new ArrayList<DrivingRouteLine>();

    public RoutePlanAdapter(Context mContext, List<DrivingRouteLine> mList) {
        this.mContext = mContext;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_route_plan, parent, false);
        }
        TextView route_plan_time_text = ViewHolder.get(convertView, R.id.route_plan_time_text);
        TextView route_plan_length_text = ViewHolder.get(convertView, R.id.route_plan_length_text);
        TextView route_plan_type_text = ViewHolder.get(convertView, R.id.route_plan_type_text);

        route_plan_time_text.setText(ConvertForWtUtil.second2NormalString(mList.get(position).getDuration()));
        // getDistance returns an int, so the division truncates; for example, 12800 gives "12Km"
        // and anything under 1000 gives "0Km".
        route_plan_length_text.setText(mList.get(position).getDistance() / 1000 + "Km");
        // The label depends only on position. Rows 0 to 2 are labelled best, shortest and fastest,
        // and row 3 onward has an empty label.
        switch (position) {
            case 0:
                route_plan_type_text.setText("最优路线");
                break;
            case 1:
                route_plan_type_text.setText("最短路线");
                break;
            case 2:
                route_plan_type_text.setText("最快路线");
                break;
            default:
                route_plan_type_text.setText("");
                break;
        }

        return convertView;
    }
}
