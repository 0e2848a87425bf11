/*
 * Compound view offering pay choices as radio buttons, each tagged with a numeric way code in the
 * constructor: 1 and 2 for the two radio buttons, and 3 for the extra layout. A list of PaySelect
 * entries shows or hides the two radio buttons. getPayWay reads the tag of the checked button, and
 * getPayType maps that way onto a type code.
 */
package com.dranevo.env.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dranevo.env.R;
import com.dranevo.env.bean.PaySelect;
import com.dranevo.env.inspection.bean.PayWayConfig;

import java.util.List;

public class SelectPayType extends LinearLayout {
    private RadioGroup pay_rg;

    private RadioButton zfb_rb, wx_rb;

    private LinearLayout etc_ly;

    public SelectPayType(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_select_pay, this);
        pay_rg = (RadioGroup) findViewById(R.id.pay_rg);
        zfb_rb = (RadioButton) findViewById(R.id.zfb_rb);
        wx_rb = (RadioButton) findViewById(R.id.wx_rb);
        etc_ly = (LinearLayout) findViewById(R.id.etc_ly);
        // Tags are stored as strings; getPayWay parses them back into ints.
        zfb_rb.setTag("1");
        wx_rb.setTag("2");
        etc_ly.setTag("3");

    }

    public void setVisibleState(PayWayConfig pwc) {

    }

    public void setVisibleState(List<PaySelect> psList) {
        if (psList != null) {
            for (int i = 0; i < psList.size(); i++) {
                PaySelect ps = psList.get(i);
                // Entries with other codes are ignored, and when a code repeats, the last entry
                // wins. isOpen must equal exactly 1 to show the button; any other value hides it.
                if (ps.code.equals("ALiPay")) {
                    int visibility = (ps.isOpen == 1) ? VISIBLE : GONE;
                    zfb_rb.setVisibility(visibility);
                } else if (ps.code.equals("WXPay")) {
                    int visibility = (ps.isOpen == 1) ? VISIBLE : GONE;
                    wx_rb.setVisibility(visibility);
                }
            }
        }
    }

    public int getPayWay() {
        int checkedId = pay_rg.getCheckedRadioButtonId();
        // The checked id is looked up inside this view, so the checked child must be a RadioButton
        // whose tag parses as an int.
        RadioButton radioButton = (RadioButton) this.findViewById(checkedId);
        return Integer.parseInt(radioButton.getTag().toString());
    }

    public int getPayType() {
        // Way 1 maps to type 3 and way 2 to type 2; any other way keeps the default of 3.
        // getPayWay is read afresh for each test.
        int payType = 3;
        if (getPayWay() == 1)
            payType = 3;
        if (getPayWay() == 2)
            payType = 2;
        return payType;
    }
}
