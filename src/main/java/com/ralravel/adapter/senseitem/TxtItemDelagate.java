/*
 * Binds plain-text feed rows: a Sense with media type 0 gets the text layout and only the base
 * delegate's shared text content.
 */
package com.ralravel.adapter.senseitem;

import android.content.Context;

import com.dranevo.env.R;
import com.ralravel.adapter.recyclerview.base.RecycleViewHolder;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.plain.nano.ChannelViewStyle;

public class TxtItemDelagate extends SenseViewDelegate {

    public TxtItemDelagate(SenseActionListener senseActionListener, HeaderDisplayStrategy headerDisplayStrategy, boolean isFromChannelDetailPage) {
        super(senseActionListener, headerDisplayStrategy, isFromChannelDetailPage);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_sense_txt_item;
    }

    @Override
    public boolean isForViewType(Sense item, int position) {
        return item.content.getMediaType() == 0;
    }

    @Override
    protected void bindContentUI(Context context, RecycleViewHolder holder, final Sense sense, final int position, ChannelViewStyle channelViewStyle) {
        // No media controls or listeners are set up, so binding this row never touches the audio
        // player.
        showTextContent(holder, sense, position);
    }
}
