/*
 * Hosts one of three search screens inside container_layout, using the LocalActivityManager to run
 * the chosen child activity and embed its window. The spinner offers route, toll station and
 * service area. Picking an item or tapping search calls jump, which maps the selected label to
 * ExpresswayTrafficActivity, StationActivity or ServiceAreaActivity and passes the text of the
 * keyword field as the keyword extra. onCreate first shows the route screen with an empty keyword.
 */
package com.dranevo.env.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 高速路况
 */
public class ExpresswayTrafficBaseActivity extends BaseActivity {
    /**
     * 标题
     */
    private TextView title_text;
    private ImageView  title_back_img;
    private FrameLayout container_layout;
    private Spinner typeSp;
    private EditText keyword;
    /**
     * 搜索按钮
     */
    private ImageView search;
    private ArrayAdapter<String> sAdapter;
    private String type = "";
    private List<String> slist = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expressway_traffic_base);
        initView();
        bindListener();
        initData();
        // The route screen is shown before any selection. A Spinner given an adapter usually
        // reports its initial selection through onItemSelected, which can call jump and restart
        // the same screen.
        showActivity(ExpresswayTrafficActivity.class,"");
    }

    private void initView() {
        title_back_img = (ImageView) findViewById(R.id.title_back_img);
        title_text = (TextView) findViewById(R.id.title_text);
        title_text.setText("高速路况");
        container_layout = (FrameLayout) findViewById(R.id.container_layout);
        typeSp = (Spinner) findViewById(R.id.type_sp);
        search = (ImageView) findViewById(R.id.search);
        keyword = (EditText) findViewById(R.id.keyword);
    }

    private void bindListener(){
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump();
            }
        });
        typeSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                jump();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void initData(){
        slist.add("路线");
        slist.add("收费站");
        slist.add("服务区");
        sAdapter = new ArrayAdapter<String>(this, R.layout.myspinner, slist);
        sAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSp.setAdapter(sAdapter);
    }

    /**
     * Compares the selected text with the three labels added in initData, so a label changed in
     * only one place makes jump do nothing for that choice.
     */
    private void jump(){
        type = typeSp.getSelectedItem().toString();
        if (type.equals("路线")){
            showActivity(ExpresswayTrafficActivity.class,keyword.getText().toString());
        } else if (type.equals("收费站")){
            showActivity(StationActivity.class,keyword.getText().toString());
        }else if (type.equals("服务区")){
            showActivity(ServiceAreaActivity.class,keyword.getText().toString());
        }
    }

    /**
     * Removes the old views and all local child activities before starting the new one, so only
     * one embedded screen exists at a time. For example, choosing the toll station item with
     * keyword text X starts StationActivity with the extra keyword set to X.
     */
    private void showActivity(Class name, String keyword) {
        container_layout.removeAllViews();
        Intent intent = new Intent(this, name);
        intent.putExtra("keyword", keyword);
        getLocalActivityManager().removeAllActivities();
        // The class name is the local activity id, and the child window's decor view is what is
        // placed in the container.
        container_layout.addView(getLocalActivityManager().startActivity(name.getName(), intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView());
    }
}
