/*
 * Binds feed rows for a Sense whose media type is 3 and whose photo field lists several
 * comma-separated entries. Each row shows text, a voice area and a photo grid, plus a play button,
 * seek bar and elapsed-time label when sound is attached. The controls read and drive the shared
 * AudioPlayerManager.player and MyApplication.playerManager, so a recycled row mirrors whichever
 * sense is loaded. Playback callbacks go through setProgressView, which finds the view tagged with
 * mposition in viewList. Drag state passes from onProgressChanged to onStopTrackingTouch through
 * seek and seek_bar.
 */
package com.ralravel.adapter.senseitem;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.utils.StringUtil;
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

public class PhotosSoundTxtItemDelagate extends SenseViewDelegate {
    /**
     * Passed to every playerManager.play call made from this row's controls.
     */
    private ChannelSenseAdapter adapter;
    /**
     * Convert views bound with sound, each listed once thanks to the contains() check;
     * setProgressView searches them because a playback callback can outlive the row binding that
     * started it.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Adapter position of the row that last started or seeked playback; null until the first tap
     * or drag, and matched by setProgressView against each view's seekbar tag.
     */
    private Integer mposition;
    /**
     * Drag target, progress times duration, divided by 100 on release; one field for all rows of
     * this delegate, so it holds whichever bar was dragged last.
     */
    private int seek = 0;
    /**
     * Raw progress from the last user drag, written back onto the bar on release.
     */
    private int seek_bar = 0;

    public PhotosSoundTxtItemDelagate(ChannelSenseAdapter adapter, SenseActionListener senseActionListener, HeaderDisplayStrategy headerDisplayStrategy, boolean isFromChannelDetailPage) {
        super(senseActionListener, headerDisplayStrategy, isFromChannelDetailPage);
        this.adapter = adapter;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_sense_music_imgs_txt_item;
    }

    @Override
    public boolean isForViewType(Sense item, int position) {
        // photo is checked for null before it is read; the comma test picks rows whose photo
        // string holds more than one entry, e.g. "a.jpg,b.jpg".
        return item.content.getMediaType() == 3 && item.content.photo!=null && item.content.photo.getPhoto().contains(",");
    }

    @Override
    protected void bindContentUI(Context context, RecycleViewHolder holder, final Sense sense, final int position, ChannelViewStyle channelViewStyle) {
        // A null sense returns early and leaves the recycled row showing its previous content.
        if (sense == null) {
            return;
        }
        showTextContent(holder, sense, position);

        //显示语音
        showAudio(holder,sense);

        //设置图片
        setImgsApdater(context,sense,holder);

        //处理Sound数据
        if (sense.content.sound != null) {
            String gifimgurl= WebImageUtil.endpoint + "/"+ StringUtil.removeNull(sense.content.photo.getPhoto());
            PlaySound(context,holder,sense,position,gifimgurl);

        } else {
            // Clearing the tag keeps setProgressView from matching this reused view to the
            // position it had when it last showed sound.
            holder.getConvertView().setTag(R.id.seekbar,null);
        }
    }

    private void PlaySound(final Context context, final RecycleViewHolder holder, final Sense sense, final int position, String url){
        final TextView tv_time_play = (TextView) holder.getView(R.id.tv_time_play);
        final ImageView img_play_state = (ImageView) holder.getView(R.id.img_play_state);
        final SeekBar seekbar= (SeekBar) holder.getView(R.id.seekbar);
        // Views are recycled, so this tag, not list order, tells setProgressView which position a
        // listed view currently shows.
        holder.getConvertView().setTag(R.id.seekbar,position);
        if (!viewList.contains(holder.getConvertView())) {
            viewList.add(holder.getConvertView());
        }
        final String soundurl=WebImageUtil.endpoint + "/"+ StringUtil.removeNull(sense.content.sound.getSrc());
        holder.getConvertView().setTag(R.string.zing_channel_sense_tag_key, position);
        // Copies the shared player state onto the fresh row: if another sense is loaded, the row
        // resets to the play state at time 0; if this sense is loaded, it shows that sense's play
        // or pause state, elapsed time and progress.
        if (MyApplication.playerManager != null) {
            if(!StringUtil.removeNull(AudioPlayerManager.player.getId()).equals(sense.getId())){
                img_play_state.setImageResource(R.mipmap.shequ_shouye_bofang);
                ((TextView) ((ViewGroup) img_play_state.getParent()).getChildAt(1)).setText("播放");
                tv_time_play.setText("" + DisplayUtils.stringForTime(0));
                seekbar.setProgress(0);
            }else{
                if(AudioPlayerManager.player.isplay()){
                    img_play_state.setImageResource(R.mipmap.shequ_shouye_bofangzhong);
                    ((TextView) ((ViewGroup) img_play_state.getParent()).getChildAt(1)).setText("暂停");
                }else{
                    img_play_state.setImageResource(R.mipmap.shequ_shouye_bofang);
                    ((TextView) ((ViewGroup) img_play_state.getParent()).getChildAt(1)).setText("播放");
                }
                tv_time_play.setText("" + DisplayUtils.stringForTime(AudioPlayerManager.player.getSeek()));
                seekbar.setProgress(AudioPlayerManager.player.getProgress());
                // For this sense playing past the start, resume receives this row's button and a
                // callback writing to this row's bar and time. If this sense is paused past the
                // start, pause() is called instead.
                if(AudioPlayerManager.player.isplay() && AudioPlayerManager.player.getSeek() > 0){
                    MyApplication.playerManager.resume(img_play_state,new AudioPlayerManager.Callback(){
                        @Override
                        public void doCallBack(Player player) {
                            seekbar.setProgress(player.getProgress());
                            tv_time_play.setText("" + DisplayUtils.stringForTime(player.getSeek()));
                        }
                    });
                }else if(!AudioPlayerManager.player.isplay() && AudioPlayerManager.player.getSeek() > 0){
                    MyApplication.playerManager.pause();
                }

            }
        } else {
            tv_time_play.setText("" + DisplayUtils.stringForTime(0));
            seekbar.setProgress(0);
        }

        // A tap creates the manager lazily and records this position, then picks one branch. The
        // same sense playing with seek above 0 pauses, and the same sense paused with seek above 0
        // resumes. Anything else plays this sound from 0 with setProgressView as the callback:
        // seek at 0, another sense loaded, or no player.
        img_play_state.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(MyApplication.playerManager==null) {
                    MyApplication.playerManager = new AudioPlayerManager();
                }
                mposition = position;
                if (AudioPlayerManager.player != null) {
                    if(StringUtil.removeNull(AudioPlayerManager.player.getId()).equals(sense.getId())) {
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
                            MyApplication.playerManager.play(sense.getId(),soundurl, 0, adapter, null, img_play_state,new AudioPlayerManager.Callback() {
                                @Override
                                public void doCallBack(Player player) {
                                    setProgressView(player);
                                }
                            });
                        }
                    }else{
                        MyApplication.playerManager.play(sense.getId(),soundurl, 0, adapter, null, img_play_state,new AudioPlayerManager.Callback() {
                            @Override
                            public void doCallBack(Player player) {
                                setProgressView(player);
                            }
                        });
                    }
                } else {
                    MyApplication.playerManager.play(sense.getId(),soundurl, 0, adapter, null, img_play_state,new AudioPlayerManager.Callback() {
                        @Override
                        public void doCallBack(Player player) {
                            setProgressView(player);
                        }
                    });
                }
            }
        });
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(fromUser&&MyApplication.playerManager!=null){
                    if(AudioPlayerManager.player!=null) {
                        // Duration comes from the live player when it holds this sense, else from
                        // the sound's metadata; with no manager or player, nothing is stored and
                        // seek keeps its old value.
                        int duration = StringUtil.removeNull(AudioPlayerManager.player.getId()).equals(sense.getId()) ? AudioPlayerManager.player.duration : sense.content.sound.getDuration();
                        seek_bar=progress;
                        // Example: progress 40 and duration 1200 give seek 48000, and release
                        // divides by 100 to a start position of 480, so progress is read as a
                        // percentage.
                        seek=progress*duration;
                    }
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if(MyApplication.playerManager==null) {
                    MyApplication.playerManager = new AudioPlayerManager();
                }
                // With no player, a paused one or another sense loaded, this sound starts at
                // seek/100 and the media player is also seeked there; a running player for this
                // sense is only seeked. Both paths put the dragged progress back on the bar.
                if(AudioPlayerManager.player == null || !AudioPlayerManager.player.isplay() || !StringUtil.removeNull(AudioPlayerManager.player.getId()).equals(sense.getId())){
                    mposition=position;
                    MyApplication.playerManager.play(sense.getId(),soundurl, (int)(seek/100.0), adapter, null, img_play_state, new AudioPlayerManager.Callback() {
                        @Override
                        public void doCallBack(Player player) {
                            setProgressView(player);
                        }
                    });
                    seekbar.setProgress(seek_bar);
                    MyApplication.mediaPlayer.seekTo((int)(seek/100.0));
                    tv_time_play.setText("" + DisplayUtils.stringForTime(AudioPlayerManager.player.getSeek()));
                }else{
                    seekbar.setProgress(seek_bar);
                    MyApplication.mediaPlayer.seekTo((int)(seek/100.0));
                    tv_time_play.setText("" + DisplayUtils.stringForTime(AudioPlayerManager.player.getSeek()));
                }

            }
        });


    }

    private void setProgressView(Player player){
        // Takes the first listed view whose tag equals mposition and updates its bar and time; if
        // no view carries that tag, for example after it was rebound to a row without sound, the
        // update is dropped.
        View view=null;
        for(int i=0;i<viewList.size();i++){
            Integer p= (Integer) viewList.get(i).getTag(R.id.seekbar);
            if(p!=null && p.equals(mposition)) {
                view=viewList.get(i);
                break;
            }
        }
        if(view!=null) {
            SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekbar);
            seekBar.setProgress(player.getProgress());
            TextView textView=(TextView)view.findViewById(R.id.tv_time_play);
            textView.setText("" + DisplayUtils.stringForTime(player.getSeek()));
        }
    }
}
