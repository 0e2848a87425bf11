/*
 * Renders the content blocks of an activity's detail, where each row shows either a text block or
 * a single picture. Binding switches on the block's media type: type 0 shows text, type 1 with a
 * photo shows an image loaded from a local file or from the web, and type 4 hides both. The row
 * layout also has a delete control, which binding hides. The list passed in is held by reference.
 */
package com.travel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.ralravel.config.ZingCommonConfig;
import com.ralravel.model.protobuf.composite.nano.Content;
import com.ralravel.utils.WebImageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情 内容adapter
 */
public class ActivityDetailAdapter extends RecyclerView.Adapter<ActivityDetailAdapter.ViewHolders> {

    Context context;
    List<Content> mList = new ArrayList<>();

    public ActivityDetailAdapter(Context context, List<Content> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public ViewHolders onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_adapter_activity_edit, parent, false);
        return new ViewHolders(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolders holder, final int i) {

        // A null entry is skipped entirely, leaving the recycled row showing whatever it last
        // displayed.
        Content bean=mList.get(i);
        if(bean!=null){
            if(bean.getMediaType()==0){
                holder.text.setVisibility(View.VISIBLE);
                holder.image.setVisibility(View.GONE);

                holder.text.setText( StringUtil.removeNull(bean.getTxt()));
            }else if(bean.getMediaType()==1 && bean.photo!=null){
                holder.text.setVisibility(View.GONE);
                holder.image.setVisibility(View.VISIBLE);
                String imagePath = StringUtil.removeNull(bean.photo.getPhoto());

                // 0: local file, 1: web image
                int type = ZingCommonConfig.checkIsLocationPicture(imagePath);
                // Any other classification value loads nothing, so the image view keeps the
                // picture from its previous binding.
                if (type == 0) {
                    File file = new File(imagePath);
                    VlifeUtil.setDrawable( file, R.mipmap.zwt5_2,   holder.image, context);
                } else if (type == 1) {
                    VlifeUtil.setDrawable(
                            WebImageUtil.getWebImgutl(imagePath, 1), R.mipmap.zwt5_2,
                            holder.image, context);
                }
            }else if(bean.getMediaType()==4){
                holder.text.setVisibility(View.GONE);
                holder.image.setVisibility(View.GONE);
            }

            // The delete control is hidden for every non-null block, whatever its type.
            holder.delete_tv.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class ViewHolders extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView text,delete_tv;

        public ViewHolders(View itemView) {
            super(itemView);

            image=(ImageView) itemView.findViewById(R.id.image);
            text=(TextView) itemView.findViewById(R.id.text);
            delete_tv = (TextView) itemView.findViewById(R.id.delete_tv);
        }
    }
}
