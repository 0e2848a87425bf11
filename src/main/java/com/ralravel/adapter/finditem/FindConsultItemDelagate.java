/*
 * Binds items with media type 16 and non-empty text, showing the text and a consult image through
 * inherited helpers.
 */
package com.ralravel.adapter.finditem;

import android.content.Context;

import com.dranevo.env.R;
import com.ralravel.adapter.recyclerview.base.RecycleViewHolder;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.plain.nano.ChannelViewStyle;

/**
 * 新建文字+咨询文字表述文件
 */
public class FindConsultItemDelagate extends FindViewDelegate {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_find_consult_item;
    }

    //有文字, 有咨询文字表述文件
    @Override
    public boolean isForViewType(Sense item, int position) {
        // Type 16 alone is not enough: the text must be non-empty, and equals is called on
        // getTxt(), so it must return a string rather than null.
        return null == item.content ? false : !item.content.getTxt().equals("")
                && item.content.getMediaType() == 16;
    }

    @Override
    protected void bindContentUI(final Context context, final RecycleViewHolder holder, final Sense sense,
                                 final int position, ChannelViewStyle channelViewStyle) {
        showTextContent(holder, sense, position);
        showConsultImg(context, holder, sense);
    }
}
