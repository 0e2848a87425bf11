/*
 * Shows toll stations in an expandable list. initApp turns an optional "B1List" JSON extra of
 * MapPoint items into a comma-joined id string. MyAsyncTask then calls obj's load method and its
 * display callback by name. The load method fetches the stations with those ids, or a first page
 * of 30 when there are none. The callback sets the background and binds the result to the adapter.
 * initApp must run before the task starts, because the load method reads ids.
 */
package com.dranevo.env.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dranevo.env.R;
import com.dranevo.env.adapter.MapStationAdapter;
import com.dranevo.env.bean.MapPoint;
import com.dranevo.env.bean.Station;

import java.util.ArrayList;
import java.util.List;

public class MapStationActivity extends BaseDetailActivity {
    private TextView titleTv;
    private ExpandableListView expandableListView;
    /**
     * The load method assigns this field, and the callback passes this field, not its own local
     * copy, to the adapter.
     */
    private List<Station> list;
    private ImageView title_back_img;
    private MapStationAdapter adapter;
    private String json = "";
    private String ids = "";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapstation);
        findView();
        initApp();
        onClickListend();
        setWaitMsg("信息获取中...");
        showDialog(DIALOG1_KEY);
        // The two strings must match the method names declared in obj exactly.
        new MyAsyncTask(obj,"getTollgatePageByParam","iniDate").execute();

    }

    private void findView() {
        titleTv = (TextView) findViewById(R.id.title_text);
        titleTv.setText("收费站");
        expandableListView = (ExpandableListView) findViewById(R.id.station_expandableListView);
        title_back_img=(ImageView) findViewById(R.id.title_back_img);
    }

    private void initApp() {
        expandableListView.setGroupIndicator(null);
        expandableListView.setCacheColorHint(0);
        list = new ArrayList<Station>();
        json = getIntent().getStringExtra("B1List");
        // The extra must be present, since length() is called on it. Text of five characters or
        // fewer counts as no points and leaves ids empty.
        if (json.length()>5) {
            Gson gson = new Gson();
            List<MapPoint> list1 = gson.fromJson(json, new TypeToken<List<MapPoint>>() {}.getType());
            for (int i = 0; i < list1.size(); i++) {
                ids += list1.get(i).getId() + ",";
            }
            // Drops the trailing comma. For example, points with ids 3 and 7 build "3,7," and end
            // as "3,7".
            ids = ids.substring(0, ids.length() - 1);
        }

    }

    protected void rootViewDisplay(boolean isShowRootView) {
        if (isShowRootView){
            expandableListView.setBackgroundColor(Color.parseColor("#F6F6F6"));
        }else{
            expandableListView.setBackgroundResource(R.drawable.zanwu);
        }
    }

    private void onClickListend() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    private Object obj=new Object(){
        public List<Station> getTollgatePageByParam(String params){
            if (!ids.equals("")) {
                // Fetches the stations by the joined id string, with type "B1".
                list=getService().getGslkByid(ids, "B1");
            }else{
                // With no ids, asks for page "1" with "30" rows and keeps the page's result list.
                list=getService().getBaseStationPageByParam("", "1", "30").getResult();
            }
            return list;
        }
        public void iniDate(String callbackParams){
            List<Station> list=(List<Station>) p_result;
            // The background shows the normal color when the result has at least one station, and
            // the "none" drawable when it is null or empty.
            rootViewDisplay((list!=null&&list.size()>0));
            adapter=new MapStationAdapter(MapStationActivity.this, MapStationActivity.this.list);
            expandableListView.setAdapter(adapter);
        };

    };

}
