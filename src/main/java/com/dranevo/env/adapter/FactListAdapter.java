/*
 * Builds each row of a feed of Fact posts: the poster's avatar and name, a type tag, the text, an
 * optional media grid, distance, time, location, related road codes, a share action and a like
 * checkbox with its count. Because rows are recycled, getView sets every view again on each call,
 * including visibility in both branches. Share and like taps go to listeners set from outside,
 * with the row position. A tap on a road code opens FacilitiesInfoActivity directly. getRcList
 * turns the comma-separated road id into the list behind the road grid.
 */
package com.dranevo.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.activity.FacilitiesInfoActivity;
import com.dranevo.env.bean.Fact;
import com.dranevo.env.bean.FactContent;
import com.dranevo.env.custom.CircleImageView;
import com.dranevo.env.custom.MyGridView;
import com.dranevo.env.gslk.adapter.RCGridAdapter;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 事实点击互动的adapter
 */
public class FactListAdapter extends BaseAdapter {
    private Context mContext;
    private List<Fact> mList;

    private onPageUrlClickListener mListener = null;
    private onShareClickListener shareListener = null;
    private onZanClickListener cListener = null;


    public FactListAdapter(Context mContext, List<Fact> mList) {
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

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled view is offered; otherwise every field below
        // overwrites what the previous Fact left.
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflator.inflate(R.layout.adapter_factlist_new, parent, false);
        }
        Fact obj = mList.get(position);
        TextView top_tv = ViewHolder.get(convertView, R.id.top_tv);
        CircleImageView civ = ViewHolder.get(convertView, R.id.photo_icon);
        TextView name_tv = ViewHolder.get(convertView, R.id.name_tv);
        TextView type_tv = ViewHolder.get(convertView, R.id.type_tv);
        TextView content_tv = ViewHolder.get(convertView, R.id.content_tv);
        MyGridView content_gv = ViewHolder.get(convertView, R.id.content_gv);
        TextView location_tv = ViewHolder.get(convertView, R.id.location_tv);
        TextView distance_tv = ViewHolder.get(convertView, R.id.distance_tv);
        TextView time_tv = ViewHolder.get(convertView, R.id.time_tv);
        TextView share_tv = ViewHolder.get(convertView, R.id.share_tv);
        CheckBox zan_cb = ViewHolder.get(convertView, R.id.zan_cb);

        int isTop = obj.getIsTop();
        // Only the value 1 shows the top label; any other value hides it with GONE, so it takes no
        // space.
        if (isTop == 1) {
            top_tv.setVisibility(View.VISIBLE);
        } else {
            top_tv.setVisibility(View.GONE);
        }

        // An empty image string uses the bundled default head and makes no Picasso request; the
        // catch covers exceptions thrown while the request is set up.
        if (!StringUtil.removeNull(obj.getImage()).equals("")) {
            try {
                Picasso.with(mContext).load(obj.getImage()).into(civ);
            } catch (Exception e) {
                civ.setImageResource(R.drawable.user_head);
            }
        } else {
            civ.setImageResource(R.drawable.user_head);
        }
        String name = StringUtil.removeNull(obj.getUploadusername());
        // A missing uploader name falls back to a fixed anonymous label.
        if (name.equals("")) {
            name = "匿名车友";
        }
        name_tv.setText(name);
        type_tv.setText("#" + StringUtil.removeNull(obj.getTrafficType()));
        content_tv.setText(StringUtil.removeNull(obj.getContent()));

        String distance = StringUtil.removeNull(obj.getDistance());
        // The distance is parsed as a double, and the int cast truncates it toward zero, so "12.8"
        // shows as 距我12km; text that does not parse leaves the label empty.
        if (!distance.equals("")) {
            try {
                double d = Double.parseDouble(StringUtil.removeNull(obj.getDistance()));
                int i = (int) d;
                distance_tv.setText("距我" + i + "km");
            } catch (Exception e) {
                distance_tv.setText("");
            }
        } else {
            distance_tv.setText("");
        }

        // 加载图片列表
        List<FactContent> contentList = mList.get(position).getMedias();
        // A null or empty media list hides the grid; otherwise a new FactContentAdapter is built
        // for this row on every bind.
        if (contentList != null && contentList.size() > 0) {
            content_gv.setVisibility(View.VISIBLE);
            FactContentAdapter mAdapter = new FactContentAdapter(mContext, contentList, 1);
            content_gv.setAdapter(mAdapter);
        } else {
            content_gv.setVisibility(View.GONE);
        }


        String date = StringUtil.removeNull(obj.getTime());
        // Only a non-empty time is passed to DateUtil.getPDateString; an empty one is shown as
        // empty text.
        if (!date.equals("")) date = DateUtil.getPDateString(date);
        time_tv.setText(date);

        String location = StringUtil.removeNull(obj.getLocation());
        // Every occurrence of the fixed province text is removed, not only a leading one.
        location = location.replace("安徽省", "");
        location_tv.setText(location);
        String roadId = StringUtil.removeNull(obj.getRoadId());

        // 显示相关路段信息
        GridView roadcode_grid = ViewHolder.get(convertView, R.id.roadcode_grid);
        // A new RCGridAdapter over the split road codes is set on each bind; an empty road id
        // gives an empty grid.
        final RCGridAdapter rcAdapter = new RCGridAdapter(mContext, getRcList(roadId), true);
        roadcode_grid.setAdapter(rcAdapter);
        roadcode_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, FacilitiesInfoActivity.class);
                intent.putExtra("gslk", "gslk");
                intent.putExtra("roadName", StringUtil.removeNull(rcAdapter.getItem(position)));
                intent.putExtra("roadId", StringUtil.removeNull(rcAdapter.getItem(position)));
                mContext.startActivity(intent);
            }
        });

        share_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener set after binding is still used;
                // the captured position is the one from the latest bind, because the listener is
                // replaced each time.
                if (shareListener != null) {
                    shareListener.onShareClick(v, position);
                }
            }
        });

        String z_state = StringUtil.removeNull(obj.getDz_state());
        int zc = obj.getSupport_count();
        // A CheckBox flips its checked state before onClick runs; the adapter does not change the
        // Fact, so the next bind sets the box again from dz_state.
        zan_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cListener != null) {
                    cListener.onZanClick(v, position);
                }
            }
        });
        // setChecked does not call an OnClickListener, so setting the state here never reports a
        // like.
        zan_cb.setText(String.valueOf(zc));
        zan_cb.setChecked(z_state.equals("1"));
        return convertView;
    }

    public void setOnPageUrlClickListener(onPageUrlClickListener listener) {
        mListener = listener;
    }

    public void setOnShareClickListener(onShareClickListener listener) {
        shareListener = listener;
    }

    public void setOnZanClickListener(onZanClickListener listener) {
        cListener = listener;
    }

    public interface onPageUrlClickListener {
        void onPageUrlClick(View v, int position);
    }

    public interface onShareClickListener {
        void onShareClick(View v, int position);
    }

    public interface onZanClickListener {
        void onZanClick(View v, int position);
    }

    /**
     * 获得路段列表
     *
     * @param road_codes 逗号分隔的路段编码
     * @return 路段编码列表
     */
    private List<String> getRcList(String road_codes) {
        List<String> list = new ArrayList<>();
        String arr[];
        // An empty string gives an empty list. split drops trailing empty strings but keeps
        // leading ones, so "G1,G2," gives [G1, G2], while ",G1" gives ["", G1].
        if (road_codes.length() > 0) {
            arr = road_codes.split(",");
            Collections.addAll(list, arr);
        }
        return list;
    }

}
