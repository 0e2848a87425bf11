/*
 * Binds items with media type 4, showing their text and a JCVideoPlayerStandard. The cover is
 * loaded with Glide into the player's thumbnail, sized to the screen width less 24dp at a 16:9
 * ratio. The player is then set up with a URL built from WebImageUtil.endpoint and the video's
 * src.
 */
package com.ralravel.adapter.finditem;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;
import com.ralravel.adapter.recyclerview.base.RecycleViewHolder;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.plain.nano.ChannelViewStyle;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.WebImageUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 首页新建视频文件
 */
public class FindVideoItemDelagate extends FindViewDelegate {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_find_video_txt;
    }

    @Override
    public boolean isForViewType(Sense item, int position) {
        return null == item.content ? false : item.content.getMediaType() == 4;
    }

    @Override
    protected void bindContentUI(final Context context, final RecycleViewHolder holder, final Sense sense,
                                 final int position, ChannelViewStyle channelViewStyle) {
        showTextContent(holder, sense, position);
        JCVideoPlayerStandard player_list_video = (JCVideoPlayerStandard) holder.getView(R.id.player_list_video);
        // Cover path goes through removeNull and is resolved with size argument 3, as the other
        // delegates do for images.
        String thumimg = WebImageUtil.getWebImgutl(StringUtil.removeNull(sense.content.video.getCover()), 3);
        // At 1080 px screen width and density 3, 24dp is 72 px, giving width 1008 and integer
        // height 1008 * 9 / 16 = 567.
        int width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 24.0F);
        DisplayUtils.setLayoutParams(player_list_video.thumbImageView, width, width * 9 / 16);
        Glide.with(context)
                .load(thumimg)
                .into(player_list_video.thumbImageView);
        // Same endpoint-plus-path scheme the audio delegate uses for sound URLs.
        String videourl = WebImageUtil.endpoint + "/" + StringUtil.removeNull(sense.content.video.getSrc());
        // Set up with the built URL, mode value 1 and an empty title.
        player_list_video.setUp(videourl, 1, "");
    }
}
