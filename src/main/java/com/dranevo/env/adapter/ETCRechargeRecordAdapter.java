/*
 * Shows recharge records in a pinned-header list grouped by day. Each header shows the day, the
 * record count with 次 appended and the total with 元 appended. Each row shows a date split into
 * MM-dd and HH:mm:ss, the inmoney amount parsed as a double, the client name, the plate and a
 * status text. The status comes from a success code and, for successful payments, a deposit code.
 * The default text colours of the status view are captured from the first inflated row and put
 * back on every bind, because one deposit state turns that text red.
 */
package com.dranevo.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.bean.VlifeBaseRecharge;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import za.co.immedia.pinnedheaderlistview.SectionedBaseAdapter;

/**
 * @description VLife缴费记录适配器
 */
public class ETCRechargeRecordAdapter extends SectionedBaseAdapter {

    private Context mContext;
    /**
     * Holds the state_tv text colours as the layout defines them, read once. Reapplying them on
     * each bind undoes the red set by getDepositeState on a recycled view.
     */
    private ColorStateList mStateColors;
    /**
     * Each VlifeBaseRecharge is one section: a day header with a count and a total. Its list
     * entries are read as VlifeRecharge when bound.
     */
    private List<VlifeBaseRecharge> mList = new ArrayList<>();

    public ETCRechargeRecordAdapter(Context context, List<VlifeBaseRecharge> list) {
        mContext = context;
        // The caller's list reference is kept as is, so sections follow that list's current
        // contents.
        this.mList = list;
    }

    @Override
    public Object getItem(int section, int position) {
        return mList.get(section).getList().get(position);
    }

    @Override
    public long getItemId(int section, int position) {
        // The id is only the position inside its section, so ids repeat across sections.
        return position;
    }

    @Override
    public int getSectionCount() {
        return mList.size();
    }

    @Override
    public int getCountForSection(int section) {
        return mList.get(section).getList().size();
    }

    @SuppressLint("InflateParams")
    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflator.inflate(R.layout.adapter_etc_recharge, null);
            // The colours are captured only from the first freshly inflated row, before any bind
            // has changed that row's colour.
            if (mStateColors == null) {
                mStateColors = ((TextView) ViewHolder.get(view, R.id.state_tv)).getTextColors();
            }
        }
        TextView day_tv = (TextView) ViewHolder.get(view, R.id.day_tv);
        TextView time_tv = (TextView) ViewHolder.get(view, R.id.time_tv);
        String day = StringUtil.removeNull(mList.get(section).getList().get(position).getTime());
        if (!day.equals("")) {
            // Both fields come from the same time string: convertStrToDate gives the day shown as
            // MM-dd, and getDateByStr gives the clock shown as HH:mm:ss.
            day_tv.setText(DateUtil.formatDate(DateUtil.convertStrToDate(day), "MM-dd"));
            time_tv.setText(DateUtil.formatDate(DateUtil.getDateByStr(day), "HH:mm:ss"));
        }
        TextView sjje_tv = (TextView) ViewHolder.get(view, R.id.sjje_tv);
        // The amount goes through Double.parseDouble, so "50" shows as "50.0". A null value throws
        // NullPointerException and non-numeric text throws NumberFormatException.
        double d = Double.parseDouble(mList.get(section).getList().get(position).getInmoney());
        sjje_tv.setText(String.valueOf(d));
        String clientname = StringUtil.removeNull(mList.get(section).getList().get(position).getClientname());
        TextView czje_tv = (TextView) ViewHolder.get(view, R.id.czje_tv);
        czje_tv.setText(clientname);
        TextView cph_tv = (TextView) ViewHolder.get(view, R.id.cph_tv);
        cph_tv.setText(mList.get(section).getList().get(position).getCardvehplate());
        TextView state_tv = (TextView) ViewHolder.get(view, R.id.state_tv);
        // The colour is reset before the status is chosen, so only a deposit code of "0" can leave
        // this row red.
        if (mStateColors != null) {
            state_tv.setTextColor(mStateColors);
        }
        String isState = StringUtil.removeNull(mList.get(section).getList().get(position).getIsSuccess());
        String isDeposite = StringUtil.removeNull(mList.get(section).getList().get(position).getIsDeposite());
        // isState is overwritten with display text inside each branch, so after one branch fires
        // the later numeric checks cannot match. For example, code "1" with deposit "1" shows
        // 充值成功, and code "1" with an empty deposit shows 支付成功. A code outside 0 to 4 sets no text.
        if (isState.equals("1")) {
            isState = "支付成功";
            // For code "1" a non-empty isDeposite lets the deposit state decide the text.
            if (!isDeposite.equals("")) {
                isState = getDepositeState(isDeposite, state_tv);
            }
            state_tv.setText(isState);
        }
        if (isState.equals("2")) {
            isState = "支付撤销";
            state_tv.setText(isState);
        }
        if (isState.equals("3")) {
            isState = "充值中";
            state_tv.setText(isState);
        }
        if (isState.equals("4")) {
            isState = "退货";
            state_tv.setText(isState);
        }
        if (isState.equals("0")) {
            isState = "支付失败";
            state_tv.setText(isState);
        }
        return view;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflator.inflate(R.layout.adapter_travelrecord_month, null);
        }
        TextView month_text = (TextView) ViewHolder.get(view, R.id.month_text);
        TextView count_text = (TextView) ViewHolder.get(view, R.id.count_text);
        TextView pay_text = (TextView) ViewHolder.get(view, R.id.pay_text);
        // The header takes its three texts from the section object; count and total are shown as
        // given, with only the unit suffix added.
        month_text.setText(mList.get(section).getDay());
        count_text.setText(mList.get(section).getCount() + "次");
        pay_text.setText(mList.get(section).getTotal() + "元");
        return view;
    }

    /**
     * Maps a deposit code to status text: "0" shows 待圈存 and turns the text red, "1" shows 充值成功,
     * "2" shows 圈存中. Any other code keeps the default 支付成功. The colour change is why getItemView
     * resets colours on each bind.
     */
    private String getDepositeState(String d, TextView state_tv) {
        String str = "支付成功";
        if (d.equals("0")) {
            state_tv.setTextColor(Color.parseColor("#ff0000"));
            str = "待圈存";
        }
        if (d.equals("1")) {
            str = "充值成功";
        }
        if (d.equals("2")) {
            str = "圈存中";
        }
        return str;
    }
}
