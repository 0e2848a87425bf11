/*
 * Binds the placeholder row shown for media type -2. Every override except bindContentUI only
 * calls the superclass, so headers, actions and footers behave as in SenseViewDelegate. The
 * content part shows an optional image and a message taken from fields of the sense itself.
 */
package com.ralravel.adapter.senseitem;

import android.content.Context;

import com.dranevo.env.R;
import com.ralravel.adapter.recyclerview.base.RecycleViewHolder;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.plain.nano.ChannelViewStyle;
import com.ralravel.model.protobuf.plain.nano.SenseFoot;

/**
 * <p/>
 *
 * 默认背景
 */
public class EmptyItemDelagate extends SenseViewDelegate {

    public EmptyItemDelagate(SenseActionListener listener,
                             HeaderDisplayStrategy headerStrategy, boolean inChannelDetails)
    {
        super(listener, headerStrategy, inChannelDetails);
    }

    @Override
    public int getItemViewLayoutId()
    {
        return R.layout.adapter_sense_empty_item;
    }

    @Override
    public boolean isForViewType(Sense item, int position)
    {
        // Only the sentinel media type -2 selects this row.
        return item.content.getMediaType() == -2;
    }

    /**
     * This and the other pass-through overrides below add no behavior; removing them would not
     * change output.
     */
    @Override
    public void convert(Context context, RecycleViewHolder holder,
                        Sense sense, int position) {
        super.convert(context, holder, sense, position);
    }

    @Override
    protected void bindActionUI(RecycleViewHolder holder, Sense sense,
                                ChannelViewStyle viewStyle, int senseType) {
        super.bindActionUI(holder, sense, viewStyle, senseType);
    }

    @Override
    protected void bindDefaultFooterTips(RecycleViewHolder holder,
                                         Sense sense, ChannelViewStyle viewStyle) {
        super.bindDefaultFooterTips(holder, sense, viewStyle);
    }

    @Override
    protected void bindContentUI(Context context, RecycleViewHolder holder,
                                 Sense sense, int position, ChannelViewStyle viewStyle) {
        // A null sense leaves both views as the layout or the previous bind left them.
        if (sense != null) {
            // getViews is used as a drawable resource id; zero keeps whatever image the view
            // already holds.
            if (sense.getViews() != 0) {
                holder.setImageResource(R.id.img_iv, sense.getViews());
            }
            // A non-null, non-empty channel id is shown as the message text; otherwise the row
            // falls back to the zing_sense_empty string.
            if (null != sense.getChannelId() && !sense.getChannelId().equals("")) {
                holder.setText(R.id.tv_empty, sense.getChannelId());
            } else {
                holder.setText(R.id.tv_empty,context.getResources().
                        getString(R.string.zing_sense_empty));
            }
        }
    }

    @Override
    public void bindCustomFooterTips(RecycleViewHolder holder, Sense sense,
                                     SenseFoot footInfo, ChannelViewStyle viewStyle) {
        super.bindCustomFooterTips(holder, sense, footInfo, viewStyle);
    }

    @Override
    public void bindFooterUI(Context context, RecycleViewHolder holder,
                             Sense sense, int position, ChannelViewStyle viewStyle) {
        super.bindFooterUI(context, holder, sense, position, viewStyle);
    }

}
