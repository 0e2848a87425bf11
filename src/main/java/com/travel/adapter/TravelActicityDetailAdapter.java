/*
 * Lists Content blocks, showing each as text or an image according to its media type. In edit mode
 * (type 0) the user can change a block's text in a dialog or delete a block after confirming. Rows
 * are recycled through convertView and ViewHolder.get, so each bind sets the visibility of the
 * views it uses. Edits write straight into the Content objects held in mList. Deletion removes the
 * entry from that same list and then refreshes the adapter.
 */
package com.travel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.travel.widget.EditContentDialog;
import com.travel.widget.ShowGiveUpDialog;
import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.utils.VlifeUtil;
import com.ralravel.config.ZingCommonConfig;
import com.ralravel.model.protobuf.composite.nano.Content;
import com.ralravel.utils.WebImageUtil;

import java.io.File;
import java.util.List;

public class TravelActicityDetailAdapter extends BaseAdapter {
    private Context mContext;
    private List<Content> mList;
    /**
     * Read both while binding and when text is tapped, so after changing it the caller must call
     * notifyDataSetChanged to update the delete buttons.
     */
    private int type=0;  //0:编辑 1:详情
    public TravelActicityDetailAdapter(Context context, List<Content> list) {
        mContext = context;
        this.mList = list;
    }
    public void setType(int type){
        this.type=type;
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
            LayoutInflater mInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.travel_adapter_activity_edit, null);
        }
        TextView text = ViewHolder.get(convertView, R.id.text);
        ImageView image = ViewHolder.get(convertView, R.id.image);
        TextView delete_tv = ViewHolder.get(convertView, R.id.delete_tv);
        if(type==0){
            delete_tv.setVisibility(View.VISIBLE);
        }else {
            delete_tv.setVisibility(View.GONE);
        }
        final Content content=mList.get(position);
        // Media type 0 is text, 1 is a photo (only when photo is set), and 4 hides both views; any
        // other type leaves the recycled row's visibility as it was.
        if(content!=null&&content.getMediaType()==0){
            text.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
            text.setText(StringUtil.removeNull(content.getTxt()));
        }else if(content!=null&&content.getMediaType()==1&&content.photo!=null){
            text.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            String path=StringUtil.removeNull(content.photo.getPhoto());
            // This local shadows the mode field. A result of 0 loads the path as a File from disk;
            // 1 first converts the path with getWebImgutl; any other value loads nothing.
            int type= ZingCommonConfig.checkIsLocationPicture(path);
            if(type==0){
                File f=new File(path);
                VlifeUtil.setDrawable(f,R.mipmap.zwt5_2,image,mContext);
            }else if(type==1){
                VlifeUtil.setDrawable(WebImageUtil.getWebImgutl(path,1),R.mipmap.zwt5_2,image,mContext);
            }
        }else if(content!=null&&content.getMediaType()==4){
            text.setVisibility(View.GONE);
            image.setVisibility(View.GONE);
        }
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Text can be edited only in edit mode, and the mode is checked when the text is
                // tapped, not when the row is bound.
                if(type!=0||content==null){
                    return;
                }
                final EditContentDialog contentDialog=new EditContentDialog(mContext,"文字编辑","描述活动详情...","确定",R.style.BaseDialogStyle);
                contentDialog.setOnClickListener(new EditContentDialog.OnClickListener() {
                    @Override
                    public void getContent(String contentStr) {
                        // The dialog's result is written into the same Content object that mList
                        // holds.
                        content.setTxt(StringUtil.removeNull(contentStr));
                    }
                });
                contentDialog.show();
                // Set after show(), so the dialog opens prefilled with the block's current text.
                contentDialog.setContentText(StringUtil.removeNull(content.getTxt()));
            }
        });
        delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ShowGiveUpDialog giveUpDialog=new ShowGiveUpDialog(mContext,"您确定删除此内容吗","确定","取消");
                giveUpDialog.setOnClickListener(new ShowGiveUpDialog.OnClickListener() {
                    @Override
                    public void giveUp() {
                        // Removes the captured Content from the backing list through its iterator,
                        // then rebinds every row.
                        VlifeUtil.iteratorDelete(mList.iterator(),content);
                        notifyDataSetChanged();
                    }
                });
                giveUpDialog.show();
            }
        });
        return convertView;
    }
}
