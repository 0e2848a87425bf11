/*
 * Renders a chat row for messages sent by the logged-in user; this delegate is picked when the
 * message's user id equals the current account id. Each bind first hides the five content areas,
 * then shows at most one of them in priority order: text, image or video, voice clip, travel plan
 * card. Click handlers open the image screen, an external video player or the plan details screen.
 * Voice clicks play through a MediaPlayer and an animatable kept in inherited fields, then report
 * the row position to the listener given in the constructor.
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

public class RightItemDelagate extends ChatViewDetegate {

    /**
     * May be null; the voice click handler checks it before reporting the clicked position.
     */
    private OnChatItemPlayVoiceClickLisnter onChatItemPlayVoiceClickLisnter;

    public RightItemDelagate(OnChatItemPlayVoiceClickLisnter onChatItemPlayVoiceClickLisnter) {
        this.onChatItemPlayVoiceClickLisnter = onChatItemPlayVoiceClickLisnter;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_right;
    }

    @Override
    public boolean isForViewType(TalkMessage item, int position) {
        // A row belongs on the right side when the sender id equals the current user's account id;
        // for any other sender this delegate does not claim the row.
        String clientid = MyApplication.user.account_id;
        String from = item.getUserId();
        return from.equals(clientid) ;
    }

    @Override
    public void convert(final Context context, final RecycleViewHolder holder, final TalkMessage talkMessage, final int position) {
        super.convert(context, holder, talkMessage, position);
        // Views are recycled between rows, so every content area is hidden before the branches
        // below reveal the one that fits; without this a reused row would keep the previous
        // message's text, image or voice bar.
        holder.getView(R.id.tv_txt).setVisibility(View.GONE);
        holder.getView(R.id.img_chat).setVisibility(View.GONE);
        holder.getView(R.id.rl_voice).setVisibility(View.GONE);
        holder.getView(R.id.rl_plan).setVisibility(View.GONE);
        holder.getView(R.id.img_play).setVisibility(View.GONE);
        if (talkMessage != null){
            holder.setText(R.id.tv_username, talkMessage.getUserNickName());
            // The avatar comes from the logged-in user's profile rather than the message, since
            // every row here was sent by that user.
            String avatar = MyApplication.user.image;
            Glide.with(context).load(avatar).asBitmap().placeholder(R.mipmap.default_avutor).into((RoundAngleImageView)holder.getView(R.id.user_photo));
            String content = talkMessage.getTxt();
            // Defaults to an empty string so the voice branch's emptiness check still works when
            // the message has no speech.
            String soundPath = "";
            if (talkMessage.speech != null){
                soundPath = talkMessage.speech.getUrl();
            }
            // Branches are tried in order, so non-empty text wins even if an image, video, speech
            // or plan is also attached; a message matching none of them shows only the name and
            // avatar.
            if (!"".equals(content)){
                holder.getView(R.id.tv_txt).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_txt,content);
            }else if (!talkMessage.getImg().equals("") || talkMessage.video!=null){
                holder.getView(R.id.img_chat).setVisibility(View.VISIBLE);
                RoundAngleImageView imgview = (RoundAngleImageView) holder.getView(R.id.img_chat);
                String imgurl="";
                if (talkMessage.video!=null){
                    holder.getView(R.id.img_play).setVisibility(View.VISIBLE);
                    // The recycled image view may still carry the image-screen listener from an
                    // earlier image row, so it is cleared for video rows.
                    holder.getView(R.id.img_chat).setOnClickListener(null);
                    imgurl=talkMessage.video.getImg();
                    // The stored video url is relative: it is joined to the web endpoint with a
                    // slash, and playback is handed to an app that accepts video/mp4 through an
                    // ACTION_VIEW intent.
                    final String mediaUrl= WebImageUtil.endpoint + "/" + talkMessage.video.getUrl();
                    holder.getView(R.id.img_play).setOnClickListener(new View.OnClickListener(){

                        @Override
                        public void onClick(View view) {
                            Uri uri = Uri.parse(
                                    mediaUrl);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(uri, "video/mp4");
                            context.startActivity(intent);
                        }
                    });

                }else{
                    imgurl=talkMessage.getImg();

                    // Tapping a still image opens ImgShowActivity with the message's image string
                    // under the "url" extra.
                    holder.getView(R.id.img_chat).setOnClickListener(new View.OnClickListener(){

                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context,
                                    ImgShowActivity.class);
                            intent.putExtra("url", talkMessage.getImg());
                            context.startActivity(intent);

                        }

                    });
                }

                // The imageloader_uri tag is set to this row's thumbnail url only when the view
                // has no tag or an empty one.
                if (holder.getView(R.id.img_chat).getTag(R.id.imageloader_uri) == null ||"".equals(holder.getView(R.id.img_chat).getTag(R.id.imageloader_uri)))
                    holder.getView(R.id.img_chat).setTag(R.id.imageloader_uri, imgurl);
                // The placeholder drawable is loaded first, then the thumbnail url is passed to
                // the inherited setImageViewSrc.
                Glide.with(context).load(R.drawable.zwt1_1).into(imgview);
                if (imgurl.equals(holder.getView(R.id.img_chat).getTag(R.id.imageloader_uri)))
                    imgurl = (String) holder.getView(R.id.img_chat).getTag(R.id.imageloader_uri);
                setImageViewSrc(context, imgview, imgurl);
            }else if (talkMessage.speech!=null && talkMessage.speech.getUrl()!=null && !"".equals(soundPath)){
                final ImageView imgStop = (ImageView) holder.getView(R.id.img_stop);
                holder.getView(R.id.rl_voice).setVisibility(View.VISIBLE);
                // The stop icon marks the idle state: it is hidden while a clip plays and shown
                // again on completion, on error or when prepareAsync throws.
                imgStop.setVisibility(View.VISIBLE);
                FrescoUtil.loadLocalUrl2((SimpleDraweeView)holder.getView(R.id.img_anim),R.mipmap.img_white_gif2);
                // Duration is divided by 1000 and truncated, e.g. 4500 becomes 4.5f, then 4, shown
                // as 4''.
                holder.setText(R.id.tv_audio_length,(int)(talkMessage.speech.getDuration() / 1000f) + "''");
                final String soundFile=soundPath ;
                holder.getView(R.id.rl_voice).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imgStop.setVisibility(View.INVISIBLE);
                        stopGif();
                        // The animatable is fetched from img_anim's controller at click time,
                        // after stopGif, and stored in the inherited field before being started.
                        animatable = ((SimpleDraweeView)holder.getView(R.id.img_anim)).getController().getAnimatable();
                        animatable.start();
                        // The speech path is relative and is joined to the web endpoint with a
                        // slash, e.g. a/b.mp3 becomes endpoint/a/b.mp3.
                        String soundUrl = WebImageUtil.endpoint + "/" + soundFile ;
                        mediaPlayer=createLocalMp3(soundUrl);
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                imgStop.setVisibility(View.VISIBLE);
                                stopGif();
                            }
                        });
                        // Prepare and start failures are logged and the idle state is restored.
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            // Playback starts only once asynchronous preparation finishes, so
                            // prepareAsync below does not block the UI thread.
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                            }
                        });
                        // Returning true marks the error as handled; under the MediaPlayer
                        // contract a false return would also fire the completion listener.
                        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                imgStop.setVisibility(View.VISIBLE);
                                stopGif();
                                return true;
                            }
                        });
                        // All listeners are attached before prepareAsync so they are in place when
                        // preparation ends.
                        try {
                            mediaPlayer.prepareAsync();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            imgStop.setVisibility(View.VISIBLE);
                            stopGif();
                        }
                        // The listener is told after playback is requested, using the position
                        // captured when the row was bound.
                        if (onChatItemPlayVoiceClickLisnter != null)
                            onChatItemPlayVoiceClickLisnter.itemPlayVoiceClick(v, position);
                    }
                });

            }else if (talkMessage.domain!=null){
                holder.getView(R.id.rl_plan).setVisibility(View.VISIBLE);
                String iconUrl= talkMessage.domain.getImg();
                // Only the first of several comma-separated images is used, e.g. "a.jpg,b.jpg"
                // becomes "a.jpg"; a value without a comma is kept whole.
                if(iconUrl.contains(","))
                    iconUrl=iconUrl.substring(0,iconUrl.indexOf(","));
                iconUrl= WebImageUtil.getWebImgutl(StringUtil.removeNull(iconUrl), 3);
                Glide.with(context).load(iconUrl).asBitmap().placeholder(R.drawable.zwt1_1).into((ImageView)holder.getView(R.id.img_plan));
                holder.setText(R.id.tv_plan_identy,talkMessage.domain.getRefStr1());
                holder.setText(R.id.tv_plan_title,talkMessage.domain.getTxt());
                holder.setText(R.id.tv_plan_nums,talkMessage.domain.getRefStr2());
                // refStr3 is a timestamp turned into the displayed date by DateUtil.stampToDate;
                // refStr1 and refStr2 are shown as given.
                holder.setText(R.id.tv_plan_time, DateUtil.stampToDate(talkMessage.domain.getRefStr3()));
                // The plan's url field carries the travel id passed to TravelDetailsActivity under
                // the "travelId" extra.
                final String travelId = talkMessage.domain.getUrl();
                holder.getView(R.id.rl_plan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent=new Intent(context, TravelDetailsActivity.class);
                        mIntent.putExtra("travelId",travelId);
                        context.startActivity(mIntent);
                    }
                });
            }
        }

    }

}
