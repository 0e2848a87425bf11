/*
 * Feeds a view pager with one page per ServiceArea, each given as a JSON string in the list handed
 * to the constructor. instantiateItem inflates a page once, keeps it in mViews by position, and
 * fills it with name, image, address, phone and the distance from MyApplication.lat/lng to the
 * entry's up_lat/up_lng. A tap on the route label hands the entry's JSON and MODEL_TYPE to the
 * context as a RoutePlanCallback, and a tap on the image sends every entry's URL to imageShow. The
 * checkbox calls the add or remove collection service, and the reply updates the shared parsed
 * object before showIssc redraws its checkboxes.
 */
package com.dranevo.env.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.bean.ServiceArea;
import com.dranevo.env.maplk.utils.RoutePlanCallback;
import com.dranevo.env.utils.ConvertForWtUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.VlifeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OverlayTypeB2Adapter extends OverlayTypeBaseAdapter {
    private Context mContext;
    private List<String> mList = new ArrayList<String>();
    /**
     * One slot per entry of mList, filled with null by the constructor and set by instantiateItem;
     * views stay here after destroyItem, so a page is inflated only once.
     */
    private List<View> mViews = new ArrayList<View>();
    /**
     * Sent as subs_type in both collection requests and passed along with the route request.
     */
    private final int MODEL_TYPE = 3;
    /**
     * Parsed objects keyed by their JSON text, so equal strings share one ServiceArea and one issc
     * flag.
     */
    private Map<String, ServiceArea> mItems = new HashMap<String, ServiceArea>();

    /**
     * Keeps the caller's list itself, not a copy. Each entry is a JSON string for one ServiceArea,
     * parsed when a page or tap needs it.
     */
    public OverlayTypeB2Adapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
        // Pre-sizing makes mViews.get(position) and set(position) valid for each position that
        // existed at construction.
        for (int i = 0; i < this.mList.size(); i++) {
            mViews.add(null);
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        // Only detaches the page; the view stays in mViews and is reused when the page returns.
        view.removeView(mViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        View convertView = mViews.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_overlay_type_b2_v2, view, false);
        }

        // The object is parsed once per JSON entry and kept, so changes made to it later, such as
        // issc, show on later binds. They never reach mList.
        final ServiceArea serviceArea = parseServiceArea(position);

        TextView overlay_type_title = (TextView) ViewHolder.get(convertView, R.id.overlay_type_title);
        TextView overlay_type_distance = (TextView) ViewHolder.get(convertView, R.id.overlay_type_distance);
        ImageView overlay_type_detail_img = (ImageView) ViewHolder.get(convertView, R.id.overlay_type_detail_img);
        TextView overlay_type_b2_adress = (TextView) ViewHolder.get(convertView, R.id.overlay_type_b2_adress);
        TextView overlay_type_b2_phone = (TextView) ViewHolder.get(convertView, R.id.overlay_type_b2_phone);
        TextView overlay_type_Route = (TextView) ViewHolder.get(convertView, R.id.overlay_type_Route);
        // mContext must implement RoutePlanCallback, or the cast in this listener throws when the
        // label is tapped.
        overlay_type_Route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String saJson = JSON.toJSONString(serviceArea);
                ((RoutePlanCallback) mContext).onCallRoutePlan(saJson, MODEL_TYPE);
            }
        });
        CheckBox sc_cb = (CheckBox) ViewHolder.get(convertView, R.id.sc_cb);
        // The checkbox is set from the cached issc on every bind, so a reused view never keeps the
        // state it held before.
        if (serviceArea.isIssc()) {
            sc_cb.setChecked(true);
        } else {
            sc_cb.setChecked(false);
        }
        // A click toggles the box at once, but myCollection decides from issc; the service reply
        // then calls showIssc, which sets the box back to issc, so a failed request undoes the
        // toggle.
        sc_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myCollection(serviceArea);
            }
        });
        overlay_type_title.setText(serviceArea.getName());
        if (!StringUtil.removeNull(serviceArea.getUrl()).equals("")) {
            Picasso.with(mContext).load(serviceArea.getUrl()).into(overlay_type_detail_img);
        }
        overlay_type_detail_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serviceArea.getUrl() != null && !serviceArea.getUrl().equals("")) {
                    int index = 0;
                    List<String> urls = new ArrayList<String>();
                    ServiceArea s;
                    // Every entry is re-parsed from mList so the URL list lines up with page
                    // positions; entries without a URL get a placeholder string instead of being
                    // skipped, so the index still points at the tapped page. With four entries and
                    // a tap on position 2, index ends as 2.
                    for (int i = 0; i < mList.size(); i++) {
                        s = JSON.parseObject(mList.get(i), ServiceArea.class);
                        if (!StringUtil.removeNull(s.getUrl()).equals("")) {
                            urls.add(s.getUrl());
                        } else {
                            urls.add("sj");
                        }
                        if (i == position) {
                            index = i;
                        }
                    }
                    imageShow(urls, index);
                }
            }
        });
        // Distance from the stored current location to this entry's up_lat/up_lng, formatted by
        // ConvertForWtUtil for the distance label.
        LatLng mylLatLng = new LatLng(MyApplication.lat, MyApplication.lng);
        LatLng nowSnapLatLng = getLatLng(position);
        // 计算两点直接的距离
        double length = DistanceUtil.getDistance(mylLatLng, nowSnapLatLng);
        overlay_type_distance.setText(ConvertForWtUtil.miles2NormalString(length));
        overlay_type_b2_adress.setText(StringUtil.removeNull(serviceArea.getAddress()));
        overlay_type_b2_phone.setText(StringUtil.removeNull(serviceArea.getLxdh()));
        // Stores the view, then detaches it from any earlier parent, since addView throws for a
        // view that already has one.
        mViews.set(position, convertView);
        ViewGroup parent = (ViewGroup) convertView.getParent();
        if (parent != null) {
            parent.removeView(convertView);
        }
        view.addView(mViews.get(position));
        return mViews.get(position);
    }

    /**
     * Looks up the cache by the JSON text at position and parses only on a miss; a second entry
     * with identical text gets the same object back.
     */
    private ServiceArea parseServiceArea(int position) {
        String json = mList.get(position);
        if (!mItems.containsKey(json)) {
            mItems.put(json, JSON.parseObject(json, ServiceArea.class));
        }
        return mItems.get(json);
    }

    /**
     * Walks all positions and updates the checkbox of each built page whose cached object is obj,
     * which covers duplicate entries sharing one object; pages not yet built are skipped and read
     * issc when bound.
     */
    private void showIssc(ServiceArea obj) {
        for (int i = 0; i < mList.size(); i++) {
            if (mItems.get(mList.get(i)) == obj && mViews.get(i) != null) {
                ((CheckBox) ViewHolder.get(mViews.get(i), R.id.sc_cb)).setChecked(obj.isIssc());
            }
        }
    }

    // 用来判断两点之间的距离的

    public LatLng getLatLng(int poistion) {
        // Parses afresh rather than reading mItems; a coordinate string that Double.parseDouble
        // can't read makes this throw NumberFormatException.
        ServiceArea t = JSON.parseObject(mList.get(poistion), ServiceArea.class);
        return new LatLng(Double.parseDouble(t.getUp_lat()), Double.parseDouble(t.getUp_lng()));
    }

    /**
     * 我的收藏操作
     */
    private void myCollection(final ServiceArea obj) {
        // issc changes only in the reply handlers, so a second tap before a reply arrives sends
        // the same request again.
        if (obj.isIssc()) {
            // 取消收藏
            removeMyCollection(obj);
        } else {
            // 收藏
            addMyCollection(obj);
        }
    }

    /**
     * 取消我的收藏
     */
    private void removeMyCollection(final ServiceArea obj) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("account_id", MyApplication.getAccountId());
        param.put("refid", StringUtil.removeNull(obj.getId()));
        param.put("subs_type", StringUtil.removeNull(MODEL_TYPE));
        VlifeService.callFunction(param, VlifeService.config.removeMyCollection, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (rb != null && StringUtil.removeNull(rb.status).equals("200")) {
                    // Only status "200" changes issc. A null or other reply leaves it as it was,
                    // and the checkbox is then reset to match it.
                    obj.setIssc(false);
                }
                showIssc(obj);

            }
        });
    }

    /**
     * 添加我的收藏
     */
    private void addMyCollection(final ServiceArea obj) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("account_id", MyApplication.getAccountId());
        param.put("refid", StringUtil.removeNull(obj.getId()));
        param.put("subs_type", StringUtil.removeNull(MODEL_TYPE));
        param.put("address", StringUtil.removeNull(obj.getAddress()));
        // Longitude then latitude, separated by one space: lng "116.4" and lat "39.9" give "116.4
        // 39.9". These are the lat/lng fields, not the up_lat/up_lng used for the distance.
        param.put("location", StringUtil.removeNull(obj.getLng()) + " " + StringUtil.removeNull(obj.getLat()));
        VlifeService.callFunction(param, VlifeService.config.addMyCollection, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (rb != null && StringUtil.removeNull(rb.status).equals("200")) {
                    obj.setIssc(true);
                }
                // Runs on every reply, success or not, so the checkboxes of built pages end up
                // matching issc.
                showIssc(obj);
            }
        });

    }

}
