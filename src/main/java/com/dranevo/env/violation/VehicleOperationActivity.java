/*
 * Screen for entering a licence plate for a violation search, a new vehicle or an edit. The title
 * follows the "operation" extra; an incoming "cardvehplate" longer than two characters is split
 * into color, province abbreviation and number, otherwise the first province from the app's
 * province list is preselected. Tapping the province opens a picker; confirming validates the
 * number and returns color, province and number as one string with RESULT_OK.
 */
package com.dranevo.env.violation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.widget.SjcDialog;

import java.util.List;

/**
 * 违章车辆：operation为search（查违章）、add（添加车辆）或edit（改cardvehplate这辆车），
 * 选省份简称、填车牌其余部分，确定后以"cardvehplate"返回整个车牌：车牌颜色在前（如蓝皖A12345），如调用方所读
 */
public class VehicleOperationActivity extends BaseActivity {
    Context context;
    ImageView title_back_img;
    TextView title_text;
    TextView sjc_tv;
    EditText cph_et;
    Button ok_bt;
    /**
     * Used as the color prefix of the returned plate; only replaced by the first character of an
     * incoming plate.
     */
    String cpys = "蓝"; // 车牌颜色：编辑时沿用原车牌的，否则蓝牌

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_operation);
        context = this;
        title_back_img = (ImageView) findViewById(R.id.title_back_img);
        title_text = (TextView) findViewById(R.id.title_text);
        sjc_tv = (TextView) findViewById(R.id.sjc_tv);
        cph_et = (EditText) findViewById(R.id.cph_et);
        ok_bt = (Button) findViewById(R.id.ok_bt);
        initView();
        bindListener();
    }

    private void initView() {
        String operation = StringUtil.removeNull(getIntent().getStringExtra("operation"));
        // Any value other than edit or add, including a missing extra, shows the search title.
        if (operation.equals("edit")) {
            title_text.setText("编辑车辆");
        } else if (operation.equals("add")) {
            title_text.setText("添加车辆");
        } else {
            title_text.setText("违章查询");
        }
        // 编辑时带出原车牌：第一个字是颜色，第二个字是省份简称
        String cardvehplate = StringUtil.removeNull(getIntent().getStringExtra("cardvehplate"));
        // "蓝皖A12345" splits into color "蓝", province "皖" and number "A12345"; two characters or
        // fewer are treated as a new plate.
        if (cardvehplate.length() > 2) {
            cpys = cardvehplate.substring(0, 1);
            sjc_tv.setText(cardvehplate.substring(1, 2));
            cph_et.setText(cardvehplate.substring(2));
        } else {
            List<String> provinces = getProvinces();
            if (provinces != null && provinces.size() > 0) {
                sjc_tv.setText(provinces.get(0));
            }
        }
    }

    private List<String> getProvinces() {
        // Null when MyApplication.applyCard is unset; initView then leaves the province empty.
        return MyApplication.applyCard == null ? null : MyApplication.applyCard.vehicleProvinces;
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sjc_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SjcDialog sjcDialog = new SjcDialog(context, R.style.BaseDialogStyle, getProvinces());
                sjcDialog.show();
                sjcDialog.setVlifeOnClickListener(new SjcDialog.VlifeOnClickListener() {
                    @Override
                    public void getSelectValue(String value) {
                        sjc_tv.setText(value);
                    }
                });
            }
        });
        ok_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sjc = StringUtil.removeNull(sjc_tv.getText().toString());
                // Trimmed and uppercased before the check, so "a12345" is accepted as "A12345".
                String cph = StringUtil.removeNull(cph_et.getText().toString()).trim().toUpperCase();
                // 车牌为省份简称加6到7位字母数字
                if (sjc.equals("") || !cph.matches("[A-Z0-9]{6,7}")) {
                    // Also reached when the province is empty, as when no province list was
                    // loaded.
                    ToastUtil.showToast(context, "请输入正确的车牌号");
                    return;
                }
                Intent intent = new Intent();
                // Color first, e.g. "蓝" + "皖" + "A12345", the same order initView splits.
                intent.putExtra("cardvehplate", cpys + sjc + cph);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
