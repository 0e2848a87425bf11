/*
 * Renders chat messages sent by anyone other than the signed-in account into the left-side layout.
 * After the base class sets the time header, each content area is hidden and exactly one is shown,
 * in priority order: text, then image or video, then voice, then a travel plan card, then a
 * fallback text. Image and video rows size themselves through setImageViewSrc. Voice rows play
 * through the base class's shared player and animation and stop any earlier clip first. Taps open
 * an image viewer, an outside video player or the travel details screen, and voice taps are also
 * reported to the optional OnChatItemPlayVoiceClickLisnter.
 */
package com.travel.adapter.chatitem;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.travel.activity.TravelDetailsActivity;
import com.travel.custom.RoundAngleImageView;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.StringUtil;
import com.ralravel.activity.ImgShowActivity;
import com.ralravel.adapter.recyclerview.base.OnChatItemPlayVoiceClickLisnter;
import com.ralravel.adapter.recyclerview.base.RecycleViewHolder;
import com.ralravel.model.protobuf.composite.nano.TalkMessage;
import com.ralravel.utils.FrescoUtil;
import com.ralravel.utils.WebImageUtil;

import java.io.IOException;

public class LeftItemDelagate extends ChatViewDetegate {
    /**
     * May be null, in which case a voice tap only plays the audio.
     */
    private OnChatItemPlayVoiceClickLisnter onChatItemPlayVoiceClickLisnter;
    public LeftItemDelagate(OnChatItemPlayVoiceClickLisnter onChatItemPlayVoiceClickLisnter) {
        this.onChatItemPlayVoiceClickLisnter=onChatItemPlayVoiceClickLisnter;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_left;
    }

    @Override
    public boolean isForViewType(TalkMessage item, int position) {
        // A message is incoming when its sender id differs from the signed-in account id;
        // getUserId must not return null here, while a null account id simply counts as different.
        String clientid = MyApplication.user.account_id;
        String from = item.getUserId();
        return !from.equals(clientid);
    }

    @Override
    public void convert(final Context context, RecycleViewHolder holder, final TalkMessage talkMessage, final int position) {
        super.convert(context, holder, talkMessage, position);
        // Every content area is hidden first because holders are recycled; the branches below
        // re-show only the one this message needs.
        holder.getView(R.id.tv_txt).setVisibility(View.GONE);
        holder.getView(R.id.img_chat).setVisibility(View.GONE);
        holder.getView(R.id.rl_vorice).setVisibility(View.GONE);
        holder.getView(R.id.rl_plan).setVisibility(View.GONE);
        holder.getView(R.id.img_play).setVisibility(View.GONE);
        if (talkMessage != null) {
            holder.setText(R.id.tv_username, talkMessage.getUserNickName());
            String avatar = talkMessage.getUserAvatar();
            // An avatar without "http" is treated as a stored path and turned into a full URL;
            // full URLs are used as given.
            if (!avatar.contains("http")) {
                avatar = WebImageUtil.getWebImgutl(avatar, 0);
            }
            // Loaded as a bitmap into the round avatar view, with the default avatar shown while
            // loading.
            Glide.with(context).load(avatar).asBitmap().placeholder(R.mipmap.default_avutor).into((RoundAngleImageView) holder.getView(R.id.left_user_photo));
            String soundPath = "";
            // Stays empty when there is no speech, which keeps the voice branch from matching.
            if(talkMessage.speech != null)     soundPath = talkMessage.speech.getUrl();
            String content = talkMessage.getTxt();
            // Text wins over every other type: a message with both text and an image shows only
            // the text.
            if (!"".equals(content)) {
                holder.getView(R.id.tv_txt).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_txt, content);
            } else if (!talkMessage.getImg().equals("")||talkMessage.video!=null) {
                holder.getView(R.id.img_chat).setVisibility(View.VISIBLE);
                RoundAngleImageView imgview = (RoundAngleImageView) holder.getView(R.id.img_chat);
                String imgurl;
                if(talkMessage.video!=null){
                    // Clears any image-viewer listener left from an earlier bind, so on a video
                    // row only the play button reacts.
                    holder.getView(R.id.img_chat).setOnClickListener(null);
                    holder.getView(R.id.img_play).setVisibility(View.VISIBLE);
                    imgurl =talkMessage.video.getImg();
                    // The video path is appended to WebImageUtil.endpoint, and the tap hands it to
                    // whatever app handles video/mp4 through ACTION_VIEW.
                    final String mediaUrl=WebImageUtil.endpoint + "/" + talkMessage.video.getUrl();
                    holder.getView(R.id.img_play).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri uri=Uri.parse(mediaUrl);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(uri,"video/mp4");
                            context.startActivity(intent);
                        }
                    });
                }else{
                    imgurl =talkMessage.getImg();
                    // The viewer gets the raw image path, not the resized URL used for the
                    // thumbnail.
                    holder.getView(R.id.img_chat).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, ImgShowActivity.class);
                            intent.putExtra("url", talkMessage.getImg());
                            context.startActivity(intent);
                        }
                    });
                }
                // The tag is written only while empty, so it keeps the first URL this view was
                // given, even after the holder is reused for another message.
                if (holder.getView(R.id.img_chat).getTag(R.id.imageloader_uri) == null || "".equals(holder.getView(R.id.img_chat).getTag(R.id.imageloader_uri))) {
                    holder.getView(R.id.img_chat).setTag(R.id.imageloader_uri, imgurl);
                }
                // Shows the placeholder at once; setImageViewSrc then starts the real load and
                // sets the view size.
                Glide.with(context).load(R.drawable.zwt1_1).into(imgview);
                if (imgurl.equals(holder.getView(R.id.img_chat).getTag(R.id.imageloader_uri))) {
                    imgurl = (String) holder.getView(R.id.img_chat).getTag(R.id.imageloader_uri);
                }
                setImageViewSrc(context, imgview, imgurl);
            } else if (talkMessage.speech != null&&talkMessage.speech.getUrl()!=null&&!"".equals(soundPath)) {
                final  ImageView imgStop=(ImageView)holder.getView(R.id.img_stop);
                holder.getView(R.id.rl_vorice).setVisibility(View.VISIBLE);
                imgStop.setVisibility(View.VISIBLE);
                FrescoUtil.loadLocalUrl2((SimpleDraweeView) holder.getView(R.id.img_anim), R.mipmap.img_white_gif);
                // e.g. a duration of 3500 becomes 3.5, which is truncated and shown as "3''".
                holder.setText(R.id.tv_audio_length, (int) (talkMessage.speech.getDuration() / 1000f) + "''");
                final String s = soundPath;
                holder.getView(R.id.rl_vorice).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hides the stop icon for the clip about to play; the completion, error
                        // and exception paths show it again.
                        imgStop.setVisibility(View.INVISIBLE);
                        // Stops and releases any earlier clip and animation, from this row or any
                        // other, before the shared static fields are reassigned.
                        stopGif();
                        // Stores the animation loaded into img_anim in the shared field so that
                        // stopGif can end it later.
                        animatable = ((SimpleDraweeView)holder.getView(R.id.img_anim)).getController().getAnimatable();
                        animatable.start();
                        // The player reads the clip from endpoint + "/" + path.
                        mediaPlayer = createLocalMp3(WebImageUtil.endpoint + "/" + s);
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                imgStop.setVisibility(View.VISIBLE);
                                stopGif();
                            }
                        });
                        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                imgStop.setVisibility(View.VISIBLE);
                                stopGif();
                                return true;
                            }
                        });
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                // Playback starts only here, once asynchronous preparation has
                                // finished.
                                mp.start();
                            }
                        });
                        try {
                            // prepareAsync() does not wait on the UI thread for the remote source.
                            mediaPlayer.prepareAsync();
                        } catch (IllegalStateException e) {
                            // prepareAsync throws this when the player is in the wrong state, and
                            // the row is reset as if playback had ended.
                            e.printStackTrace();
                            imgStop.setVisibility(View.VISIBLE);
                            stopGif();
                        }
                        // The listener is told on every tap, whether or not playback succeeds.
                        if(onChatItemPlayVoiceClickLisnter!=null){
                            onChatItemPlayVoiceClickLisnter.itemPlayVoiceClick(v,position);
                        }
                    }
                });
            }else if(talkMessage.domain!=null){
                holder.getView(R.id.rl_plan).setVisibility(View.VISIBLE);
                String iconUrl = talkMessage.domain.getImg();
                // Only the first image of a comma-separated list is used, e.g. "a.jpg,b.jpg"
                // becomes "a.jpg".
                if (iconUrl.contains(","))
                    iconUrl = iconUrl.substring(0, iconUrl.indexOf(","));
                iconUrl = WebImageUtil.getWebImgutl(StringUtil.removeNull(iconUrl), 6);
                Glide.with(context).load(iconUrl).asBitmap().placeholder(R.drawable.zwt1_1).into((ImageView)holder.getView(R.id.img_plan));
                // The three ref strings fill the identity, count and time lines; the third is
                // converted through DateUtil.stampToDate.
                holder.setText(R.id.tv_plan_identy,talkMessage.domain.getRefStr1());
                holder.setText(R.id.tv_plan_title, talkMessage.domain.getTxt());
                holder.setText(R.id.tv_plan_nums, talkMessage.domain.getRefStr2());
                holder.setText(R.id.tv_plan_time, DateUtil.stampToDate( talkMessage.domain.getRefStr3()));
                // domain.getUrl() is what gets passed as the "travelId" extra.
                final String travelId= talkMessage.domain.getUrl();
                holder.getView(R.id.rl_plan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent = new Intent(context, TravelDetailsActivity.class);
                        mIntent.putExtra("travelId", travelId);
                        context.startActivity(mIntent);
                    }
                });
            }else {
                // Fallback for a message with no text, image, video, playable speech or domain.
                holder.getView(R.id.tv_txt).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_txt,"暂不支持该类型数据");
            } 
        }
    }
}
