/*
 * Base for the chat row delegates that render a TalkMessage: convert shows a time header only when
 * a message is at least 300 seconds from the last header this delegate showed, and helpers size
 * chat images and open audio players. The voice animation and MediaPlayer are static, so one pair
 * is shared by every delegate instance, and stopGif ends whichever was started last.
 * LeftItemDelagate calls convert first for the header and then fills its own views.
 */
package com.travel.adapter.chatitem;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.travel.custom.RoundAngleImageView;
import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;
import com.ralravel.adapter.recyclerview.base.ItemViewDelegate;
import com.ralravel.adapter.recyclerview.base.RecycleViewHolder;
import com.ralravel.model.protobuf.composite.nano.TalkMessage;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.WebImageUtil;
import com.ralravel.utils.ZingStringUtil;

import java.io.IOException;

public abstract class ChatViewDetegate implements ItemViewDelegate<TalkMessage> {
    static Animatable animatable;
    static MediaPlayer mediaPlayer;
    /**
     * Seconds of the last message that showed a header, kept per delegate instance; it follows
     * bind order, so which rows show a time can change as the list scrolls.
     */
    private  long chatTimes;

    @Override
    public abstract int getItemViewLayoutId();

    @Override
    public abstract boolean isForViewType(TalkMessage item, int position);

    @Override
    public void convert(Context context, RecycleViewHolder holder, TalkMessage talkMessage, int position) {
        holder.getView(R.id.time).setVisibility(View.GONE);
        if (talkMessage != null) {
            long timeAt = talkMessage.getCreateAt();
            // Scaled by 1000 for the formatter, while the gap check below stays in seconds.
            long longTimeAt = timeAt * 1000;
            String time = ZingStringUtil.dateToTimeString(longTimeAt);
            holder.setText(R.id.time, time);
            // 我和对方的消息时间相差五分钟以内不显示时间
            if (Math.abs(timeAt- chatTimes)<300) {

            } else {
                // e.g. with chatTimes at 1000, a message at 1200 stays hidden (gap 200), and one
                // at 1400 shows its time and becomes the new reference.
                chatTimes = timeAt;
                holder.getView(R.id.time).setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Does nothing for fields already null; otherwise it stops and clears the shared animation,
     * then stops, releases and clears the shared player.
     */
    void stopGif() {
        if (animatable != null) {
            animatable.stop();
            animatable = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Returns null after releasing the player if setDataSource throws any of the three caught
     * exceptions; on success the player still has to be prepared before it can start.
     */
    MediaPlayer createLocalMp3(String url) {
        MediaPlayer mp = new MediaPlayer();
        try {

            mp.setDataSource(url);
        } catch (IllegalArgumentException e) {
            mp.release();
            mp = null;
        } catch (IllegalStateException e) {
            mp.release();
            mp = null;
        } catch (IOException e) {
            mp.release();
            mp = null;
        }
        return mp;
    }
    /**按给定的宽高设置聊天条目中展示图片的布局大小*/
    void setLayoutParams(RoundAngleImageView imgview, int height, int width) {
        ViewGroup.LayoutParams llParams = imgview.getLayoutParams();
        llParams.height = height;
        llParams.width = width;
        imgview.setLayoutParams(llParams);
    }

    void setImageViewSrc(Context context, RoundAngleImageView imgview, String imgurl) {
        // GIFs are detected by a ".gif" substring anywhere in the URL and loaded animated, with
        // the source data cached on disk; other images load as stills.
        if (imgurl.contains(".gif")) {
            imgurl = WebImageUtil.getWebImgutl(StringUtil.removeNull(imgurl), 3);
            Glide.with(context).load(imgurl).asGif()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.drawable.zwt1_1).into(imgview);
        } else {
            imgurl = WebImageUtil.getWebImgutl(StringUtil.removeNull(imgurl), 6);
            Glide.with(context).load(imgurl).placeholder(R.drawable.zwt1_1).into(imgview);
        }
        // Default height-to-width ratio of 1, kept when the URL carries no readable size.
        float scaleHight=1;
        int width= DisplayUtils.getScreenWidth(context)/3;
        try {
            // Reads the size from the rewritten URL, e.g. "..._w300_h600.jpg" gives "300_h600",
            // split into 300 and 600 for a ratio of 2, then capped to 4/3.
            String temp =imgurl.substring(imgurl.indexOf("_w") + 2, imgurl.lastIndexOf("."));
            String[] as=temp.split("_h");
            scaleHight = Integer.parseInt(as[1])*1.0f/Integer.parseInt(as[0]);
            if(scaleHight>4.0f/3){
                scaleHight=4.0f/3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On a 1080 px screen the width is 360 px, so the capped ratio gives 480 px and the
        // default gives 360 px.
        int height=(int) (width*scaleHight);
        setLayoutParams(imgview, height, width);
    }

}
