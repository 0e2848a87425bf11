/*
 * Tab screen for one road that hosts three child activities, for stations, service areas and
 * traffic info; each one receives the road id from the intent. onCreate builds the three intents,
 * initRadios wires the title, back, share and radio buttons, and setupIntent registers the tabs
 * under tags. onCheckedChanged then selects a tab by its tag when a radio button is checked. A
 * "gslk" extra equal to "gslk" opens the screen on the traffic tab.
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

import com.dranevo.env.R;
import com.dranevo.env.configs.UMConfig;
import com.dranevo.env.utils.StringUtil;

public class FacilitiesInfoActivity extends TabActivity implements CompoundButton.OnCheckedChangeListener {
    private ImageView backBtn;
    private RadioButton buttonA, buttonB, buttonC;
    private TabHost mTabHost;
    private Intent mAIntent;
    private Intent mBIntent;
    private Intent mCIntent;
    private String roadId = "";//路段id
    private String roadName = "";//路段名称
    private TextView title;
    private ImageView title_left_img;
    private String flag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facilities_info);
        roadId = StringUtil.removeNull(getIntent().getStringExtra("roadId"));
        roadName = StringUtil.removeNull(getIntent().getStringExtra("roadName"));
        // The intents must exist before setupIntent, which passes them to the tabs as content.
        mAIntent = new Intent(this, StationActivity.class);
        mAIntent.putExtra("roadId", roadId);

        mBIntent = new Intent(this, ServiceAreaActivity.class);
        mBIntent.putExtra("roadId", roadId);

        mCIntent = new Intent(this, TrafficInfoActivity.class);
        mCIntent.putExtra("roadId", roadId);

        initRadios();
        setupIntent();
        // Runs after setupIntent because checking buttonC fires onCheckedChanged, which needs
        // mTabHost. Index 2 is the third tab added, "trafficInfo".
        flag = StringUtil.removeNull(getIntent().getStringExtra("gslk"));
        if (flag.equals("gslk")) {

            buttonC.setChecked(true);
            mTabHost.setCurrentTab(2);
        }


    }

    private void initRadios() {
        title = (TextView) findViewById(R.id.title_text);
        title.setText(roadName);
        title_left_img = (ImageView) findViewById(R.id.title_left_img);
        title_left_img.setImageResource(R.drawable.icon_share_top);
        title_left_img.setVisibility(View.VISIBLE);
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
        title_left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the share panel with fixed "Traffic" and "Highway" texts, an empty third
                // text and null as the last argument.
                UMConfig.getInstance().openShare(FacilitiesInfoActivity.this, "Traffic", "Highway", "", null);
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking one radio button also unchecks another, which fires this listener too; that
        // call is ignored.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.facilities_radio_button0:
                    mTabHost.setCurrentTabByTag("tollgate");
                    break;
                case R.id.facilities_radio_button1:
                    mTabHost.setCurrentTabByTag("servicearea");
                    break;
                case R.id.facilities_radio_button2:
                    mTabHost.setCurrentTabByTag("trafficInfo");
                    break;
            }
        }
    }

    /**
     * 设置Intent
     */
    private void setupIntent() {
        // Tags given here must match the ones used in onCheckedChanged, and the order sets the
        // index used for the traffic tab.
        this.mTabHost = getTabHost();

        TabHost localTabHost = this.mTabHost;
        localTabHost.addTab(buildTabSpec("tollgate", R.string.expressway_traffic_facilities_tollgate, mAIntent));
        localTabHost.addTab(buildTabSpec("servicearea", R.string.expressway_traffic_facilities_servicearea, mBIntent));
        localTabHost.addTab(buildTabSpec("trafficInfo", R.string.expressway_traffic_facilities_traffic, mCIntent));
    }

    /**
     * 构建TabSpec
     *
     * @param tag       tag标签
     * @param resLabel  显示的标签内容
     * @param content   指定tab对应的intent对象
     */
    private TabHost.TabSpec buildTabSpec(String tag, int resLabel, final Intent content) {
        // The tag is what setCurrentTabByTag matches; the label is read from the string resource.
        return this.mTabHost.newTabSpec(tag).setIndicator(getString(resLabel)).setContent(content);
    }
}
