/*
 * Binds a sense with media type 3 whose photo string lists several images separated by commas,
 * filling text, the audio block, an image set and an audio bar. Row state comes from the app-wide
 * player: MyApplication.playerManager and AudioPlayerManager.player hold the id of the loaded
 * sense, and each bind compares it with its own sense id. Bound views gathered in viewList carry
 * their position as a tag, and mposition names the row last clicked or dragged. setProgressView
 * joins the two to deliver progress to the view now showing that row. seek and seek_bar pass a
 * drag's result from onProgressChanged to onStopTrackingTouch.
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

public class FindAudioImgsIteTxtItemDelagate extends FindViewDelegate {
    private FindNewAdapter adapter;
    /**
     * Row position of the last click or drag; a null value matches no tagged view in
     * setProgressView.
     */
    private Integer mposition;
    /**
     * Drag state held by the delegate and shared by all its rows: seek_bar is the raw progress,
     * seek is progress times duration.
     */
    private int seek,seek_bar;
    /**
     * Every distinct convert view bound here, kept so callbacks can look up a row by its position
     * tag.
     */
    private List<View> viewList = new ArrayList<View>();

    public FindAudioImgsIteTxtItemDelagate(FindNewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_find_photo_imgs_txt;
    }

    @Override
    public boolean isForViewType(Sense item, int position) {
        // Complements the single-image delegate: same media type and photo checks, but the photo
        // string must contain a comma.
        return item.content != null && item.content.getMediaType() == 3 && item.content.photo != null &&  item.content.photo.getPhoto().contains(",");
    }

    @Override
    protected void bindContentUI(Context context, RecycleViewHolder holder, Sense sense, int position, ChannelViewStyle style) {
        showTextContent(holder,sense,position);
        showAudio(holder,sense);
        // The whole comma-separated photo string is handed to setImgsApdater in one piece.
        String imgurl=  StringUtil.removeNull(sense.content.photo.getPhoto());
        setImgsApdater(context,imgurl,holder);
        if (sense.content.sound !=null) {
            PlaySound(context, holder, sense, position, style);
        } else {
            // A row without sound loses its position tag, so a progress callback for that position
            // cannot land on this view.
            holder.getConvertView().setTag(R.id.seekbar,null);
        }
    }
    private  void  PlaySound(Context context, RecycleViewHolder holder, final Sense sense, final int position, final ChannelViewStyle style){
        final TextView  tv_time_play= holder.getView(R.id.tv_time_play);
        ImageView img_play_state=holder.getView(R.id.img_play_state);
        final SeekBar seekbar=holder.getView(R.id.seekbar);
        // Reset on every bind so a recycled view is found under the position it now shows, not the
        // one it showed before.
        holder.getConvertView().setTag(R.id.seekbar,position);
        // Every bound convert view is kept here once; its tag always holds its latest position.
        if(!viewList.contains(holder.getConvertView())){
            viewList.add(holder.getConvertView());
        }
        // Captured by the listeners below, so a click always plays the sound of the sense bound
        // last to this holder.
        final String    soundurl= WebImageUtil.endpoint+"/"+ StringUtil.removeNull(sense.content.sound.getSrc());
        holder.getConvertView().setTag(R.string.zing_channel_sense_tag_key, position);
        if(MyApplication.playerManager!=null){
            // Player id differs from this sense, so the row is reset to play icon, 播放 label, zero
            // time and zero progress; player is read without a null check, so this needs player
            // set whenever the manager is.
            if(!StringUtil.removeNull(AudioPlayerManager.player.getId()).equals(sense.getId())){
                img_play_state.setImageResource(R.mipmap.shequ_shouye_bofang);
                ((TextView) ((ViewGroup) img_play_state.getParent()).getChildAt(1)).setText("播放");
                tv_time_play.setText(""+ DisplayUtils.stringForTime(0));
                seekbar.setProgress(0);
            }else{
                // The label is the second child of the icon's parent and switches between 暂停 while
                // playing and 播放 when not.
                if(AudioPlayerManager.player.isplay()){
                    img_play_state.setImageResource(R.mipmap.shequ_shouye_bofangzhong);
                    ((TextView) ((ViewGroup) img_play_state.getParent()).getChildAt(1)).setText("暂停");
                }else{
                    img_play_state.setImageResource(R.mipmap.shequ_shouye_bofang);
                    ((TextView) ((ViewGroup) img_play_state.getParent()).getChildAt(1)).setText("播放");
                }
                tv_time_play.setText(""+DisplayUtils.stringForTime(AudioPlayerManager.player.getSeek()));
                seekbar.setProgress(AudioPlayerManager.player.getProgress());
                // While this sense plays, resume attaches a callback to this holder's bar and
                // label so updates reach the newly bound views; when it is paused at a position,
                // pause() keeps it paused.
                if(AudioPlayerManager.player.isplay()&&AudioPlayerManager.player.getSeek()>0){
                    MyApplication.playerManager.resume(img_play_state, new AudioPlayerManager.Callback() {
                        @Override
                        public void doCallBack(Player player) {
                            seekbar.setProgress(player.getProgress());
                            tv_time_play.setText(""+DisplayUtils.stringForTime(player.getSeek()));

                        }
                    });

                }else if((!AudioPlayerManager.player.isplay())&&AudioPlayerManager.player.getSeek()>0){
                    MyApplication.playerManager.pause();
                }
            }
        }else{
            // Without a manager nothing can be loaded, so every row shows idle.
            tv_time_play.setText(""+DisplayUtils.stringForTime(0));
            img_play_state.setImageResource(R.mipmap.shequ_shouye_bofang);
            ((TextView) ((ViewGroup) img_play_state.getParent()).getChildAt(1)).setText("播放");
            seekbar.setProgress(0);
        }
        img_play_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set first so a play started below reports progress to this row.
                mposition=position;

                    // Lazily creates the shared manager; later binds then take the branches that
                    // inspect the player.
                    if(MyApplication.playerManager==null){
                        MyApplication.playerManager=new AudioPlayerManager();
                    }
                if(AudioPlayerManager.player!=null){
                    // Same sense: pause if playing past 0, resume if paused past 0, otherwise
                    // start from 0; another or no loaded sense starts this sound from 0.
                    if(StringUtil.removeNull(AudioPlayerManager.player.getId()).equals(sense.getId())){
                        if(AudioPlayerManager.player.isplay()&&AudioPlayerManager.player.getSeek()>0){
                            MyApplication.playerManager.pause(img_play_state);
                        }else if((!AudioPlayerManager.player.isplay())&&AudioPlayerManager.player.getSeek()>0){
                            MyApplication.playerManager.resume(img_play_state, new AudioPlayerManager.Callback() {
                                @Override
                                public void doCallBack(Player player) {
                                    seekbar.setProgress(player.getProgress());
                                    tv_time_play.setText(""+DisplayUtils.stringForTime(player.getSeek()));

                                }
                            });
                        }else{
                            // setProgressView looks the row up by mposition instead of using
                            // captured views, which may have been recycled for another position
                            // before progress arrives.
                            MyApplication.playerManager.play(sense.getId(),soundurl,0,adapter,null,img_play_state, new AudioPlayerManager.Callback() {
                                @Override
                                public void doCallBack(Player player) {
                                    setProgressView(player);
                                }
                            });
                        }

                    }else{
                        MyApplication.playerManager.play(sense.getId(),soundurl,0,adapter,null,img_play_state, new AudioPlayerManager.Callback() {
                            @Override
                            public void doCallBack(Player player) {
                                setProgressView(player);
                            }
                        });
                    }

                }else{
                    MyApplication.playerManager.play(sense.getId(),soundurl,0,adapter,null,img_play_state, new AudioPlayerManager.Callback() {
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
                // fromUser filters out progress set by playback updates, so only a real drag
                // changes seek.
                if(fromUser&&MyApplication.playerManager!=null){
                    if(AudioPlayerManager.player!=null){
                        // The duration comes from the player when this sense is loaded and from
                        // the sense's own sound otherwise, e.g. progress 25 on 200000 gives seek
                        // 5000000.
                        int p= StringUtil.removeNull(AudioPlayerManager.player.getId()).equals(sense.getId())?AudioPlayerManager.player.duration:sense.content.sound.getDuration();
                        seek_bar=progress;
                        seek=progress*p;
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A drag can be the first interaction, so the manager may still need creating.
                if(MyApplication.playerManager==null){
                    MyApplication.playerManager=new AudioPlayerManager();
                }
                // When idle or another sense is loaded, playback of this sense is started at
                // seek / 100 ms.
                if(AudioPlayerManager.player==null||!AudioPlayerManager.player.isplay()||!StringUtil.removeNull(AudioPlayerManager.player.getId()).equals(sense.getId())){
                    mposition=position;
                    // Continuing the example, seek 5000000 becomes a start offset of 50000, and
                    // the same value is passed to seekTo just after.
                    MyApplication.playerManager.play(sense.getId(),soundurl,(int)(seek/100.0),adapter,null,img_play_state, new AudioPlayerManager.Callback() {
                        @Override
                        public void doCallBack(Player player) {
                            setProgressView(player);
                        }
                    });
                    // The bar is set to the dragged progress, the shared media player is moved,
                    // and the label is refreshed from the player.
                    seekbar.setProgress(seek_bar);
                    MyApplication.mediaPlayer.seekTo((int)(seek/100.0));
                    tv_time_play.setText(""+DisplayUtils.stringForTime(AudioPlayerManager.player.getSeek()));
                }else{
                    // Already playing this sense: only the shared media player is seeked and the
                    // bar and label follow.
                    seekbar.setProgress(seek_bar);
                    MyApplication.mediaPlayer.seekTo((int)(seek/100.0));
                    tv_time_play.setText(""+DisplayUtils.stringForTime(AudioPlayerManager.player.getSeek()));
                }

            }
        });


    }

    /**
     * Scans viewList in order for the first view tagged with mposition and writes the player's
     * progress and formatted seek into its bar and time label; when no view matches, the update is
     * dropped.
     */
    private void setProgressView(Player player) {
        View view=null;
        for(int i=0;i<viewList.size();i++){
            Integer p= (Integer) viewList.get(i).getTag(R.id.seekbar);
            if(p!=null&&p.equals(mposition)){
                view=viewList.get(i);
                break;
            }
        }
        if(view!=null) {
            SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekbar);
            seekBar.setProgress(player.getProgress());
            TextView textView = (TextView) view.findViewById(R.id.tv_time_play);
            textView.setText("" + DisplayUtils.stringForTime(player.getSeek()));
        }
    }
}
