/*
 * Matches only items without content and fills the placeholder view with the channel's
 * null-channel sticker, loaded through Fresco.
 */
package com.ralravel.adapter.finditem;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;
import com.ralravel.adapter.recyclerview.base.RecycleViewHolder;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.plain.nano.ChannelViewStyle;
import com.ralravel.utils.FrescoUtil;
import com.ralravel.utils.WebImageUtil;

/**
 * 空白文字文件 分类空白
 */
public class FindEmptyItemDelagate extends FindViewDelegate {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.zingchannel_adapter_f_empty;
    }

    //所需判断的类型
    @Override
    public boolean isForViewType(Sense item, int position) {
        // The one delegate here that accepts null content; every other one returns false for it.
        return null == item.content ? true : false;
    }

    @Override
    protected void bindContentUI(final Context context, final RecycleViewHolder holder, final Sense sense, final int position, ChannelViewStyle channelViewStyle) {
        // removeNull is applied to the sticker path and again to the resolved URL, built with size
        // argument 3; sense.channel is read directly, so it must be set.
        String url = StringUtil.removeNull(WebImageUtil.getWebImgutl(StringUtil.removeNull(sense.channel.getNullChannelSticker()), 3));
        FrescoUtil.loadUrl(context, (SimpleDraweeView) holder.getView(R.id.img_f_empty), url);
    }
}
