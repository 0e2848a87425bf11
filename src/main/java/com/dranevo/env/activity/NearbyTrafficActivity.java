/*
 * Shows road-condition entries near the device. On creation it requests map points within a circle
 * around the longitude and latitude held by MyApplication, and keeps the ids of points whose type
 * starts with "A" as a comma-separated string. If any were found, it sends a second request for
 * traffic details on those ids and binds the result to the list. The second request is only sent
 * from inside the first one's callback, so it waits for the first to finish. The list shows a
 * placeholder background until a non-empty detail result replaces it.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.dranevo.env.R;
import com.dranevo.env.adapter.TrafficInfoAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.MapPoint;
import com.dranevo.env.bean.Traffic;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.List;

/**
 * 路况信息
 */
public class NearbyTrafficActivity extends BaseActivity {
    private Context context;
    private ListView listView;
    private TextView titleTv;
    private ImageView title_back_img;
    private TrafficInfoAdapter adapter;

    /**
     * Built once in the first response. It starts empty, so a reply with no "A" points leaves it
     * empty and the second request is skipped.
     */
    private String ids = "";
    /**
     * Search radius; it is sent as km * 1000, so the default of 100 goes out as 100000.
     */
    private int km = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_lk);
        context = NearbyTrafficActivity.this;
        findView();
        bindListener();

        MyApplication.showDialog(context, "路况信息获取中...");
        RepositoryService.mapService.getTrafficMsgListByCircle(MyApplication.lng, MyApplication.lat, km * 1000, new
                Response
                .Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is hidden before parsing, so it closes whether or not the
                        // result passes the check; the second request shows no dialog.
                        MyApplication.hideDialog();
                        ResultBean rb = JSON.parseObject(response, ResultBean.class);
                        if (VlifeUtil.checkResultBean(rb)) {
                            List<MapPoint> result = JSON.parseArray(rb.result, MapPoint.class);
                            for (int i = 0; i < result.size(); i++) {
                                if (result.get(i).type.startsWith("A")) {
                                    // Each kept id is followed by a comma: points with ids 7 and
                                    // 12 give "7,12,", which the next step trims to "7,12".
                                    ids += result.get(i).id + ",";
                                }
                            }
                            // drop the trailing comma
                            if (ids.length() > 0) {
                                ids = ids.substring(0, ids.length() - 1);
                            }
                            if (!ids.equals("")) {
                                RepositoryService.lkService.getGslkByid(ids, "A", new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        ResultBean rb = JSON.parseObject(response, ResultBean.class);
                                        if (VlifeUtil.checkResultBean(rb)) {
                                            List<Traffic> list = JSON.parseArray(rb.result, Traffic.class);
                                            if (list.size() > 0) {
                                                adapter = new TrafficInfoAdapter(context, list);
                                                listView.setAdapter(adapter);
                                                // Clears the placeholder set in findView. An empty
                                                // or failed detail result never reaches here, so the
                                                // placeholder stays visible.
                                                listView.setBackgroundResource(0);
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
    }

    /* 获取控件 */
    private void findView() {

        titleTv = (TextView) findViewById(R.id.title_text);
        titleTv.setText("附近路况");

        title_back_img = (ImageView) findViewById(R.id.title_back_img);
        listView = (ListView) findViewById(R.id.traffic_info_listview);
        listView.setBackgroundResource(R.drawable.zanwu);
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

}
