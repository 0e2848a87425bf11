/*
 * Runs a bound service that owns one MediaPlayer and a play list, and plays list entries by index
 * according to the chosen play mode. Clients bind and get the instance through LocalBinder, then
 * call play(...) to replace the list, followed by next, prev, pause, resume or seekTo.
 * internalPlay picks the next index, and playCurr loads that entry, sets the coarse state and
 * installs a completion listener that advances to the next track. Each time a track is prepared, a
 * local broadcast with ACTION_MUSIC_CHANGED is sent.
 */
package com.ralravel.audio;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class LocalPlayerService extends Service {
	public class LocalBinder extends Binder {
		public LocalPlayerService getService() {
			return LocalPlayerService.this;
		}
	}
	
	// 播放状态
	private MediaPlayer mediaPlayer = null;
	/**
	 * -1 means nothing has been played yet, and getCurrMusic returns null in that case; both play
	 * methods set it to 0.
	 */
	private int currIndex = -1;
	private List<MusicInfo> playList = new ArrayList<MusicInfo>();
	/**
	 * Holds one of the four PLAYMODE constants; setPlayMode ignores values outside 0..3.
	 */
	private int playMode = PLAYMODE_SEQUENCE;
	public final static int PLAYMODE_SEQUENCE = 0;  // 列表顺序播放
	public final static int PLAYMODE_ALLCYCLE = 1; // 列表循环播放
	public final static int PLAYMODE_RANDOM = 2; // 随机播放
	public final static int PLAYMODE_SINGLECYCLE = 3; // 单曲循环播放
	
	/** 未初始化状态 */
	public static final int STATE_UNINITIALIZED = 0;
	/** 准备状态 */
	public static final int STATE_PREPARED = 1;
	/** 播放 */
	public static final int STATE_STARTED = 2;
	/** 暂停 */
	public static final int STATE_PAUSED = 3;
	/** 播放完成 */
	public static final int STATE_COMPLETED = 4;
	
	/**
	 * seekTo, position and duration check this against STATE_UNINITIALIZED so that the player is
	 * queried only after a data source has been loaded.
	 */
	private int state = STATE_UNINITIALIZED;
	
	private final IBinder binder = new LocalBinder();
	
	private LocalBroadcastManager localBroadcastManager;
	
	/** Service中音乐变化消息 */
	public static final String ACTION_MUSIC_CHANGED = "com.ralravel.audio.action.PLAYERSERVICE_MUSIC_CHANGED";
	
	private Random random = new Random();

	@Override
	public void onCreate() {
		Log.i(getClass().getName(), "onCreate");
		this.mediaPlayer = new MediaPlayer();
		// Needed by notifyMusicChanged, which runs on every successful track load.
		localBroadcastManager = LocalBroadcastManager.getInstance(this);
		super.onCreate();
	}

	@Override
	public IBinder onBind(Intent intent) {
		Log.i(getClass().getName(), "onBind");
		return binder;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i(getClass().getName(), "onStartCommand");
		return super.onStartCommand(intent, flags, startId);		
	}

	@Override
	public void onDestroy() {
		Log.i(getClass().getName(), "onStartCommand");
		if(this.mediaPlayer != null) {
			// stop is called only once a track has been loaded; release and null then follow in
			// every case.
			if(state != STATE_UNINITIALIZED)
				mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}
	
	public int getState() {
		return state;
	}
	
	public void setPlayMode(int playMode) {
		if(playMode < 0 || playMode > 3)
			return;
		this.playMode = playMode;
	}
	
	public int getPlayMode() {
		return this.playMode;
	}
	
	public MusicInfo getCurrMusic() {
		return (currIndex < 0) ? null : playList.get(currIndex);
	}
	
	public List<MusicInfo> getPlayList() {
		// Read-only view, so the list can only be replaced through play.
		return Collections.unmodifiableList(playList);
	}
	
	public void play(MusicInfo m) {
		if(m == null)
			return;
		playList.clear();
		currIndex = 0;
		playList.add(m);
		// With trend 0, the sequence and single-cycle modes keep index 0, but random mode calls
		// randomIndex and can move away from it; for example, with two entries it picks index 1.
		internalPlay(0);
	}

	public void play(Collection<MusicInfo> items) {
		if(items == null || items.size() == 0)
			return;
		playList.clear();
		currIndex = 0;
		playList.addAll(items);
		internalPlay(0);
	}
	
	public void pause() {
		// A state above PREPARED means the player is started, paused or completed.
		if(this.mediaPlayer != null && state > STATE_PREPARED) {
			mediaPlayer.pause();
			setState(STATE_PAUSED);
		}
	}
	
	public void resume() {
		if(state == STATE_PAUSED) {
			mediaPlayer.start();
			setState(STATE_STARTED);
		}else if(state == STATE_COMPLETED)
			playCurr();
	}
	
	public void next() {
		if(playList.size() != 0)
			internalPlay(1);
	}
	
	public void prev() {
		if(playList.size() != 0)
			internalPlay(-1);
	}
	
	public void seekTo(int postion) {
		if(state != STATE_UNINITIALIZED)
			mediaPlayer.seekTo(postion);
	}
	
	public int position() {
		return (state == STATE_UNINITIALIZED) ? -1 : mediaPlayer.getCurrentPosition();
	}
	
	public int duration() {
		return (state == STATE_UNINITIALIZED) ? -1 : mediaPlayer.getDuration();
	}
	
	private void internalPlay(int trend) {
		int i = currIndex + trend;
		switch (playMode) {
		case PLAYMODE_SEQUENCE:
		case PLAYMODE_ALLCYCLE:
			// Sequence and all-cycle modes wrap the same way on next or prev and differ only on
			// completion. For example, with 5 entries, currIndex 0 and trend -1, i is -1 and -1 %
			// 5 is -1, so currIndex becomes 4; from 4 with trend 1, 5 % 5 gives 0.
			int index = i % playList.size();
			currIndex = index < 0 ? playList.size() + index : index;
			break;
		case PLAYMODE_SINGLECYCLE:
			// Single-cycle mode keeps the index, so next and prev replay the same track.
			break;
		case PLAYMODE_RANDOM:
			currIndex = randomIndex();
		}		
		playCurr();
	}
	
	private void playCurr() {
		try {
			// Throws when the list is empty; the catch below logs it and the state stays as it
			// was.
			MusicInfo m = playList.get(currIndex);
			mediaPlayer.reset();
			setState(STATE_UNINITIALIZED);
			mediaPlayer.setDataSource(m.uri);
			// Synchronous prepare blocks until the source is ready, so the state and broadcast
			// that follow reflect a loaded track.
			mediaPlayer.prepare();
			setState(STATE_PREPARED);
			this.notifyMusicChanged();
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer mp) {
					// Starts playback once the prepared callback fires.
					mediaPlayer.start();					
					setState(STATE_STARTED);
				}
			});			
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					setState(STATE_COMPLETED);
					// 顺序播放到列表末尾时回到第一首并停止
					if(playMode == PLAYMODE_SEQUENCE && currIndex + 1 >= playList.size()) {
						// At the last entry in sequence mode, playback rewinds and stays COMPLETED
						// with index 0, so a later resume plays the first track through playCurr.
						mediaPlayer.seekTo(0);
						currIndex = 0;
						return;
					}
					// In all-cycle mode the index wraps, single-cycle mode replays the track, and
					// random mode picks a different one.
					internalPlay(1);
				}
			});
		} catch (Exception e) {			
			// A failed load is only logged, and no broadcast is sent.
			Log.i(getClass().getName(), e.toString());
		}
	}
	
	private int randomIndex() {
		int i = 0;
		// A single entry always gives 0, and two entries give the other index. Otherwise the
		// method draws repeatedly until the result differs from currIndex.
		if(playList.size() == 1)
			;
		else if(playList.size() == 2)
			i = (currIndex == 0) ? 1 : 0;
		else
			do {
				i = random.nextInt(playList.size());
			} while(i == currIndex);
		return i;
	}
	
	private void setState(int status) {
		// Setting the same state again has no effect.
		if(status == state)
			return;
		int prevStatus = state;
		state = status;		
	}
	
	private void notifyMusicChanged() {
		// The intent carries no extras, so receivers read the new track through getCurrMusic.
		Intent intent = new Intent(ACTION_MUSIC_CHANGED);
		localBroadcastManager.sendBroadcast(intent);
	}
}
