/*
 * Binds type-1 items whose photo string contains a comma, showing their text and handing the whole
 * photo string to the inherited setImgsApdater for the image grid.
 */
package com.ralravel.adapter.finditem;

import android.content.Context;

import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;
import com.ralravel.adapter.recyclerview.base.RecycleViewHolder;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.plain.nano.ChannelViewStyle;

/**
 * 新建文字+多张图片文件
 */
public class FindPhotosTxtItemDelagate extends FindViewDelegate {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_find_photos_txt_item;
    }

    //所需判断的类型
    @Override
    public boolean isForViewType(Sense item, int position) {
        // Exact complement of the single-photo test for non-null photos, so each such item matches
        // one of the two delegates.
        return null == item.content
                ? false : item.content.getMediaType() == 1
                && null != item.content.photo
                && item.content.photo.getPhoto().contains(",");
    }

    @Override
    protected void bindContentUI(final Context context, final RecycleViewHolder holder, final Sense sense, final int position, ChannelViewStyle channelViewStyle) {
        showTextContent(holder, sense, position);
        // The comma-joined string is passed whole, after removeNull.
        String imgurl = StringUtil.removeNull(sense.content.photo.getPhoto());
        setImgsApdater(context, imgurl, holder);

    }
}
