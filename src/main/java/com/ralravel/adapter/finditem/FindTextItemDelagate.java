/*
 * Binds items with media type 0, showing only their text through the inherited showTextContent.
 */
package com.ralravel.adapter.finditem;

import android.content.Context;

import com.dranevo.env.R;
import com.ralravel.adapter.recyclerview.base.RecycleViewHolder;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.plain.nano.ChannelViewStyle;

/**
 * 新建文字文件
 */
public class FindTextItemDelagate extends FindViewDelegate {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_find_txt_item;
    }

    //所需判断的类型
    @Override
    public boolean isForViewType(Sense item, int position) {
        // Same null guard as the other delegates, written with &&: null content gives false.
        return item.content != null && item.content.getMediaType() == 0;
    }

    @Override
    protected void bindContentUI(final Context context, final RecycleViewHolder holder, final Sense sense, final int position, ChannelViewStyle channelViewStyle) {
        showTextContent(holder, sense, position);
    }
}
