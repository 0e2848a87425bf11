/*
 * Shows the signed-in user's cars in a list. On creation, and again whenever a screen started from
 * here returns RESULT_OK, it shows a wait dialog and starts a MyAsyncTask with the anonymous obj
 * and the names of two of its methods, one that loads and one that displays. The loader asks the
 * service for cars by phoneNumber with "0" as the second argument and stores them in the list
 * field. The display method builds a new CarSelectAdapter over that field and switches the list
 * background depending on whether any cars came back.
 */
package com.dranevo.env.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.adapter.CarSelectAdapter;
import com.dranevo.env.bean.Car;
import com.dranevo.env.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CarSelectActivity extends BaseDetailActivity {
    private ListView mListView;
    private List<Car> list = new ArrayList<Car>();
    private CarSelectAdapter mAdapter;
    /**
     * Stays empty when no user is signed in, so the query then runs with an empty phone number.
     */
    private String phoneNumber = "";
    private ImageView title_back_img,title_add_img;
    private TextView titleTv;
    private int RESULT_BACK_CODE = 20150627;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_select);
        initView();
        bindListener();
        // the phone number must be known before the car list is requested
        if(MyApp.getUser_2()!=null)
            phoneNumber = StringUtil.removeNull(MyApp.getUser_2().getPhoneNumber());
        setWaitMsg("信息获取中...");
        showDialog(DIALOG1_KEY);
        // Both strings must match method names declared on obj; renaming either method without
        // changing these strings breaks the load.
        new MyAsyncTask(obj, "getCarListByParam", "_getCarListByParam").execute();
    }

    /**
     * The loader and display callbacks are public methods of an anonymous object so the task can
     * name them by string; neither uses its param argument.
     */
    private Object obj = new Object() {
        public List<Car> getCarListByParam(String param) {
            list = getService().getCarListByParam(phoneNumber,"0");
            return list;
        }

        public void _getCarListByParam(String param) {
            // The emptiness check reads p_result, while the adapter below is built from the list
            // field the loader assigned.
            List<Car> _list = (List<Car>)p_result;
            rootViewDisplay(_list!=null&&_list.size()>0);
            // A new adapter is created on every load, so a reload after RESULT_OK redraws the
            // whole list.
            mAdapter = new CarSelectAdapter(CarSelectActivity.this,list);
            mListView.setAdapter(mAdapter);
        }
    };
    private void initView() {
        titleTv = (TextView) findViewById(R.id.title_text);
        titleTv.setText("我的车辆");
        title_back_img = (ImageView) findViewById(R.id.title_head_img);
        title_back_img.setImageResource(R.drawable.title_back_icon);
        title_add_img = (ImageView) findViewById(R.id.title_share_img);
        title_add_img.setImageResource(R.drawable.add);
        mListView = (ListView) findViewById(R.id.car_listView);
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked and requestCode is ignored, so any screen started from here
        // that finishes with RESULT_OK triggers a fresh fetch.
        switch (resultCode) {
            case RESULT_OK:
                setWaitMsg("信息获取中...");
                showDialog(DIALOG1_KEY);
                new MyAsyncTask(obj, "getCarListByParam", "_getCarListByParam").execute();
                break;
        }
    }
    /**
     * isDisplay is true when at least one car came back; otherwise the zanwu drawable is shown as
     * the list background.
     */
    protected void rootViewDisplay(boolean isDisplay) {
        if(isDisplay){
            mListView.setBackgroundColor(Color.parseColor("#F6F6F6"));
        }else{
            mListView.setBackgroundResource(R.drawable.zanwu);
        }
    }
}
