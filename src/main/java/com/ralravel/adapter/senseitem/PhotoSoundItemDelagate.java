/*
 * Binds rows for media type 3 with a single photo: text, audio info, image, and an inline player
 * made of a play button, an elapsed-time label and a seek bar. Playback state lives in static
 * objects shared by all rows: MyApplication.playerManager, AudioPlayerManager.player and
 * MyApplication.mediaPlayer. Each bind reads that state to paint its row as playing, paused or
 * idle. Progress callbacks locate the row to update through viewList, matching each convert view's
 * position tag against mposition, the position last acted on. Seek bar drags record a target in
 * seek and seek_bar, which is applied when the touch is released.
 */
package com.ralravel.adapter.senseitem;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.utils.StringUtil;
import com.ralravel.activity.ImgShowActivity;
import com.ralravel.adapter.ChannelSenseAdapter;
import com.ralravel.adapter.recyclerview.base.RecycleViewHolder;
import com.ralravel.audio.AudioPlayerManager;
import com.ralravel.audio.Player;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.plain.nano.ChannelViewStyle;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.WebImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 这个类中进行了 mediaplayer 和动画的判断使用要注意
 */
public class PhotoSoundItemDelagate extends SenseViewDelegate {

    /**
     * Position of the row whose play button or seek bar release last started or resumed playback;
     * setProgressView only updates the view tagged with this value.
     */
    private Integer mposition;
    /**
     * seek is the raw progress times the duration and is divided by 100 when applied. With
     * progress 50 and duration 200000 it is 10000000, and the seek target is 100000, half the
     * track. Like seek_bar it is shared by all rows of this delegate.
     */
    private int seek; // 播放的检索值
    /**
     * Raw progress from the last user drag, put back on the bar after the seek is applied.
     */
    private int seek_bar; //seekbar 的 检索值

    /**
     * Holds each convert view once. A recycled view is not added again, and its tag always holds
     * its latest position.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Handed to every playerManager.play call below.
     */
    private ChannelSenseAdapter adapter;

    public PhotoSoundItemDelagate(ChannelSenseAdapter adapter, SenseActionListener listener, HeaderDisplayStrategy headerStrategy,
                                  boolean inChannelDetails)
    {
        super(listener, headerStrategy, inChannelDetails);
        this.adapter = adapter;
    }

    @Override
    public int getItemViewLayoutId()
    {
        return R.layout.adapter_sense_music_img_txt_item;
    }

    @Override
    public boolean isForViewType(Sense item, int position)
    {
        // This is the same single-photo test as ImgTxtItemDelagate, applied to media type 3.
        return item.content.getMediaType() == 3 && item.content.photo != null &&
                !item.content.photo.getPhoto().contains(",");
    }

    @Override
    protected void bindContentUI(final Context context, RecycleViewHolder holder, final Sense sense, final int position, ChannelViewStyle viewStyle)
    {
        // A null sense skips the whole content bind, including the player wiring.
        if (sense != null) {
            showTextContent(holder, sense, position);
            showAudio(holder, sense);
            showAudioHasImg(context, holder, sense);
            // Tapping the image opens ImgShowActivity with the raw photo string as the "url"
            // extra.
            holder.getView(R.id.sense_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    Intent intent = new Intent(context, ImgShowActivity.class);
                    intent.putExtra("url", StringUtil.removeNull(sense.content.photo.getPhoto()));
                    context.startActivity(intent);
                }
            });
            // Without sound the seek bar position tag is cleared, so setProgressView can no longer
            // match this recycled view to a stale position.
            if (sense.content.sound != null) {
                final String gifimgurl = WebImageUtil.endpoint + "/" + StringUtil.removeNull(sense.content.photo.getPhoto());
                PlaySound(context, holder, sense, position, gifimgurl);
            } else {
                holder.getConvertView().setTag(R.id.seekbar, null);
            }
        }
    }

    /**
     * 音乐播放
     */
    private void PlaySound(final Context context, final RecycleViewHolder holder, final Sense sense, final int position, String
            url)
    {

        final TextView tv_time_play = (TextView) holder.getView(R.id.tv_time_play);
        final ImageView img_play_state = (ImageView) holder.getView(R.id.img_play_state);
        final SeekBar seekbar = (SeekBar) holder.getView(R.id.seekbar);

        // The tag is rewritten on every bind, so a recycled view always carries the position it
        // currently shows.
        holder.getConvertView().setTag(R.id.seekbar, position);//保存list位置添加到存储集合
        // The contains check keeps each convert view in the list once; the list grows only with
        // the number of distinct views created.
        if (!viewList.contains(holder.getConvertView())) {
            viewList.add(holder.getConvertView());// 保存到集合中
        }

        final String soundurl = WebImageUtil.endpoint + "/" + StringUtil.removeNull(sense.content.sound.getSrc());
        holder.getConvertView().setTag(R.string.zing_channel_sense_tag_key, position);
        /**
         * 判断动画
         */

        // 当前播放对象 不为空 。。。。。
        if (MyApplication.playerManager != null) {
            // When a different sense owns the player, this row is drawn idle: play icon, a play
            // label in the button parent's second child, zero time and progress.
            if (!StringUtil.removeNull(AudioPlayerManager.player.getId()).equals(sense.getId())) {
                img_play_state.setImageResource(R.mipmap.shequ_shouye_bofang);
                ((TextView) ((ViewGroup) img_play_state.getParent()).getChildAt(1)).setText("播放");
                tv_time_play.setText("" + DisplayUtils.stringForTime(0));
                seekbar.setProgress(0);
            } else {
                // For the sense that owns the player, the icon and label follow isplay, and the
                // time and progress are copied from the player.
                if (AudioPlayerManager.player.isplay()) {
                    img_play_state.setImageResource(R.mipmap.shequ_shouye_bofangzhong);
                    ((TextView) ((ViewGroup) img_play_state.getParent()).getChildAt(1)).setText("暂停");
                } else {
                    img_play_state.setImageResource(R.mipmap.shequ_shouye_bofang);
                    ((TextView) ((ViewGroup) img_play_state.getParent()).getChildAt(1)).setText("播放");
                }
                tv_time_play.setText("" + DisplayUtils.stringForTime(AudioPlayerManager.player.getSeek()));
                seekbar.setProgress(AudioPlayerManager.player.getProgress());
                //恢复用户
                if (AudioPlayerManager.player.isplay() && AudioPlayerManager.player.getSeek() > 0) {
                    MyApplication.playerManager.resume(img_play_state, new AudioPlayerManager.Callback() {
                        @Override
                        public void doCallBack(Player player)
                        {
                            seekbar.setProgress(player.getProgress());
                            tv_time_play.setText("" + DisplayUtils.stringForTime(player.getSeek()));
                        }
                    });
                } else if (!AudioPlayerManager.player.isplay() && AudioPlayerManager.player.getSeek() > 0) {
                    MyApplication.playerManager.pause();
                }
            }
        } else {
            // With no manager yet nothing has played, so time and progress start at zero.
            tv_time_play.setText("" + DisplayUtils.stringForTime(0));
            seekbar.setProgress(0);
        }


        // 点击事件
        img_play_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The manager is created lazily on the first tap, so later calls on it always have
                // an instance.
                if (MyApplication.playerManager == null) {
                    MyApplication.playerManager = new AudioPlayerManager();
                }

                // mposition is set before any play call, so setProgressView callbacks update this
                // row.
                mposition = position;
                if (AudioPlayerManager.player != null) {
                    // Same sense: playing past zero pauses, paused past zero resumes, and a seek
                    // of zero starts again from the beginning.
                    if (StringUtil.removeNull(AudioPlayerManager.player.getId()).equals(sense.getId())) {

                        // 继续播放
                        if (AudioPlayerManager.player.isplay() && AudioPlayerManager.player.getSeek() > 0) {
                            MyApplication.playerManager.pause(img_play_state);
                        } else if (!AudioPlayerManager.player.isplay() && AudioPlayerManager.player.getSeek() > 0) {
                            MyApplication.playerManager.resume(img_play_state, new AudioPlayerManager.Callback() {
                                @Override
                                public void doCallBack(Player player)
                                {
                                    seekbar.setProgress(player.getProgress());
                                    tv_time_play.setText("" + DisplayUtils.stringForTime(player.getSeek()));
                                }
                            });
                        } else {
                            MyApplication.playerManager.play(sense.getId(), soundurl, 0, adapter, null, img_play_state, new AudioPlayerManager.Callback() {
                                @Override
                                public void doCallBack(Player player)
                                {
                                    setProgressView(player);
                                }
                            });
                        }
                    } else {
                        // A different sense, or no player at all, starts this sense's sound from
                        // 0.
                        MyApplication.playerManager.play(sense.getId(), soundurl, 0, adapter, null, img_play_state, new AudioPlayerManager.Callback() {
                            @Override
                            public void doCallBack(Player player)
                            {
                                setProgressView(player);
                            }
                        });
                    }
                } else {
                    MyApplication.playerManager.play(sense.getId(), soundurl, 0, adapter, null, img_play_state, new AudioPlayerManager.Callback() {
                        @Override
                        public void doCallBack(Player player)
                        {
                            setProgressView(player);
                        }
                    });
                }
            }
        });

        // seekbar 监听
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b)
            {
                // 获取进度条 检索值
                if (b && MyApplication.playerManager != null) {
                    if (AudioPlayerManager.player != null) {
                        // The live player's duration is used when it holds this sense; otherwise
                        // the duration stored on the sense's sound is used.
                        int duration = StringUtil.removeNull(AudioPlayerManager.player.getId()).equals(sense.getId()) ? AudioPlayerManager.player.duration : sense.content.sound.getDuration();
                        seek_bar = i;
                        seek = i * duration;
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                // The manager is created lazily here too, so a release on the seek bar can start
                // playback without a prior tap.
                if (MyApplication.playerManager == null) {
                    MyApplication.playerManager = new AudioPlayerManager();
                }
                // When stopped, before anything was played or while another sense plays, playback
                // of this sense starts at seek / 100 ms.
                if (AudioPlayerManager.player == null || !AudioPlayerManager.player.isplay()
                        || !StringUtil.removeNull(AudioPlayerManager.player.getId()).equals(sense.getId())) {
                    mposition = position;
                    // Playback starts at seek / 100, and then mediaPlayer is also moved to that
                    // point before the bar is restored to the dragged value.
                    MyApplication.playerManager.play(sense.getId(), soundurl, (int) (seek / 100.00), adapter, null, img_play_state, new
                            AudioPlayerManager.Callback() {
                                @Override
                                public void doCallBack(Player player)
                                {
                                    setProgressView(player);
                                }
                            });
                    seekbar.setProgress(seek_bar);
                    MyApplication.mediaPlayer.seekTo((int) (seek / 100.00));
                    tv_time_play.setText("" + DisplayUtils.stringForTime(AudioPlayerManager.player.getSeek()));
                } else {
                    // This sense is already playing, so only the seek is applied and the label
                    // refreshed.
                    seekbar.setProgress(seek_bar);
                    MyApplication.mediaPlayer.seekTo((int) (seek / 100.00));
                    tv_time_play.setText("" + DisplayUtils.stringForTime(AudioPlayerManager.player.getSeek()));
                }
            }
        });
    }

    // 通过position定位 SeekBar
    private void setProgressView(Player player)
    {
        // A linear scan takes the first view whose tag equals mposition. If that row has scrolled
        // away and its view was re-tagged, nothing matches and no view is updated.
        View view = null;
        for (int j = 0; j < viewList.size(); j++) {
            Integer position = (Integer) viewList.get(j).getTag(R.id.seekbar);
            if (position != null && position.equals(mposition)) {
                view = viewList.get(j);
                break;
            }
        }
        if (view != null) {
            // The found view's seek bar and time label are set from the player's current progress
            // and seek.
            SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekbar);
            seekBar.setProgress(player.getProgress());
            TextView textView = (TextView) view.findViewById(R.id.tv_time_play);
            textView.setText("" + DisplayUtils.stringForTime(player.getSeek()));
        }
    }
}
