/*
 * Lets a user fill in and publish a trip activity, kept as the TripActivity protobuf message in
 * tripActivity. Every typing, toggle, date, place, tag, image and details handler writes straight
 * into that message, then calls checkData. checkData makes the preview and publish buttons
 * clickable only once all required parts are set. Publishing gathers local image paths, uploads
 * them through OssUploadFiles, swaps the uploaded paths into the message and posts its bytes; on
 * failure the reference held in tempTripActivity is put back. The draft comes from the intent or
 * from preferences under a per-account key, and onDestroy writes it back there.
 */
package com.travel.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bumptech.glide.Glide;
import com.google.protobuf.nano.MessageNano;
import com.roc.actionsheet.ActionSheet;
import com.travel.adapter.TravelActicityDetailAdapter;
import com.travel.adapter.TravelActivityTagAdapter;
import com.travel.adapter.UploadImagesAdapter;
import com.travel.utils.TravelFormatDataUtil;
import com.travel.utils.ViewOperationUtils;
import com.travel.utils.tripplanuploadImg.UploadImagesUtils;
import com.travel.widget.EditContentDialog;
import com.travel.widget.GetHttpProgressDialog;
import com.travel.widget.TravelActivityPreviewDialog;
import com.travel.widget.TravleTagDialog;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.custom.MyListView;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.widget.CustomDatePicker;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.yuyh.library.imgsel.common.Constant;
import com.ralravel.activity.BaseTouchActivity;
import com.ralravel.config.ZingCommonConfig;
import com.ralravel.custom.InterceptClickLinearLayout;
import com.ralravel.custom.ObjectId;
import com.ralravel.model.protobuf.composite.nano.Content;
import com.ralravel.model.protobuf.composite.nano.TripActivity;
import com.ralravel.model.protobuf.plain.nano.PlaceDescription;
import com.ralravel.model.protobuf.plain.nano.UserDescription;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.storge.UserProfileManagement;
import com.ralravel.utils.BitmapUtils;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.PreferenceUtils;
import com.ralravel.utils.ViewUtils;
import com.ralravel.utils.alioss.OSSTransferTask;
import com.ralravel.utils.alioss.OssCallback;
import com.ralravel.utils.alioss.OssFileBean;
import com.ralravel.utils.alioss.OssUploadFiles;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class AddTripActivity extends BaseTouchActivity implements BDLocationListener, OnGetGeoCoderResultListener {
    /**
     * Request code for the gallery picker in onActivityResult; permissionSuccess also uses the
     * value 2, but for the location permission, which arrives through a different callback.
     */
    private static final int SEL_IMAGE = 2;
    /**
     * Request code for camera capture in onActivityResult; the storage permission code 3 is
     * unrelated and handled in permissionSuccess.
     */
    private static final int RESULT_ORIGINAL = 3;

    @Bind(R.id.title_back_img)
    ImageView imgBack;
    @Bind(R.id.title_text)
    TextView tvTitle;
    @Bind(R.id.title_submit_img)
    TextView tvPreview;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.et_money_nums)
    EditText etMoneyNums;
    @Bind(R.id.et_people_nums)
    EditText etPeopleNums;
    @Bind(R.id.tv_need_ID)
    TextView tvNeedID;
    @Bind(R.id.gridview_img)
    GridView gridviewImg;
    @Bind(R.id.tv_desc_location)
    TextView tvDescLocation;
    @Bind(R.id.tv_aggregate_location)
    TextView tvaggregatelocation;
    @Bind(R.id.tv_content_remark)
    TextView tvContentRemark;
    @Bind(R.id.tv_warning_img)
    TextView tvWarningImg;
    @Bind(R.id.et_desc_detail)
    EditText etDescDetail;
    @Bind(R.id.et_aggregate_detail)
    EditText etAggengateDetail;
    @Bind(R.id.ll_activity_money)
    LinearLayout llActivityMoney;
    @Bind(R.id.tv_need_money)
    TextView tvNeedMoney;
    @Bind(R.id.activity_tag_rv)
    RecyclerView recyclerViewTagRv;
    @Bind(R.id.ll_add_actions)
    LinearLayout llAddActions;
    @Bind(R.id.ll_activity_details)
    InterceptClickLinearLayout llActivityDetails;
    @Bind(R.id.listview)
    MyListView listview;
    @Bind(R.id.tv_title_nums)
    TextView tvTitleNums;

    /**
     * One picker serves both the start and end time; timeType, set just before show, tells its
     * handler which field the chosen time fills.
     */
    private CustomDatePicker customDatePicker;
    /**
     * 1 means the start time is being picked, 2 the end time.
     */
    private int timeType;
    /**
     * Created in initView; shown when publishing starts and dismissed in submit's error or
     * response callbacks.
     */
    GetHttpProgressDialog progressDialog;
    private UploadImagesUtils uploadImagesUtils;
    /**
     * Request code for the place picker; both place rows use it, and locationType separates them.
     */
    private final int RESULT_LOACTION = 2019;
    UploadImagesAdapter uploadImagesAdapter;
    /**
     * Screen width in px, set first in initData because initImgsAdater already calls
     * setGridViewNotify, which sizes the grid from it.
     */
    private int scrollWidth;
    /**
     * Filled only when the trip arrives through the intent; uploadImg appends it after the newly
     * uploaded image URLs.
     */
    private String ossPhoto = "";//阿里url
    //百度地图
    LocationClient mLocationClient;
    /**
     * Last fix from the location client, 0 until one arrives; sent to the place picker as its
     * starting point.
     */
    private double lng;
    private double lat;
    GeoCoder mSearch = null;
    /**
     * Set from the picker result just before reverse geocoding; the geocode callback reads it to
     * fill an empty place name.
     */
    private String name;
    /**
     * The picker's detailed address, stored as the place's specificAddress and shown in the place
     * row.
     */
    private String address;
    EditContentDialog contentDialog;
    TravelActivityTagAdapter travelActivityTagAdapter;
    /**
     * Backs mAdapter; setActivityView refills it from tripActivity.contents and notifies the
     * adapter.
     */
    List<Content> listContents = new ArrayList<>();
    TravelActicityDetailAdapter mAdapter;
    /**
     * The same list object is passed to the tag adapter and the tag dialog, so adding to it and
     * notifying is enough to refresh the tag row.
     */
    List<String> selTags = new ArrayList<>();
    /**
     * The draft being edited. It is set to null once a publish gets a response, so a successful
     * publish leaves onDestroy saving an empty draft.
     */
    private TripActivity tripActivity;
    /**
     * Holds the same object reference as tripActivity at publish time, not a copy, so submit can
     * put it back after a failure.
     */
    private TripActivity tempTripActivity;
    /**
     * Current time as yyyy-MM-dd HH:mm, set in initTime; the date picker opens here when no time
     * is chosen yet.
     */
    String now;
    // 文件保存名称
    private String tempUrl = "";
    // 0集结点  1目的地
    private int locationType;
    /**
     * Request code whose result puts the returned "content" extra into the trip's desc.
     */
    private static final int REUSLT_CONTENT = 2000;
    /**
     * Prefixed with the account id so each account keeps its own saved draft.
     */
    private String spKey;//preferce key

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, whose required lookups need the
        // layout. Binding must also come before initView and initData, which use the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_trip_activity);
        ButterKnife.bind(this);
        // Built before initData, which reads the saved draft under this key.
        spKey = MyApplication.user.account_id + "tripactivityKey";
        initView();
        initData();
        // Asked last; when granted, permissionSuccess with code 2 calls initMap to start location
        // updates.
        requestPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press finishes the screen; key repeats fall through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * titile编辑
     *
     * @param s
     */
    @OnTextChanged(R.id.et_title)
    void titleChanged(CharSequence s) {
        // The title is read back from etTitle instead of s, so the counter and the stored title
        // use whatever deleteExtraSpace leaves in the field.
        ViewOperationUtils.deleteExtraSpace(s, etTitle);
        // Shows the current length against 30, for example 12/30.
        tvTitleNums.setText(etTitle.getText().toString().length() + "/30");
        tripActivity.setTitle(etTitle.getText().toString());
        checkData();
    }

    /**
     * 费用编辑
     *
     * @param s
     */
    @OnTextChanged(R.id.et_money_nums)
    void moneyNumsChanged(CharSequence s) {
        try {
            // The price is reset first, so text that cannot be converted (empty, ".", or more than
            // two decimals) leaves 0 instead of the old value. For example, 25.555 moves to
            // 2555.5, and intValueExact throws on the fraction.
            tripActivity.setExpensePrice(0);
            // A lone 0 is cleared from the field. The setText call runs this handler again with
            // empty text, which stores 0.
            if (s.length() <= 1 && s.toString().contains("0")) etMoneyNums.setText("");
            // The price is stored in fen: typing 25 stores 2500, 25.5 stores 2550. setView shows
            // it in yuan.
            int money = new BigDecimal(s.toString()).movePointRight(2).intValueExact();
            tripActivity.setExpensePrice(money);
        } catch (Exception e) {
            e.printStackTrace();
        }
        checkData();
    }

    /**
     * 人数编辑
     *
     * @param s
     */
    @OnTextChanged(R.id.et_people_nums)
    void peopleNumsChanged(CharSequence s) {
        try {
            // Reset first, as with the price, so an empty or non-numeric field leaves 0, which
            // checkData treats as not filled.
            tripActivity.setPeopleLimitation(0);
            if (s.length() <= 1 && s.toString().contains("0")) etPeopleNums.setText("");
            // parseInt throws on empty text, signs alone or values beyond int range; the catch
            // keeps the 0 set above.
            int nums = Integer.parseInt(s.toString());
            tripActivity.setPeopleLimitation(nums);
        } catch (Exception e) {
            e.printStackTrace();
        }
        checkData();
    }

    /**
     * 集结点
     */
    @OnTextChanged(R.id.et_aggregate_detail)
    void aggregateChanged(CharSequence s) {
        ViewOperationUtils.deleteExtraSpace(s, etAggengateDetail);
        // The name is written only once a gathering point has been picked. Text typed before that
        // is picked up when the geocode result arrives and calls setName from this field.
        if (tripActivity.fromPlace != null)
            tripActivity.fromPlace.setName(etAggengateDetail.getText().toString());
    }

    /**
     * 目的地
     */
    @OnTextChanged(R.id.et_desc_detail)
    void descChanged(CharSequence s) {
        ViewOperationUtils.deleteExtraSpace(s, etDescDetail);
        // Same rule as the gathering point: the typed name reaches destPlace only after a
        // destination exists.
        if (tripActivity.destPlace != null)
            tripActivity.destPlace.setName(etDescDetail.getText().toString());
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @OnClick({R.id.title_back_img, R.id.tv_submit, R.id.tv_create_time, R.id.tv_end_time, R.id.tv_need_ID, R.id.ll_icon, R.id.tv_need_money, R.id.tv_desc_location, R.id.tv_aggregate_location, R.id.tv_remark, R.id.tv_content_remark, R.id.ll_add_actions, R.id.ll_activity_details, R.id.title_submit_img})
    void onclick(View v) {
        if (v.getId() == R.id.title_back_img) {//返回
            finish();
        } else if (v.getId() == R.id.tv_submit) {//发布
            // beginAt is compared with whole seconds since the epoch, so publishing is allowed
            // only while the start is still in the future. For example, beginAt 1000 against a
            // clock of 999.7 s (truncated to 999) passes.
            if (tripActivity != null && tripActivity.getBeginAt() > (int) (System.currentTimeMillis() / 1000)) {
                if (progressDialog != null) {
                    progressDialog.show();
                }
                // Keeps the reference so submit's error paths can restore tripActivity after it
                // has been set to null.
                tempTripActivity = tripActivity;
                initOssFiles();
            } else {
                Toast.makeText(this, "开始时间必须大于当前时间", Toast.LENGTH_LONG).show();
            }
        } else if (v.getId() == R.id.ll_add_actions || v.getId() == R.id.ll_activity_details) {//添加活动
            Intent intent = new Intent(this, TravelActivityDetailEditActivity.class);
            // Existing contents go to the editor as JSON under "josnList"; the edited list comes
            // back through onActivityResult with code 2017.
            if (tripActivity.contents != null && tripActivity.contents.length > 0) {
                List<Content> contents = Arrays.asList(tripActivity.contents);
                String conStr = JSON.toJSONString(contents);
                intent.putExtra("josnList", conStr);
            }
            startActivityForResult(intent, 2017);
        } else if (v.getId() == R.id.tv_need_money) {//费用
            // Turning the fee off also zeroes the price and hides the amount row. Turning it back
            // on does not re-read the amount field, so the price stays 0 until that field changes.
            if (tripActivity.getExpenseType() == 1) {
                tripActivity.setExpenseType(0);
                tripActivity.setExpensePrice(0);
                llActivityMoney.setVisibility(View.GONE);
                ViewUtils.setTextViewCompoundDrawables(this, tvNeedMoney, R.mipmap.qy_switch_on, 2);
            } else {
                tripActivity.setExpenseType(1);
                llActivityMoney.setVisibility(View.VISIBLE);
                ViewUtils.setTextViewCompoundDrawables(this, tvNeedMoney, R.mipmap.qy_switch_off, 2);
            }
            checkData();
        } else if (v.getId() == R.id.tv_need_ID) {//身份证
            // Flips needIdentityCard between 0 and 1 and swaps the switch icon to match.
            if (tripActivity.getNeedIdentityCard() == 1) {
                tripActivity.setNeedIdentityCard(0);
                ViewUtils.setTextViewCompoundDrawables(this, tvNeedID, R.mipmap.qy_switch_off, 2);
            } else {
                tripActivity.setNeedIdentityCard(1);
                ViewUtils.setTextViewCompoundDrawables(this, tvNeedID, R.mipmap.qy_switch_on, 2);
            }
        } else if (v.getId() == R.id.ll_icon) {//添加标签
            TravleTagDialog travleTagDialog = new TravleTagDialog(this, selTags);
            travleTagDialog.show();
            travleTagDialog.setOnClickListener(new TravleTagDialog.OnClickListener() {
                @Override
                public void getTagList(List<String> tagList) {
                    // Returned tags are merged in. When selTags already has entries, only tags it
                    // lacks are added; for example, [a,b] plus [b,c] gives [a,b,c]. When it is
                    // empty, the whole returned list is added. Tags are not removed here.
                    if (selTags.size() > 0) {
                        for (int i = 0; i < tagList.size(); i++) {
                            if (!selTags.contains(tagList.get(i))) {
                                selTags.add(tagList.get(i));
                            }
                        }
                    } else {
                        selTags.addAll(tagList);
                    }
                    // The tags array is rebuilt from the whole list on every dialog result.
                    tripActivity.tags = selTags.toArray(new String[selTags.size()]);
                    travelActivityTagAdapter.notifyDataSetChanged();
                    checkData();
                }
            });
        } else if (v.getId() == R.id.tv_create_time) {//活动开始时间
            timeType = 1;
            // The picker opens at the chosen start if there is one, otherwise at now.
            String time = now;
            if (tripActivity != null)
                if (tripActivity.getBeginAt() > 0) {
                    time = DateUtil.stampToDate(tripActivity.getBeginAt() + "");
                }
            customDatePicker.show(time);
        } else if (v.getId() == R.id.tv_end_time) {//活动结束时间
            timeType = 2;
            // An end time needs a start first, so without one the end is cleared and the user is
            // told to pick the start.
            if (tripActivity.getBeginAt() == 0) {
                tvEndTime.setText("");
                tripActivity.setEndAt(0);
                ToastUtil.showToast(this, "请先选择活动开始时间");
            } else {
                String time = now;
                if (tripActivity != null)
                    if (tripActivity.getEndAt() > 0) {
                        time = DateUtil.stampToDate(tripActivity.getEndAt() + "");
                    }
                customDatePicker.show(time);
            }
        } else if (v.getId() == R.id.tv_desc_location) {//目的地
            // 1 makes the geocode result fill destPlace. The current lat and lng are sent as the
            // picker's start and are 0 until a location fix arrives.
            locationType = 1;
            Intent intent = new Intent(this, SelectAreaPositionActivity.class);
            intent.putExtra("lng", lng);
            intent.putExtra("lat", lat);
            startActivityForResult(intent, RESULT_LOACTION);
        } else if (v.getId() == R.id.tv_aggregate_location) {//集结点
            // 0 makes the geocode result fill fromPlace.
            locationType = 0;
            Intent intent = new Intent(this, SelectAreaPositionActivity.class);
            intent.putExtra("lng", lng);
            intent.putExtra("lat", lat);
            startActivityForResult(intent, RESULT_LOACTION);
        } else if (v.getId() == R.id.tv_remark || v.getId() == R.id.tv_content_remark) {//备注
            // The dialog is prefilled with the remark shown now; its result is handled by the
            // listener set in initView.
            contentDialog.show();
            contentDialog.setContentText(tvContentRemark.getText().toString());
        } else if (v.getId() == R.id.title_submit_img) {
            TravelActivityPreviewDialog travelActivityPreviewDialog = new TravelActivityPreviewDialog(this, tripActivity);
            travelActivityPreviewDialog.show();
            travelActivityPreviewDialog.setOnClickListener(new TravelActivityPreviewDialog.OnClickListener() {
                @Override
                public void submit() {
                    // Same start-time check and upload path as the publish button, run when the
                    // user confirms from the preview.
                    if (tripActivity != null && tripActivity.getBeginAt() > (int) (System.currentTimeMillis() / 1000)) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                        tempTripActivity = tripActivity;
                        initOssFiles();
                    } else {
                        Toast.makeText(AddTripActivity.this, "开始时间必须大于当前时间", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    /**
     * 同意获取权限返回
     *
     * @param requestCode
     */
    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);

        // Request code 1 (camera) starts capture with request code RESULT_ORIGINAL.
        // Code 2 (location) starts initMap. Code 3 (storage) opens the image source menu. Each of
        // the three first requires mounted external storage.
        if (requestCode == 1) {
            if (!Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                ToastUtil.showToast(this, "没有储存卡");
                return;
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // No output file is passed, so the camera returns only a small bitmap in the "data"
            // extra, which onActivityResult saves to a file.
            startActivityForResult(intent, RESULT_ORIGINAL);
        } else if (requestCode == 2) {
            if (!Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                ToastUtil.showToast(this, "没有储存卡");
                return;
            }
            initMap();
        } else if (requestCode == 3) {
            if (!Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                ToastUtil.showToast(this, "没有储存卡");
                return;
            }
            showDialog();
        }
    }

    /**
     * 相册选择or拍照
     */
    private void showDialog() {
        // The theme is set before the sheet is built, so the sheet is created under that style.
        setTheme(R.style.ActionSheetStyleIOS7);
        final ActionSheet menuView = new ActionSheet(this, false);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems("拍照", "相册选择");
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                if (menuView.getItems() != null) {
                    // Branches on the item label, so the strings passed to addItems and the case
                    // labels must match exactly.
                    String itemName = StringUtil.removeNull(menuView.getItems().get(itemPosition).toString());
                    switch (itemName) {
                        case "拍照": {//拍照
                            requestPermission(new String[]{
                                    Manifest.permission.CAMERA}, 1);

                            break;
                        }
                        case "相册选择": {//相册选择
                            // Constant.imageList is cleared before the picker opens, so its
                            // selection starts empty.
                            Constant.imageList.clear();
                            ImgSelConfig config = new ImgSelConfig.Builder(AddTripActivity.this, loader)
                                    .multiSelect(true)
                                    .cropSize(1, 1, 200, 200)
                                    .needCrop(false)
                                    .needCamera(false)
                                    .btnBgColor(Color.parseColor("#39cc7e"))
                                    .maxNum(uploadImagesUtils.MAX_LEN + 1 - uploadImagesUtils.imgArray.size())
                                    .build();
                            ImgSelActivity.startActivity(AddTripActivity.this, config, SEL_IMAGE);
                            break;
                        }
                    }
                }
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    /**
     * 收集需要上传的本地图片
     */
    private void initOssFiles() {
        // Order matters here: imgArray paths are added first and content photos after. uploadImg
        // splits the results at the number of non-empty storagePaths in imgArray.
        List<OssFileBean> listOssFiles = new ArrayList<>();
        for (int i = 0; i < uploadImagesUtils.imgArray.size(); i++) {
            String storagePath = uploadImagesUtils.imgArray.get(i).storagePath;
            if (storagePath != null && !"".equals(storagePath))
                listOssFiles.add(handlerImgs(uploadImagesUtils.imgArray.get(i).storagePath));
        }
        if (tripActivity.contents != null && tripActivity.contents.length > 0) {
            for (int p = 0; p < tripActivity.contents.length; p++) {
                Content content = tripActivity.contents[p];
                // Only items with mediaType 1 and a photo are considered, and only when
                // checkIsLocationPicture returns 0 for the photo path.
                if (content.getMediaType() == 1 && content.photo != null) {
                    if (ZingCommonConfig.checkIsLocationPicture(content.photo.getPhoto()) == 0) {
                        listOssFiles.add(handlerImgs(content.photo.getPhoto()));
                    }
                }
            }
        }
        // With nothing to upload, the message is posted as it is.
        if (listOssFiles.size() > 0) {
            uploadImg(listOssFiles);
        } else {
            submit();
        }
    }

    /**
     * 上传ossImg
     *
     * @param listOssFiles
     */
    private void uploadImg(List<OssFileBean> listOssFiles) {
        OssUploadFiles ossUploadFiles = new OssUploadFiles(AddTripActivity.this);
        // The callback runs more than once: with progress while uploading, then once with success
        // or error.
        ossUploadFiles.upOSSLoadFiles(listOssFiles, new OssCallback() {
            @Override
            public void doCallBack(OSSTransferTask ossTransferTask) {
                String imgUrls = "";
                if (ossTransferTask.isUploadSuccess) {
                    // len is the number of non-empty storagePaths in imgArray, the files that
                    // initOssFiles adds first. Example: 3 images
                    // and 2 content photos give 5 files; indices 0–2 belong to photo and 3–4 to
                    // contents.
                    int len = 0;
                    for (int k = 0; k < uploadImagesUtils.imgArray.size(); k++) {
                        String storagePath = uploadImagesUtils.imgArray.get(k).storagePath;
                        if (storagePath != null && !"".equals(storagePath)) len++;
                    }
                    for (int i = 0; i < len; i++) {
                        // The cover is stored as a local path until now, so it is replaced by the
                        // uploaded path whose source file matches it.
                        if (tripActivity.getCoverPic() != null && tripActivity.getCoverPic().equals(ossTransferTask.ossFiles.get(i).filePath)) {
                            tripActivity.setCoverPic(ossTransferTask.ossFiles.get(i).ossUploadPath);
                        }
                        // The uploaded paths are joined with commas and the trailing comma is
                        // removed below. For example, a and b give "a,b," and then "a,b".
                        imgUrls += ossTransferTask.ossFiles.get(i).ossUploadPath + ",";
                    }
                    if (!"".equals(imgUrls))
                        imgUrls = imgUrls.substring(0, imgUrls.length() - 1);
                    if (ossPhoto != null && !"".equals(ossPhoto)) {
                        // A comma is added only when new URLs exist, so an upload with no gallery
                        // images leaves ossPhoto alone as the photo string.
                        imgUrls += ("".equals(imgUrls) ? "" : ",") + ossPhoto;
                    }
                    tripActivity.setPhoto(imgUrls);
                    if (tripActivity.contents != null && tripActivity.contents.length > 0) {
                        Content[] contents = new Content[tripActivity.contents.length];
                        for (int p = 0; p < tripActivity.contents.length; p++) {
                            Content content = tripActivity.contents[p];
                            // Content photos are matched by local file path, searching only from
                            // index len, past the gallery files.
                            for (int i = len; i < ossTransferTask.ossFiles.size(); i++) {
                                if (content.photo != null && content.photo.getPhoto().equals(ossTransferTask.ossFiles.get(i).filePath)) {
                                    content.photo.setPhoto(ossTransferTask.ossFiles.get(i).ossUploadPath);
                                }
                            }
                            // Items whose photo matched no upload keep their current path.
                            contents[p] = content;
                        }
                        tripActivity.contents = contents;
                    }
                    submit();
                } else if (ossTransferTask.isUploading) {
                    // Upload progress and upload errors are passed on to the progress dialog; the
                    // message is not posted.
                    progressDialog.handler(2, ossTransferTask.progress);
                } else if (ossTransferTask.isUploadError) {
                    progressDialog.handler(1, 0);
                }
            }
        });
    }

    /**
     * 提交
     */
    private void submit() {
        // The message is sent as raw protobuf bytes with a custom media type, not as JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-zing1.1"), MessageNano.toByteArray(tripActivity));
        HttpUtils.execute(RestClient.getApiService(1).tripActivityCreate(body), new BaseSubscriber<ResponseBody>(this, false) {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The reference saved before upload is put back, so the draft is kept for a retry
                // or for onDestroy to save. Any upload paths already swapped in stay.
                tripActivity = tempTripActivity;
                progressDialog.dismiss();

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                ZingResponse dataForByte = TravelFormatDataUtil.getDataForByte(responseBody);
                // Cleared before the response code is checked. On success this leaves null, so
                // onDestroy stores an empty draft and the next visit starts fresh.
                tripActivity = null;
                progressDialog.dismiss();
                if (dataForByte != null && dataForByte.getCode() == 0) {
                    ToastUtil.showToast(AddTripActivity.this, "发布成功");
                    Intent intent = new Intent(AddTripActivity.this, TravelMyActivityActivity.class);
                    // Opens the user's activity list at index 1, then closes this screen.
                    intent.putExtra("index", 1);
                    startActivity(intent);
                    AddTripActivity.this.finish();
                } else {
                    // Any other code, or a response that cannot be parsed, restores the draft. A
                    // server error text is shown only when a response was parsed.
                    tripActivity = tempTripActivity;
                    if (dataForByte != null) {
                        ToastUtil.showToast(AddTripActivity.this, dataForByte.getError());
                    }
                }
            }
        });
    }

    /**
     * 处理地址
     *
     * @param path
     */
    private OssFileBean handlerImgs(String path) {
        // Only the local path is set; the upload fills in ossUploadPath, which uploadImg reads
        // back.
        OssFileBean ossFileBean = new OssFileBean();
        ossFileBean.filePath = path;
        return ossFileBean;
    }

    /**
     * 检查是否填写完整
     */
    private void checkData() {
        boolean isAll = true;
        // The checks run in order and the first missing part ends them. The price is required only
        // when expenseType is 1, and at least one tag and one content item are required.
        if (tripActivity != null) {
            if (tripActivity.getTitle() == null || "".equals(tripActivity.getTitle())) {
                isAll = false;
            } else if (tripActivity.getPhoto() == null || "".equals(tripActivity.getPhoto())) {
                isAll = false;
            } else if (tripActivity.getBeginAt() <= 0) {
                isAll = false;
            } else if (tripActivity.getEndAt() <= 0) {
                isAll = false;
            } else if (tripActivity.fromPlace == null) {
                isAll = false;
            } else if (tripActivity.destPlace == null) {
                isAll = false;
            } else if (tripActivity.tags == null || tripActivity.tags.length <= 0) {
                isAll = false;
            } else if (tripActivity.getPeopleLimitation() <= 0) {
                isAll = false;
            } else if (tripActivity.getExpenseType() == 1 && tripActivity.getExpensePrice() <= 0) {
                isAll = false;
            } else if (tripActivity.contents == null || tripActivity.contents.length <= 0) {
                isAll = false;
            }
        } else {
            isAll = false;
        }
        // Both the preview text and the publish button change colour together and become clickable
        // only when everything is filled.
        if (isAll) {
            ViewUtils.setTextViewColorAndAllowClick(tvPreview, getResources().getColor(R.color.mainc), true);
            ViewUtils.setViewBackgroundAndAllowClick(tvSubmit, getResources().getColor(R.color.mainc), true);
        } else {
            ViewUtils.setTextViewColorAndAllowClick(tvPreview, getResources().getColor(R.color.word9_color), false);
            ViewUtils.setViewBackgroundAndAllowClick(tvSubmit, getResources().getColor(R.color.word9_color), false);
        }
    }

    private void initView() {
        tvPreview.setVisibility(View.VISIBLE);
        tvTitle.setText("发布活动");
        tvPreview.setText("预览");
        imgBack.setImageResource(R.drawable.yb_icon_shgy);
        // Must exist before any publish, since the upload and submit callbacks call progressDialog
        // without a null check.
        progressDialog = new GetHttpProgressDialog(this, true);
        contentDialog = new EditContentDialog(this, "活动备注", "活动备注，如老人、儿童参与活动注意事项，选填", "确定", R.style.BaseDialogStyle);
        contentDialog.setOnClickListener(new EditContentDialog.OnClickListener() {
            @Override
            public void getContent(String content) {
                tvContentRemark.setText(content);
                // The remark is stored in expenseDesc, and setView shows it from there.
                tripActivity.setExpenseDesc(content);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewTagRv.setLayoutManager(layoutManager);
        recyclerViewTagRv.setVisibility(View.VISIBLE);
        // The adapter is given the same selTags list that the tag dialog result edits.
        travelActivityTagAdapter = new TravelActivityTagAdapter(this, selTags);
        recyclerViewTagRv.setAdapter(travelActivityTagAdapter);
    }

    /**
     * 开始时间     共用一个dialog
     */
    private void initTime() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // Lower bound of the picker range, which ends at 2100-01-01 00:00.
        now = sdf.format(new Date());
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                try {
                    // The stamp is compared with beginAt and endAt, which onclick treats as
                    // seconds, and is stored with an int cast.
                    long stamp = DateUtil.dateToStampLong(time);
                    if (timeType == 1) {
                        // A start on or after the chosen end clears the end and is not stored. For
                        // example, with the end at 10:00, picking 10:00 as the start clears the
                        // end, and the start stays unset.
                        if (stamp >= tripActivity.getEndAt() && tripActivity.getEndAt() > 0) {
                            tvEndTime.setText("");
                            tripActivity.setEndAt(0);
                            ToastUtil.showToast(AddTripActivity.this, "活动开始时间不得大于结束时间");
                        } else {
                            tripActivity.setBeginAt((int) stamp);
                            tvCreateTime.setText(time);
                        }
                    } else {
                        // The end must be strictly after the start; otherwise the end is cleared.
                        if (tripActivity.getBeginAt() > 0 && tripActivity.getBeginAt() >= stamp) {
                            tvEndTime.setText("");
                            tripActivity.setEndAt(0);
                            ToastUtil.showToast(AddTripActivity.this, "活动结束时间不得小于开始时间");
                        } else {
                            tvEndTime.setText(time);
                            tripActivity.setEndAt((int) stamp);
                        }
                    }
                    checkData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, now, "2100-01-01 00:00");
        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(true);
    }


    private void initData() {
        scrollWidth = DisplayUtils.getScreenWidth(this);
        // The picker, image grid and details adapter are built before the trip is loaded, because
        // setView fills them.
        initTime();
        initImgsAdater();
        initActivityDetailsAdater();
        //行程
        tripActivity = getIntent().getParcelableExtra("tripActivity");
        if (tripActivity == null) {
            String strTripPlan = PreferenceUtils.getPrefString(this, spKey, "");
            if (!strTripPlan.equals(""))
                tripActivity = PreferenceUtils.toTripActivity(strTripPlan);
        } else {
            ossPhoto = tripActivity.getPhoto();
        }
        if (tripActivity == null) {
            // With neither source, a new empty message is used, so the handlers below can assume
            // tripActivity is set.
            tripActivity = new TripActivity();
        }
        setView();
        checkData();
    }

    /**
     * 初始化活动详情适配器
     */
    private void initActivityDetailsAdater() {
        // The adapter shares listContents, which setActivityView refills.
        mAdapter = new TravelActicityDetailAdapter(this, listContents);
        mAdapter.setType(1);
        listview.setAdapter(mAdapter);
    }


    /**
     * 初始化多张图片适配器
     */
    private void initImgsAdater() {
        uploadImagesUtils = new UploadImagesUtils(this);
        // The first entry has an empty path, so the grid has one entry before any photo;
        // setGridViewNotify shows the warning while only that entry exists.
        uploadImagesUtils.addImages(0, "", true);
        uploadImagesAdapter = new UploadImagesAdapter(this, uploadImagesUtils.imgArray);
        gridviewImg.setAdapter(uploadImagesAdapter);
        setGridViewNotify();
        uploadImagesAdapter.setUploadImgItemOnclick(new UploadImagesAdapter.UploadImgItemOnclick() {
            @Override
            public void addImg(int position) {
                // Asks for storage permission with code 3; granting it opens the camera-or-gallery
                // sheet.
                requestPermission(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
            }

            @Override
            public void delImg(int position) {
                // Each removal or cover change calls setGridViewNotify, which resizes the grid and
                // rebuilds the photo string.
                uploadImagesUtils.removeImages(position);
                setGridViewNotify();
            }

            @Override
            public void selectedCoverPic(int position) {
                uploadImagesUtils.selectedCoverPic(position);
                setGridViewNotify();
            }
        });
    }

    /**
     * 赋值
     */
    private void setView() {
        etTitle.setText(tripActivity.getTitle());
        String photo = tripActivity.getPhoto();
        if (photo != null && !"".equals(photo)) {
            int coverPicPosition = 0;
            // The stored photo string is split on commas. Paths for which checkIsLocationPicture
            // returns 0 are added with type 1, those returning 1 with type 2, and any other result
            // is skipped.
            String[] photos = tripActivity.getPhoto().split(",");
            for (int i = 0; i < photos.length; i++) {
                if (ZingCommonConfig.checkIsLocationPicture(photos[i]) == 0) {//网络图片
                    uploadImagesUtils.addImages(1, photos[i], false);
                } else if (ZingCommonConfig.checkIsLocationPicture(photos[i]) == 1) {//本地图片
                    uploadImagesUtils.addImages(2, photos[i], false);
                }
                // The cover is found by exact string match and defaults to position 0.
                if (photos[i].equals(tripActivity.getCoverPic()))
                    coverPicPosition = i;
            }
            uploadImagesUtils.selectedCoverPic(coverPicPosition);
            setGridViewNotify();
        }
        if (tripActivity.getBeginAt() > 0) {
            tvCreateTime.setText(DateUtil.stampToDate(tripActivity.getBeginAt() + ""));
        }
        if (tripActivity.getEndAt() > 0) {
            tvEndTime.setText(DateUtil.stampToDate(tripActivity.getEndAt() + ""));
        }
        if (tripActivity.destPlace != null) {
            tvDescLocation.setText(tripActivity.destPlace.getSpecificAddress());
            etDescDetail.setText(tripActivity.destPlace.getName());
        }
        if (tripActivity.fromPlace != null) {
            etAggengateDetail.setText(tripActivity.fromPlace.getName());
            tvaggregatelocation.setText(tripActivity.fromPlace.getSpecificAddress());
        }
        if (tripActivity.tags != null && tripActivity.tags.length > 0) {
            selTags.clear();
            selTags.addAll(Arrays.asList(tripActivity.tags));
            travelActivityTagAdapter.notifyDataSetChanged();
        }
        if (tripActivity.getPeopleLimitation() > 0) {
            etPeopleNums.setText(tripActivity.getPeopleLimitation() + "");
        }
        if (tripActivity.getNeedIdentityCard() == 1) {
            ViewUtils.setTextViewCompoundDrawables(this, tvNeedID, R.mipmap.qy_switch_on, 2);
        } else {
            ViewUtils.setTextViewCompoundDrawables(this, tvNeedID, R.mipmap.qy_switch_off, 2);
        }
        UserDescription user = UserProfileManagement.getInstance().getUser();
        // Users whose isBizTenant is not 1 cannot charge: the fee toggle is hidden and the fee
        // reset. When no user is loaded, the toggle stays visible.
        if (user != null && user.getIsBizTenant() != 1) {
            tvNeedMoney.setVisibility(View.GONE);
            tripActivity.setExpenseType(0);
            tripActivity.setExpensePrice(0);
        } else {
            tvNeedMoney.setVisibility(View.VISIBLE);
        }
        if (tripActivity.getExpenseType() == 1) {
            llActivityMoney.setVisibility(View.VISIBLE);
            ViewUtils.setTextViewCompoundDrawables(this, tvNeedMoney, R.mipmap.qy_switch_off, 2);
        } else {
            llActivityMoney.setVisibility(View.GONE);
            ViewUtils.setTextViewCompoundDrawables(this, tvNeedMoney, R.mipmap.qy_switch_on, 2);
        }
        if (tripActivity.getExpensePrice() > 0) {
            // Shown in yuan with its fen, e.g. 2550 shows 25.5.
            etMoneyNums.setText(BigDecimal.valueOf(tripActivity.getExpensePrice(), 2).stripTrailingZeros().toPlainString());
        }
        // The remark row shows expenseDesc, the same field the remark dialog writes.
        tvContentRemark.setText(tripActivity.getExpenseDesc());
        setActivityView();
    }

    /**
     * 设置图片位置
     */
    private void setGridViewNotify() {
        if (uploadImagesUtils.imgArray.size() > 1) {
            tvWarningImg.setVisibility(View.GONE);
        } else {
            tvWarningImg.setVisibility(View.VISIBLE);
        }
        // rows = ceil(entries / 3). For example, 4 entries give 2 rows.
        int rows = (int) Math.ceil(uploadImagesUtils.imgArray.size() * 1.0f / 3.0f);
        // Row height: (screen width - 30dp) / 3 as an integer, times 0.75, plus 5dp. On a 1080 px
        // screen where dip2px gives 90, 15 and 60 px for 30, 5 and 20dp, that is 330 * 0.75 = 247,
        // plus 15, giving 262. Two rows then give 524 + 60 + 15 = 599 px.
        int gvHeight = (int) ((scrollWidth - DensityUtil.dip2px(this, 30f)) / 3 * 0.75f) + DensityUtil.dip2px(this, 5f);
        gvHeight = gvHeight * rows + DensityUtil.dip2px(this, 20f);
        if (rows > 1) {
            gvHeight += ((rows - 1) * DensityUtil.dip2px(this, 5f));
        } else {
            gvHeight += DensityUtil.dip2px(this, 5f);
        }
        DisplayUtils.setLayoutParams(gridviewImg, 0, gvHeight);
        uploadImagesAdapter.notifyDataSetChanged();
        // The photo string is rebuilt in the compress callback from every non-empty storagePath,
        // joined with commas. The cover entry sets coverPic from its storagePath, or from ossPath
        // when that is empty.
        uploadImagesUtils.compressImages(new UploadImagesUtils.CompressImgCallBack() {
            @Override
            public void setInTripPlanObject() {
                String imgUrls = "";
                for (int i = 0; i < uploadImagesUtils.imgArray.size(); i++) {
                    String storagePath = uploadImagesUtils.imgArray.get(i).storagePath;
                    if (storagePath != null && !"".equals(storagePath)) {
                        imgUrls += storagePath + ",";
                    }
                    if (uploadImagesUtils.imgArray.get(i).isCoverpictrue) {
                        if (storagePath != null && !"".equals(storagePath)) {
                            tripActivity.setCoverPic(storagePath);
                        } else {
                            tripActivity.setCoverPic(uploadImagesUtils.imgArray.get(i).ossPath);
                        }
                    }
                }
                if (!"".equals(imgUrls))
                    imgUrls = imgUrls.substring(0, imgUrls.length() - 1);
                tripActivity.setPhoto(imgUrls);
                checkData();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // loader is nulled so the picker configuration no longer holds this activity.
        loader = null;
        if (mSearch != null) {
            mSearch.destroy();
        }
        if (mLocationClient != null) {
            // The location client is stopped and this listener unregistered, so no fixes arrive
            // after destruction.
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(this);
        }
        String strTripActivty = "";
        // A trip with state 1 is not saved. A null trip (after a successful publish) or a state-1
        // trip writes an empty string, which clears the draft for this account.
        if (tripActivity != null && tripActivity.getState() != 1) {
            if (tripActivity != null)
                strTripActivty = PreferenceUtils.toJsonObject(tripActivity);
        }
        PreferenceUtils.setPrefString(this, spKey, strTripActivty);
    }

    private void setActivityView() {
        // Shows the details list when there is at least one content item, otherwise the
        // add-details row.
        if (tripActivity.contents != null && tripActivity.contents.length > 0) {
            llAddActions.setVisibility(View.GONE);
            llActivityDetails.setVisibility(View.VISIBLE);
            listContents.clear();
            listContents.addAll(Arrays.asList(tripActivity.contents));
            mAdapter.notifyDataSetChanged();
        } else {
            llAddActions.setVisibility(View.VISIBLE);
            llActivityDetails.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REUSLT_CONTENT) {//活动概述
            if (data != null) {
                tripActivity.setDesc(data.getStringExtra("content"));
                checkData();
            }
        } else if (requestCode == 2017) {
            if (data != null) {
                // The editor's JSON list is parsed back into the contents array, replacing the
                // previous items.
                String josnList = StringUtil.removeNull(data.getStringExtra("jsonList"));
                List<Content> tl = JSON.parseArray(josnList, Content.class);
                tripActivity.contents = tl.toArray(new Content[tl.size()]);
                setActivityView();
                checkData();
            }
        } else if (requestCode == RESULT_LOACTION) {
            try {
                // name and address are stored before geocoding because the result callback reads
                // them.
                name = StringUtil.removeNull(data.getExtras().getString("address"));
                address = StringUtil.removeNull(data.getExtras().getString("addressdetail"));
                // Arguments go latitude first, then longitude, matching the overload's parameters.
                onReceiveLocation(data.getExtras().getDouble("lat"), data.getExtras().getDouble("lng"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == RESULT_ORIGINAL) {
            try {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                ObjectId objectId = new ObjectId();
                // Each capture gets a fresh ObjectId as its file name, so captures do not
                // overwrite each other.
                String fileName = objectId.toString() + ".jpg";
                tempUrl = BitmapUtils.saveMyBitmap(fileName, bitmap);
                uploadImagesUtils.addImages(0, tempUrl, false);
                setGridViewNotify();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == SEL_IMAGE) {
            try {
                // Each returned path becomes a new grid entry; the grid is refreshed once after
                // all are added.
                ArrayList<String> pathList = data.getStringArrayListExtra("result");
                for (String paths : pathList) {
                    uploadImagesUtils.addImages(0, paths, false);
                }
                setGridViewNotify();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initMap() {
        //注册监听函数
        mLocationClient = new LocationClient(this);
        // This activity receives each fix through onReceiveLocation(BDLocation), which updates lat
        // and lng.
        mLocationClient.registerLocationListener(this);
        mLocationClient.start();
        //初始化地址请求对象
        mSearch = GeoCoder.newInstance();
        // The same geocoder is reused for each reverse-geocode request that
        // onReceiveLocation(double, double) makes.
        mSearch.setOnGetGeoCodeResultListener(this);
    }

    /**
     * 根据经纬度反向解析地址
     *
     * @param lat
     * @param lng
     */
    public void onReceiveLocation(double lat, double lng) {
        // Overload taking a picked point, separate from the BDLocationListener callback. mSearch
        // is created here when initMap has not run.
        if (mSearch == null) {
            mSearch = GeoCoder.newInstance();
            mSearch.setOnGetGeoCodeResultListener(this);
        }
        // LatLng takes latitude first.
        LatLng ptCenter = new LatLng(lat, lng);
        //请求地址解析
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // On a null or failed result the previous place stays unchanged.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG)
                    .show();
        } else {
            try {
                PlaceDescription placeDescription = new PlaceDescription();
                if (placeDescription != null) {
                    // The city comes from the geocode result, the detailed address from the
                    // picker, and the coordinates from the result's location.
                    ReverseGeoCodeResult.AddressComponent addressComponent = result.getAddressDetail();
                    placeDescription.setCity(addressComponent.city);
                    placeDescription.setSpecificAddress(address);
                    placeDescription.setLat(result.getLocation().latitude);
                    placeDescription.setLng(result.getLocation().longitude);
                    if (locationType == 1) {
                        tripActivity.destPlace = placeDescription;
                        tvDescLocation.setText(address);
                        // The picker's name fills the field only when it is empty, so a typed name
                        // is kept; the place then takes its name from the field.
                        if ("".equals(etDescDetail.getText().toString())) {
                            etDescDetail.setText(name);
                        }
                        placeDescription.setName(etDescDetail.getText().toString());
                    } else {
                        tripActivity.fromPlace = placeDescription;
                        tvaggregatelocation.setText(address);
                        if ("".equals(etAggengateDetail.getText().toString())) {
                            etAggengateDetail.setText(name);
                        }
                        placeDescription.setName(etAggengateDetail.getText().toString());
                    }
                    checkData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Overwritten on every fix; the values are used only as the place picker's starting point.
        lng = bdLocation.getLongitude();
        lat = bdLocation.getLatitude();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics needs the onResume and onPause calls paired to track the session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Used by the gallery picker for thumbnails; Glide loads each path scaled to a 120dp square.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path,
                                 ImageView imageView) {
            Glide.with(context)
                    .load(path)
                    .override(DensityUtil.dip2px(context, 120f), DensityUtil.dip2px(context, 120f))
                    .into(imageView);
        }
    };
}
