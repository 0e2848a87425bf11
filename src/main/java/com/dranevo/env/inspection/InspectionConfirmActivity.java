/*
 * Shows the outcome of a vehicle's six-year inspection-exemption check, using data passed in
 * through Intent extras. onCreate inflates the layout and binds views before initView, initData
 * and bindListener run, because all three touch bound fields. initData picks the banner from the
 * Inspection bean's vehInspectType. It then shows four criteria lines with green or red markers,
 * the inspection period, and the violation and instruction notices when they are present. The next
 * button branches on the same vehInspectType: type 0 opens the station list and type 1 opens the
 * exemption flow. Umeng session tracking is paired across onResume and onPause.
 */
package com.dranevo.env.inspection;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.inspection.bean.Inspection;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.violation.ViolationActivity;

public class InspectionConfirmActivity extends BaseActivity {
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;

    String cph = "";
    /**
     * Stays null when the "Inspection" extra is absent. In that case initData changes nothing and
     * the next button does nothing.
     */
    Inspection bean;
    Context context;
    @Bind(R.id.head_iv)
    ImageView head_iv;
    @Bind(R.id.zcrq_tv)
    TextView zcrq_tv;
    @Bind(R.id.sf7z_tv)
    TextView sf7z_tv;
    @Bind(R.id.sfyy_tv)
    TextView sfyy_tv;
    @Bind(R.id.sfsw_tv)
    TextView sfsw_tv;
    @Bind(R.id.njrq_tv)
    TextView njrq_tv;
    @Bind(R.id.wzxx_ly)
    LinearLayout wzxx_ly;
    @Bind(R.id.wzxx_tv)
    TextView wzxx_tv;
    @Bind(R.id.wzck_tv)
    TextView wzck_tv;
    @Bind(R.id.wpcl_ly)
    LinearLayout wpcl_ly;
    @Bind(R.id.wpcl_tv)
    TextView wpcl_tv;
    @Bind(R.id.next_tv)
    TextView next_tv;
    /**
     * The three int flags count as set only when equal to 1. Any other value, including the 0 used
     * when the extra is missing, takes the else branch.
     */
    String zcrq = "";
    int is7z;
    int isYy;
    int isCasAccident;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_confirm);
        // Must come after setContentView and before initView, which writes title_text; otherwise
        // the bound fields are still null.
        ButterKnife.bind(this);
        context = this;
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        title_text.setText("车辆信息");
    }

    private void initData() {
        bean = (Inspection) getIntent().getSerializableExtra("Inspection");
        cph = StringUtil.removeNull(getIntent().getStringExtra("cph"));
        is7z = getIntent().getIntExtra("is7z", 0);
        isYy = getIntent().getIntExtra("isYy", 0);
        isCasAccident = getIntent().getIntExtra("isCasAccident", 0);
        zcrq = StringUtil.removeNull(getIntent().getStringExtra("zcrq"));

        if (bean != null) {
            // A vehInspectType of 0 or 1 picks one of two banners. Any other value keeps the image
            // declared in the layout.
            if (bean.vehInspectType == 0) {
                head_iv.setImageResource(R.drawable.chejian_bufuhe_banner);
            } else if (bean.vehInspectType == 1) {
                head_iv.setImageResource(R.drawable.chejian_fuhe_banner);
                // For type 1 with a non-empty violation notice, the next button is hidden. The
                // user can then only reach the violation screen through wzck_tv.
                if (!StringUtil.removeNull(bean.violationNotify).equals("")) {
                    next_tv.setVisibility(View.GONE);
                }
            }
            // setCompoundDrawables draws nothing unless the drawable has bounds, so each marker is
            // sized here to its minimum width and height.
            Drawable drawable_red = getResources().getDrawable(R.drawable.chejian_tishi_cuowu);
            drawable_red.setBounds(0, 0, drawable_red.getMinimumWidth(), drawable_red.getMinimumHeight());

            Drawable drawable_green = getResources().getDrawable(R.drawable.chejian_tishi_zhengque);
            drawable_green.setBounds(0, 0, drawable_green.getMinimumWidth(), drawable_green.getMinimumHeight());

            // Unlike the three int flags, the registration-date line comes from the bean's own
            // exemptionCar field. The zcrq extra supplies only the date text.
            if (bean.exemptionCar) {
                zcrq_tv.setText("注册日期" + zcrq + "符合六年免检");
                zcrq_tv.setCompoundDrawables(drawable_green, null, null, null);
            } else {
                zcrq_tv.setText("注册日期" + zcrq + "不符合六年免检");
                zcrq_tv.setCompoundDrawables(drawable_red, null, null, null);
            }

            if (is7z == 1) {
                sf7z_tv.setText("7座以下小型客车符合六年免检");
                sf7z_tv.setCompoundDrawables(drawable_green, null, null, null);
            } else {
                sf7z_tv.setText("非7座以下小型客车不符合六年免检");
                sf7z_tv.setCompoundDrawables(drawable_red, null, null, null);
            }

            // The polarity is inverted compared with is7z: here isYy == 1 gets the red marker, and
            // the same holds for isCasAccident below.
            if (isYy == 1) {
                sfyy_tv.setText("营运车辆不符合六年免检");
                sfyy_tv.setCompoundDrawables(drawable_red, null, null, null);
            } else {
                sfyy_tv.setText("非营运车辆符合六年免检");
                sfyy_tv.setCompoundDrawables(drawable_green, null, null, null);
            }

            if (isCasAccident == 1) {
                sfsw_tv.setText("发生伤亡事故不符合六年免检");
                sfsw_tv.setCompoundDrawables(drawable_red, null, null, null);
            } else {
                sfsw_tv.setText("未发生伤亡事故符合六年免检");
                sfsw_tv.setCompoundDrawables(drawable_green, null, null, null);
            }

            njrq_tv.setText(StringUtil.removeNull(bean.startTime) + " 至 " + StringUtil.removeNull(bean.endTime));

            // Each notice block is shown only when its text is non-empty after removeNull;
            // otherwise the whole block is hidden.
            if (!StringUtil.removeNull(bean.violationNotify).equals("")) {
                wzxx_ly.setVisibility(View.VISIBLE);
                wzxx_tv.setText(bean.violationNotify);
            } else {
                wzxx_ly.setVisibility(View.GONE);
            }

            if (!StringUtil.removeNull(bean.instructionNotify).equals("")) {
                wpcl_ly.setVisibility(View.VISIBLE);
                wpcl_tv.setText(bean.instructionNotify);
            } else {
                wpcl_ly.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Attaches every click handler; it runs once from onCreate after initData has set bean and
     * cph.
     */
    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        wzck_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ViolationActivity.class);
                // The violation screen receives the plate under the key "cardvehplate", not "cph"
                // as the next-button targets do.
                intent.putExtra("cardvehplate", cph);
                startActivity(intent);
            }
        });

        next_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null bean, or a vehInspectType other than 0 or 1, makes the click do nothing.
                if (bean == null) {
                    return;
                }
                if (bean.vehInspectType == 0) {
                    Intent intent = new Intent(context, IinspectionStationListActivity.class);
                    intent.putExtra("cph", cph);
                    startActivity(intent);
                } else if (bean.vehInspectType == 1) {
                    // Only the type 1 path forwards the whole Inspection bean; type 0 passes just
                    // the plate.
                    Intent intent = new Intent(context, SixExemptionMianActivity.class);
                    intent.putExtra("Inspection", bean);
                    intent.putExtra("cph", cph);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * MobclickAgent.onResume and onPause are called in matching lifecycle callbacks so Umeng can
     * time each visit to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        //友盟客户端集成
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟客户端集成
        MobclickAgent.onPause(this);
    }
}
