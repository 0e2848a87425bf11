/*
 * Lets a user submit, or look over, certification evidence for a trip plan passed in the launching
 * Intent: four photo slots (departure, destination, food, entertainment) and two texts. initView
 * locks or reopens each part according to the stored audit results and, while the certification
 * has not expired, runs a one-second countdown fed by a network request. Tapping a slot requests
 * storage permission and offers camera or album. The result is compressed, shown, and kept as a
 * local path in a str field, with a copy in the matching temp field. Submitting validates with
 * checkData, uploads the local files, swaps each path for its uploaded path and posts a protobuf
 * TripCertification; any failure restores the temp paths and re-enables submit.
 */
package com.travel.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.google.protobuf.nano.MessageNano;
import com.roc.actionsheet.ActionSheet;
import com.travel.TravelAgreementWebViewActivity;
import com.travel.config.TravelCommonConfig;
import com.travel.config.TravelHttpClinetConfig;
import com.travel.custom.RoundAngleImageView;
import com.travel.utils.TravelFormatDataUtil;
import com.travel.utils.ViewOperationUtils;
import com.travel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.travel.utils.http.RestClient;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.yuyh.library.imgsel.ImageCompressUtils;
import com.ralravel.activity.BaseTouchActivity;
import com.ralravel.custom.ObjectId;
import com.ralravel.trip.model.protobuf.composite.nano.TripCertification;
import com.ralravel.trip.model.protobuf.composite.nano.TripPlan;
import com.ralravel.trip.model.protobuf.plain.nano.PhotoDescription;
import com.ralravel.trip.model.protobuf.response.nano.TripResponse;
import com.ralravel.utils.BitmapUtils;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.WebImageUtil;
import com.ralravel.utils.ZingDialogUtil;
import com.ralravel.utils.ZingFileUtils;
import com.ralravel.utils.ZingStringUtil;
import com.ralravel.utils.alioss.OSSTransferTask;
import com.ralravel.utils.alioss.OssCallback;
import com.ralravel.utils.alioss.OssFileBean;
import com.ralravel.utils.alioss.OssUploadFiles;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 功能描述：认证界面
 */
public class AttestationPlanActivity extends BaseTouchActivity {

    //从相册选择后返回码
    private static final int SEL_IMAGE = 2;
    //从相机中拍摄后返回码
    private static final int REQUEST_THUMBNAIL = 3;
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.scrollview)
    ScrollView scrollView;
    @Bind(R.id.ll_progress)
    LinearLayout llProgress;
    @Bind(R.id.tv_process)
    TextView tvProcess;
    @Bind(R.id.tv_atestation_time)
    TextView tvAtestationTime;
    @Bind(R.id.img_send_location)
    RoundAngleImageView imgSendLocation;
    @Bind(R.id.img_accept_location)
    RoundAngleImageView imgAcceptLocation;
    @Bind(R.id.img_eat_location)
    RoundAngleImageView imgEat;
    @Bind(R.id.tv_feel_nums_limit)
    TextView tvFeelNumsLimit;
    @Bind(R.id.tv_nums_limit)
    TextView tvNumsLimit;
    @Bind(R.id.tv_travel_warning)
    TextView tvTravelWarning;
    @Bind(R.id.tv_travel_feel_warning)
    TextView tvTravelTeelWarning;
    @Bind(R.id.img_play_location)
    RoundAngleImageView imgPlay;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.et_travels)
    EditText etTravels;
    @Bind(R.id.et_travels_feel)
    EditText etTravelsFeel;
    @Bind(R.id.img_again_from)
    ImageView imgAgainFrom;
    @Bind(R.id.img_again_dest)
    ImageView imgAgainDest;
    @Bind(R.id.img_again_eat)
    ImageView imgAgainEat;
    @Bind(R.id.img_again_play)
    ImageView imgAgainPlay;

    /**
     * Read from the launching Intent's "tripPlan" extra in initView. It must be present, because
     * its state and id are dereferenced without a null check.
     */
    private TripPlan tripPlan;

    //截取图片后临时文件存放在这里
    private String tempUrl;

    //四个地址的路径
    private String strImgSendLocation = "";
    /**
     * A str field holds the compressed local path of a newly picked photo until a successful
     * upload replaces it with the uploaded path. The matching temp field keeps the local path, so
     * clearFailedCover can put it back and a retry uploads the file again. An empty string means
     * no new photo for that slot.
     */
    private String tempStrImgSendLocation = "";
    private String strImgAcceptLocation = "";
    private String tempStrImgAcceptLocation = "";
    private String strImgEat = "";
    private String tempStrImgEat = "";
    private String strImgPlay = "";
    private String tempStrImgPlay = "";

    //是否被编辑过，返回时据此询问是否放弃
    private boolean isEdited = false;

    //保存的照片位置
    private int type = -1;

    //认证照片对象
    private PhotoDescription fromPhoto = new PhotoDescription();
    /**
     * These four objects are what submitHttp sends. initView swaps in the server's copies for
     * slots that already have photos, and showLoadImg swaps in a fresh one carrying the picked
     * file's EXIF location. A non-empty getPhoto here lets checkData accept a slot without a new
     * pick.
     */
    private PhotoDescription destPhoto = new PhotoDescription();
    private PhotoDescription eatPhoto = new PhotoDescription();
    private PhotoDescription playPhoto = new PhotoDescription();


    /**
     * 所有点击事件
     */
    @OnClick({R.id.img_back, R.id.btn_attestation, R.id.img_send_location, R.id.img_again_from, R.id.img_accept_location, R.id.img_again_dest,
            R.id.img_eat_location, R.id.img_again_eat, R.id.img_play_location, R.id.img_again_play, R.id.tv_submit})
    void planClick(View v) {
        // Every bound clickable view arrives here and is dispatched by id. The branches are
        // exclusive, so one tap runs exactly one action.
        if (v.getId() == R.id.img_back) {
            back();
        } else if (v.getId() == R.id.btn_attestation) {
            // Opens the certification rules page ("认证规则") in the in-app web view.
            Intent intentWeb = new Intent(AttestationPlanActivity.this, TravelAgreementWebViewActivity.class);
            intentWeb.putExtra("loadUrl", TravelHttpClinetConfig.rule_certificate);
            intentWeb.putExtra("title", "认证规则");
            startActivity(intentWeb);
        } else if (v.getId() == R.id.img_send_location || v.getId() == R.id.img_again_from) {
            // type records which slot the coming photo belongs to (0 departure, 1 destination, 2
            // food, 3 entertainment). It must be set before the permission request, because
            // showLoadImg reads it only after the camera or album returns.
            type = 0;
            // REQUEST_THUMBNAIL doubles as the permission request code here; permissionSuccess
            // maps it to showing the camera/album sheet.
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_THUMBNAIL);
        } else if (v.getId() == R.id.img_accept_location || v.getId() == R.id.img_again_dest) {
            type = 1;
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_THUMBNAIL);
        } else if (v.getId() == R.id.img_eat_location || v.getId() == R.id.img_again_eat) {
            type = 2;
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_THUMBNAIL);
        } else if (v.getId() == R.id.img_play_location || v.getId() == R.id.img_again_play) {
            type = 3;
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_THUMBNAIL);
        } else if (v.getId() == R.id.tv_submit) {//开始提交
            // With false, checkData toasts the first missing item and returns false. Nothing below
            // runs until the departure photo, the destination photo and both texts are present.
            if (checkData(false, etTravels.getText().toString(), etTravelsFeel.getText().toString())) {
                // Submit stays disabled and progress stays visible until handlerClear's what=1
                // message restores them or the screen finishes. This blocks a second submit while
                // one is running.
                tvSubmit.setEnabled(false);
                llProgress.setVisibility(View.VISIBLE);
                // Only slots with a newly picked local file are uploaded. If none was picked, for
                // example when every photo came from an earlier certification, the request is sent
                // at once with the existing photo descriptions.
                if (!"".equals(strImgPlay) || !"".equals(strImgEat) || !"".equals(strImgAcceptLocation) || !"".equals(strImgSendLocation)) {
                    List<OssFileBean> listOssFiles = new ArrayList<>();
                    if (!"".equals(strImgSendLocation)) {
                        // The list order is departure, destination, food, entertainment, but the
                        // upload callback matches results by path, not by position.
                        listOssFiles.add(handlerImgs(strImgSendLocation));
                    }
                    if (!"".equals(strImgAcceptLocation)) {
                        listOssFiles.add(handlerImgs(strImgAcceptLocation));
                    }
                    if (!"".equals(strImgEat)) {
                        listOssFiles.add(handlerImgs(strImgEat));
                    }
                    if (!"".equals(strImgPlay)) {
                        listOssFiles.add(handlerImgs(strImgPlay));
                    }
                    uploadImg(listOssFiles);
                } else {
                    submitHttp();
                }
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before bind so the ids resolve, and bind must come before
        // initView, which reads the bound fields.
        setContentView(R.layout.activity_travel_attestation_plan);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Wraps a local path in an upload descriptor. The uploader fills in ossUploadPath, which
     * uploadImg's callback reads back.
     */
    private OssFileBean handlerImgs(String imgPath) {
        OssFileBean ossFileBean = new OssFileBean();
        ossFileBean.filePath = imgPath;
        return ossFileBean;
    }

    //监听轻游记内容
    @OnTextChanged(R.id.et_travels)
    void texTravelChanged(CharSequence text) {
        // Runs on every keystroke. It rechecks with true so the submit colour follows the form
        // without toasts, then shows the count; 37 characters gives "37/100".
        ViewOperationUtils.deleteExtraSpace(text, etTravels);
        checkData(true, etTravels.getText().toString(), etTravelsFeel.getText().toString());
        tvNumsLimit.setText(text.length() + "/100");
    }

    //监听游后感内容
    @OnTextChanged(R.id.et_travels_feel)
    void texTravelFeelChanged(CharSequence text) {
        // Same flow for the after-trip text. Both texts are always passed, so either watcher
        // updates the combined state.
        ViewOperationUtils.deleteExtraSpace(text, etTravelsFeel);
        checkData(true, etTravels.getText().toString(), etTravelsFeel.getText().toString());
        tvFeelNumsLimit.setText(text.length() + "/100");
    }

    /**
     * 提交数据的验证
     *
     * @param isCheck
     */
    private boolean checkData(boolean isCheck, String strTravels, String strTravelsFeel) {
        // Any call marks the form as edited, including the calls triggered when initView fills the
        // text fields. That is why initView clears isEdited again afterwards.
        isEdited = true;
        boolean isAllowSend = true;
        // A slot counts as filled when a new local file was picked or the current PhotoDescription
        // already has a photo. Checks run in the order departure, destination, travel note,
        // feelings, and the else-if chain stops at the first gap. Food and entertainment photos
        // are never required.
        if ("".equals(strImgSendLocation) && "".equals(fromPhoto.getPhoto())) {
            isAllowSend = false;
            // With isCheck true the caller only wants the state, so no toast or focus change
            // happens.
            if (!isCheck) {
                Toast.makeText(AttestationPlanActivity.this, "请选择出发地图片", Toast.LENGTH_SHORT).show();
            }
        } else if ("".equals(strImgAcceptLocation) && "".equals(destPhoto.getPhoto())) {
            isAllowSend = false;
            if (!isCheck) {
                Toast.makeText(AttestationPlanActivity.this, "请选择目的地图片", Toast.LENGTH_SHORT).show();
            }
        } else if (strTravels.length() == 0) {
            isAllowSend = false;
            if (!isCheck) {
                checkEditViewEmptyOnFous(etTravels);
                Toast.makeText(AttestationPlanActivity.this, "请输入您的轻游记", Toast.LENGTH_SHORT).show();
            }
        } else if (strTravelsFeel.length() == 0) {
            isAllowSend = false;
            if (!isCheck) {
                checkEditViewEmptyOnFous(etTravelsFeel);
                Toast.makeText(AttestationPlanActivity.this, "请输入您的游后感", Toast.LENGTH_SHORT).show();
            }
        }
        if (isAllowSend) {
            // The submit label colour signals readiness: the green resource when every required
            // item is present, the word6 colour otherwise.
            tvSubmit.setTextColor(getResources().getColor(R.color.myetc_top_bg_green));
        } else {
            tvSubmit.setTextColor(getResources().getColor(R.color.word6_color));
        }
        return isAllowSend;
    }


    //本次图片上传失败后，清回之前的封面
    private void clearFailedCover() {
        // Puts back the local paths saved by showLoadImg. After a successful upload followed by a
        // failed request, the str fields hold uploaded paths; restoring them makes the next submit
        // upload the files again. The UI reset goes through handlerClear so it runs on the
        // handler's thread.
        strImgAcceptLocation = tempStrImgAcceptLocation;
        strImgSendLocation = tempStrImgSendLocation;
        strImgEat = tempStrImgEat;
        strImgPlay = tempStrImgPlay;
        Message msg = new Message();
        msg.what = 1;
        handlerClear.sendMessage(msg);
    }

    private void uploadImg(List<OssFileBean> listOssFiles) {
        // The percentage label is made visible once, then updated from progress callbacks.
        tvProcess.setVisibility(View.VISIBLE);
        OssUploadFiles ossUploadFiles = new OssUploadFiles(this);
        ossUploadFiles.upOSSLoadFiles(listOssFiles, new OssCallback() {
            @Override
            public void doCallBack(OSSTransferTask ossTransferTask) {
                // The callback can fire repeatedly. A progress state posts what=2, a success state
                // maps paths and sends the certification, and an error state restores the previous
                // paths.
                if (ossTransferTask.isUploadSuccess) {
                    for (int i = 0; i < ossTransferTask.ossFiles.size(); i++) {
                        // Each uploaded file is matched back to its slot by comparing its original
                        // local path with the slot's current value; that slot then takes the
                        // uploaded path.
                        if (strImgSendLocation.equals(ossTransferTask.ossFiles.get(i).filePath)) {
                            strImgSendLocation = ossTransferTask.ossFiles.get(i).ossUploadPath;
                        } else if (strImgAcceptLocation.equals(ossTransferTask.ossFiles.get(i).filePath)) {
                            strImgAcceptLocation = ossTransferTask.ossFiles.get(i).ossUploadPath;
                        } else if (strImgEat.equals(ossTransferTask.ossFiles.get(i).filePath)) {
                            strImgEat = ossTransferTask.ossFiles.get(i).ossUploadPath;
                        } else if (strImgPlay.equals(ossTransferTask.ossFiles.get(i).filePath)) {
                            strImgPlay = ossTransferTask.ossFiles.get(i).ossUploadPath;
                        }
                    }
                    // Runs only after every file in the task has been mapped, so submitHttp sees
                    // uploaded paths.
                    submitHttp();
                } else if (ossTransferTask.isUploading) {
                    Message msg = new Message();
                    msg.what = 2;
                    msg.arg1 = ossTransferTask.progress;
                    // Progress travels as arg1 through handlerClear instead of being set directly,
                    // so the label update runs on the handler's thread.
                    handlerClear.sendMessage(msg);
                } else if (ossTransferTask.isUploadError) {
                    clearFailedCover();
                }
            }
        });

    }

    /**
     * Created as a field, so it binds to the looper of the thread that builds the activity, the
     * main thread. what=1 ends a failed submit by hiding progress and re-enabling submit; what=2
     * shows an upload percentage.
     */
    Handler handlerClear = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                llProgress.setVisibility(View.GONE);
                tvSubmit.setEnabled(true);

            } else if (msg.what == 2) {
                // Values of 100 or more are not shown, so the label keeps the last lower value,
                // such as 99%, until the request finishes.
                if (msg.arg1 < 100) {
                    tvProcess.setText(msg.arg1 + "%");
                }
            }
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown timer and drops pending countdown messages, so no update reaches the
        // views of a destroyed screen. The folder holding showLoadImg's compressed copies is
        // deleted too.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        BitmapUtils.deleteTravelCacheFile(TravelCommonConfig.TEMP_BASE_FOLDER);
    }

    //提交认证资料
    private void submitHttp() {
        TripCertification tripCertification = new TripCertification();
        // A slot's photo is overwritten only when this session has a path for it, so photos loaded
        // from an earlier certification are resent unchanged. At this point each str value is
        // either an uploaded path from uploadImg's mapping or empty.
        if (!"".equals(strImgSendLocation)) {
            fromPhoto.setPhoto(strImgSendLocation);
        }
        tripCertification.fromPhoto = fromPhoto;
        if (!"".equals(strImgAcceptLocation)) {
            destPhoto.setPhoto(strImgAcceptLocation);
        }
        tripCertification.destPhoto = destPhoto;
        if (!"".equals(strImgEat)) {
            eatPhoto.setPhoto(strImgEat);
        }
        tripCertification.eatPhoto = eatPhoto;
        if (!"".equals(strImgPlay)) {
            playPhoto.setPhoto(strImgPlay);
        }
        tripCertification.playPhoto = playPhoto;
        tripCertification.setPlayDescription(etTravels.getText().toString());
        tripCertification.setFeelDescription(etTravelsFeel.getText().toString());
        // Encodes the certification as protobuf nano bytes under a custom media type and posts it
        // against the plan id.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-zing1.1"), MessageNano.toByteArray(tripCertification));
        HttpUtils.execute(RestClient.getApiService(1).certificateCreate(tripPlan.getId(), requestBody),
                new BaseSubscriber<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure only restores the paths and the submit button; no
                        // message is shown.
                        clearFailedCover();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        TripResponse tripResponse = TravelFormatDataUtil.getDataForByte(responseBody, AttestationPlanActivity.this);
                        // Code 0 means accepted and closes the screen. Any other result restores
                        // the paths, including a body that parses to null. The server's error text
                        // is toasted only when a response was parsed.
                        llProgress.setVisibility(View.GONE);
                        if (tripResponse == null || tripResponse.getCode() != 0) {
                            clearFailedCover();
                            if (tripResponse != null) {
                                ToastUtil.showToast(AttestationPlanActivity.this, tripResponse.getError());
                            }
                        } else {
                            finish();
                        }
                    }
                });
    }


    /**
     * 通过图片的路径获取图片的经纬度信息
     *
     * @param imagePath
     * @return
     */
    public PhotoDescription getPhotoLocation(String imagePath) {
        // The description starts with the given path as its photo. Latitude and longitude are
        // added only when all four GPS tags are present; any read or parse failure leaves just the
        // photo set.
        PhotoDescription photoDescription = new PhotoDescription();
        photoDescription.setPhoto(imagePath);
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            String LATITUDE = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            String LONGITUDE = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            String LATITUDE_REF = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            String LONGITUDE_REF = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            if ((LATITUDE != null) && (LATITUDE_REF != null) && (LONGITUDE != null) && (LONGITUDE_REF != null)) {
                try {
                    float lat = convertRationalLatLonToFloat(LATITUDE, LATITUDE_REF);
                    float lng = convertRationalLatLonToFloat(LONGITUDE, LONGITUDE_REF);
                    photoDescription.setLng(lng);
                    photoDescription.setLat(lat);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return photoDescription;
    }

    /**
     * Converts an EXIF rational triple "deg/den,min/den,sec/den" to decimal degrees.
     * "30/1,15/1,3600/100" with ref "N" gives 30 + 15/60 + 36/3600 = 30.26; with "S" or "W" the
     * sign flips to -30.26. A zero denominator yields infinity or NaN rather than an exception,
     * because the division is on doubles.
     */
    private static float convertRationalLatLonToFloat(String latLong, String locationRef) {
        float result = 0;
        String[] parts = latLong.split(",");

        String[] pair = parts[0].split("/");
        double degrees = Double.parseDouble(pair[0].trim())
                / Double.parseDouble(pair[1].trim());

        pair = parts[1].split("/");
        double minutes = Double.parseDouble(pair[0].trim())
                / Double.parseDouble(pair[1].trim());

        pair = parts[2].split("/");
        double seconds = Double.parseDouble(pair[0].trim())
                / Double.parseDouble(pair[1].trim());

        result = (float) (degrees + (minutes / 60) + (seconds / 3600));
        if ((locationRef.equals("S") || locationRef.equals("W"))) {
            result = -result;
        }
        return result;
    }

    /**
     * Formats times on the main thread as days, hours, minutes and seconds until expiry. For
     * example, 90061 gives 1 day (90061/86400), 1 hour (3661/3600), 1 minute (61/60) and 1 second
     * (90061 % 60).
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                int day = times / 86400;
                int hour = (times % 86400) / 3600;
                int minute = ((times % 86400) % 3600) / 60;
                int second = times % 60;
                tvAtestationTime.setText("距离认证失效还有" + day + "天" + hour + "时" + minute + "分" + second + "秒");
            }
        }
    };

    //获取剩余时间的计时器
    private Timer timer = new Timer(true);

    /**
     * Seconds left before the certification expires. It is set from the countdown response,
     * decremented once a second by task on the timer's thread, and read by handler on the main
     * thread.
     */
    private int times;

    //获得剩余时间的网络请求
    private void getTimesHttp() {
        // The URL is built from the server base and the plan id. Only a successful response with a
        // positive count starts the timer; zero or less locks the form and shows "已过期" (expired).
        // Errors are ignored and leave the label unchanged.
        String dataurl = TravelHttpClinetConfig.SERVER_URL + "tripplan/" + tripPlan.getId() + "/countdown";
        HttpUtils.execute(RestClient.getApiService(0).getCountTimesHttp(dataurl),
                new BaseSubscriber<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        TripResponse tripResponse = TravelFormatDataUtil.getDataForByte(responseBody, AttestationPlanActivity.this);
                        if (tripResponse == null || tripResponse.getCode() != 0) {
                            if (tripResponse != null) {
                                ToastUtil.showToast(AttestationPlanActivity.this, tripResponse.getError());
                            }
                        } else {
                            times = tripResponse.getCountDownInSeconds();
                            if (times > 0) {
                                // Delay 0, period 1000 ms, on a daemon timer. A TimerTask can be
                                // scheduled only once, so this line must run at most once per
                                // activity.
                                timer.schedule(task, 0, 1000);
                            } else {
                                banOperation();
                                tvAtestationTime.setText("已过期");
                            }
                        }
                    }
                });

    }

    private TimerTask task = new TimerTask() {
        public void run() {
            // Decrements before posting, so the first displayed value is one second below the
            // server's count.
            times--;
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    };

    private void initView() {
        scrollView.smoothScrollTo(0, 20);
        tripPlan = getIntent().getParcelableExtra("tripPlan");
        int screenWith = DisplayUtils.getScreenWidth(this);
        // Two square photo tiles per row: screen width minus 32 dp, halved, minus 2 px. On a 1080
        // px screen where dip2px returns 96, each tile is (1080 - 96) / 2 - 2 = 490 px square.
        int viewWidth = (screenWith - DensityUtil.dip2px(this, 32)) / 2 - 2;
        DisplayUtils.setLayoutParams(imgSendLocation, viewWidth, viewWidth);
        DisplayUtils.setLayoutParams(imgAcceptLocation, viewWidth, viewWidth);
        DisplayUtils.setLayoutParams(imgEat, viewWidth, viewWidth);
        DisplayUtils.setLayoutParams(imgPlay, viewWidth, viewWidth);

        //审核状态
        if (tripPlan.getState() == 5) {
            // State 5 shows the not-passed title and leaves editing open. State 4 shows the passed
            // title, hides the countdown and locks everything. Any other state keeps the plain
            // title.
            tvTitle.setText("认证未通过");
            tvTitle.setTextColor(getResources().getColor(R.color.mainc));
        } else if (tripPlan.getState() == 4) {
            tvAtestationTime.setVisibility(View.GONE);
            tvTitle.setTextColor(getResources().getColor(R.color.mainc));
            tvTitle.setText("认证通过");
            banOperation();
        } else {
            tvTitle.setText("认证");
        }

        // Without an existing certification nothing below runs and every slot stays editable. For
        // a plan not yet passed, the stored expiry in seconds is compared with the current time:
        // past it, the form is locked as expired; otherwise the live countdown is fetched.
        if (tripPlan.certification != null) {
            if (tripPlan.getState() != 4) {
                tvAtestationTime.setVisibility(View.VISIBLE);
                int nowtimes = (int) (ZingStringUtil.getCurrentTimeMillis() / 1000);
                if (nowtimes > tripPlan.certification.getExpireAtPB() || tripPlan.getState() == 4) {
                    banOperation();
                    tvAtestationTime.setText("已过期");
                } else {
                    getTimesHttp();
                }
            }
            if (tripPlan.certification.fromPhoto != null) {
                // A slot with a stored photo is locked and shows the stored image. Adopting the
                // server's PhotoDescription lets checkData treat the slot as filled and lets
                // submitHttp resend it.
                imgSendLocation.setEnabled(false);
                Glide.with(AttestationPlanActivity.this)
                        .load(WebImageUtil.getWebImgutl(tripPlan.certification.fromPhoto.getPhoto(), 6))
                        .placeholder(R.mipmap.zing_default_img)
                        .centerCrop()
                        .into(imgSendLocation);
                fromPhoto = tripPlan.certification.fromPhoto;
            }
            if (tripPlan.certification.destPhoto != null) {
                imgAcceptLocation.setEnabled(false);
                Glide.with(AttestationPlanActivity.this)
                        .load(WebImageUtil.getWebImgutl(tripPlan.certification.destPhoto.getPhoto(), 6))
                        .placeholder(R.mipmap.zing_default_img)
                        .centerCrop()
                        .into(imgAcceptLocation);
                destPhoto = tripPlan.certification.destPhoto;
            }
            if (tripPlan.certification.eatPhoto != null) {
                imgEat.setEnabled(false);
                Glide.with(AttestationPlanActivity.this)
                        .load(WebImageUtil.getWebImgutl(tripPlan.certification.eatPhoto.getPhoto(), 6))
                        .placeholder(R.mipmap.zing_default_img)
                        .centerCrop()
                        .into(imgEat);
                eatPhoto = tripPlan.certification.eatPhoto;
            }
            if (tripPlan.certification.playPhoto != null) {
                imgPlay.setEnabled(false);
                Glide.with(AttestationPlanActivity.this)
                        .load(WebImageUtil.getWebImgutl(tripPlan.certification.playPhoto.getPhoto(), 6))
                        .placeholder(R.mipmap.zing_default_img)
                        .centerCrop()
                        .into(imgPlay);
                playPhoto = tripPlan.certification.playPhoto;
            }
            // A photo whose audit isPass is 0 gets its retake icon and is re-enabled, overriding
            // the lock set above. This only works because these checks run after the photo blocks.
            if (tripPlan.certification.fromPhotoAudit != null && tripPlan.certification.fromPhotoAudit.getIsPass() == 0) {
                imgAgainFrom.setVisibility(View.VISIBLE);
                imgSendLocation.setEnabled(true);
            }
            if (tripPlan.certification.destPhotoAudit != null && tripPlan.certification.destPhotoAudit.getIsPass() == 0) {
                imgAgainDest.setVisibility(View.VISIBLE);
                imgAcceptLocation.setEnabled(true);
            }
            if (tripPlan.certification.eatPhotoAudit != null && tripPlan.certification.eatPhotoAudit.getIsPass() == 0) {
                imgAgainEat.setVisibility(View.VISIBLE);
                imgEat.setEnabled(true);
            }
            if (tripPlan.certification.playPhotoAudit != null && tripPlan.certification.playPhotoAudit.getIsPass() == 0) {
                imgAgainPlay.setVisibility(View.VISIBLE);
                imgPlay.setEnabled(true);
            }
            // A failed text audit (isPass 0) shows the warning and keeps the field editable. A
            // passed audit locks a non-empty field and hides its counter. With no audit the field
            // stays editable.
            if (tripPlan.certification.playDescriptionAudit != null) {
                if (tripPlan.certification.playDescriptionAudit.getIsPass() == 0) {
                    tvTravelWarning.setVisibility(View.VISIBLE);
                } else {
                    if (!"".equals(tripPlan.certification.getPlayDescription())) {
                        etTravels.setEnabled(false);
                        etTravels.setFocusable(false);
                        etTravels.setFocusableInTouchMode(false);
                        tvNumsLimit.setVisibility(View.GONE);
                    }
                }
            }
            // setText fires the text watchers, which call checkData and so set isEdited.
            etTravels.setText(tripPlan.certification.getPlayDescription());
            if (tripPlan.certification.feelDescriptionAudit != null) {
                if (tripPlan.certification.feelDescriptionAudit.getIsPass() == 0) {
                    tvTravelTeelWarning.setVisibility(View.VISIBLE);
                } else {
                    if (!"".equals(tripPlan.certification.getFeelDescription())) {
                        etTravelsFeel.setEnabled(false);
                        etTravelsFeel.setFocusable(false);
                        etTravelsFeel.setFocusableInTouchMode(false);
                        tvFeelNumsLimit.setVisibility(View.GONE);
                    }
                }
            }
            etTravelsFeel.setText(tripPlan.certification.getFeelDescription());
            // Clears the flag the watcher calls just set, so leaving without changes does not ask
            // for confirmation.
            isEdited = false;
        }

    }

    //禁用所有操作
    private void banOperation() {
        // Used for passed or expired certifications. It hides submit and the retake icons,
        // disables the four photo tiles, and makes both texts non-editable and unfocusable.
        tvSubmit.setVisibility(View.GONE);
        imgSendLocation.setEnabled(false);
        imgAcceptLocation.setEnabled(false);
        imgEat.setEnabled(false);
        imgPlay.setEnabled(false);
        imgAgainFrom.setVisibility(View.GONE);
        imgAgainDest.setVisibility(View.GONE);
        imgAgainEat.setVisibility(View.GONE);
        imgAgainPlay.setVisibility(View.GONE);
        etTravelsFeel.setEnabled(false);
        etTravelsFeel.setFocusable(false);
        etTravelsFeel.setFocusableInTouchMode(false);
        etTravels.setEnabled(false);
        etTravels.setFocusable(false);
        etTravels.setFocusableInTouchMode(false);
        tvFeelNumsLimit.setVisibility(View.GONE);
        tvNumsLimit.setVisibility(View.GONE);
    }


    //显示获取图片的dailog
    private void showDialog() {
        // The sheet style is applied before the sheet is built. Items are matched by their text in
        // onItemClick, so the case labels must stay identical to the addItems strings: "拍照" (take
        // photo) asks for camera permission with code 1, and "相册选择" (album) opens the picker.
        setTheme(R.style.ActionSheetStyleIOS7);
        final ActionSheet menuView = new ActionSheet(this, false);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems("拍照", "相册选择");
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                if (menuView.getItems() != null) {
                    String itemName = StringUtil.removeNull(menuView.getItems()
                            .get(itemPosition).toString());
                    switch (itemName) {
                        case "拍照":
                            requestPermission(new String[]{Manifest.permission.CAMERA}, 1);
                            break;
                        case "相册选择":
                            selectPhoto(SEL_IMAGE);
                            break;
                    }
                }

            }

        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    /**
     * 从相册或者相机中获取图片
     *
     * @param type
     */
    private void selectPhoto(int type) {
        // tempUrl gets a path named after the current time down to the second. Both intents ask
        // the other app to write to that file, while onActivityResult takes its result from the
        // returned intent instead.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        tempUrl = "/sdcard/" + timeStamp + ".jpg";
        File tmpCameraFile = new File(tempUrl);
        if (type == SEL_IMAGE) {//从相册中获取
            startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*").putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tmpCameraFile)), SEL_IMAGE);
        } else if (type == REQUEST_THUMBNAIL) {//拍摄照片
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tmpCameraFile)), REQUEST_THUMBNAIL);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera result arrives as a Bitmap in the "data" extra, which ACTION_IMAGE_CAPTURE
        // supplies when launched without an output file, as permissionSuccess does. The bitmap is
        // saved under a fresh ObjectId name, its EXIF location is read, and it is shown. Any
        // failure, such as a null data intent, is only logged.
        if (requestCode == REQUEST_THUMBNAIL && resultCode == RESULT_OK) {
            try {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                ObjectId objectId = new ObjectId();
                String fileName = objectId.toString() + ".jpg";
                tempUrl = BitmapUtils.saveMyBitmap(fileName, bitmap);
                PhotoDescription potod = getPhotoLocation(tempUrl);
                showLoadImg(tempUrl, potod);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // For an album pick, the location is read through the MediaStore path of the picked uri,
        // and the path used for display is resolved separately. An empty path is ignored.
        if (requestCode == SEL_IMAGE && resultCode == RESULT_OK) { //来自相册照片
            try {
                Uri uri = data.getData();
                PhotoDescription potod = getPhotoLocation(uriToRealPath(uri));
                tempUrl = ZingFileUtils.getRealFilePath(AttestationPlanActivity.this, uri);
                if (!"".equals(tempUrl)) {
                    showLoadImg(tempUrl, potod);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * uri转realpath
     *
     * @param bitmapUri
     * @return
     */
    private String uriToRealPath(Uri bitmapUri) {
        // Returns the DATA column of the uri's first row. An empty cursor or a missing column
        // throws, which the caller catches and logs.
        @SuppressWarnings("deprecation")
        Cursor cur = managedQuery(bitmapUri, new String[]{MediaStore.Images.Media.DATA},
                null, null, null);
        cur.moveToFirst();
        return cur.getString(cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
    }

    private void showLoadImg(String imgPath, PhotoDescription photoDescription) {
        // An invalid image is rejected with a toast and leaves type and every slot as they were.
        if (!BitmapUtils.checkBitmapNotNull(imgPath)) {
            ToastUtil.showToast(this, "图片无效,请选择有效的图片！");
            return;
        }

        // A compressed copy is written under the temp folder; its path s is what gets uploaded,
        // and onDestroy removes the folder.
        String s = ImageCompressUtils.saveBitmap(this, imgPath, TravelCommonConfig.TEMP_BASE_FOLDER);
        File file = new File(s);

        // type from planClick picks the slot. The new PhotoDescription (path plus EXIF location)
        // replaces the old one, the retake icon hides, and both str and temp take s, so a failed
        // submit restores to this pick. If type is still -1, no slot changes.
        if (type == 0) {//选择出发地图片
            imgAgainFrom.setVisibility(View.GONE);
            fromPhoto = photoDescription;
            strImgSendLocation = s;
            tempStrImgSendLocation = s;

            Glide.with(this)
                    .load(file)
                    .placeholder(R.mipmap.zing_default_img)
                    .centerCrop()
                    .into(imgSendLocation);
        } else if (type == 1) {//选择目的地图片
            imgAgainDest.setVisibility(View.GONE);
            destPhoto = photoDescription;
            strImgAcceptLocation = s;
            tempStrImgAcceptLocation = s;

            Glide.with(this)
                    .load(file)
                    .placeholder(R.mipmap.zing_default_img)
                    .centerCrop()
                    .into(imgAcceptLocation);
        } else if (type == 2) {//选择美食图片
            imgAgainEat.setVisibility(View.GONE);
            eatPhoto = photoDescription;
            strImgEat = s;
            tempStrImgEat = s;

            Glide.with(this)
                    .load(file)
                    .placeholder(R.mipmap.zing_default_img)
                    .centerCrop()
                    .into(imgEat);
        } else if (type == 3) {//选择娱乐图片
            imgAgainPlay.setVisibility(View.GONE);
            playPhoto = photoDescription;
            strImgPlay = s;
            tempStrImgPlay = s;

            Glide.with(this)
                    .load(file)
                    .placeholder(R.mipmap.zing_default_img)
                    .centerCrop()
                    .into(imgPlay);
        }

        // A silent recheck, so the submit colour reflects the new photo.
        checkData(true, etTravels.getText().toString(), etTravelsFeel.getText().toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session tracking is paired: this onResume report matches the onPause report
        // below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 获取焦点
     *
     * @param editText
     */
    private void checkEditViewEmptyOnFous(EditText editText) {
        // Focus is re-enabled before it is requested, because requestFocus on a non-focusable view
        // is refused.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press (repeat count 0) goes through back(). Returning true consumes it,
        // so the default finish does not run and the confirmation can show. Held-key repeats go to
        // the default handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            back();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 点击返回的时候，如果编辑过，询问一下是否为确认放弃编辑
     */
    private void back() {
        // isEdited is set by any checkData call after initView, including the silent check after
        // picking a photo. So any pick or keystroke leads to the confirmation dialog.
        if (!isEdited) {
            finish();
        } else {
            showGiveUpDialog();
        }
    }

    //显示是否放弃认证的弹出框
    private void showGiveUpDialog() {
        View contentView = getLayoutInflater().inflate(R.layout.dialog_check_giveup, null);
        final Dialog mdDialog = ZingDialogUtil.createCustomDialog(this, contentView);

        TextView tvContent = (TextView) contentView.findViewById(R.id.tv_giveup_content);
        // Asks whether to give up certification with a fuel-card reward within reach. "坚持一下" keeps
        // editing and "放弃认证" closes the screen.
        tvContent.setText("油卡奖励近在眼前，您要放弃认证吗？");
        Button btnNo = (Button) contentView.findViewById(R.id.btn_no);
        Button btnYes = (Button) contentView.findViewById(R.id.btn_yes);
        btnNo.setText("坚持一下");
        btnYes.setText("放弃认证");

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdDialog.dismiss();
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish and dismiss both run in this click, so the dialog closes along with the
                // screen.
                finish();
                mdDialog.dismiss();
            }
        });

        mdDialog.show();
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        // Code 1 comes from the sheet's camera item and opens the camera without an output file;
        // its result returns under REQUEST_THUMBNAIL. REQUEST_THUMBNAIL itself comes from a photo
        // slot and opens the sheet. Both need mounted external storage; otherwise "没有储存卡" (no
        // storage card) is toasted.
        switch (requestCode) {
            case 1:
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, REQUEST_THUMBNAIL);
                } else {
                    ToastUtil.showToast(AttestationPlanActivity.this, "没有储存卡");
                }
                break;
            case REQUEST_THUMBNAIL:
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    showDialog();
                } else {
                    ToastUtil.showToast(AttestationPlanActivity.this, "没有储存卡");
                }
                break;
        }
    }


}
