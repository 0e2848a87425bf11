/*
 * Binds sign-in records to a RecyclerView, one item per SigninDescription, showing a signed-in
 * state text and a label.
 */
package com.travel.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;
import com.ralravel.trip.model.protobuf.plain.nano.SigninDescription;

import java.util.List;

/**
 * 钱包页的签到记录（横向一排，每天一项：是否已签到和日期标签，今天用主色标出）
 */
public class SignAdapter extends RecyclerView.Adapter<SignAdapter.ViewHolder> {

    private List<SigninDescription> mList;
    private Context context;

    public SignAdapter(List<SigninDescription> list, Context context) {
        this.mList = list;
        this.context = context;
    }

    /**
     * 把第 position 项滚到列表最前面
     */
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView recyclerView, int position) {
        // An offset of 0 puts the item's start at the list's start edge.
        manager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_adapter_sign, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SigninDescription sd = mList.get(position);
        // Only 1 counts as signed in; any other value shows the not-signed text.
        holder.sign_state_tv.setText(sd.getIsSignin() == 1 ? "已签到" : "未签到");
        holder.sign_label_tv.setText(StringUtil.removeNull(sd.getLabel()));
        // A color is set on every bind in both branches, so a recycled holder that last showed
        // today's item does not keep the main color.
        int color = context.getResources().getColor(sd.getIsToday() == 1 ? R.color.mainc : R.color.word9_color);
        holder.sign_state_tv.setTextColor(color);
        holder.sign_label_tv.setTextColor(color);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView sign_state_tv;
        TextView sign_label_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder and reused on each bind.
            sign_state_tv = (TextView) itemView.findViewById(R.id.sign_state_tv);
            sign_label_tv = (TextView) itemView.findViewById(R.id.sign_label_tv);
        }
    }
}
