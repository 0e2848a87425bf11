/*
 * Records a short video with the device camera, loops it back for review, and hands the file path
 * to the caller. The camera is opened through setCameraInfo and startPreview once the preview
 * surface exists. A shutter click builds the recorder in initMediaRecorder and starts it in
 * startRecording. mTimestampRunnable then ticks every 100 ms, updating the counter and stopping
 * automatically past 15 seconds. Stopping before 3 seconds drops back to the shooting state;
 * otherwise play() loops the file on playPreview. The isLeftReturn and isRightSure flags switch
 * what the side buttons do, and initMediaRecorder needs an open camera because it unlocks that
 * camera for the recorder.
 */
package com.travel.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.travel.config.TravelCommonConfig;
import com.travel.utils.MySensorListener;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.ralravel.custom.ImgMyProgressBar;
import com.ralravel.custom.ObjectId;
import com.ralravel.utils.DisplayUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Serves as the click listener for the shutter and both side buttons, and as the callback for the
 * camera preview surface; the playback surface gets its own anonymous callback in initMediaPlayer.
 */
public class VedioActivity extends BaseActivity implements View.OnClickListener, SurfaceHolder.Callback {
    @Bind(R.id.camera_preview)
    SurfaceView mCameraPreview;
    @Bind(R.id.play_preview)
    SurfaceView playPreview;
    @Bind(R.id.record_shutter)
    ImgMyProgressBar mShutter;
    @Bind(R.id.record_left)
    ImageButton recodeLeft;
    @Bind(R.id.record_right)
    ImageButton recodeRight;

    /**
     * Enabled in onCreate and disabled in onPause; its last X, Y and Z readings choose the
     * orientation hint and the playback size in initMediaRecorder.
     */
    private MySensorListener mySensorListener;

    @Bind(R.id.tv_min_s)
    TextView tvMinS;
    @Bind(R.id.timestamp_minute_prefix)
    TextView mMinutePrefix;
    @Bind(R.id.timestamp_minute_text)
    TextView mMinuteText;
    @Bind(R.id.timestamp_second_prefix)
    TextView mSecondPrefix;
    @Bind(R.id.timestamp_second_text)
    TextView mSecondText;
    private static final String TAG = "Fos";
    private MediaRecorder mRecorder;
    private MediaPlayer player;
    private SurfaceHolder mSurfaceHolder;

    /**
     * Index passed to Camera.open. The right button toggles it between 0 and 1 when more than one
     * camera exists, and it also selects the orientation hint and whether the built parameters are
     * applied.
     */
    private int cameraId = 0;
    private int screenWidth, screenHeight;

    /**
     * Wall-clock millis at the start of a recording; whole seconds elapsed from it decide the
     * 3-second minimum and the 15-second limit.
     */
    private long startTime = 0;
    /**
     * These two flags are set together: in the shooting state left finishes and right switches
     * camera; after a kept recording they flip, so left retakes and right confirms.
     */
    private boolean isLeftReturn = true;
    private boolean isRightSure = false;
    private boolean mIsRecording = false;
    /**
     * Set by the camera surface callbacks; startPreview opens the camera only while this is true.
     */
    private boolean mIsSufaceCreated = false;
    private Camera mCamera;
    /**
     * Created on the UI thread, so every runnable posted through it touches views on that thread.
     */
    private Handler mHandler = new Handler();

    /**
     * Read once in initView; with a single camera the switch button leaves cameraId unchanged.
     */
    private int cameraCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vedio);
        ButterKnife.bind(this);
        // initView and initMediaPlayer both use fields that ButterKnife.bind has just filled, so
        // they must come after it.
        initView();
        initMediaPlayer();
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        mySensorListener = new MySensorListener(this);
        mySensorListener.enableSensor();
    }

    /**
     * 设置预览view的宽高(true为纵向，false为横向)
     */
    private void setPlayPreviewSize(boolean flag) {
        ViewGroup.LayoutParams llParams = playPreview.getLayoutParams();
        if (flag) {
            llParams.height = screenHeight;
            llParams.width = screenWidth;
        } else {
            // Landscape keeps the full width and uses a 16:9 height with integer division: a
            // 1080-wide screen gives 1080*9/16 = 607.
            llParams.height = screenWidth * 9 / 16;
            llParams.width = screenWidth;
        }
        playPreview.setLayoutParams(llParams);
    }



    /**
     * Creates a new player and gives the playback surface an empty callback; play() calls this
     * again after onPause has released the player and set it to null.
     */
    private void initMediaPlayer() {
        player = new MediaPlayer();
        playPreview.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        playPreview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
            }
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });
    }

    /**
     * Stays empty until initMediaRecorder names the output file; play() reads it, and the confirm
     * button returns it as the mediaPath extra.
     */
    private String mediaPath = "";
    private void play() {
        if (player == null) {
            initMediaPlayer();
        }
        try {
            Log.d("play:", "");
            // reset() returns the player to its idle state, so the same instance can take a new
            // data source for each recording.
            player.reset();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(mediaPath);
            Log.d("play:", mediaPath);
            player.setDisplay(playPreview.getHolder());
            // prepare() is synchronous, so start() runs only after the file is ready. On a failure
            // the screen goes back to retake once the caller has switched it.
            player.prepare();
            player.setLooping(true);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Posted rather than run now, because both callers set isLeftReturn to false only
            // after play() returns; when the runnable runs it sees the review state and takes the
            // retake branch of onClick.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Removing cameraRunable keeps it from hiding the camera preview after the
                    // retake branch has made it visible.
                    mHandler.removeCallbacks(cameraRunable);
                    if (!isLeftReturn) {
                        onClick(recodeLeft);
                    }
                }
            });
        }
    }

    private void initView() {
        screenWidth = DisplayUtils.getScreenWidth(this);
        screenHeight = DisplayUtils.getScreenHeight(this);
        mSurfaceHolder = mCameraPreview.getHolder();
        // Registering the activity lets surfaceCreated and surfaceChanged drive startPreview for
        // this surface.
        mSurfaceHolder.addCallback(VedioActivity.this);
        mSurfaceHolder.setType(3);
        new Camera.CameraInfo();
        // Only the number of cameras is kept; the right button uses it to decide whether switching
        // is possible.
        cameraCount = Camera.getNumberOfCameras();
        mShutter.setOnClickListener(this);
        recodeLeft.setOnClickListener(this);
        recodeRight.setOnClickListener(this);
    }



    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (mCamera != null) {
            mCamera.lock();
        }
        // stopRecording calls startPreview, which returns early while mCamera is still set, so the
        // stopPreview call below is what actually releases the camera.
        if (mIsRecording) {
            stopRecording();
        }
        // The player is released whether it is playing or paused.
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
        // Releasing the camera here is undone by setCameraInfo in onResume.
        stopPreview();
        mySensorListener.disableSensor();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Resets to the shooting state: camera reopened, playback hidden, counter and progress at
     * zero, buttons showing shoot, back and switch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // If the surface has not been created yet, startPreview returns without opening, and
        // surfaceChanged opens the camera later.
        setCameraInfo();
        setSurfaceVisibility(playPreview, View.INVISIBLE);
        setSurfaceVisibility(mCameraPreview, View.VISIBLE);
        isLeftReturn = true;
        isRightSure = false;
        mSecondText.setText("0");
        mShutter.setTapeTimer(0);
        setImageButtonBg(mShutter, R.mipmap.trip_release_video_shooting, true);
        setImageButtonSrc(recodeLeft, R.mipmap.trip_release_video_down, true);
        setImageButtonSrc(recodeRight, R.mipmap.trip_release_video_switch, true);
    }



    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        mIsSufaceCreated = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        mIsSufaceCreated = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // Runs after surfaceCreated and on every size change; startPreview does nothing when a
        // camera is already open.
        startPreview();
    }

    List<Camera.Size> supportedVedioSizes;
    /**
     * Keeps only exact 16:9 sizes no wider than 1280. For example, 1280x720 passes (720*16/9 =
     * 1280), 1920x1080 is too wide, 640x480 fails (480*16/9 = 853), and 854x480 also fails because
     * integer division gives 853.
     */
    private void initPreviewSizes(List<Camera.Size> supportedPreviewSizes){
        // The list is rebuilt on each call from the sizes of the camera just opened.
        supportedVedioSizes = new ArrayList<Camera.Size>();
        for(Camera.Size s : supportedPreviewSizes){
            if((s.width == (s.height*16/9)) && s.width<=1280)
                supportedVedioSizes.add(s);
        }
        if(supportedVedioSizes.size()>0)
            Collections.sort(supportedVedioSizes,new SortByWidth());
    }
    /**
     * Puts wider sizes first, so index 0 after sorting is the widest size that startRecording
     * uses.
     */
    class SortByWidth implements Comparator{
        @Override
        public int compare(Object o1, Object o2) {
            Camera.Size s1 = (Camera.Size) o1;
            Camera.Size s2 = (Camera.Size) o2;
            return s1.width>s2.width?-1:1;
        }
    }
    private void startPreview()
    {
        // The camera opens only when none is open and the surface exists; every other case logs
        // and returns.
        if (mCamera == null && mIsSufaceCreated) {
            try {
                mCamera = Camera.open(cameraId);
                Camera.Parameters parameters = mCamera.getParameters();
                List<Camera.Size> videoSizes = parameters.getSupportedVideoSizes();
                // A null list means video uses the preview sizes.
                initPreviewSizes(videoSizes != null ? videoSizes : parameters.getSupportedPreviewSizes());
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                parameters.setPreviewFrameRate(20);
                // Rotates only the on-screen preview; the recorded file's rotation comes from the
                // orientation hint in initMediaRecorder.
                mCamera.setDisplayOrientation(90);
                // Focus mode and frame rate are applied to camera 0 only; for the other camera the
                // built parameters are left unused.
                if (cameraId == 0) {
                    mCamera.setParameters(parameters);
                }
                mCamera.setPreviewDisplay(mSurfaceHolder);
            } catch (Exception e) {
                // If Camera.open throws, mCamera stays null and the check below skips
                // startPreview; a failure after open leaves mCamera set, so the preview still
                // starts.
                Log.d("Fos", e.getMessage());
            }

            if (mCamera != null) {
                mCamera.startPreview();
            }
        } else {
            Log.d("Fos", "startPreview will return");
        }

    }

    /**
     * Detaches the surface, stops, releases and nulls the camera so that startPreview can open it
     * again.
     */
    private void stopPreview()
    {
        if (mCamera != null) {
            try {
                mCamera.setPreviewDisplay((SurfaceHolder) null);
            } catch (Exception e) {
                Log.e("Fos", e.getMessage());
            }

            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }


    private void back() {
        this.finish();
    }

    /**
     * Posted 1500 ms after a too-short stop to hide the minimum-length notice again.
     */
    Runnable minRunable = new Runnable() {
        @Override
        public void run() {
            updateMinViewGone();
        }
    };
    /**
     * Posted 100 ms after a kept recording so the camera preview is hidden only after the playback
     * surface has been shown.
     */
    Runnable cameraRunable = new Runnable() {
        @Override
        public void run() {
            updateCamaera();
        }
    };
    Runnable playRunable = new Runnable() {
        @Override
        public void run() {
            updatePlayer();
        }
    };

    private void updateCamaera() {
        setSurfaceVisibility(mCameraPreview, View.INVISIBLE);
        mHandler.removeCallbacks(cameraRunable);
    }

    private void updatePlayer() {
        setSurfaceVisibility(mCameraPreview, View.VISIBLE);
        mHandler.removeCallbacks(playRunable);
    }

    private void setSurfaceVisibility(SurfaceView sfv, int visibility) {
        sfv.setVisibility(visibility);
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id){
            case R.id.record_left:
                if (isLeftReturn) {//左键作为返回挂件
                    back();
                } else {//返回重录
                    // setCameraInfo reopens the camera, and setPlayPreviewSize(true) undoes any
                    // landscape sizing from the previous recording.
                    setCameraInfo();
                    setPlayPreviewSize(true);
                    setSurfaceVisibility(playPreview, View.INVISIBLE);
                    setSurfaceVisibility(mCameraPreview, View.VISIBLE);
                    if (player != null && player.isPlaying()) {
                        player.pause();
                    }
                    isLeftReturn = true;
                    isRightSure = false;
                    mSecondText.setText("0");
                    mShutter.setTapeTimer(0);
                    setImageButtonBg(mShutter, R.mipmap.trip_release_video_shooting, true);
                    setImageButtonSrc(recodeLeft, R.mipmap.trip_release_video_down, true);
                    setImageButtonSrc(recodeRight, R.mipmap.trip_release_video_switch, true);
                    // stopRecording runs last; its startPreview call returns at once because
                    // setCameraInfo has already opened the camera.
                    stopRecording();
                }
                break;
            case R.id.record_right:
                if (isRightSure) {//右键作为确定
                    if (player != null && player.isPlaying()) {
                        player.pause();
                    }
                    Intent intentVedio = new Intent();
                    intentVedio.putExtra("mediaPath", mediaPath);
                    // The caller reads the file path from the mediaPath extra of this result
                    // intent.
                    setResult(4, intentVedio);
                    finish();
                } else {//切换相机
                    // With one camera, cameraId stays the same and setCameraInfo just reopens that
                    // camera.
                    if(cameraCount>1) {
                        if (cameraId == 0)
                            cameraId = 1;
                        else
                            cameraId = 0;
                    }
                    setCameraInfo();
                }
                break;
            case R.id.record_shutter:
                if (mIsRecording) {
                    // Whole seconds by integer division: a stop at 2,999 ms gives 2 and is
                    // discarded as too short, while 3,000 ms gives 3 and is kept.
                    int timestamp = (int) ((System.currentTimeMillis() - startTime) / 1000);
                    if (timestamp < 3) {
                        tvMinS.setVisibility(View.VISIBLE);
                        mHandler.postDelayed(minRunable, 1500);
                        stopRecording();
                        setSurfaceVisibility(playPreview, View.INVISIBLE);
                        setSurfaceVisibility(mCameraPreview, View.VISIBLE);
                        if (player != null && player.isPlaying()) {
                            player.pause();
                        }
                        isLeftReturn = true;
                        isRightSure = false;
                        mSecondText.setText("0");
                        mShutter.setTapeTimer(0);
                        setImageButtonBg(mShutter, R.mipmap.trip_release_video_shooting, true);
                        setImageButtonSrc(recodeLeft, R.mipmap.trip_release_video_down, true);
                        setImageButtonSrc(recodeRight, R.mipmap.trip_release_video_switch, true);
                    } else {
                        stopRecording();
                        setSurfaceVisibility(playPreview, View.VISIBLE);
                        // Showing playPreview first and hiding the camera preview 100 ms later
                        // means a surface stays on screen during the swap.
                        mHandler.postDelayed(cameraRunable, 100);
                        play();
                        mShutter.setTapeClicked(false);//没法被Click
                        setImageButtonBg(mShutter, R.mipmap.trip_release_video_shooting, false);
                        setImageButtonSrc(recodeLeft, R.mipmap.trip_release_video_return, true);
                        setImageButtonSrc(recodeRight, R.mipmap.trip_release_video_determine, true);
                        isLeftReturn = false;
                        isRightSure = true;
                    }
                } else {//开始录像
                    // startTime is set before the recorder is built, so setup time counts toward
                    // the 3- and 15-second checks.
                    startTime =  System.currentTimeMillis();
                    initMediaRecorder();
                    startRecording();
                    // If prepare or start threw, mIsRecording is still false and the buttons stay
                    // in the shooting state.
                    if (!mIsRecording) break;
                    // The shutter stays disabled until the first timestamp tick, about 100 ms
                    // later, calls setEnabled(true), so an instant second tap cannot stop an empty
                    // recording.
                    mShutter.setEnabled(false);
                    setImageButtonSrc(recodeLeft, R.mipmap.trip_release_video_return, false);
                    setImageButtonSrc(recodeRight, R.mipmap.trip_release_video_determine, false);
                    setImageButtonBg(mShutter, R.mipmap.trip_release_video_process, true);
                    mShutter.setTapeClicked(true);//可以被Click
                    mHandler.postDelayed(mTimestampRunnable, 100);
                }
                break;
        }
    }

    private void setCameraInfo() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        startPreview();
    }

    /**
     * Precondition: mCamera is open. unlock() hands it to the recorder, and startRecording locks
     * it again if preparing fails.
     */
    private void initMediaRecorder() {
        mRecorder = new MediaRecorder();
        mCamera.unlock();
        mRecorder.setCamera(mCamera);
        int angle;
        float pY = mySensorListener.getLastY();
        float pZ = mySensorListener.getLastZ();
        float pX = mySensorListener.getLastX();
        // Each case reads Z between -3 and 3. For example, last Y at -8 and Z at 1 take the first
        // case: full-screen playback size, with a hint of 270 for camera 0 and 90 for the other
        // camera.
        if((pY < -5 && pY > -11) && (pZ < 3 && pZ > -3)){
            setPlayPreviewSize(true);
            angle = cameraId == 0 ? 270 : 90;
        }
        else if((5 < pX && (pX < 11)) && (pZ < 3 && pZ > -3)){
            setPlayPreviewSize(false);
            angle = 0;
        }
        else if((pX < -5 && pX > -11) && (pZ < 3 && pZ > -3)){
            setPlayPreviewSize(false);
            angle = 180;
        }
        else{
            setPlayPreviewSize(true);
            angle = cameraId == 0 ? 90 : 270;
        }

        mRecorder.setOrientationHint(angle);
        // MediaRecorder needs its sources set before the output format, and its encoders and
        // output file after it; these calls follow that order.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mRecorder.setVideoEncodingBitRate(2304000);//码率
        mRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
        File file = new File(TravelCommonConfig.TEMP_BASE_FOLDER);
        if (!file.exists()) file.mkdirs();
        // A new ObjectId for each recording gives each take its own file in the temporary folder.
        mediaPath = file.getPath() + File.separator + "VID_" + new ObjectId().toString()+ ".mp4";
        mRecorder.setOutputFile(mediaPath);
    }

    private void startRecording() {
        if (mRecorder != null) {
            try {
                // Uses the widest kept 16:9 size; when the camera offered none, it falls back to
                // 176x144.
                if(supportedVedioSizes!=null &&(supportedVedioSizes.size()-1)>=0)
                    mRecorder.setVideoSize(supportedVedioSizes.get(0).width,supportedVedioSizes.get(0).height);
                else
                    mRecorder.setVideoSize(176, 144);
                mRecorder.prepare();
                mRecorder.start();
            } catch (Exception e) {
                e.printStackTrace();
                mRecorder.release();
                mRecorder = null;
                mCamera.lock();
                return;
            }
        }
        mIsRecording = true;
    }

    private void stopRecording() {
        try {
            if (mRecorder != null) {
                try {
                    // stop() can throw, for instance when almost nothing was recorded; it is
                    // caught so that release still runs.
                    mRecorder.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mRecorder.release();
                mRecorder = null;
            }

            // Clearing the flag and removing mTimestampRunnable stops the ticking, and the counter
            // text returns to zero.
            mIsRecording = false;
            mHandler.removeCallbacks(mTimestampRunnable);
            mMinuteText.setText("0");
            mSecondText.setText("0");
            // Reopens the camera only if it was released; while mCamera is still set, startPreview
            // just returns.
            startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setImageButtonSrc(ImageButton imgBtn, int pathId, boolean flag) {
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
        // between states.
        if (!flag)
            imgBtn.setVisibility(View.INVISIBLE);
        else
            imgBtn.setVisibility(View.VISIBLE);
        ((View) imgBtn.getParent()).setVisibility(imgBtn.getVisibility()); // the word on it (返回, 切换/确定) with it
        imgBtn.setImageDrawable(getResources().getDrawable(pathId));
    }

    private void setImageButtonBg(ImgMyProgressBar img, int pathId, boolean flag) {
        img.setBackgroundResource(pathId);
        if (!flag)
            img.setVisibility(View.INVISIBLE);
        else
            img.setVisibility(View.VISIBLE);
        ((View) img.getParent()).setVisibility(img.getVisibility()); // the word on it with it
        ((TextView) findViewById(R.id.record_shutter_tv)).setText(pathId == R.mipmap.trip_release_video_process ? "停止" : "录像");
        img.invalidate();
    }

    private void updateMinViewGone() {
        tvMinS.setVisibility(View.GONE);
        mHandler.removeCallbacks(minRunable);
    }

    private Runnable mTimestampRunnable = new Runnable() {
        @Override
        public void run() {
            updateTimestamp();
            // 录制结束后不再继续计时
            if (mIsRecording) {
                // Reposts itself every 100 ms while recording; stopRecording also removes it from
                // the handler.
                mHandler.postDelayed(this, 100);
            }
        }
    };

    /**
     * The counter lives in the text views and is parsed back each tick; every tick adds 0.1 to the
     * seconds value.
     */
    private void updateTimestamp() {
        // Re-enables the shutter that was disabled when recording began.
        mShutter.setEnabled(true);
        float second = Float.parseFloat(mSecondText.getText().toString());
        int minute = Integer.parseInt(mMinuteText.getText().toString());
        second += 0.1;
        // The tape-clicked state was set to true when recording started and is cleared when
        // playback takes over.
        if(mShutter.getTapeClicked()){
            int timestamp = (int) ((System.currentTimeMillis() - startTime) / 1000);
            // Stops once more than 15 whole seconds have passed: 15,999 ms gives 15 and recording
            // continues, while 16,000 ms gives 16 and recording stops.
            if (timestamp>15){
                stopRecording();
                setSurfaceVisibility(playPreview, View.VISIBLE);
                setSurfaceVisibility(mCameraPreview, View.INVISIBLE);
                play();
                mShutter.setTapeClicked(false);//没法被Click
                setImageButtonBg(mShutter, R.mipmap.trip_release_video_shooting, false);
                setImageButtonSrc(recodeLeft, R.mipmap.trip_release_video_return, true);
                setImageButtonSrc(recodeRight, R.mipmap.trip_release_video_determine, true);
                isLeftReturn = false;
                isRightSure = true;
            } else {
                // Progress is 40 per counted second; for example, a counter of 5.0 gives 200.
                mShutter.setTapeTimer(40 * second);
                setImageButtonBg(mShutter, R.mipmap.trip_release_video_process, true);
            }
        }
        if (second < 10) {
            mSecondText.setText(String.valueOf(second));
        } else if (second >= 10 && second < 60) {
            mSecondText.setText(String.valueOf(second));
        } else if (second >= 60) {
            mSecondText.setText("0");
            minute ++;
            mMinuteText.setText(String.valueOf(minute));
        }
    }

    /**
     * Built in onCreate, connected in onStart and disconnected in onStop.
     */
    private GoogleApiClient client;

    /**
     * Builds the App Indexing view action that onStart reports as started and onStop reports as
     * ended.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("Vedio Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        client.connect();
        // The client is connected before the start call that uses it.
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        // The action is ended before disconnecting, while the client is still connected.
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }
}
