/*
 * Binds items with media type 8, showing their text and a channel block through helpers inherited
 * from FindViewDelegate.
 */
package com.ralravel.adapter.finditem;

import android.content.Context;

import com.dranevo.env.R;
import com.ralravel.adapter.recyclerview.base.RecycleViewHolder;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.plain.nano.ChannelViewStyle;

/**
 * 新建channel
 */
public class FindChannelTxtItemDelagate extends FindViewDelegate {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_find_channel_txt_item;
    }

    @Override
    public boolean isForViewType(Sense item, int position) {
        // Null content returns false, leaving those items to the empty delegate.
        return null == item.content ? false : item.content.getMediaType() == 8;
    }

    @Override
    protected void bindContentUI(final Context context, final RecycleViewHolder holder, final Sense sense,
                                 final int position, ChannelViewStyle channelViewStyle) {
        showTextContent(holder, sense, position);
        // The context is passed on because the channel block, unlike the text, needs it.
        showChannel(context, holder, sense);
    }
}
