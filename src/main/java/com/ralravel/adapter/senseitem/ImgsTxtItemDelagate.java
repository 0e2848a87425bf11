/*
 * Binds rows for media type 1 whose photo string lists several photos, drawing the text block and
 * then the image group.
 */
package com.ralravel.adapter.senseitem;

import android.content.Context;

import com.dranevo.env.R;
import com.ralravel.adapter.recyclerview.base.RecycleViewHolder;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.plain.nano.ChannelViewStyle;

/**
 * <p/>
 * 前提该tab项目 img + txt
 * 多张标签项目
 */
public class ImgsTxtItemDelagate extends SenseViewDelegate {

    public ImgsTxtItemDelagate(SenseActionListener listener, HeaderDisplayStrategy headerStrategy,
                               boolean inChannelDetails)
    {
        super(listener, headerStrategy, inChannelDetails);
    }

    @Override
    public int getItemViewLayoutId()
    {
        return R.layout.adapter_sense_imgs_txt_item;
    }

    @Override
    public boolean isForViewType(Sense item, int position)
    {
        // The comma test is the complement of ImgTxtItemDelagate's: "a.jpg" goes there, while
        // "a.jpg,b.jpg" comes here.
        return item.content.getMediaType() == 1 && item.content.photo != null && item.content.photo.getPhoto().contains(",");
    }

    @Override
    protected void bindContentUI(Context context, RecycleViewHolder holder, Sense sense, int position, ChannelViewStyle viewStyle)
    {
        showTextContent(holder, sense, position);
        // The text is bound first and the photo group second, through a base class helper.
        setImgsApdater(context, sense, holder);
    }
}
