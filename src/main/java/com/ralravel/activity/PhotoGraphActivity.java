/*
 * Runs a full-screen photo capture screen with two states. In preview state the SurfaceView shows
 * the live camera, the left button closes the screen and the right one switches cameras. The
 * shutter moves to result state, where the left button retakes and the right one sends the saved
 * file to HPEditorActivity. isLeftReturn and isRightSure record the state, and the button images
 * follow it. initCamera opens the camera when the surface is created and on a switch or retake,
 * and the camera is released when the surface is destroyed; pictureCallBack decodes, mirrors front
 * shots, saves and shows each photo.
 */
package com.ralravel.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.travel.utils.MySensorListener;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.ralravel.utils.BitmapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 拍照类
 */
public class PhotoGraphActivity extends BaseActivity implements View.OnClickListener , SurfaceHolder.Callback{
    @Bind(R.id.img_camera)
    ImageView imgCamera;
    @Bind(R.id.img_btn_shutter)
    ImageButton imageButtonShutter;
    @Bind(R.id.img_btn_left)
    ImageButton imageButtonLeft;
    @Bind(R.id.img_btn_right)
    ImageButton imageButtonRight;
    @Bind(R.id.sfv_camera)
    SurfaceView sfvCamera;
    /**
     * Supplies the last X, Y and Z readings that pick the photo rotation at shutter time; it is
     * enabled in onResume and disabled in onPause.
     */
    private MySensorListener mySensorListener;
    private Bitmap finalBitmap;
    private SurfaceHolder holder;
    /**
     * Holds the 16:9 candidate sizes kept by initPreviewSizes, widest first; it is rebuilt each
     * time a camera is opened.
     */
    List<Camera.Size>supportedPreviewSizes;
    Camera.Parameters parameters;
    /**
     * Longest side, in pixels, used to derive the decode sample size in pictureCallBack.
     */
    private final int kPhotoMaxSaveSideLen=1920;
    private boolean isLeftReturn;
    private boolean isRightSure;
    private Camera mCamera;
    /**
     * Rotation in degrees chosen at the last shutter press; also applied when mirroring
     * front-camera shots.
     */
    int angle=0;
    private int cameraPosition = 0;      //0代表后置摄像头，1代表前置摄像头
    /**
     * Read once in initView; switching cameras needs a value above 1.
     */
    private int cameraCount = 0;
    private void setImgVisibility(View img, int isvis){
        img.setVisibility(isvis);
    }
    /**
     * Path returned by the last save. It is emptied before each capture, so confirm does nothing
     * until a new file has been written.
     */
    private String photoPath="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置窗口尺寸为全屏模式
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The activity's orientation ignores the device sensor, so the shutter code works out the
        // photo rotation from MySensorListener itself.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.activity_photo_graph);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        mySensorListener=new MySensorListener(this);
        // Registers for surface callbacks, which tie opening and releasing the camera to the
        // surface's lifetime.
        holder=sfvCamera.getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        imageButtonShutter.setOnClickListener(this);
        imageButtonLeft.setOnClickListener(this);
        imageButtonRight.setOnClickListener(this);
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        cameraCount = Camera.getNumberOfCameras();//得到摄像头的个数
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
      // Each resume puts the screen back in preview state: captured image hidden, left button
      // closes, right button switches cameras.
      setImgVisibility(imgCamera, View.GONE);
        mySensorListener.enableSensor();//启用传感器
        setViewEffect(true, false);
        setImageViewVisibility(imageButtonShutter, View.VISIBLE);
        setImageViewSrc(imageButtonLeft, R.mipmap.trip_release_video_down);
        setImageViewSrc(imageButtonRight, R.mipmap.trip_release_video_switch);
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mCamera != null)
            mCamera.lock();
        mySensorListener.disableSensor();

        MobclickAgent.onPause(this);
    }
    private void destroyBitmap() {
        if (finalBitmap != null && finalBitmap.isRecycled() == false) {
            finalBitmap.recycle();
            finalBitmap = null;
        }
    }
    private void setViewEffect(Boolean leftFlag, Boolean rightFlag) {
        isLeftReturn = leftFlag;
        isRightSure = rightFlag;
    }
    //返回
    private void back() {
       finish();
    }

    /**
     * Keeps sizes whose width equals height*16/9 in integer arithmetic and is at most 1280, then
     * sorts them widest first. For example 1280x720 passes (720*16/9 = 1280), 1920x1080 fails the
     * width limit and 800x600 fails the ratio (600*16/9 = 1066). Clearing first stops a camera
     * switch from keeping the other camera's sizes.
     */
    private void initPreviewSizes(List<Camera.Size>tempSizes){
        if(supportedPreviewSizes==null){
            supportedPreviewSizes=new ArrayList<Camera.Size>();
        }
        supportedPreviewSizes.clear();
        for(Camera.Size size:tempSizes){
            if(size.width==(size.height*16/9)&&size.width<=1280){
                supportedPreviewSizes.add(size);
            }
        }
        if (supportedPreviewSizes.size()>0){
            Collections.sort(supportedPreviewSizes,new SortByWidth());
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_btn_left://返回按钮
                // In preview state this closes the screen. In result state it discards the shot,
                // reopens the camera and restores preview state.
                if (isLeftReturn) {
                    back();
                } else {
                    setImgVisibility(imgCamera, View.GONE);
                    destroyBitmap();
              initCamera();
                    setViewEffect(true, false);
                    setImageViewVisibility(imageButtonShutter, View.VISIBLE);
                    setImageViewSrc(imageButtonLeft, R.mipmap.trip_release_video_down);
                    setImageViewSrc(imageButtonRight, R.mipmap.trip_release_video_switch);
                }
                break;
            case R.id.img_btn_shutter://拍照
                // Result state is set before capture; if any step below throws a RuntimeException,
                // the catch restores preview state.
                setViewEffect(false, true);
                setImageViewVisibility(imageButtonShutter, View.GONE);
                setImageViewSrc(imageButtonLeft, R.mipmap.trip_release_video_return);
                setImageViewSrc(imageButtonRight, R.mipmap.trip_release_video_determine);
                try {
                    float pY = mySensorListener.getLastY();
                    float pX = mySensorListener.getLastX();
                    float pZ = mySensorListener.getLastZ();
                    // Y between -11 and -5 gives 270, otherwise X between 5 and 11 gives 0,
                    // otherwise X between -11 and -5 gives 180, each only with Z between -3 and 3.
                    // Anything else gives 90. For example X=9, Y=1, Z=0 gives 0.
                    if (pY < -5 && pY > -11 && pZ < 3 && pZ > -3){
                        angle = 270;
                    } else if (5 < pX && pX <11&&pZ < 3 && pZ > -3){
                        angle = 0;
                    } else if (pX < -5 && pX > -11&&pZ < 3 && pZ > -3){
                        angle = 180;
                    }else {
                        angle=90;
                    }
                    parameters.setRotation(angle);
                    if(cameraPosition==0){//辨别如果是前置摄像头则不进行相机参数的设置,前置摄像头不需要保持方向的调整
                        mCamera.setParameters(parameters);//保持照片的方向
                    }
                    photoPath="";
                    mCamera.takePicture(null, null, pictureCallBack);//开始拍照
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    setViewEffect(true, false);
                    setImageViewVisibility(imageButtonShutter, View.VISIBLE);
                    setImageViewSrc(imageButtonLeft, R.mipmap.trip_release_video_down);
                    setImageViewSrc(imageButtonRight, R.mipmap.trip_release_video_switch);
                }
                break;
            case R.id.img_btn_right:
                /**
                 * 选择摄像头还是确定
                 */
                if (isRightSure) {
                    // The saved file path goes to HPEditorActivity under "path". Nothing is sent
                    // while it is still empty.
                    if (TextUtils.isEmpty(photoPath)) {
                        break;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("path", photoPath);
                    intent.setClass(PhotoGraphActivity.this, HPEditorActivity.class);
                    startActivity(intent);
                    PhotoGraphActivity.this.finish();
                } else {
                    /**
                     * 切换摄像头
                     */
                    if(cameraCount>1){//当拥有多个摄像头的时候
                        if(cameraPosition==0){
                            cameraPosition=1;
                        }else{
                            cameraPosition=0;
                        }
                    }
                    // With a single camera the position stays the same, but the camera is still
                    // reopened.
                    initCamera();
                }
                break;
            default:
                break;
        }
    }
    Camera.PictureCallback pictureCallBack=new Camera.PictureCallback(){
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            try {
                // The first pass with inJustDecodeBounds reads only the image size into outWidth
                // and outHeight, without allocating pixels.
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, opt);
                opt.inJustDecodeBounds = false;
                opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
                int maxSideLen = Math.max(opt.outWidth, opt.outHeight);
                // Integer division by 1920 gives the sample size. For example, a longest side of
                // 4160 gives 2, while anything below 3840 gives 0 or 1, which the decoder both
                // treats as 1, keeping full size.
                opt.inSampleSize = Math.max(
                        (maxSideLen / kPhotoMaxSaveSideLen), (maxSideLen / kPhotoMaxSaveSideLen));
                finalBitmap = BitmapUtils.decodeByteArrayUnthrow(data, opt);

                if(cameraPosition==1){//代表使用的是前置摄像头需要将图片进行水平翻转
                    // Scale -1 on x flips the image, translating by its width moves it back into
                    // positive coordinates, and then the capture angle rotates it.
                    Matrix matrix = new Matrix();
                    matrix.setScale(-1, 1);
                    matrix.postTranslate(finalBitmap.getWidth(), 0);
                    matrix.postRotate(angle);//按拍摄角度旋转
                    finalBitmap = Bitmap.createBitmap(finalBitmap, 0, 0, finalBitmap.getWidth(), finalBitmap.getHeight(), matrix, true);
                }
                // Creates the public Movies/photoGraph directory when it is absent.
                File file=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)+File.separator+"photoGraph");
                if(!file.exists()){
                    file.mkdirs();
                }
                // A zero-sized bitmap is not saved, and photoPath stays empty.
                if(finalBitmap.getHeight()>0&&finalBitmap.getWidth()>0){

                    // The name embeds the current time in milliseconds. saveMyBitmap's return
                    // value becomes photoPath, which confirm then passes on.
                    photoPath="photo_"+System.currentTimeMillis()+".jpg";
                    photoPath=BitmapUtils.saveMyBitmap(photoPath,finalBitmap);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }finally {
                // The large bitmap is recycled in every case. imgCamera instead gets a fresh
                // decode of the saved file.
                if (finalBitmap != null) {
                    finalBitmap.recycle();
                }
                finalBitmap=null;
                setImgVisibility(imgCamera, View.VISIBLE);
                imgCamera.setImageBitmap(BitmapFactory.decodeFile(photoPath));
            }
        }
    };
    private void initCamera() {//获取到底层的相机
        // Releases the previous camera first, since Camera.open fails while this app still holds
        // one.
        disDestroyCamera();
        try {
            //获取到相机的对象
            mCamera = Camera.open(cameraPosition);
            parameters = mCamera.getParameters();
            parameters.setPictureFormat(PixelFormat.JPEG);
            initPreviewSizes(parameters.getSupportedPictureSizes());
            if (supportedPreviewSizes.size() > 0) {
                parameters.setPictureSize(supportedPreviewSizes.get(0).width, supportedPreviewSizes.get(0).height);
            }
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            parameters.setPreviewFrameRate(20);//每秒显示20帧
            mCamera.setDisplayOrientation(90);//设置竖屏
            //设置holder主要是用于surfaceView的图片的实时预览
            mCamera.setPreviewDisplay(holder);
            if(cameraPosition==0){//辨别如果是前置摄像头则不进行相机参数的设置,前置摄像头不需要翻转
                mCamera.setParameters(parameters);
            }
            mCamera.startPreview();//开始预览
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Stops the preview and releases the camera if one is open. With no camera it does nothing, so
     * repeated calls are harmless.
     */
    private void disDestroyCamera(){

        if(mCamera!=null){
            mCamera.stopPreview();//停止预览
            mCamera.release();//释放摄像头
            mCamera=null;
        }
    }
    private void setImageViewSrc(ImageView imgBtn, int pathId) {
        imgBtn.setImageDrawable(getResources().getDrawable(pathId));
    }
    private void setImageViewVisibility(ImageView imgBtn, int visibility) {
        imgBtn.setVisibility(visibility);
    }

    /**
     * 按宽度降序排列
     */
    class SortByWidth implements Comparator {
        public int compare(Object obj1, Object obj2) {
            Camera.Size szBean1 = (Camera.Size) obj1;
            Camera.Size szBean2 = (Camera.Size) obj2;
            if (szBean1.width > szBean2.width){
                return -1;
            }
            if (szBean1.width == szBean2.width){
                return 0;
            }
            return 1;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        initCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing here frees the camera whenever the preview surface goes away, such as when the
        // screen is left.
        disDestroyCamera();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        sfvCamera=null;
    }
}
