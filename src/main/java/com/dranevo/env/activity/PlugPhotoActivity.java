/*
 * Shows the camera photos for one road in a grid. The road id from the launching intent is sent to
 * the system service while a loading dialog is shown. On a valid reply, the camera list fills the
 * grid through PlugPointCameraAdapter, along with the application's stored longitude and latitude.
 * An empty or missing list instead sets a placeholder background on the container.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.dranevo.env.R;
import com.dranevo.env.adapter.PlugPointCameraAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.PlugPointCamera;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.List;

public class PlugPhotoActivity extends BaseActivity {

    private GridView gridview;
    Context context;
    LinearLayout ly;
    private String roadId = "";
    private PlugPointCameraAdapter gridadapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plug_photo);
        // Passed through StringUtil.removeNull before it becomes the road id of the request.
        roadId = StringUtil.removeNull(getIntent().getStringExtra("roadId"));
        context = this;
        initView();
        initData();
    }

    private void initView() {
        gridview = (GridView) findViewById(R.id.plug_grid);
        ly = (LinearLayout) findViewById(R.id.ly);
    }

    private void initData() {
       // Shown before the request and hidden first thing in the response callback.
       MyApplication.showDialog(context);
        RepositoryService.sysService.getBasePlugPointCameraIds(
                roadId,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        MyApplication.hideDialog();
                        ResultBean rb = JSON.parseObject(response, ResultBean.class);
                        // When VlifeUtil.checkResultBean rejects the reply, the grid stays empty
                        // and no placeholder background is set.
                        if (VlifeUtil.checkResultBean(rb)) {
                            List<PlugPointCamera> result = JSON.parseArray(
                                    rb.result, PlugPointCamera.class);
                            if (result != null && result.size()>0){
                                gridadapter = new PlugPointCameraAdapter(PlugPhotoActivity.this,
                                        result,MyApplication.lng,
                                        MyApplication.lat);
                                // The adapter is created once per reply, and the grid has no
                                // adapter before this point.
                                gridview.setAdapter(gridadapter);
                            }else{
                                ly.setBackgroundResource(R.drawable.zanwu);
                            }
                        }
                    }
                });
    }
}
