/*
 * Records microphone PCM on a background thread and encodes each block of pcmFramesPerMp3Frame
 * frames to MP3 through LameUtil. Each block is stored as a sample holding its bytes, its duration
 * and a loudness value. Builder fixes the settings, start(reset) launches RecordThread, and stop()
 * clears the flag and joins the thread. The thread flushes the encoder and appends a final
 * zero-duration sample as an end marker. Start, data and stop events reach the Callback through a
 * Handler, clip(...) trims the stored samples while keeping the end marker, and getSamples returns
 * a copy.
 */
package com.ralravel.audio;

import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Mp3Record {
	private List<Mp3AudioSample> mp3AudioSamples;
	
	/**
	 * Adds up the durations of appended samples across recordings; only clearDuration resets it,
	 * and clip leaves it unchanged.
	 */
	public float allDuration = 0;
			
	/**
	 * Volatile so that the recording loop sees the false value written by stop() on another
	 * thread.
	 */
	private volatile boolean isRecording = false;

	private Thread recordThread;

	/**
	 * android.media.AudioFormat.CHANNEL_IN_STERE : left & right channel
	 * android.media.AudioFormat.CHANNEL_OUT_MONO : out one speaker
	 */
	public final int channelConfig;

	/**
	 * 输入PCM的音频通道数
	 */
	public final int inputChannels;

	public final int inputAudioFormat;

	/**
	 * @see android.media.AudioRecord#AudioRecord(int, int, int, int, int)
	 */
	public final int inputAudioSource;

	/**
	 * 输入PCM的采样率
	 * 
	 * @see android.media.AudioRecord#AudioRecord(int, int, int, int, int)
	 */
	public final int inputSampleRate;

	public final int outputSampleRate;

	/**
	 * 输出MP3的比特率
	 */
	public final int outputBitrate;

	/**
	 * 输出MP3的音频质量
	 * 
	 * 0=best, 5=medium and 9=worst;
	 */
	public final int outputQuality;

	/**
	 * @see android.media.AudioRecord#AudioRecord(int, int, int, int, int)
	 */
	public final int audioRecordBufferSizeInBytes;

	/**
	 * 每次采集并编码的PCM帧数
	 */
	public final int pcmFramesPerMp3Frame;
	
	public final Callback callback;

	/**
	 * The no-argument Handler binds to the Looper of the thread that builds the recorder, so
	 * callbacks run on that thread, not on the recording thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_RECORD_START:				
				if(callback != null)
					callback.onStartRecord(Mp3Record.this);
				break;
			case MSG_DATA_ARRIVATED:				
				if(callback != null)
					callback.onDataArrived(Mp3Record.this, (Mp3AudioSample)msg.obj);
				break;
			case MSG_RECORD_STOP:				
				if(callback != null)
					callback.onStopRecord(Mp3Record.this, (Mp3AudioSample)msg.obj);
				break;
			}
		}
	};
	
	private static final int MSG_RECORD_START = 0;
	private static final int MSG_DATA_ARRIVATED = 2;
	private static final int MSG_RECORD_STOP = 1;

	public static interface Callback {
		void onStartRecord(Mp3Record sender);
		void onDataArrived(Mp3Record sender, Mp3AudioSample sample);
		void onStopRecord(Mp3Record sender, Mp3AudioSample sample);
	}
	
	public static class AudioSample {
		public final float duration;
		public final int decibel;

		public AudioSample(float duration, int decibel) {
			this.duration = duration;
			this.decibel = decibel;
		}
	}

	public static class Mp3AudioSample extends AudioSample {
		public final byte[] mp3Data;

		/**
		 * Shared by every sample that carries no bytes, such as the end marker after an empty
		 * flush.
		 */
		private static final byte[] EMPTY_MP3DATA = new byte[0];

		public Mp3AudioSample(byte[] mp3Data, int mp3Len, float duration,
				int decibel) {
			super(duration, decibel);
			if (mp3Len > 0)
				this.mp3Data = Arrays.copyOf(mp3Data, mp3Len);
			else
				this.mp3Data = EMPTY_MP3DATA;
		}
	}

	public static class Builder {
		private int channelConfig = android.media.AudioFormat.CHANNEL_IN_MONO;
		private int inputChannels = 1;
		private int inputAudioFormat = android.media.AudioFormat.ENCODING_PCM_16BIT;
		private int inputSampleRate = 44100;
		private int outputSampleRate = 44100;
		private int inputAudioSource = MediaRecorder.AudioSource.DEFAULT;

		private int outputBitrate = 32;

		private int outputQuality = 5;

		/**
		 * 16384 bytes are handed to AudioRecord as its internal buffer size.
		 */
		private int audioRecordBufferSizeInBytes = 4096 * 4;
		/**
		 * Each encoded block covers 1152 PCM frames.
		 */
		private int pcmFramesPerMp3Frame = 1152;
		
		private Callback callback = null;

		public Builder inputAudioSource(int inputAudioSource) {
			this.inputAudioSource = inputAudioSource;
			return this;
		}

		public Builder outputBitrate(int outputBitrate) {
			this.outputBitrate = outputBitrate;
			return this;
		}

		public Builder outputQuality(int outputQuality) {
			this.outputQuality = outputQuality;
			return this;
		}

		public Builder callback(Callback callback) {
			this.callback = callback;
			return this;
		}
		
		public Mp3Record build() {
			return new Mp3Record(this);
		}
	}

	private class RecordThread extends Thread {
		@Override
		public void run() {
			AudioRecord ar = null;
			int currBufferReady = 0;
			// Holds one block of 16-bit mono samples.
			short[] pcmReadBuffer = new short[pcmFramesPerMp3Frame];
			// With 1152 frames this is 1152*2*2*1.25 + 7200 = 5760 + 7200 = 12960 bytes, which
			// also receives the flush output.
			int mp3EncodeBufferSize = (int) (pcmFramesPerMp3Frame * 2 * 2 * 1.25) + 7200;			
			byte[] mp3EncodeBuffer = new byte[mp3EncodeBufferSize];
			// With the defaults, each block lasts 1152 / 44100 ≈ 0.02612 seconds.
			float duration = (float) pcmFramesPerMp3Frame / inputSampleRate;

			try {
				android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
				ar = new AudioRecord(Mp3Record.this.inputAudioSource,
						Mp3Record.this.inputSampleRate,
						Mp3Record.this.channelConfig,
						Mp3Record.this.inputAudioFormat,
						Mp3Record.this.audioRecordBufferSizeInBytes);

				LameUtil.init(Mp3Record.this.inputSampleRate,
						Mp3Record.this.inputChannels,
						Mp3Record.this.outputSampleRate,
						Mp3Record.this.outputBitrate,
						Mp3Record.this.outputQuality);
				ar.startRecording();
				handler.obtainMessage(MSG_RECORD_START).sendToTarget();
				while (isRecording) {
					// read may return fewer frames than asked, so currBufferReady advances as an
					// offset until the block is full.
					currBufferReady += ar.read(pcmReadBuffer, currBufferReady,
							pcmFramesPerMp3Frame - currBufferReady);

					if (currBufferReady == pcmFramesPerMp3Frame) {
						int decibel = caclDecibel(pcmReadBuffer,
								pcmFramesPerMp3Frame);
						// The same buffer is passed as both left and right channel input, matching
						// the single input channel.
						int encodedBytes = LameUtil.encode(pcmReadBuffer,
								pcmReadBuffer, pcmFramesPerMp3Frame,
								mp3EncodeBuffer);
						// The encoder can return 0 while it buffers input, and such blocks add no
						// sample.
						if (encodedBytes > 0) {
							Mp3AudioSample sample = new Mp3AudioSample(
									mp3EncodeBuffer, encodedBytes, duration,
									decibel);
							addSample(sample);
							handler.obtainMessage(MSG_DATA_ARRIVATED, sample).sendToTarget();
						}						
						currBufferReady = 0;
					}
				}
				ar.stop();
				ar.release();
				ar = null;
				// Writes the bytes still held by the encoder into the shared buffer.
				int flushResult = LameUtil.flush(mp3EncodeBuffer);
				LameUtil.close();
				// 结束标记：时长为0的最后一个采样
				Mp3AudioSample sample = new Mp3AudioSample(mp3EncodeBuffer, flushResult, 0f, 0);
				addSample(sample);
				handler.obtainMessage(MSG_RECORD_STOP, sample).sendToTarget();
			} catch (Exception e) {
				Log.e(getClass().getName(), "Recording failed", e);
				// Failures still produce an empty end marker and an onStopRecord callback.
				Mp3AudioSample sample = new Mp3AudioSample(mp3EncodeBuffer, 0, 0f, 0);
				addSample(sample);
				handler.obtainMessage(MSG_RECORD_STOP, sample).sendToTarget();
			} finally {
				// On the normal path ar was already set to null, so this only runs when an
				// exception left the recorder open.
				if (ar != null) {
					ar.stop();
					ar.release();
				}
				LameUtil.close();
				
				// Clears the flag even after a failure, so the next start sees a finished session.
				isRecording = false;
			}
		}

		/**
		 * Calculate decibels from an array of PCM-formatted sound samples.
		 * 1000*(10*log10(mean of squared samples))
		 * 
		 * @param pcmData
		 *            PCM data
		 * @param pcmDataLen
		 *            Number of valid entries in the array
		 * @return Decibels multiplied by 1000
		 */
		private int caclDecibel(short[] pcmData, int pcmDataLen) {
			// For example, 1152 samples all equal to 1000 give a mean square of 1e6, 10*log10
			// gives 60 dB, and the method returns 60000. Silence returns 0.
			int decibel = 0;
			if (pcmDataLen != 0) {
				double pSum = 0;
				for (int i = 0; i < pcmDataLen; i++) {					
					pSum += pcmData[i] * pcmData[i];
				}
				double amplitude = pSum / pcmDataLen;
				if (amplitude != 0) {
					double db = 10 * Math.log10(amplitude);
					decibel = (int) (1000 * db);
				}
			}
			return decibel;
		}
	}

	private Mp3Record(final Mp3Record.Builder builder) {
		this.channelConfig = builder.channelConfig;
		this.inputChannels = builder.inputChannels;
		this.inputAudioFormat = builder.inputAudioFormat;
		this.inputAudioSource = builder.inputAudioSource;
		this.inputSampleRate = builder.inputSampleRate;
		this.outputSampleRate = builder.outputSampleRate;
		this.outputBitrate = builder.outputBitrate;
		this.outputQuality = builder.outputQuality;
		this.callback = builder.callback;
		this.audioRecordBufferSizeInBytes = builder.audioRecordBufferSizeInBytes;
		this.pcmFramesPerMp3Frame = builder.pcmFramesPerMp3Frame;
		// The initial capacity of 2400 blocks is about 62.7 seconds at the default block duration.
		this.mp3AudioSamples = new ArrayList<Mp3AudioSample>(2400);
	}
	
	public void clearDuration() {
		this.allDuration = 0;
	}

	public boolean isRecording() {
		// Checks whether the thread is alive rather than reading the flag, so a thread that is
		// still flushing counts as recording.
		return recordThread != null && recordThread.isAlive();
	}
	
	public void start(boolean reset) {
		if(!isRecording()) {
			// Set before the thread starts so that its loop runs.
			isRecording = true;
			if(reset)
				mp3AudioSamples.clear();
			else if(mp3AudioSamples.size() > 0 && 
					mp3AudioSamples.get(mp3AudioSamples.size() - 1).duration == 0) {
				mp3AudioSamples.remove(mp3AudioSamples.size() - 1);
			}
			recordThread = new RecordThread();
			recordThread.start();
		}
	}

	public void stop() {
		if(isRecording()) {
			// join blocks the caller until the flush and end marker are done, which can take up to
			// one pending read.
			isRecording = false;
			try {
				// Waits until the thread has flushed and exited.
				this.recordThread.join();
			} catch (InterruptedException e) {
				Log.e(getClass().getName(), String.valueOf(e.getMessage()));
			}
			recordThread = null;
		}
	}
	
	/**
	 * 裁剪，按录音开始的时间或裁减时间点，设置 this.mp3AudioSamples 
	 * @param fromTime >= 0，相对于录音开始时间，单位：秒
	 * @param toTime > fromTime，相对于录音开始时间，单位：秒
	 */
	public List<Mp3AudioSample> clip(final float fromTime, final float toTime) {
		List<Mp3AudioSample> clipSamples = new ArrayList<Mp3AudioSample>();
		synchronized (mp3AudioSamples) {
			float totalDuration = 0f;
			// The loop never visits the last entry. A sample is kept when its start time lies in
			// [fromTime, toTime]. For example, with 0.02612-second blocks and a range of 0.05 to
			// 0.1, indices 2 (start 0.0522) and 3 (start 0.0784) are kept, and the loop breaks
			// once the total reaches 0.1045.
			for (int i = 0; i < mp3AudioSamples.size() - 1; ++i) {
				if(totalDuration >= fromTime && totalDuration <= toTime)
					clipSamples.add(mp3AudioSamples.get(i));
				
				totalDuration += mp3AudioSamples.get(i).duration;
				if(totalDuration > toTime)
					break;
			}
			// The zero-duration end marker, if present, is appended again so that the trimmed list
			// still ends with it.
			if(mp3AudioSamples.size() > 0 && 
					mp3AudioSamples.get(mp3AudioSamples.size() - 1).duration == 0)
				clipSamples.add(mp3AudioSamples.get(mp3AudioSamples.size() - 1));
			// The stored list is replaced in place, so later getSamples and clip calls see only
			// the kept samples.
			mp3AudioSamples.clear();
			mp3AudioSamples.addAll(clipSamples);
			return clipSamples;
		}
	}
	
	/**
	 * 裁剪，按音频采样位置
	 * @param fromSample >= 0
	 * @param toSample > fromSample
	 */
	public List<Mp3AudioSample> clip(int fromSample, int toSample) {
		List<Mp3AudioSample> clipSamples = new ArrayList<Mp3AudioSample>();
		synchronized (mp3AudioSamples) {			
			// Keeps indices from fromSample up to but not including toSample, never reaching the
			// last entry. For example, 2 to 5 on 10 entries keeps 2, 3 and 4.
			for (int i = fromSample; i < toSample && i < mp3AudioSamples.size() - 1; ++i) {
				clipSamples.add(mp3AudioSamples.get(i));				
			} 
			if(mp3AudioSamples.size() > 0 && 
					mp3AudioSamples.get(mp3AudioSamples.size() - 1).duration == 0)
				clipSamples.add(mp3AudioSamples.get(mp3AudioSamples.size() - 1));
			mp3AudioSamples.clear();
			mp3AudioSamples.addAll(clipSamples);
			return clipSamples;
		}
	}

	public List<Mp3AudioSample> getSamples() {
		synchronized (mp3AudioSamples) {
			// Returns a snapshot that the recording thread cannot change while the caller
			// iterates.
			return new ArrayList<Mp3AudioSample>(mp3AudioSamples);
		}
	}
	
	private void addSample(Mp3AudioSample sample) {
		// Uses the same lock as clip and getSamples, because this runs on the recording thread.
		synchronized (mp3AudioSamples) {
			this.allDuration += sample.duration;
			mp3AudioSamples.add(sample);
		}
	}
}
