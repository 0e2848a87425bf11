/*
 * Lists tag groups: each row shows a group name and a grid of that group's tags, filled by the
 * inner TagAdapter. All grids share one selection held by the outer adapter: selectList holds
 * "tagName,groupName" keys, and mTagGroupName names the group the current picks belong to. Tapping
 * an unselected tag adds it only when no other group has picks and fewer than three tags are
 * picked. Tapping a selected tag removes it, and the group is cleared once nothing is left.
 * Callers read the picks through getSelectList and can preset them with the setters.
 */
package com.dranevo.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.bean.FactTag;
import com.dranevo.env.custom.MyCheckBox;
import com.dranevo.env.custom.MyGridView;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 标签分组列表适配器
 */
public class FGAdapter extends BaseAdapter {

    private Context mContext;
    private List<FactTag> mList;
    /**
     * An empty string means nothing is picked. It takes the group name of the first pick and is
     * emptied when the last pick is removed.
     */
    private String mTagGroupName = "";
    /**
     * Keys join tag and group with a comma: tag "A" in group "G" is stored as "A,G". The inner
     * adapters are non-static, so every grid reads and writes this same list.
     */
    private ArrayList<String> selectList = new ArrayList<>();

    public FGAdapter(Context mContext, List<FactTag> mList) {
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
            LayoutInflater inflator = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflator.inflate(R.layout.adapter_facttag_group, null);
        }
        final FactTag obj = mList.get(position);
        final TextView tagGroupName_tv = (TextView) ViewHolder.get(convertView, R.id.tagGroupName_tv);
        final MyGridView tag_gv = (MyGridView) ViewHolder.get(convertView, R.id.tag_gv);
        final String tagGroupName = StringUtil.removeNull(obj.tagGroupName);
        tagGroupName_tv.setText(tagGroupName);
        if (obj.tagNames != null && obj.tagNames.size() > 0) {
            // A new TagAdapter is built on every bind. The picks survive because they live in the
            // outer adapter, not in TagAdapter.
            TagAdapter tAdapter = new TagAdapter(mContext, obj.tagNames, tagGroupName);
            tag_gv.setAdapter(tAdapter);
            tag_gv.setVisibility(View.VISIBLE);
        } else {
            // A group with a null or empty tag list hides its grid instead of showing an empty
            // one.
            tag_gv.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Adapter for one group's grid. It keeps that group's tag names and the group name used to
     * build selection keys, and it reads and changes the outer selection state.
     */
    class TagAdapter extends BaseAdapter {

        private Context mContext;
        private List<String> mList;
        private String tagGroupName;

        public TagAdapter(Context mContext, List<String> stringList, String tagGroupName) {
            this.mContext = mContext;
            this.mList = stringList;
            this.tagGroupName = tagGroupName;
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
                LayoutInflater inflator = (LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflator
                        .inflate(R.layout.adapter_fact_tag, parent, false);
            }
            final ImageView checked_iv = (ImageView) ViewHolder.get(convertView, R.id.checked_iv);
            final MyCheckBox cb = (MyCheckBox) ViewHolder.get(convertView, R.id.tag_cb);
            final TextView tag_tv = (TextView) ViewHolder.get(convertView, R.id.tag_tv);
            final String tagName = StringUtil.removeNull(mList.get(position));
            //不显示复选框控件,显示textview
            cb.setVisibility(View.GONE);
            tag_tv.setVisibility(View.VISIBLE);
            tag_tv.setText("#" + tagName + "#");
            // The selected look is rebuilt from selectList on every bind, so a recycled cell shows
            // this tag's state. The view tag holds the group name when the tag is picked and null
            // otherwise, and the click handler uses it as the state flag.
            final boolean selected = selectList.contains(tagName + "," + tagGroupName);
            checked_iv.setVisibility(selected ? View.VISIBLE : View.GONE);
            tag_tv.setBackgroundResource(selected ? R.drawable.xzbq_box_bq3 : R.drawable.xzbq_box_bq);
            tag_tv.setTag(selected ? tagGroupName : null);
            tag_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The group check runs before the count check. Example: with three tags picked
                    // in group G, tapping a fourth G tag shows the limit toast, while tapping a
                    // tag in group H shows the same-type toast. With nothing picked, mTagGroupName
                    // is empty, so the first tap passes the group check.
                    if (StringUtil.removeNull(tag_tv.getTag()).equals("")) {//如果tag没有值，选择标签
                        if (!mTagGroupName.equals("") && !mTagGroupName.equals(tagGroupName)) {//已选标签属于其他分组
                            ToastUtil.showToast(mContext, "只能选择同一类型的标签");
                        } else if (selectList.size() >= 3) {
                            ToastUtil.showToast(mContext, "最多只能选择3个标签!");
                        } else {
                            mTagGroupName = tagGroupName;
                            checked_iv.setVisibility(View.VISIBLE);
                            tag_tv.setBackgroundResource(R.drawable.xzbq_box_bq3);
                            tag_tv.setTag(tagGroupName);
                            selectList.add(tagName + "," + tagGroupName);
                        }
                    } else {//如果tag有值，取消选择
                        checked_iv.setVisibility(View.GONE);
                        tag_tv.setBackgroundResource(R.drawable.xzbq_box_bq);
                        tag_tv.setTag(null);
                        // ArrayList.remove with a string removes the first equal key, so the count
                        // drops by one even if a key was somehow stored twice.
                        selectList.remove(tagName + "," + tagGroupName);
                        if (selectList.size() == 0) {
                            mTagGroupName = "";
                        }
                    }
                }
            });
            // The hidden checkbox gets the same text, and a listener that adds or removes the same
            // key when its checked state changes. That path skips the group and count checks and
            // leaves mTagGroupName unchanged.
            cb.setText("#" + tagName + "#");
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        checked_iv.setVisibility(View.VISIBLE);
                        selectList.add(tagName + "," + tagGroupName);
                    } else {
                        checked_iv.setVisibility(View.GONE);
                        selectList.remove(tagName + "," + tagGroupName);
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Returns the group of the current picks, or an empty string when nothing is picked.
     */
    public String getmTagGroupName() {
        return mTagGroupName;
    }

    /**
     * The click handler's one-group rule compares against this value, so when picks are preset
     * through setSelectList their group should be set here too.
     */
    public void setmTagGroupName(String mTagGroupName) {
        this.mTagGroupName = mTagGroupName;
    }

    public ArrayList<String> getSelectList() {
        return selectList;
    }

    /**
     * Replaces the shared list by reference. Cells bound afterwards, and their click handlers,
     * read and change the new list.
     */
    public void setSelectList(ArrayList<String> selectList) {
        this.selectList = selectList;
    }

    /**
     * Returns the group list given to the constructor, the same one the rows are bound from.
     */
    public List<FactTag> getmList() {
        return mList;
    }
}
