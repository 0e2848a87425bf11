/*
 * Payment section that lets the user pick one of two radio buttons and turns the choice into a
 * numeric code. The constructor inflates and binds the layout, then tags the buttons "1" and "2".
 * setVisibleState shows or hides each button from a list of PaySelect entries. getPayWay reads the
 * tag of the checked button, and getPayType maps that to the other numbering.
 */
package com.dranevo.env.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.bean.PaySelect;

import java.util.List;

public class PayView extends LinearLayout {


    @Bind(R.id.sjxx_ly)
    LinearLayout sjxx_ly;
    @Bind(R.id.sjr_et)
    TextView sjr_et;
    @Bind(R.id.sjh_et)
    TextView sjh_et;
    @Bind(R.id.q_szdq_tv)
    TextView q_szdq_tv;
    @Bind(R.id.q_xxdz_et)
    TextView q_xxdz_et;
    @Bind(R.id.kdyh_ly)
    LinearLayout kdyh_ly;
    @Bind(R.id.kdf_tv)
    TextView kdf_tv;
    @Bind(R.id.yhj_tv)
    TextView yhj_tv;
    @Bind(R.id.zf_ly)
    LinearLayout zf_ly;
    @Bind(R.id.pay_rg)
    RadioGroup pay_rg;
    @Bind(R.id.zfb_rb)
    RadioButton zfb_rb;
    @Bind(R.id.wx_rb)
    RadioButton wx_rb;

    public PayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_pay, this);
        ButterKnife.bind(this);
        // The tags are strings; getPayWay reads them back with toString and parseInt.
        zfb_rb.setTag("1");
        wx_rb.setTag("2");
    }

    /**
     * 设置各支付方式是否可见
     */
    public void setVisibleState(List<PaySelect> psList) {
        // A null list changes nothing. Codes other than exactly "ALiPay" and "WXPay" are ignored,
        // and a code listed twice takes its last entry. Any isOpen value other than 1 hides the
        // button, and hiding does not uncheck it.
        if (psList != null) {
            for (int i = 0; i < psList.size(); i++) {
                PaySelect ps = psList.get(i);
                if (ps.code.equals("ALiPay")) {
                    int visibility = ps.isOpen == 1 ? VISIBLE : GONE;
                    zfb_rb.setVisibility(visibility);
                } else if (ps.code.equals("WXPay")) {
                    int visibility = ps.isOpen == 1 ? VISIBLE : GONE;
                    wx_rb.setVisibility(visibility);
                }
            }
        }
    }

    /**
     * 返回支付方式  1 支付宝 2 微信
     */
    public int getPayWay() {
        // A button must be checked: with none checked the id is -1, and no view is found to read a
        // tag from.
        int checkedId = pay_rg.getCheckedRadioButtonId();
        RadioButton radioButton = (RadioButton) findViewById(checkedId);
        return Integer.parseInt(radioButton.getTag().toString());
    }

    /**
     * 转换成接口所需要的支付方式 3 支付宝 2 微信
     */
    public int getPayType() {
        // 3 is both the default and the code for way 1, while way 2 maps to 2. For example, with
        // wx_rb checked, the tag "2" parses to 2 and 2 is returned.
        int payWay = 3;
        if (getPayWay() == 1) {
            payWay = 3;
        }
        if (getPayWay() == 2) {
            payWay = 2;
        }
        return payWay;
    }

}
