/*
 * Shows tag strings as checkboxes in a RecyclerView and records the checked ones in selectList,
 * which is the caller's list itself. Binding checks a box when its tag is found in selectList.
 * Tapping adds or removes the tag, and a fifth selection is refused with a toast.
 */
package com.travel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;

import java.util.List;

public class TravelSelectActivityTagAdapter extends
        RecyclerView.Adapter<TravelSelectActivityTagAdapter.ViewHolder> {

    /**
     * Public and the caller's own list, so taps change the caller's data directly. It must not be
     * null or hold null entries, since binding calls equals on each one.
     */
    public List<String> selectList;
    private List<String> mList;
    private Context context;

    public TravelSelectActivityTagAdapter(Context context, List<String> allList,List<String> selectList) {
        this.context = context;
        this.mList = allList;
        this.selectList = selectList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.travel_adapter_select_activity_tag, parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final String tagName = StringUtil.removeNull(mList.get(position));
        // Resetting first keeps a recycled box unchecked unless its tag matches; the loop stops at
        // the first match.
        holder.activity_tag_cb.setChecked(false);
        for(int i=0;i<selectList.size();i++){
            String str = selectList.get(i);
            if(str.equals(tagName)){
                holder.activity_tag_cb.setChecked(true);
                break;
            } else {
                holder.activity_tag_cb.setChecked(false);
            }
        }
        holder.activity_tag_cb.setText(tagName);

        holder.activity_tag_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // By the time onClick runs the CheckBox has already toggled, so isChecked reports
                // the new state.
                if(holder.activity_tag_cb.isChecked()){
                    // More than three means four are already chosen. With 4 selected, a fifth tap
                    // unchecks the box again and the list stays at 4.
                    if(selectList.size()>3){
                        ToastUtil.showToast(context,"最多只能选择4个标签!");
                        holder.activity_tag_cb.setChecked(false);
                    }else{
                        selectList.add(tagName);
                    }
                }else{
                    // remove(Object) drops only the first entry equal to the tag.
                    selectList.remove(tagName);
                }
            }
        });

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions.
        return position;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox activity_tag_cb;

        public ViewHolder(View itemView) {
            super(itemView);
            activity_tag_cb = (CheckBox) itemView.findViewById(R.id.activity_tag_cb);

        }
    }

}
