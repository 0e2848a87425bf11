/*
 * Hosts three tabs for one road (photos, nearby traffic and a bypass image) and switches between
 * them with three radio buttons. onCreate reads the road id, road name and bypass image address
 * from the launching intent, then prepares one intent per tab. PlugPhotoActivity gets the road id.
 * PlugTrafficActivity gets the road id, a type, the position and the search distance.
 * ImageCheckActivity gets the bypass address as a one-item JSON list. The radios are wired before
 * the tab host is filled, and each radio selects its tab by tag.
 */
package com.dranevo.env.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PlugPointInfoActivity extends TabActivity implements CompoundButton.OnCheckedChangeListener {
    private TabHost mTabHost;
    private Intent mAIntent, mBIntent, mCIntent;
    private RadioButton buttonA, buttonB, buttonC;
    private ImageView backBtn;
    private TextView title;
    private String roadId = "";
    private String roadName = "";
    private String detourUrl = "";
    private List<String> urls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plugpoint_info);
        roadId = StringUtil.removeNull(getIntent().getStringExtra("roadId"));
        roadName = StringUtil.removeNull(getIntent().getStringExtra("roadName"));
        detourUrl = StringUtil.removeNull(getIntent().getStringExtra("detourUrl"));
        mAIntent = new Intent(this, PlugPhotoActivity.class);
        mAIntent.putExtra("roadId", roadId);
        mBIntent = new Intent(this, PlugTrafficActivity.class);
        mBIntent.putExtra("roadId", roadId);
        mBIntent.putExtra("type", "dd");
        // The 0l default widens to 0.0, so a caller that leaves out the coordinates or the
        // distance passes zeros on to the traffic tab.
        mBIntent.putExtra("lat", getIntent().getDoubleExtra("lat", 0l));
        mBIntent.putExtra("lng", getIntent().getDoubleExtra("lng", 0l));
        mBIntent.putExtra("distance", getIntent().getDoubleExtra("distance", 0l));
        mCIntent = new Intent(this, ImageCheckActivity.class);
        // The list starts empty, so it holds only detourUrl, and position 0 points
        // ImageCheckActivity at that single entry.
        urls.add(detourUrl);
        mCIntent.putExtra("urls", JSON.toJSONString(urls));
        mCIntent.putExtra("position", 0);
        mCIntent.putExtra("module", "plug");
        initRadios();
        setupIntent();
    }

    private void initRadios() {
        title = (TextView) findViewById(R.id.title_text);
        title.setText(roadName);
        buttonA = (RadioButton) findViewById(R.id.facilities_radio_button0);
        buttonA.setOnCheckedChangeListener(this);
        buttonB = (RadioButton) findViewById(R.id.facilities_radio_button1);
        buttonB.setOnCheckedChangeListener(this);
        buttonC = (RadioButton) findViewById(R.id.facilities_radio_button2);
        buttonC.setOnCheckedChangeListener(this);
        backBtn = (ImageView) findViewById(R.id.title_back_img);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking is ignored. Only the newly checked button selects a tab.
        if (isChecked) {
            int id = buttonView.getId();
            // The tags here must match the ones given in setupIntent, or a checked radio would not
            // reach its tab.
            switch (id) {
                case R.id.facilities_radio_button0:
                    mTabHost.setCurrentTabByTag("photo");
                    break;
                case R.id.facilities_radio_button1:
                    mTabHost.setCurrentTabByTag("traffic");
                    break;
                case R.id.facilities_radio_button2:
                    mTabHost.setCurrentTabByTag("bypass");
                    break;
            }
        }
    }

    private void setupIntent() {
        // Tabs are added in the order photo, traffic, bypass, matching radio buttons 0, 1 and 2.
        // The first tab added is the one shown at start.
        mTabHost = getTabHost();
        final TabHost localTabHost = mTabHost;
        localTabHost.addTab(buildTabSpec("photo", R.string.plug_point_photo, mAIntent));
        localTabHost.addTab(buildTabSpec("traffic", R.string.plug_point_traffic, mBIntent));
        localTabHost.addTab(buildTabSpec("bypass", R.string.plug_point_bypass, mCIntent));
    }

    private TabHost.TabSpec buildTabSpec(String tag, int resLabel, final Intent content) {
        // Each tab uses the string resource as its label and launches its intent as the tab's
        // content activity.
        return mTabHost.newTabSpec(tag).setIndicator(getString(resLabel)).setContent(content);
    }
}
