/*
 * Binds video rows, media type 4: shows the text block, then sizes a video player's thumbnail to
 * the screen width at 16:9, loads the cover into it and sets up the stream address. The player
 * field always refers to the player of the row bound last by this delegate.
 */
package com.ralravel.adapter.senseitem;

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
 * <p/>
 * 展示视频
 */
public class MovieItemDelagate extends SenseViewDelegate {

    /**
     * Shared across every row this delegate binds, so it is overwritten on each bind with a video
     * source.
     */
    private JCVideoPlayerStandard player = null;
 
    private int clickPosition = -1;

    public MovieItemDelagate(SenseActionListener listener, HeaderDisplayStrategy headerStrategy,
                             boolean inChannelDetails)
    {
        super(listener, headerStrategy, inChannelDetails);
    }

    @Override
    public int getItemViewLayoutId()
    {
        return R.layout.adapter_sense_movie_txt_item;
    }

    @Override
    public boolean isForViewType(Sense item, int position)
    {
        return item.content.getMediaType() == 4;
    }

    @Override
    protected void bindContentUI(Context context, RecycleViewHolder holder, Sense sense, int position, ChannelViewStyle viewStyle)
    {
        showTextContent(holder, sense, position);

        // A null content, video or src skips the player setup; the text block is still shown.
        if (sense.content != null) {
            if (sense.content.video != null) {
                if (sense.content.video.getSrc() != null) {
                    player = (JCVideoPlayerStandard) holder.getView(R.id.player_list_video);
                    String thumimg = WebImageUtil.getWebImgutl(StringUtil.removeNull(sense.content.video.getCover()), 3);

                    // Width is the screen width less 24dp of margin; on a 1080px screen at density
                    // 3 that is 1080 - 72 = 1008, giving a height of 1008 * 9 / 16 = 567.
                    int width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 24.0F);
                    DisplayUtils.setLayoutParams(player.thumbImageView, width, width * 9 / 16);
                    Glide.with(context).load(thumimg).into(player.thumbImageView);


                    // The stream address is the endpoint, a slash and the video src.
                    String videourl = WebImageUtil.endpoint + "/" + StringUtil.removeNull(sense.content.video.getSrc());
                    // list screen layout
                    player.setUp(videourl, 1, "");
                }
            }
        }
    }

    public int getClickPosition()
    {
        return clickPosition;
    }
}
