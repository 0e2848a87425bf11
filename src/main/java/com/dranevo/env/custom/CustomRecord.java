/*
 * Records microphone audio in two separate ways. startVoice(String) with stopVoice(String)
 * captures 16 kHz mono 16-bit PCM through AudioRecord, and a background thread writes the samples
 * to a .raw file while isRecording is true. startVoice() with stopVoice() uses MediaRecorder to
 * write AMR-NB audio. Each start must be paired with its own stop, because each stop releases only
 * the recorder its own start created. The PCM pair reuses the name chosen in the constructor, so
 * repeated recordings on one instance overwrite the same file.
 */
package com.dranevo.env.custom;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class CustomRecord {
    private MediaPlayer mPlayer;
    private Context mContext;
    private MediaRecorder mRecorder;
    private String mFileName;
    private String mCfileName;
    private String path;
    /**
     * Volatile so the writer thread sees the false set by stopVoice(String) and leaves its read
     * loop.
     */
    volatile boolean isRecording = false;
    private AudioRecord amRecorder;//录制pcm声音格式
    private short[] mBuffer;
    /**
     * Chosen once per instance and used only by the PCM recording path.
     */
    String fileName = "";

    public CustomRecord(String path, Context context) {
        super();
        setPath(path);
        mPlayer = new MediaPlayer();
        mContext = context;
        fileName = UUID.randomUUID().toString();
    }

    //开始语音
    public void startVoice(String lame) {
        // A new AudioRecord is needed on each start, because stopVoice(String) releases the
        // previous one and sets it to null.
        initRecorder();
        isRecording = true;
        // path is joined without a separator, so it must end with one; for example, "/x/rec/"
        // gives "/x/rec/<uuid>.raw".
        mFileName = path + fileName + ".raw";
        mCfileName = path + fileName + ".mp3";

        try {
            amRecorder.startRecording();
            makeRootDirectory(path);
            startBufferedWrite(new File(mFileName));

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "录音失败", Toast.LENGTH_SHORT).show();
            isRecording = false;
            // Setting this to null makes stopVoice(String) return null, which tells the caller the
            // start failed.
            mCfileName = null;
        }
    }

    /**
     * 创建文件夹
     */
    public static void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            // mkdirs also creates missing parent folders; any failure is swallowed and only shows
            // up when the file is opened.
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
        }
    }

    //停止语音
    public String stopVoice(String leam) {
        isRecording = false;
        try {

            // Any exception here is ignored, including the NullPointerException when no recorder
            // was started, so isRecording is always cleared first.
            amRecorder.stop();
            amRecorder.release();
            amRecorder = null;
        } catch (Exception e) {
        }

        // Returns the .mp3 name built at start, or null if the start failed; this class writes only
        // the .raw file.
        return mCfileName;
    }

    public void initRecorder() {
        final int mSampleRate = 16000;//录制频率
        // If the configuration is unsupported, getMinBufferSize returns a negative error code and
        // the array allocation throws; this happens before the try in startVoice(String), so the
        // exception reaches the caller.
        int bufferSize = AudioRecord.getMinBufferSize(mSampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        mBuffer = new short[bufferSize];
        amRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC, mSampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);//录音初始化
    }

    private void startBufferedWrite(final File file) {
        // Keeping the recorder in a local variable lets the thread keep using it after
        // stopVoice(String) sets the field to null.
        final AudioRecord recorder = amRecorder;
        new Thread(new Runnable() {
            @Override
            public void run() {
                DataOutputStream output = null;
                try {
                    output = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));//输出流
                    while (isRecording) {
                        // A negative readSize is an error code; the inner loop then writes nothing
                        // and reading goes on while isRecording is true.
                        int readSize = recorder.read(mBuffer, 0, mBuffer.length);
                        for (int i = 0; i < readSize; i++) {
                            // writeShort writes each sample high byte first, so the .raw file
                            // holds big-endian 16-bit PCM.
                            output.writeShort(mBuffer[i]);//将缓冲内容写到文件中
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (output != null) {
                        try {
                            // Flushing before close makes sure the buffered samples reach the file
                            // even when the loop ends on an exception.
                            output.flush();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                output.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }).start();
    }

    //开始录音
    public void startVoice() {
        // This local variable hides the field, so each MediaRecorder recording gets a fresh name
        // and leaves the PCM name unchanged.
        String fileName = UUID.randomUUID().toString();
        mFileName = path + fileName + ".raw";
        mCfileName = path + fileName + ".mp3";
        String state = Environment.getExternalStorageState();
        File dir = new File(mFileName).getParentFile();
        Toast.makeText(mContext, "开始录音", Toast.LENGTH_SHORT).show();
        mRecorder = new MediaRecorder();

        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // With this format, the file holds AMR-NB data even though its name ends in .raw.
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mRecorder.setOutputFile(mFileName);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
        try {
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(mContext, "录音失败", Toast.LENGTH_SHORT).show();
            // A null name makes stopVoice() return null when prepare or start failed.
            mFileName = null;
        }

    }

    //停止录音
    public String stopVoice() {
        mRecorder.setOnErrorListener(null);
        mRecorder.setPreviewDisplay(null);
        try {
            // stop throws if nothing was captured; every exception is swallowed so that reset and
            // release below still run.
            mRecorder.stop();
        } catch (IllegalStateException e) {
        } catch (RuntimeException e) {
        } catch (Exception e) {
        }
        mRecorder.reset();
        mRecorder.release();
        // After this, a second stopVoice() call without a new startVoice() throws
        // NullPointerException.
        mRecorder = null;

        return mFileName;
    }

    //get and set
    public MediaPlayer getmPlayer() {
        return mPlayer;
    }

    public void setmPlayer(MediaPlayer mPlayer) {
        this.mPlayer = mPlayer;
    }

    public MediaRecorder getmRecorder() {
        return mRecorder;
    }

    public void setmRecorder(MediaRecorder mRecorder) {
        this.mRecorder = mRecorder;
    }

    public String getmFileName() {
        return mFileName;
    }

    public void setmFileName(String mFileName) {
        this.mFileName = mFileName;
    }

    public String getmCfileName() {
        return mCfileName;
    }

    public void setmCfileName(String mCfileName) {
        this.mCfileName = mCfileName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
