/*
 * Shows a user's own submissions as rows and picks the title, status icon and default reply from
 * each submission's type mark. Type "1" rows show the type-name views and a two-state review icon.
 * Type "2" rows hide those views and map four status codes to their own icons. Views are looked up
 * through the ViewHolder.get utility on each bind.
 */
package com.dranevo.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.bean.Contribution;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.List;

public class MyContributeAdapter extends BaseAdapter {
    private Context mContext;
    private List<Contribution> mList;

    public MyContributeAdapter(Context mContext, List<Contribution> mList) {
        this.mContext = mContext;
        this.mList = mList;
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

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent
                    .getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflator.inflate(R.layout.adapter_mycontribute, null);
        }
        TextView title_tv = ViewHolder.get(convertView, R.id.title);
        TextView type_tv = ViewHolder.get(convertView, R.id.type);
        TextView t1 = ViewHolder.get(convertView, R.id.t1);
        TextView date_tv = ViewHolder.get(convertView, R.id.date);
        TextView desc_tv = ViewHolder.get(convertView, R.id.desc);
        TextView feedback_tv = ViewHolder.get(convertView, R.id.feedback);
        ImageView state_iv = ViewHolder.get(convertView, R.id.state_iv);

        // Values are read once from the Contribution at this position; a removeNull result equal
        // to the empty string is treated as missing text.
        String typeMark = StringUtil.removeNull(mList.get(position).getType());
        String title = "";
        String date = StringUtil.removeNull(mList.get(position).getTime());
        String desc = StringUtil.removeNull(mList.get(position).getContent());
        String feedback = StringUtil.removeNull(mList.get(position).getFeedback());
        int status = mList.get(position).getStatus();
        // For type mark "1", status 1 selects the done-review icon, and every other status,
        // including 0, selects the pending icon.
        if (typeMark.equals("1")) {
            title = "爆料";
            t1.setVisibility(View.VISIBLE);
            type_tv.setVisibility(View.VISIBLE);
            switch (status) {
                case 0:
                    state_iv.setImageResource(R.drawable.c_icon_to_audit);
                    break;
                case 1:
                    state_iv.setImageResource(R.drawable.c_icon_done_audit);
                    break;
                default:
                    state_iv.setImageResource(R.drawable.c_icon_to_audit);
                    break;
            }

            int type_detail = mList.get(position).getDetailType();
            // The switch has only a default branch, so for this type an empty feedback is always
            // replaced by a fixed thank-you message, whatever the detail type.
            switch (type_detail) {
                default:
                    if (feedback.equals("")) {
                        feedback = "感谢您的爆料，出行安全靠大家！";
                    }
                    break;
            }


        } else if (typeMark.equals("2")) {
            title = "意见反馈";
            // INVISIBLE rather than GONE keeps the space of the hidden views, so the row layout
            // does not shift between the two types.
            t1.setVisibility(View.INVISIBLE);
            type_tv.setVisibility(View.INVISIBLE);
            // Statuses 0 to 3 each pick their own icon; any other value falls back to the same
            // icon as 0.
            switch (status) {
                case 0:
                    state_iv.setImageResource(R.drawable.c_icon_send);
                    break;
                case 1:
                    state_iv.setImageResource(R.drawable.c_icon_audit);
                    break;
                case 2:
                    state_iv.setImageResource(R.drawable.c_icon_adopt);
                    break;
                case 3:
                    state_iv.setImageResource(R.drawable.c_icon_no_adopt);
                    break;
                default:
                    state_iv.setImageResource(R.drawable.c_icon_send);
                    break;
            }
            // An empty reply is replaced by a fixed message thanking the user for the feedback.
            if (feedback.equals("")) {
                feedback = "您的意见是我们前进的动力，行云天下非常感谢您的参与！";
            }
        }

        // A type mark other than "1" or "2" reaches this point with an empty title, having skipped
        // the visibility, icon and default-reply steps.
        title_tv.setText(title);
        type_tv.setText(StringUtil.removeNull(mList.get(position).getTypeName()));
        date_tv.setText(date);
        desc_tv.setText(desc);
        feedback_tv.setText(feedback);
        return convertView;
    }
}
