/*
 * Binds a list item whose content has media type 2: its text, an audio block and, when the content
 * carries a sound, a play button, time label and seek bar driven by a shared player. Binding reads
 * the static AudioPlayerManager.player to see whether this row's sense is the loaded track, then
 * mirrors its play state and progress, or shows the idle state. Taps and seek-bar releases play,
 * pause, resume or seek through MyApplication.playerManager, creating it on first use. Bound row
 * views are kept in viewList and tagged with their position, so setProgressView can route progress
 * callbacks to the row holding mposition.
 */
package com.ralravel.adapter.finditem;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.utils.StringUtil;
import com.ralravel.adapter.FindNewAdapter;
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
 * 新建文字+音频文件
 */
public class FindAudioItemDelagate extends FindViewDelegate {

    /**
     * Passed on to every play() call and not otherwise read here.
     */
    private FindNewAdapter adapter;
    /**
     * Position of the row whose playback was last started from this delegate; setProgressView
     * matches row tags against it, and it stays null until the first tap or seek release.
     */
    private Integer mposition;
    /**
     * Row views bound with a sound, only ever added; the contains check keeps a recycled view to
     * one entry, and its current seekbar tag says which position it shows now.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Progress the user last dragged to, put back on the bar when the drag ends.
     */
    private int seek_bar;
    /**
     * seek_bar times the chosen duration; seek / 100 is the offset handed to play and seekTo.
     */
    private int seek;

    public FindAudioItemDelagate(FindNewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_find_audio_txt_item;
    }

    @Override
    public boolean isForViewType(Sense item, int position) {
        // Null content is rejected here so such items fall to the empty delegate.
        return null == item.content ? false : item.content.getMediaType() == 2;
    }

    @Override
    protected void bindContentUI(final Context context, final RecycleViewHolder holder, final Sense sense,
                                 final int position, ChannelViewStyle channelViewStyle) {
        showTextContent(holder, sense, position);
        showAudio(holder, sense);
        // Clearing the seekbar tag for rows without sound keeps setProgressView from matching a
        // recycled view that no longer shows a player.
        if (sense.content.sound != null)
            PlaySound(context, holder, sense, position, channelViewStyle);
        else
            holder.getConvertView().setTag(R.id.seekbar, null);

    }

    /**
     * 播放audio
     */
    private void PlaySound(Context context, final RecycleViewHolder holder, final Sense sense, final int position, final ChannelViewStyle channelViewStyle) {
        final TextView tv_time_play = holder.getView(R.id.tv_time_play);
        final ImageView img_play_state = holder.getView(R.id.img_play_state);
        final SeekBar seekbar = holder.getView(R.id.seekbar);

        // Rebinding a recycled view overwrites its old position, so lookups always see the
        // position it shows now.
        holder.getConvertView().setTag(R.id.seekbar, position);
        if (!viewList.contains(holder.getConvertView())) {
            viewList.add(holder.getConvertView());
        }

        // Built once per bind and captured by the listeners below; removeNull turns a null src
        // into a string before joining.
        final String soundurl = WebImageUtil.endpoint + "/" + StringUtil.removeNull(sense.content.sound.getSrc());

        holder.getConvertView().setTag(R.string.zing_channel_sense_tag_key, position);

        if (MyApplication.playerManager != null) {

            // removeNull lets equals run even when the loaded player has no id.
            if (!StringUtil.removeNull(AudioPlayerManager.player.getId()).equals(sense.getId())) {
                // Not the loaded track: play icon, the label in the second child of the button's
                // parent set to play, zero time and an empty bar.
                img_play_state.setImageResource(R.mipmap.shequ_shouye_bofang);
                ((TextView) ((ViewGroup) img_play_state.getParent()).getChildAt(1)).setText("播放");
                tv_time_play.setText("" + DisplayUtils.stringForTime(0));
                seekbar.setProgress(0);
            } else {
                // For the loaded track the icon and label follow whether it is playing.
                if (AudioPlayerManager.player.isplay()) {
                    img_play_state.setImageResource(R.mipmap.shequ_shouye_bofangzhong);
                    ((TextView) ((ViewGroup) img_play_state.getParent()).getChildAt(1)).setText("暂停");
                } else {
                    img_play_state.setImageResource(R.mipmap.shequ_shouye_bofang);
                    ((TextView) ((ViewGroup) img_play_state.getParent()).getChildAt(1)).setText("播放");
                }
                tv_time_play.setText("" + DisplayUtils.stringForTime(AudioPlayerManager.player.getSeek()));
                seekbar.setProgress(AudioPlayerManager.player.getProgress());

                // A playing track past position zero gets its progress callback re-pointed at this
                // row's views through resume, so a rebound row keeps updating; a paused one past
                // zero is paused again.
                if (AudioPlayerManager.player.isplay() && AudioPlayerManager.player.getSeek() > 0) {
                    MyApplication.playerManager.resume(img_play_state, new AudioPlayerManager.Callback() {
                        @Override
                        public void doCallBack(Player player) {
                            seekbar.setProgress(player.getProgress());
                            tv_time_play.setText("" + DisplayUtils.stringForTime(player.getSeek()));
                        }
                    });
                } else if (!AudioPlayerManager.player.isplay() && AudioPlayerManager.player.getSeek() > 0) {
                    MyApplication.playerManager.pause();
                }
            }
        } else {
            // No manager means nothing has played yet, so the row shows the idle state.
            tv_time_play.setText("" + DisplayUtils.stringForTime(0));
            img_play_state.setImageResource(R.mipmap.shequ_shouye_bofang);
            ((TextView) ((ViewGroup) img_play_state.getParent()).getChildAt(1)).setText("播放");
            seekbar.setProgress(0);
        }

        img_play_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before play so callbacks routed by setProgressView land on this row.
                mposition = position;
                if (MyApplication.playerManager == null) {
                    MyApplication.playerManager = new AudioPlayerManager();
                }
                // Same track playing past zero pauses, same track paused past zero resumes, and
                // every other case, including position zero, another track or no player, plays
                // from offset 0.
                if (null != AudioPlayerManager.player) {
                    if (StringUtil.removeNull(AudioPlayerManager.player.getId()).equals(sense.getId())) {
                        if (AudioPlayerManager.player.isplay() && AudioPlayerManager.player.getSeek() > 0) {
                            MyApplication.playerManager.pause(img_play_state);
                        } else if (!AudioPlayerManager.player.isplay() && AudioPlayerManager.player.getSeek() > 0) {
                            MyApplication.playerManager.resume(img_play_state, new AudioPlayerManager.Callback() {
                                @Override
                                public void doCallBack(Player player) {
                                    seekbar.setProgress(player.getProgress());
                                    tv_time_play.setText("" + DisplayUtils.stringForTime(player.getSeek()));
                                }
                            });
                        } else {
                            // Same track still at position zero starts over from the beginning.
                            MyApplication.playerManager.play(sense.getId(), soundurl, 0, adapter, null, img_play_state, new AudioPlayerManager.Callback() {
                                @Override
                                public void doCallBack(Player player) {
                                    setProgressView(player);
                                }
                            });
                        }
                    } else {
                        // Another track is loaded, so this sense replaces it from the start.
                        MyApplication.playerManager.play(sense.getId(), soundurl, 0, adapter, null, img_play_state, new AudioPlayerManager.Callback() {
                            @Override
                            public void doCallBack(Player player) {
                                setProgressView(player);
                            }
                        });
                    }
                } else {
                    // No player object yet, so this is the first playback.
                    MyApplication.playerManager.play(sense.getId(), soundurl, 0, adapter, null, img_play_state, new AudioPlayerManager.Callback() {
                        @Override
                        public void doCallBack(Player player) {
                            setProgressView(player);
                        }
                    });
                }
            }
        });


        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags count, and only once a player exists.
                if (fromUser && MyApplication.playerManager != null && null != AudioPlayerManager.player) {
                    // The player's duration is used when this sense is loaded, else the sound's
                    // stored duration; progress 25 with duration 8000 gives seek 200000, and seek
                    // / 100d gives 2000.
                    int duration = StringUtil.removeNull(AudioPlayerManager.player.getId()).equals(sense.getId()) ? AudioPlayerManager.player.duration : sense.content.sound.getDuration();
                    seek_bar = progress;
                    seek = seek_bar * duration;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A drag can be released before anything has played, so the manager is created
                // here as in the tap handler.
                if (MyApplication.playerManager == null) {
                    MyApplication.playerManager = new AudioPlayerManager();
                }
                // When not playing, or playing another sense, playback starts at seek / 100 ms. When
                // playing this sense, only seekTo is used.
                if (AudioPlayerManager.player == null || !AudioPlayerManager.player.isplay()
                        || !StringUtil.removeNull(AudioPlayerManager.player.getId()).equals(sense.getId())) {
                    mposition = position;
                    // mposition is set first so the callback from this play updates this row.
                    MyApplication.playerManager.play(sense.getId(), soundurl, (int) (seek / 100d), adapter, null, img_play_state, new AudioPlayerManager.Callback() {
                        @Override
                        public void doCallBack(Player player) {
                            setProgressView(player);
                        }
                    });
                    seekbar.setProgress(seek_bar);
                    MyApplication.mediaPlayer.seekTo((int) (seek / 100d));
                    tv_time_play.setText("" + DisplayUtils.stringForTime(AudioPlayerManager.player.getSeek()));
                } else {
                    // Loaded and already playing: only the bar, media position and time label
                    // change and playback is not restarted.
                    seekbar.setProgress(seek_bar);
                    MyApplication.mediaPlayer.seekTo((int) (seek / 100d));
                    tv_time_play.setText("" + DisplayUtils.stringForTime(AudioPlayerManager.player.getSeek()));
                }
            }
        });
    }

    /**
     * Scans viewList in order and takes the first view whose seekbar tag equals mposition, then
     * sets its bar and time label from the player; if none matches, the update is dropped.
     */
    private void setProgressView(Player player) {
        View view = null;
        for (int i = 0; i < viewList.size(); i++) {
            // Tags are null for rows bound without sound, hence the null check.
            Integer position = (Integer) viewList.get(i).getTag(R.id.seekbar);
            if (position != null && position.equals(mposition)) {
                view = viewList.get(i);
                break;
            }
        }
        if (null != view) {
            SeekBar seekBar2 = (SeekBar) view.findViewById(R.id.seekbar);
            seekBar2.setProgress(player.getProgress());
            TextView tv_time_play = (TextView) view.findViewById(R.id.tv_time_play);
            tv_time_play.setText("" + DisplayUtils.stringForTime(player.getSeek()));
        }
    }

}
