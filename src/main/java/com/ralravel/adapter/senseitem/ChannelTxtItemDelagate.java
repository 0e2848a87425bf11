/*
 * Binds list rows for senses whose content has media type 8, drawing the shared text block and
 * then the channel block through the base class helpers.
 */
package com.ralravel.adapter.senseitem;

import android.content.Context;

import com.dranevo.env.R;
import com.ralravel.adapter.recyclerview.base.RecycleViewHolder;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.plain.nano.ChannelViewStyle;

public class ChannelTxtItemDelagate extends SenseViewDelegate {

	public ChannelTxtItemDelagate(SenseActionListener listener, HeaderDisplayStrategy headerStrategy,
			boolean inChannelDetails)
	{
		super(listener, headerStrategy, inChannelDetails);
	}

	@Override
	public int getItemViewLayoutId() {
		return R.layout.adapter_sense_channel_txt_item;
	}

	@Override
	public boolean isForViewType(Sense item, int position) {
		// A null content returns false here instead of being dereferenced, so such items fall
		// through to other delegates.
		return (item.content != null && item.content.getMediaType() == 8);
	}

	@Override
	protected void bindContentUI(Context context, RecycleViewHolder holder, Sense sense, int position, ChannelViewStyle viewStyle) {

		showTextContent(holder, sense, position);
		showChannel(context, holder, sense);
	}
}
