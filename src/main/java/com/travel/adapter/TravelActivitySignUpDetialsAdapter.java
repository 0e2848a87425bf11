/*
 * Backs a list of sign-up participants. getCount and getItem read straight from the list passed
 * in. getView inflates a row or reuses one, looks up its views through ViewHolder.get, and fills
 * in the name, mobile number and ID number. The list is held by reference, so a caller that
 * changes it must call notifyDataSetChanged itself. The delete icon is hidden on every row.
 */
package com.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;
import com.ralravel.model.protobuf.plain.nano.Participant;

import java.util.List;

/**
 * 报名详情里的参与人列表（只显示，不能删除）
 */
public class TravelActivitySignUpDetialsAdapter extends BaseAdapter {

    private Context mContext;
    private List<Participant> mList;

    public TravelActivitySignUpDetialsAdapter(Context context, List<Participant> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the row root's layout params are not resolved
            // against the list. A recycled convertView skips this and is simply refilled below.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.travel_adapter_activity_sign_up, null);
        }
        TextView name_tv = ViewHolder.get(convertView, R.id.name_tv);
        TextView phone_tv = ViewHolder.get(convertView, R.id.phone_tv);
        LinearLayout idCard_ly = ViewHolder.get(convertView, R.id.idCard_ly);
        TextView idCard_et = ViewHolder.get(convertView, R.id.idCard_et);
        ImageView delete_iv = ViewHolder.get(convertView, R.id.delete_iv);

        Participant participant = mList.get(position);
        name_tv.setText(StringUtil.removeNull(participant.getName()));
        phone_tv.setText(StringUtil.removeNull(participant.getMobile()));
        // Each field goes through StringUtil.removeNull before use. The ID result is then tested
        // for emptiness, so a participant without an ID hides the whole ID block.
        String idCard = StringUtil.removeNull(participant.getIdentityCard());
        // 身份证号只在填写过时显示
        if (idCard.equals("")) {
            // GONE rather than INVISIBLE, so the row shrinks. The else branch must set VISIBLE
            // again because a recycled row may arrive with the block hidden.
            idCard_ly.setVisibility(View.GONE);
        } else {
            idCard_ly.setVisibility(View.VISIBLE);
            idCard_et.setText(idCard);
        }
        // The row layout includes a delete icon, and it is hidden on every bind, whether the row
        // is fresh or recycled.
        delete_iv.setVisibility(View.GONE);
        return convertView;
    }
}
