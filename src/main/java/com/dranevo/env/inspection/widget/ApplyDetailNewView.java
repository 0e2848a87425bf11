/*
 * A compound view that inflates the apply detail layout into itself and fills it from one Apply
 * record. The constructor inflates the layout and then binds the fields, so setData can run on any
 * instance built through it. setData picks one of two price blocks from its type argument, and one
 * of two sets of booking rows from vehInspectType. It then formats every amount from the pay order
 * info as a decimal with two places of fen.
 */
package com.dranevo.env.inspection.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.inspection.bean.Apply;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.StringUtil;

import java.math.BigDecimal;

public class ApplyDetailNewView extends LinearLayout {
    @Bind(R.id.njlx_tv)
    TextView njlx_tv;
    @Bind(R.id.price_tv)
    TextView price_tv;
    @Bind(R.id.ddzf_ly)
    LinearLayout ddzf_ly;
    @Bind(R.id.ddzf_je_tv)
    TextView ddzf_je_tv;
    @Bind(R.id.ddzf_yj_tv)
    TextView ddzf_yj_tv;

    @Bind(R.id.price1_ly)
    LinearLayout price1_ly;
    @Bind(R.id.yj_tv)
    TextView yj_tv;
    @Bind(R.id.yhj_tv)
    TextView yhj_tv;
    @Bind(R.id.yhq_tv)
    TextView yhq_tv;
    @Bind(R.id.ddh_tv)
    TextView ddh_tv;
    @Bind(R.id.cph_tv)
    TextView cph_tv;
    @Bind(R.id.lxr_tv)
    TextView lxr_tv;
    @Bind(R.id.cjz_tv)
    TextView cjz_tv;
    @Bind(R.id.sj_l_tv)
    TextView sj_l_tv;
    @Bind(R.id.sqsj_tv)
    TextView sqsj_tv;
    @Bind(R.id.cjzdz_tv)
    TextView cjzdz_tv;
    @Bind(R.id.qjdz_ly)
    LinearLayout qjdz_ly;
    @Bind(R.id.qjdz_tv)
    TextView qjdz_tv;
    @Bind(R.id.sjdz_tv)
    TextView sjdz_tv;
    @Bind(R.id.sjdz_ly)
    LinearLayout sjdz_ly;

    //type 0 无需支付 1 待支付
    public void setData(Apply obj, int type) {
        // Type 0 shows the simple price row with duePay. Type 1 shows the payment block with
        // price. Any other type changes neither block's visibility nor these price texts, which
        // keep their values from the layout or from an earlier call.
        if(type==0){
            price1_ly.setVisibility(View.VISIBLE);
            ddzf_ly.setVisibility(View.GONE);
            price_tv.setVisibility(View.VISIBLE);
            // Amounts arrive in hundredths of a yuan and are shown with their fen, so 12050 shows
            // as 120.5元.
            String pay = BigDecimal.valueOf(obj.getPayOrderInfo().duePay, 2).stripTrailingZeros().toPlainString();
            price_tv.setText(pay + "元");
            // Both the plain and the styled text are filled even though one of their containers is
            // hidden. The styled text colours the amount and enlarges it twice against a smaller
            // unit.
            ddzf_je_tv.setText(Html.fromHtml("<font color='#39cc7e'><big><big>" + pay + "</big></big></font><small> 元</small>"));
        }else  if(type==1){
            price1_ly.setVisibility(View.GONE);
            ddzf_ly.setVisibility(View.VISIBLE);
            price_tv.setVisibility(View.GONE);
            // The pending-payment case shows price instead of duePay. For example, price 9900
            // shows as 99 in the payment block, while price_tv gets the same text but stays
            // hidden.
            String pay = BigDecimal.valueOf(obj.getPayOrderInfo().price, 2).stripTrailingZeros().toPlainString();
            price_tv.setText(pay + "元");
            ddzf_je_tv.setText(Html.fromHtml("<font color='#39cc7e'><big><big>" + pay + "</big></big></font><small> 元</small>"));
        }
        // Only the value 0 is treated as a booking, which shows the booked date and slot and hides
        // both address rows. Every other value shows the application time and the fetch and
        // delivery rows.
        if (obj.vehInspectType == 0) {
            njlx_tv.setText("车检预约");
            sj_l_tv.setText("预约时间");
            // The booked date is reformatted to year-month-day and followed by two spaces and the
            // slot label, such as 14:00-16:00.
            sqsj_tv.setText(DateUtil.formatDate(obj.bookDate, "yyyy-MM-dd") + "  " + StringUtil.removeNull(obj.bookTimeDesc));
            qjdz_ly.setVisibility(View.GONE);
            sjdz_ly.setVisibility(View.GONE);
        } else {
            njlx_tv.setText("六年免检");
            sj_l_tv.setText("申请时间");
            sqsj_tv.setText(StringUtil.removeNull(obj.applyTime));
            qjdz_ly.setVisibility(View.VISIBLE);
            sjdz_ly.setVisibility(View.VISIBLE);
        }
        // getPayOrderInfo never returns null, because Apply creates an empty ServiceOrder when
        // none is set. For example, 15000 becomes 150.00 with scale 2, and stripping the zeros
        // prints 150.
        String yj = BigDecimal.valueOf(obj.getPayOrderInfo().originalPrice, 2).stripTrailingZeros().toPlainString();
        yj_tv.setText("原价：" + yj + "元");
        // The OR adds strike-through on top of the paint's existing flags, so the original price
        // is shown crossed out without losing other flags.
        ddzf_yj_tv.getPaint().setFlags(ddzf_yj_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ddzf_yj_tv.setText(yj + "元");
        yhj_tv.setText("优惠价：" + BigDecimal.valueOf(obj.getPayOrderInfo().price, 2).stripTrailingZeros().toPlainString() + "元");
        // The coupon amount keeps its fen as well.
        yhq_tv.setText("优惠券：" + BigDecimal.valueOf(obj.getPayOrderInfo().couponDiscountPrice, 2).stripTrailingZeros().toPlainString() + "元");
        ddh_tv.setText(StringUtil.removeNull(obj.applyNo));
        cph_tv.setText(StringUtil.removeNull(obj.cardvehplate));
        lxr_tv.setText(StringUtil.removeNull(obj.name) + "    " + StringUtil.removeNull(obj.mobile));
        cjz_tv.setText(StringUtil.removeNull(obj.stationName));
        cjzdz_tv.setText(StringUtil.removeNull(obj.stationAddress));
        // Area and detail address are joined with no separator between them, and the fetch address
        // below is built the same way.
        sjdz_tv.setText(StringUtil.removeNull(obj.deliveryArea) + StringUtil.removeNull(obj.deliveryDetailAddr));
        qjdz_tv.setText(StringUtil.removeNull(obj.fetchArea) + StringUtil.removeNull(obj.fetchDetailAddr));
    }

    /**
     * This two-argument constructor is the one used when the widget is declared in an XML layout.
     * Binding has to come after the inflate, since the lookups search the children that the
     * inflate adds.
     */
    public ApplyDetailNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context)
                .inflate(R.layout.view_inspection_apply_detail_new, this);
        ButterKnife.bind(this);
    }
}
