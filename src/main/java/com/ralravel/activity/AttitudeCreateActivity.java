/*
 * Screen for creating a named item with a red and a blue choice, each with optional text and an
 * optional background image. Device images are read from MediaStore into a one-row horizontal
 * grid. Tapping a red or blue background opens a picker panel, from which the user takes a grid
 * image, a gallery image via ImgSelActivity or a camera photo, and setWeightImg records the path
 * for that side. On submit, isAllowSubmit checks the fields, and each chosen image is uploaded to
 * OSS under a key built by urlFlag from its on-screen position and zoom. uploadIndex counts
 * pending uploads so that submitData posts the form only after the last one succeeds; a successful
 * response opens the created channel's detail screen.
 */
package com.ralravel.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.squareup.picasso.Picasso;
import com.travel.config.TravelCommonConfig;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.ToastUtil;
import com.yuyh.library.imgsel.ImageCompressUtils;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.ralravel.adapter.GridViewImgAdapter;
import com.ralravel.custom.ObjectId;
import com.ralravel.custom.TouchImageView;
import com.ralravel.model.protobuf.composite.nano.Channel;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.storge.AppConfigManagement;
import com.ralravel.utils.BitmapUtils;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.PointUtil;
import com.ralravel.utils.ZingDialogUtil;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.ZingStringUtil;
import com.ralravel.utils.alioss.OssUtils;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Implements View.OnClickListener so that the single onClick switch handles every view registered
 * in initView.
 */
public class AttitudeCreateActivity extends BaseActivity implements View.OnClickListener {
    //标题布局
    @Bind(R.id.left_tv)
    TextView leftTv;
    @Bind(R.id.header_title_tv)
    TextView titleTv;
    //中部布局
    @Bind(R.id.create_name_et)
    EditText createNameEt;//态度名称
    @Bind(R.id.et_red_text)
    EditText etRedText;//红色背景
    @Bind(R.id.et_blue_text)
    EditText etBlueText;//蓝色背景
    @Bind(R.id.create_commit_btn)
    Button createCommitBtn;//提交
    @Bind(R.id.img_red_bg)
    ImageView imgRedBg;//红色背景图片
    @Bind(R.id.img_blue_bg)
    ImageView imgBlueBg;//蓝色背景图片
    @Bind(R.id.image_filter_red_iv)
    TouchImageView touchImgRedBg;//红色背景编辑图片
    @Bind(R.id.image_filter_blue_iv)
    TouchImageView touchImgBlueBg;//蓝色背景编辑图片
    @Bind(R.id.ll_chanel_setting)
    LinearLayout llChanelSetting;//频道设置布局
    @Bind(R.id.ll_edit_area)
    LinearLayout llEditArea;//编辑区域
    @Bind(R.id.ll_click_plus)    //点击背景变换的图片区域
    LinearLayout llClickPlus;
    @Bind(R.id.btn_ok)        //选中图片
    Button btnOk;
    @Bind(R.id.grid_view)    //水平scrollview中的grid view 控件
    GridView gridView;
    @Bind(R.id.hz_scrollview)//获得图片水平scrollview控件
            HorizontalScrollView hzScrollView;
    @Bind(R.id.tv_photo)    //相册
            TextView tvPhoto;
    @Bind(R.id.tv_photograph)//拍照
            TextView tvPhotograph;
    @Bind(R.id.v_alpha)        //透明view
            View vAlpha;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Holds REQUEST_RED_IMAGE (2) or REQUEST_BLUE_IMAGE (1). It is set when a background is tapped
     * and read by the grid, gallery and camera paths to pick the side that receives the image.
     * Before any tap it is 0, which setWeightImg treats as blue because it only tests for red.
     */
    private int currentImg;//标记当前点击的是哪一个切图，红色为2,蓝色为1

    int screewidth = 0;//屏幕宽度
    /**
     * Count of OSS uploads still pending. Submit sets it to 0, 1 or 2, each successful upload
     * lowers it, and submitData runs once it reaches 0 or below.
     */
    int uploadIndex = 0;//上传OSS操作

    /**
     * The red and blue codes double as currentImg values and as the request code given to
     * ImgSelActivity, which is how onActivityResult recognises the picker's result.
     */
    private static final int REQUEST_RED_IMAGE = 2;
    private static final int REQUEST_BLUE_IMAGE = 1;
    private static final int REQUEST_PHOTO_IMAGE = 3;
    private static final int SETTING_TYPE = 0;
    /**
     * Stays -1 until a grid item is tapped. btnOk starts disabled and is enabled only by the item
     * click handler, so btn_ok reads an index chosen by that handler.
     */
    private int editPosition = -1;// 标识选中图片的位置
    /**
     * An empty string means the side keeps its default background. back, isAllowSubmit and the
     * submit branch all test for that with "".equals.
     */
    private String redImgId = "";// 选中图片的路径
    private String blueImgId = "";// 选中图片的路径
    /**
     * OSS object keys built on submit and sent as choiceImg0 and choiceImg1. They stay empty for a
     * side without a chosen image.
     */
    private String redUrl = "";// 选中图片上传到服务器的路径
    private String blueUrl = "";// 选中图片上传到服务器的路径
    /**
     * Passed to ChannelCreateSettingActivity and sent in the create request; replaced by the value
     * that screen returns.
     */
    private int mediaType = -2147483641;

    List<HashMap<String, String>> listImage; // 获得图片集合

    /**
     * Destination of the camera photo. getPhotopath sets it before the capture intent starts, and
     * it is read again when the capture result arrives.
     */
    String filePath;
    private GoogleApiClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static flag on ImgSelActivity, set to 1 while this screen exists and reset to 0 in
        // onDestroy.
        ImgSelActivity.flagType = 1;
        setContentView(R.layout.activity_attitude_create);
        ButterKnife.bind(this);
        // initView fills listImage, and horizontalLayout sizes the grid from listImage, so
        // initView must run first. Both rely on the fields bound on the line above.
        initView();
        horizontalLayout();
        setLinearLayoutParamsArea();
        bindListener();
        setEditChangeListener(createNameEt);
        setEditChangeListener(etRedText);
        setEditChangeListener(etBlueText);
        // Connected in onStart and disconnected in onStop, around the App Indexing start and end
        // calls.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    // 获得图片水平滚动控件
    public void horizontalLayout() {
        int size = listImage.size();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        // Each item takes 100dp (a 90dp column plus 10dp spacing), minus one trailing spacing.
        // Example: 5 images at density 2.0 give allWidth = 5*100*2 - 10*2 = 980px and itemWidth =
        // 180px. Making the grid as wide as all its columns keeps it in one row inside the
        // HorizontalScrollView.
        int allWidth = (int) (size * 100 * density - 10 * density);
        int itemWidth = (int) (90 * density);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                allWidth, LinearLayout.LayoutParams.FILL_PARENT);
        gridView.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
        gridView.setColumnWidth(itemWidth); // 设置列表项宽
        gridView.setHorizontalSpacing((int) (10 * density)); // 设置列表项水平间距
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setNumColumns(size); // 设置列数量=列表集合数
    }

    private void setViewEnable(TextView view, boolean isclicked, int colorId) {
        view.setEnabled(isclicked);
        // colorId is a resolved color value, not a resource id; callers pass
        // getResources().getColor(...).
        view.setTextColor(colorId);
    }

    private void setViewVisibility(View view, int viewId) {
        view.setVisibility(viewId);
    }

    private void setEditChangeListener(final EditText et) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String cStr = s.toString(); // 输入字符
                // A text that is a single space is emptied, so a field cannot start with a space;
                // elsewhere each double space is collapsed to one. Example: typing a second space
                // after "ab " gives "ab  ", which becomes "ab ". setText re-enters this watcher,
                // and the next pass finds nothing left to change.
                if (cStr.contains(" ") && cStr.length() <= 1) {
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }
                    et.setText(str1);
                    et.setSelection(start);
                } else if (cStr.contains("  ")) {
                    String str = cStr.replaceAll("  ", " ");
                    et.setText(str);
                    et.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // 放弃提示
    private void showdialog() {
        View view = getLayoutInflater().inflate(
                R.layout.zing_dialog_chanel_check_giveup, null);
        // Yes finishes the activity and drops all input; No only closes the dialog.
        final Dialog mdDialog = ZingDialogUtil.createCustomDialog(this, view);
        Button btnNo = (Button) view.findViewById(R.id.btn_no);
        Button btnYes = (Button) view.findViewById(R.id.btn_yes);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdDialog.dismiss();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                mdDialog.dismiss();
            }
        });
        mdDialog.show();
    }

    //设置编辑区域的尺寸
    private void setLinearLayoutParamsArea() {
        screewidth = DisplayUtils.getScreenWidth(this);
        ViewGroup.LayoutParams lp = llEditArea.getLayoutParams();
        // The height is half the screen width times 1.87. On a 1080px-wide screen: 540 * 1.87 =
        // 1009.8, truncated to 1009px. screewidth is also reused by urlFlag as the side of the
        // visible crop square.
        lp.height = (int) ((screewidth / 2) * 1.87);
        llEditArea.setLayoutParams(lp);
    }

    private void bindListener() {
        touchImgRedBg.setOnMeasuredListener(new TouchImageView.OnMeasuredListener() {
            @Override
            public void onMeasured(int left, int top, int right, int bottom, int width, int height) {

            }
        });
        touchImgBlueBg.setOnMeasuredListener(new TouchImageView.OnMeasuredListener() {
            @Override
            public void onMeasured(int left, int top, int right, int bottom, int width, int height) {

            }
        });
    }

    // 设置进度条的显示隐藏
    private void setProgressBarVisbility(int visbility) {
        progressBar.setVisibility(visbility);
    }

    private void initView() {
        setViewVisibility(llClickPlus, View.GONE);
        setViewVisibility(createCommitBtn, View.VISIBLE);
        setViewEnable(btnOk, false, getResources().getColor(R.color.zing_c5));
        touchImgRedBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        touchImgBlueBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        titleTv.setText("创建态度");
        setProgressBarVisbility(View.GONE);
        etRedText.getBackground().setAlpha(30);// 0~255透明度值 ，0为完全透明，255为不透明
        etBlueText.getBackground().setAlpha(30);
        imgRedBg.setEnabled(true);
        imgRedBg.setOnClickListener(this);
        touchImgRedBg.setOnClickListener(this);
        imgBlueBg.setOnClickListener(this);
        touchImgBlueBg.setOnClickListener(this);
        leftTv.setOnClickListener(this);
        createCommitBtn.setOnClickListener(this);
        llChanelSetting.setOnClickListener(this);
        vAlpha.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        tvPhoto.setOnClickListener(this);
        tvPhotograph.setOnClickListener(this);
        // The list must exist before getImage appends to it. The adapter receives the same list.
        listImage = new ArrayList<HashMap<String, String>>();
        getImage();
        if (listImage != null) {
            gridViewImgAdapter = new GridViewImgAdapter(this, listImage);
            gridView.setAdapter(gridViewImgAdapter);
        }
        // 下方水平滚动点击监听
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gridViewImgAdapter.setSelectedPostion(position);
                gridViewImgAdapter.notifyDataSetChanged();
                editPosition = position;
                // A true result from checkBitmapSize disables btnOk and shows the ratio toast, so
                // that image cannot be confirmed; any other image enables btnOk.
                if (BitmapUtils.checkBitmapSize(listImage.get(position).get(Images.Media.DATA))) {
                    setViewEnable(btnOk, false, getResources().getColor(R.color.zing_c5));
                    Toast.makeText(AttitudeCreateActivity.this, "图片比例不得超过21:9", Toast.LENGTH_SHORT).show();
                } else {
                    setViewEnable(btnOk, true, getResources().getColor(R.color.zing_c1));
                }
            }
        });
    }

    GridViewImgAdapter gridViewImgAdapter;

    // 获得系统图片（不含gif）
    private void getImage() {
        String[] STORE_IMAGES = {
                Images.Media._ID, // 图片ID
                Images.Media.MIME_TYPE, // 图片格式
                Images.Media.DATA // 图片路径
        };
        // Sorted by descending _ID, which puts newer images at the start of the grid.
        String imageOrderBy = Images.Media._ID + " desc";
        Uri imageUri = Images.Media.EXTERNAL_CONTENT_URI;
        getContentProvider(imageUri, STORE_IMAGES, imageOrderBy);
    }

    private void getContentProvider(Uri uri, String[] STORE_IMAGES, String orderBy) {
        // Each row becomes a map keyed by the projection column names. Values are read by index,
        // so getString(i) depends on STORE_IMAGES keeping its order. A null cursor leaves
        // listImage empty.
        Cursor imageCursor = getContentResolver().query(uri, STORE_IMAGES,
                null, null, orderBy);
        if (imageCursor != null) {
            while (imageCursor.moveToNext()) {
                HashMap<String, String> hash = new HashMap<String, String>();
                for (int i = 0; i < STORE_IMAGES.length; i++) {
                    hash.put(STORE_IMAGES[i], imageCursor.getString(i));
                }
                // GIF files are skipped by their MIME type.
                if (!"image/gif".equals(hash.get(Images.Media.MIME_TYPE))) {
                    listImage.add(hash);
                }
            }
            imageCursor.close();
        }
    }

    private void back() {
        // Back first closes the picker panel if it is open. Otherwise it leaves at once when all
        // three texts are empty and no image was chosen, and asks for confirmation in every other
        // case.
        if (llClickPlus.getVisibility() == View.VISIBLE) {
            setViewVisibility(llClickPlus, View.GONE);
            setViewVisibility(createCommitBtn, View.VISIBLE);
        } else {
            if ("".equals(etRedText.getText().toString())
                    && "".equals(createNameEt.getText().toString())
                    && "".equals(etBlueText.getText().toString())
                    // 背景图是否全部为默认背景
                    && "".equals(redImgId) && "".equals(blueImgId)) {
                finish();
            } else {
                showdialog();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled, and returning true stops the default finish;
        // repeated events fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            back();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv://返回
                back();
                break;
            case R.id.ll_chanel_setting: //公开、仅自己、仅关注的人
                Intent intent = new Intent();
                intent.setClass(this, ChannelCreateSettingActivity.class);
                // mediaType goes out as a string; the settings screen's answer comes back under
                // request code SETTING_TYPE.
                intent.putExtra("mediaType", mediaType + "");
                startActivityForResult(intent, SETTING_TYPE);
                break;
            case R.id.create_commit_btn://提交
                if (isAllowSubmit()) {
                    setSubmitEnabled(false);
                    // With no images, the form is posted at once via submitData(true). Otherwise
                    // uploadIndex is 2 when both sides have an image and 1 when only one does, and
                    // submitData(false) runs from the last successful upload.
                    if (("".equals(redImgId)) && ("".equals(blueImgId))) {
                        uploadIndex = 0;
                        submitData(true);
                    } else {
                        setProgressBarVisbility(View.VISIBLE);
                        if (!"".equals(redImgId) && !"".equals(blueImgId)) {
                            uploadIndex = 2;
                        } else {
                            uploadIndex = 1;
                        }
                        // Both keys share this ObjectId prefix, followed by that side's urlFlag
                        // suffix. The zoom becomes a whole percentage, e.g. a current zoom of 1.5
                        // gives 150.
                        ObjectId oid = new ObjectId();
                        if (!"".equals(redImgId)) {
                            int redP = (int) (touchImgRedBg.getCurrentZoom() * 100);
                            redUrl = "photo/" + oid.toString()
                                    + urlFlag(redImgId, touchImgRedBg, redP) + ".jpg";
                            ossUploadImg(redUrl, redImgId);
                        }
                        if (!"".equals(blueImgId)) {
                            int blueP = (int) (touchImgBlueBg.getCurrentZoom() * 100);
                            blueUrl = "photo/" + oid.toString()
                                    + urlFlag(blueImgId, touchImgBlueBg, blueP) + ".jpg";
                            ossUploadImg(blueUrl, blueImgId);
                        }
                    }
                }
                break;
            case R.id.img_red_bg://替换红色bg
                // The picker panel replaces the commit button until an image is applied or v_alpha
                // is tapped.
                currentImg = REQUEST_RED_IMAGE;
                setViewVisibility(llClickPlus, View.VISIBLE);
                setViewVisibility(createCommitBtn, View.GONE);
                break;
            case R.id.img_blue_bg://替换蓝色bg
                currentImg = REQUEST_BLUE_IMAGE;
                setViewVisibility(llClickPlus, View.VISIBLE);
                setViewVisibility(createCommitBtn, View.GONE);
                break;
            case R.id.v_alpha://回到原视图
                setViewVisibility(llClickPlus, View.GONE);
                setViewVisibility(createCommitBtn, View.VISIBLE);
                break;
            case R.id.tv_photo:
                selectPhoto(currentImg);
                break;
            case R.id.tv_photograph://拍照
                // EXTRA_OUTPUT tells the camera app where to write the photo, so the picture lands
                // at the file from getPhotopath, whose path stays in filePath.
                Intent intentPhoto = new Intent("android.media.action.IMAGE_CAPTURE");
                intentPhoto.putExtra("android.intent.extra.videoQuality", 1);
                File out = getPhotopath();
                Uri uri = Uri.fromFile(out);
                intentPhoto.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intentPhoto, REQUEST_PHOTO_IMAGE);
                break;
            case R.id.btn_ok://确定选择
                // The bitmap is decoded only to prove the file is readable and is recycled at
                // once. A null result shows a toast and returns, keeping the current selection.
                Bitmap bm = BitmapUtils.getLoacalBitmap(listImage.get(editPosition).get(Images.Media.DATA));
                if (bm == null) {
                    ToastUtil.showToast(this, "该图片为无效图片！");
                    return;
                } else {
                    bm.recycle();
                }
                setWeightImg(currentImg, listImage.get(editPosition).get(Images.Media.DATA));
                break;
            default:
                break;
        }
    }
    private File getPhotopath() {
        String fileName = "";
        // The name is the local time to the second plus .jpg, so two captures in the same second
        // share a path.
        fileName = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        filePath = BitmapUtils.SDPATH + fileName;
        // 检测目录存在性
        File dir = new File(BitmapUtils.SDPATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(filePath);
    }

    /**
     * Uploads the local file imgId to the configured bucket under the key url. The results arrive
     * through callbacks, and onFailure posts its UI changes through runOnUiThread.
     */
    private void ossUploadImg(final String url, final String imgId) {
        String bucket = AppConfigManagement.getInstance().getBucket();
        PutObjectRequest put = new PutObjectRequest(bucket, url, imgId);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // 设置上传进度回调
            }
        });
        OssUtils.initOSS("").asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Each success lowers the pending count. The upload that brings it to 0 submits
                // the form with the keys already stored in redUrl and blueUrl.
                uploadIndex--;
                if (uploadIndex <= 0) {
                    submitData(false);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed upload re-enables submit and hides the progress bar but leaves
                        // uploadIndex as is; the next submit sets it again.
                        setSubmitEnabled(true);
                        setProgressBarVisbility(View.GONE);
                    }
                });
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Builds the key suffix from two rectangles in screen coordinates. The first is the visible
     * square at the view's on-screen origin, screewidth on each side. The second is the displayed
     * image, offset from that origin by entries 2 and 5 of printMatrixInfo and sized by the
     * image's displayed width and height. Example: a view at (0, 200) with entries -120 and -40
     * puts the image rectangle at (-120, 160).
     */
    private String urlFlag(String imgId, TouchImageView touImg, int zoomPercent) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so the file's pixel width and height are read without
        // loading pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgId, options);
        int yheight = options.outHeight;
        int ywidth = options.outWidth;
        float[] matrixValues = touImg.printMatrixInfo();
        PointUtil.Point point = new PointUtil.Point();
        int[] location = new int[2];
        touImg.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        point.x = x;
        point.y = y;
        PointUtil.Rectangle rectangle = new PointUtil.Rectangle();
        rectangle.at = point;
        rectangle.width = screewidth;
        rectangle.height = screewidth;
        PointUtil.Point point1 = new PointUtil.Point();
        int x1 = (int) matrixValues[2] + x;
        int y1 = (int) matrixValues[5] + y;
        point1.x = x1;
        point1.y = y1;
        PointUtil.Rectangle rectangle1 = new PointUtil.Rectangle();
        rectangle1.at = point1;
        int height = (int) touImg.getImageHeight();
        int width = (int) touImg.getImageWidth();
        rectangle1.width = width;
        rectangle1.height = height;
        return PointUtil.clipping(rectangle, rectangle1, ywidth, yheight, zoomPercent);
    }

    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            // Picker thumbnails are loaded at a fixed 120dp square.
            Glide.with(context).load(path).override(DisplayUtils.dip2px(context, 120), DisplayUtils.dip2px(context, 120)).into(imageView);
        }
    };

    private void selectPhoto(int index) {
        ImgSelConfig config = new ImgSelConfig.Builder(this, loader)
                // 是否多选  
                .multiSelect(false)

                        // 裁剪大小。needCrop为true的时候配置  
                .cropSize(1, 1, 200, 200)
                .needCrop(false)
                        // 第一个是否显示相机  
                .needCamera(false)
                        // 最大选择图片数量  
                .maxNum(9)
                .build();
        // The side's current path is passed to the picker. index is also the request code that
        // onActivityResult matches.
        String url = "";
        if (REQUEST_RED_IMAGE == index) {
            url = redImgId;
        } else {
            url = blueImgId;
        }
        ImgSelActivity.startActivity(this, config, index, url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImgSelActivity.flagType = 0;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SETTING_TYPE) {
            try {
                // With null data or a non-numeric extra the exception is caught and mediaType
                // keeps its earlier value.
                mediaType = Integer.parseInt(data.getStringExtra("mediaType"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_RED_IMAGE || requestCode == REQUEST_BLUE_IMAGE) {// 选择本地照片请求返回，红色为2，蓝色为1
            // Uses currentImg rather than requestCode to choose the side. The two agree because
            // selectPhoto passes currentImg as the request code.
            setWeightImg(currentImg, getPathUrl(data));
        } else if (REQUEST_PHOTO_IMAGE == requestCode) {//拍照返回
            // A resultCode of 0 is RESULT_CANCELED, so a cancelled capture leaves both sides
            // unchanged.
            if (resultCode != 0) {
                try {
                    setWeightImg(currentImg, filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The original path is stored as the side's id and is what gets uploaded. Only a compressed
     * copy saved under TEMP_BASE_FOLDER is shown. Any flag other than 2 means blue. A failure
     * while compressing or loading is caught, leaving the path recorded but the view unchanged.
     */
    private void setWeightImg(int flag, String url) {//设置控件以及初始化标记对应的图片id
        setViewVisibility(llClickPlus, View.GONE);
        setViewVisibility(createCommitBtn, View.VISIBLE);
        String redImgIdCompre = "";
        String tempImgId = url;
        if (flag == REQUEST_RED_IMAGE) {
            redImgId = url;
        } else {
            blueImgId = url;
        }
        try {
            redImgIdCompre = ImageCompressUtils.saveBitmap(this, tempImgId, TravelCommonConfig.TEMP_BASE_FOLDER);
            if (flag == REQUEST_RED_IMAGE) {
                Picasso.with(this).load(new File(redImgIdCompre)).into(touchImgRedBg);
            } else {
                Picasso.with(this).load(new File(redImgIdCompre)).into(touchImgBlueBg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getPathUrl(Intent data) {//优先取返回的pathUrl，为空时取选择结果中的路径
        String pathUrl = "";
        // With null data the call throws inside the try, and getImgPath then also returns the
        // empty string.
        try {
            pathUrl = data.getStringExtra("pathUrl");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ("".equals(pathUrl)) {
            pathUrl = getImgPath(data);
        }
        return pathUrl;
    }

    private String getImgPath(Intent data) {
        String path = "";
        if (data != null) {
            try {
                List<String> pathList = data.getStringArrayListExtra("result");
                // The last entry in the result list is kept; with single selection that is the
                // chosen image.
                for (String paths : pathList) {
                    path = paths;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return path;
    }


    private void setSubmitEnabled(Boolean flag) {
        createCommitBtn.setEnabled(flag);
    }

    /**
     * The name is required, and each side needs text or an image. The first missing item gets
     * focus and false is returned. Example: name "Tea", red text empty with a red image chosen,
     * blue text "No" gives true.
     */
    public boolean isAllowSubmit() {
        boolean bool = false;
        if (StringUtil.isEmpty(createNameEt.getText().toString())) {
            setEditTextFocus(createNameEt);
        } else if (StringUtil.isEmpty(etRedText.getText().toString())
                && "".equals(redImgId)) {
            setEditTextFocus(etRedText);
        } else if (StringUtil.isEmpty(etBlueText.getText().toString())
                && "".equals(blueImgId)) {
            setEditTextFocus(etBlueText);
        } else {
            bool = true;
        }
        return bool;
    }

    /**
     * 让editText获取焦点
     *
     * @param et
     */
    private void setEditTextFocus(EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
    }

    // 去除末尾多余的空格
    private String removeLastSpace(String lastSpace) {
        String descriptionEt = lastSpace;
        if (descriptionEt.length() >= 2) {
            if (descriptionEt.substring(descriptionEt.length() - 1).contains(
                    " ")) {
                descriptionEt = descriptionEt.substring(0,
                        descriptionEt.length() - 1);
            }
        }
        return descriptionEt;
    }

    /**
     * 完成发态度提交
     *
     * @param falg
     */
    private void submitData(boolean falg) {
        // 创建请求参数
        Map<String, String> parameters = new HashMap<String, String>();
        parameters
                .put("name", removeLastSpace(createNameEt.getText().toString())); // 名称
        parameters.put("mediaType", mediaType + "");
        parameters.put("category", "6");
        // choice0 and choiceImg0 hold the red side, choice1 and choiceImg1 the blue side.
        parameters.put("choice0", removeLastSpace(etRedText.getText()
                .toString())); // 红色背景
        parameters.put("choiceImg0", redUrl);
        parameters.put("choice1", removeLastSpace(etBlueText.getText()
                .toString())); // 蓝色背景
        parameters.put("choiceImg1", blueUrl);
        RequestBody requestBody = HttpUtils.getRequestBody(parameters);
        // 请求数据
        HttpUtils.execute(RestClient.getApiService(1).CREATE(requestBody),
                new BaseSubscriber<ResponseBody>(this, falg) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        setProgressBarVisbility(View.GONE);
                        ZingResponse zingResponse = ZingFastJsonUtil
                                .getDataForByte(responseBody);
                        // Code 0 is success: the new channel's id, name and category go to
                        // ChanneDetailsActivity, and this screen finishes. Any other response
                        // re-enables submit; a null response shows no message.
                        if (zingResponse != null
                                && zingResponse.getCode() == 0) {
                            Channel channel = zingResponse.channel;
                            String channel_id = ZingStringUtil.removeNull(channel
                                    .getId());
                            String name = ZingStringUtil.removeNull(channel
                                    .getName());
                            Intent intent = new Intent(
                                    AttitudeCreateActivity.this,
                                    ChanneDetailsActivity.class);
                            intent.putExtra("category",
                                    channel.getCategory());
                            intent.putExtra("channelid", channel_id);
                            intent.putExtra("name", name);
                            startActivity(intent);
                            finish();
                        } else {
                            setSubmitEnabled(true);
                            if (zingResponse != null) {
                                ToastUtil.showToast(
                                        AttitudeCreateActivity.this, zingResponse.getError());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors re-enable submit and hide the progress bar, so the user
                        // can try again.
                        super.onError(e);
                        setSubmitEnabled(true);
                        setProgressBarVisbility(View.GONE);
                    }
                });
    }

    /**
     * Builds the view action for this page; the same action is passed to start in onStart and to
     * end in onStop.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("AttitudeCreate Page")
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
        // The client connects before the App Indexing view starts, and in onStop the view ends
        // before the client disconnects.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics resume and pause calls are kept paired with the activity lifecycle.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
