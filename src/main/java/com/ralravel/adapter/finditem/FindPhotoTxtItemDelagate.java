/*
 * Binds type-1 items whose photo string holds a single entry, with no comma, showing their text
 * and one image through inherited helpers.
 */
package com.ralravel.adapter.finditem;

import android.content.Context;

import com.dranevo.env.R;
import com.ralravel.adapter.recyclerview.base.RecycleViewHolder;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.plain.nano.ChannelViewStyle;

/**
 * 新建文字+图片文件
 */
public class FindPhotoTxtItemDelagate extends FindViewDelegate {


    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_find_photo_txt_item;
    }

    //所需判断的类型
    @Override
    public boolean isForViewType(Sense item, int position) {
        // Example: "a.jpg" matches here while "a.jpg,b.jpg" goes to FindPhotosTxtItemDelagate;
        // both tests need photo to be non-null.
        return null == item.content
                ? false : item.content.getMediaType() == 1
                && null != item.content.photo
                && !item.content.photo.getPhoto().contains(",");
    }

    @Override
    protected void bindContentUI(final Context context, final RecycleViewHolder holder, final Sense sense, final int position, ChannelViewStyle channelViewStyle) {
        showTextContent(holder, sense, position);
        showImg(context, holder, sense);
    }

}
