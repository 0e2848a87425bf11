/*
 * Compound view that inflates its service-info layout into itself, binds eight text views, and
 * fills them from a ViolationPay through setData.
 */
package com.dranevo.env.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.violation.bean.ViolationPay;

import java.math.BigDecimal;

public class ServiceDetailView extends LinearLayout {
    @Bind(R.id.fwmc_tv)
    TextView fwmc_tv;
    @Bind(R.id.ddh_tv)
    TextView ddh_tv;
    @Bind(R.id.je1_tv)
    TextView je1_tv;
    @Bind(R.id.je2_tv)
    TextView je2_tv;
    @Bind(R.id.yhj_tv)
    TextView yhj_tv;
    @Bind(R.id.yhq_tv)
    TextView yhq_tv;
    @Bind(R.id.cph_tv)
    TextView cph_tv;
    @Bind(R.id.yxq_tv)
    TextView yxq_tv;

    public ServiceDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_service_info, this);
        // Binding comes after inflation because the ids exist only once the layout has been added
        // to this view.
        ButterKnife.bind(this);
    }

    /**
     * obj and obj.payOrderInfo are dereferenced without checks, so both must be non-null.
     */
    public void setData(ViolationPay obj) {
        fwmc_tv.setText(StringUtil.removeNull(obj.payOrderInfo.specName));
        ddh_tv.setText(StringUtil.removeNull(obj.payOrderInfo.bizOrderNo));
        // Amounts are whole hundredths: BigDecimal.valueOf(x, 2) divides by 100,
        // stripTrailingZeros drops zero decimals, and toPlainString avoids exponent form. So 1250
        // shows as "12.5元", and 1000 shows as "10元" rather than "1E+1".
        je1_tv.setText(BigDecimal.valueOf(obj.payOrderInfo.duePay, 2).stripTrailingZeros().toPlainString() + "元");
        je2_tv.setText("原价：" + BigDecimal.valueOf(obj.payOrderInfo.originalPrice, 2).stripTrailingZeros().toPlainString() + "元");
        yhj_tv.setText("优惠价：" + BigDecimal.valueOf(obj.payOrderInfo.price, 2).stripTrailingZeros().toPlainString() + "元");
        yhq_tv.setText("优惠券：" + BigDecimal.valueOf(obj.payOrderInfo.couponDiscountPrice, 2).stripTrailingZeros().toPlainString() + "元");
        cph_tv.setText(StringUtil.removeNull(obj.plateNumber));
        // Validity is shown as the start, a separator, then the end, each passed through
        // removeNull.
        yxq_tv.setText(StringUtil.removeNull(obj.startTime) + " 至 " + StringUtil.removeNull(obj.endTime));
    }
}
