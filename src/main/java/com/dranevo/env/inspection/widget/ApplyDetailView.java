/*
 * A compound row that inflates the inspection apply-detail layout into itself and fills it from an
 * Apply record. The constructor must finish inflating before ButterKnife.bind, because the binder
 * looks the child views up by id. setData can then be called again with another Apply. Each call
 * rewrites the texts, the header background and the notice row's visibility, so nothing from the
 * previous record lingers.
 */
package com.dranevo.env.inspection.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.inspection.bean.Apply;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.StringUtil;

import java.math.BigDecimal;

public class ApplyDetailView extends LinearLayout {
    @Bind(R.id.head_rl)
    RelativeLayout head_rl;
    @Bind(R.id.price_tv)
    TextView price_tv;
    @Bind(R.id.cph_tv)
    TextView cph_tv;
    @Bind(R.id.ddh_tv)
    TextView ddh_tv;
    @Bind(R.id.name_tv)
    TextView name_tv;
    @Bind(R.id.time_label)
    TextView time_label;
    @Bind(R.id.time_tv)
    TextView time_tv;
    @Bind(R.id.njwts_ly)
    LinearLayout njwts_ly;
    @Bind(R.id.ydnjwts_tv)
    TextView ydnjwts_tv;
    public ApplyDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(
                R.layout.view_inspection_apply_detail, this);
        ButterKnife.bind(this);
    }

    public void setData(Apply obj) {

        // The amount in 元 is payMoney divided by 100, so payMoney counts hundredths of a 元; its
        // fen are kept, so 12050 shows as 120.5元.
        price_tv.setText(BigDecimal.valueOf(obj.payMoney, 2).stripTrailingZeros().toPlainString() + "元");
        cph_tv.setText(StringUtil.removeNull(obj.cardvehplate));
        ddh_tv.setText("订单号：" + StringUtil.removeNull(obj.applyNo));
        name_tv.setText(StringUtil.removeNull(obj.stationName));
        time_tv.setText(StringUtil.removeNull(obj.applyTime));

        // vehInspectType 0 selects the booking header and shows bookDate as yyyy-MM-dd followed by
        // bookTimeDesc. Any other value keeps applyTime under an application-time label. Either
        // branch replaces the time text set just above.
        if (obj.vehInspectType == 0) {
            head_rl.setBackgroundResource(R.drawable.linspection1_detail_head);
            time_label.setText("预约时间：");
            time_tv.setText(DateUtil.formatDate(obj.bookDate, "yyyy-MM-dd") + "  "
                    + StringUtil.removeNull(obj.bookTimeDesc));
        } else {
            head_rl.setBackgroundResource(R.drawable.linspection6_detail_head);
            time_label.setText("申请时间：");
            time_tv.setText(StringUtil.removeNull(obj.applyTime));
        }
        // The notice row is shown only when instructionNotify, after removeNull, is not the empty
        // string. Otherwise GONE also frees the row's space in the layout.
        if (!StringUtil.removeNull(obj.instructionNotify).equals("")) {
            ydnjwts_tv.setText(obj.instructionNotify);
            njwts_ly.setVisibility(View.VISIBLE);
        } else {
            njwts_ly.setVisibility(View.GONE);
        }
    }


}
