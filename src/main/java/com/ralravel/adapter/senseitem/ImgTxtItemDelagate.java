/*
 * Binds rows for media type 1 that carry exactly one photo, drawing the text block and then the
 * single image with the base class helpers.
 */
package com.ralravel.adapter.senseitem;

import android.content.Context;

import com.dranevo.env.R;
import com.ralravel.adapter.recyclerview.base.RecycleViewHolder;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.plain.nano.ChannelViewStyle;

/**
 * <p/>
 * 前提该tab项目 img
 * 一张标签项目
 */
public class ImgTxtItemDelagate extends SenseViewDelegate {

    public ImgTxtItemDelagate(SenseActionListener listener, HeaderDisplayStrategy headerStrategy,
                              boolean inChannelDetails)
    {
        super(listener, headerStrategy, inChannelDetails);
    }

    @Override
    public int getItemViewLayoutId()
    {
        return R.layout.adapter_sense_img_txt_item;
    }

    @Override
    public boolean isForViewType(Sense item, int position)
    {
        // A comma in the photo string marks several photos, which ImgsTxtItemDelagate takes
        // instead; so any type 1 item with a photo matches exactly one of the two, and one without
        // a photo matches neither.
        return item.content.getMediaType() == 1 && item.content.photo != null && !item.content.photo.getPhoto().contains(",");
    }

    @Override
    protected void bindContentUI(Context context, RecycleViewHolder holder, Sense sense, int position, ChannelViewStyle viewStyle)
    {

        showTextContent(holder, sense, position);
        showImg(context, holder, sense);
    }
}
