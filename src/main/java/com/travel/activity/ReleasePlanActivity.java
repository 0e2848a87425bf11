/*
 * Edits a trip plan and publishes it: title, description, a draggable grid of photos and a place
 * picked on a map, all written into one TripPlan that comes from the launching intent or from the
 * first stored draft. Each edit calls checkData, which turns the submit button on only when every
 * required part is filled in. Submitting uploads local photos to OSS, replaces the photo list with
 * the uploaded paths and posts the serialized plan to tripCreate. For plans whose state is not 1,
 * a checkAllowCreate call comes first. Leaving the screen, or a rejected submit, hands the plan
 * back to OperationTripPlanDraftManager so it stays a draft.
 */
package com.travel.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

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
import com.travel.adapter.UploadDragImagesAdapter;
import com.travel.custom.SimpleItemTouchHelperCallback;
import com.travel.utils.TravelFormatDataUtil;
import com.travel.utils.ViewOperationUtils;
import com.travel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.travel.utils.http.RestClient;
import com.travel.utils.tripplandraft.OperationTripPlanDraftManager;
import com.travel.utils.tripplanuploadImg.OpreationImagesManager;
import com.travel.widget.EditContentDialog;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.common.FullyGridLayoutManager;
import com.dranevo.env.custom.MyScrollView;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.yuyh.library.imgsel.common.Constant;
import com.ralravel.activity.BaseTouchActivity;
import com.ralravel.custom.ObjectId;
import com.ralravel.trip.model.protobuf.composite.nano.TripPlan;
import com.ralravel.trip.model.protobuf.plain.nano.PlaceDescription;
import com.ralravel.trip.model.protobuf.plain.nano.TripPlanTags;
import com.ralravel.trip.model.protobuf.response.nano.TripResponse;
import com.ralravel.utils.BitmapUtils;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.ZingDialogUtil;
import com.ralravel.utils.alioss.OSSTransferTask;
import com.ralravel.utils.alioss.OssCallback;
import com.ralravel.utils.alioss.OssFileBean;
import com.ralravel.utils.alioss.OssUploadFiles;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReleasePlanActivity extends BaseTouchActivity implements OnGetGeoCoderResultListener {
    /**
     * Request code for the multi-image picker; it shares the value 2 with the location permission
     * request, but the two go through different callbacks.
     */
    private static final int SEL_IMAGE = 2;
    private static final int RESULT_ORIGINAL = 3;
    @Bind(R.id.sort_rv)
    RecyclerView sortRv;
    @Bind(R.id.tv_desc_location)
    TextView tvAcceptLocation;
    @Bind(R.id.scrollview)
    MyScrollView myScrollView;
    @Bind(R.id.ll_progress)
    LinearLayout llProgress;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.title_submit_img)
    TextView tvSubmit;
    @Bind(R.id.title_text)
    TextView tvTopTitle;
    @Bind(R.id.tv_process)
    TextView tvProcess;
    @Bind(R.id.tv_title_nums)
    TextView tvTitleNums;
    @Bind(R.id.et_title)
    EditText etTitle;
    /**
     * Loads and stores drafts; initData takes the fallback plan from it, and back,
     * showGiveUpDialog and submit report the plan's final state to it.
     */
    private OperationTripPlanDraftManager operationTripPlanDraftManager;
    UploadDragImagesAdapter uploadDragImagesAdapter;
    /**
     * Holds the list of image entries (imgArray) that the adapter shows. Its storagePath values
     * are what gets uploaded and what the photo field is built from.
     */
    private OpreationImagesManager opreationImagesManager;
    private FullyGridLayoutManager gridLayoutManager;
    int scrollWidth;
    // 图片地址
    private String tempUrl = "";
    /**
     * The single plan being edited. It is read and changed by almost every method, so it must be
     * set in initData before any view callback runs.
     */
    private TripPlan tripPlan;
    private TripPlanTags tripPlanTags;
    /**
     * Id as loaded. submit may blank the plan's id for the request and puts this value back when
     * the response arrives.
     */
    private String tripPlanId;
    /**
     * Drag-and-drop rules for the image grid; checkData keeps its lastIndex and lastItemAllowDrag
     * in step with the image list.
     */
    private SimpleItemTouchHelperCallback callback;
    @OnTextChanged(R.id.et_title)
    void titleChanged(CharSequence text) {
        ViewOperationUtils.deleteExtraSpace(text, etTitle);
        tvTitleNums.setText("可输"+(30 - etTitle.getText().toString().length() )+"字");
        tripPlan.setTitle(etTitle.getText().toString());
        checkData();
    }

    @OnClick({R.id.title_back_img, R.id.tv_content, R.id.tv_desc_location, R.id.title_submit_img})
    void onclick(View v) {
        if (v.getId() == R.id.title_back_img) {
            back();
        } else if (v.getId() == R.id.tv_content) {
            //内容
            final EditContentDialog contentDialog = new EditContentDialog(this, "发布", "分享你旅途中的故事...", "确定");
            // The dialog hands back the typed text. Null becomes an empty string before it reaches
            // both the label and tripPlan, then the grid height and the submit state are worked
            // out again.
            contentDialog.setOnClickListener(new EditContentDialog.OnClickListener() {
                @Override
                public void getContent(String content) {
                    tvContent.setText(StringUtil.removeNull(content));
                    tripPlan.setDesc(StringUtil.removeNull(content));
                    setRecycleViewHeight();
                    checkData();
                }
            });
            contentDialog.show();
            contentDialog.setContentText(StringUtil.removeNull(tvContent.getText().toString()));
        } else if (v.getId() == R.id.tv_desc_location) {
            Intent intentLocation = new Intent(this, SelectAreaPositionActivity.class);
            intentLocation.putExtra("lng", MyApplication.lng);
            intentLocation.putExtra("lat", MyApplication.lat);
            // The picker gets the app-wide last known coordinates; its result comes back in
            // onActivityResult under RESULT_LOACTION.
            startActivityForResult(intentLocation, RESULT_LOACTION);
        }else if(v.getId() == R.id.title_submit_img){
            // Plans in state 1 skip the server permission check and go straight to upload or
            // submit.
            if(tripPlan.getState() !=1){
                checkAllowCreate();
            }else{
                // The progress panel is shown and the button disabled so that a second tap cannot
                // start a second upload; canCelSubimt undoes both.
                llProgress.setVisibility(View.VISIBLE);
                tvSubmit.setEnabled(false);
                if (opreationImagesManager.opreationImages.imgArray.size() > 1) {
                    //需要上传图片
                    List<OssFileBean> listOssFiles = new ArrayList<>();
                    // Only entries with a non-empty storagePath are uploaded. If none qualify, the
                    // plan is submitted as it stands with the percentage label hidden.
                    for (int i = 0; i < opreationImagesManager.opreationImages.imgArray.size(); i++) {
                        String imgPath = opreationImagesManager.opreationImages.imgArray.get(i).storagePath;
                        if(imgPath!=null && !"".equals(imgPath)){
                            listOssFiles.add(handlerImgs(opreationImagesManager.opreationImages.imgArray.get(i).storagePath));
                        }
                    }

                    if (listOssFiles.size() > 0){
                        uploadImg(listOssFiles);
                    }else{
                        tvProcess.setVisibility(View.GONE);
                        submit();//直接提交（发布）吧
                    }
                }else{
                    tvProcess.setVisibility(View.GONE);
                    submit();//直接提交（发布）吧
                }
            }
        }
    }

    /**
     * 校验是否可以发布
     */
    private void checkAllowCreate() {
        // Asks the server whether a new plan may be created. Code 0 starts the same upload path as
        // the state-1 branch of onclick. Any other code shows the server's error, as a toast for
        // state 1 and otherwise through showGiveUpDialog. A null parsed response is treated as a
        // network failure.
        HttpUtils.execute(RestClient.getApiService(1).checkAllowCreate(), new BaseSubscriber<okhttp3.ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request re-enables the button and hides the progress panel so the user
                // can try again.
                ToastUtil.showToast(ReleasePlanActivity.this,"当前网络异常，请稍后重试！");
                canCelSubimt();
            }

            @Override
            public void onNext(okhttp3.ResponseBody responseBody) {
                final TripResponse tripResponse = TravelFormatDataUtil.getDataForByte(responseBody,ReleasePlanActivity.this);
                // Hidden at first and shown again only on the success branch; the failure branches
                // leave it hidden.
                llProgress.setVisibility(View.GONE);
                if(tripResponse!=null && tripResponse.getCode() == 0){
                    //可以创建（提交）
                    llProgress.setVisibility(View.VISIBLE);
                    tvSubmit.setEnabled(false);
                    if (opreationImagesManager.opreationImages.imgArray.size() > 1) {
                        //需要上传图片
                        List<OssFileBean> listOssFiles = new ArrayList<>();
                        for (int i = 0; i < opreationImagesManager.opreationImages.imgArray.size(); i++) {
                            String imgPath = opreationImagesManager.opreationImages.imgArray.get(i).storagePath;
                            if(imgPath!=null && !"".equals(imgPath)){
                                listOssFiles.add(handlerImgs(opreationImagesManager.opreationImages.imgArray.get(i).storagePath));
                            }
                        }

                        if (listOssFiles.size() > 0){
                            uploadImg(listOssFiles);
                        }else{
                            tvProcess.setVisibility(View.GONE);
                            submit();//直接提交（发布）吧
                        }
                    }else{
                        tvProcess.setVisibility(View.GONE);
                    }
                }else if(tripResponse == null){
                    ToastUtil.showToast(ReleasePlanActivity.this,"当前网络异常，请稍后重试！");
                }else{
                    //提示信息框。
                    if(tripPlan.getState() == 1){
                        ToastUtil.showToast(ReleasePlanActivity.this,tripResponse.getError());
                    }else{
                        showGiveUpDialog(tripResponse.getError());
                    }
                }
            }
        });
    }

    /**
     * 审核不通过
     */
    private void showGiveUpDialog(String errorInfo){
        // Offers two ways out after a rejection: "取消" closes the screen without saving, and "存入草稿"
        // writes the current image order and cover into tripPlan and saves it through submitError
        // before closing.
        final View mdView = getLayoutInflater().inflate(R.layout.dialog_check_giveup, null);
        final Dialog mdDialog = ZingDialogUtil.createCustomDialog(this,mdView);
        TextView tv_content = (TextView)mdView.findViewById(R.id.tv_giveup_content);
        tv_content.setText(errorInfo);
        Button btn_no = (Button)mdView.findViewById(R.id.btn_no);
        Button btn_yes = (Button)mdView.findViewById(R.id.btn_yes);
        btn_no.setText("取消");
        btn_yes.setText("存入草稿");

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReleasePlanActivity.this.finish();
                mdDialog.dismiss();
            }
        });
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo list is rebuilt from the adapter's current order only when the adapter
                // holds more than one entry. mList.get(0) becomes the cover, so dragging an image
                // to the front changes the cover.
                if(uploadDragImagesAdapter!=null&&uploadDragImagesAdapter.mList!=null&&uploadDragImagesAdapter.mList.size()>1){
                    tripPlan.setPhoto(opreationImagesManager.getPhotos(uploadDragImagesAdapter.mList));
                    tripPlan.setCoverPic(uploadDragImagesAdapter.mList.get(0).storagePath);
                }
                operationTripPlanDraftManager.submitError(tripPlan);
                ReleasePlanActivity.this.finish();
                mdDialog.dismiss();
            }
        });
        mdDialog.show();
    }

    /**
     * 获取 OssFileBean
     */
    private OssFileBean handlerImgs(String fileName) {
        // Only filePath is filled in; the upload fills in the rest, such as ossUploadPath.
        OssFileBean ossFileBean = new OssFileBean();
        ossFileBean.filePath = fileName;
        return ossFileBean;
    }

    /**
     * 上传图片
     */
    private void uploadImg(List<OssFileBean> listOssFiles) {
        OssUploadFiles ossUploadFiles = new OssUploadFiles(this);
        // The callback may run many times for one upload: progress reports while isUploading, then
        // a single success or error. Progress and error go through handlerClear so that view
        // changes run on the thread that built the activity. Success goes straight on to submit.
        ossUploadFiles.upOSSLoadFiles(listOssFiles, new OssCallback() {
            @Override
            public void doCallBack(OSSTransferTask ossTransferTask) {
                String ossPaths = "";
                imgPhotos="";
                if (ossTransferTask.isUploadSuccess) {
                    // Two uploaded files give ossPaths "p1,p2," trimmed to "p1,p2". imgPhotos
                    // keeps the local paths with the trailing comma, and submit trims it if the
                    // server rejects the plan.
                    for (int i = 0; i < ossTransferTask.ossFiles.size(); i++) {
                        ossPaths += ossTransferTask.ossFiles.get(i).ossUploadPath + ",";
                        imgPhotos +=ossTransferTask.ossFiles.get(i).filePath + ",";
                    }
                    // The first uploaded file becomes the cover, matching the order of imgArray at
                    // submit time.
                    tripPlan.setCoverPic(ossTransferTask.ossFiles.get(0).ossUploadPath);
                    ossPaths = ossPaths.substring(0, ossPaths.length() - 1);
                    tripPlan.setPhoto(ossPaths);
                    //上传图片成功
                    submit();
                } else if (ossTransferTask.isUploading) {

                    Message message = new Message();
                    message.what = 2;
                    message.arg1 = ossTransferTask.progress;
                    handlerClear.sendMessage(message);

                } else if (ossTransferTask.isUploadError) {
                    Message message = new Message();
                    message.what = 1;
                    handlerClear.sendMessage(message);
                }
            }
        });
    }

    /**
     * Local paths of the last upload, kept so a rejected submit can put local files back into the
     * plan in place of the OSS paths.
     */
    private String imgPhotos = "";
    //进度条的handler
    Handler handlerClear = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                //错误信息
                ToastUtil.showToast(ReleasePlanActivity.this,"当前网络异常，请稍后重试！");
                canCelSubimt();
            }else if(msg.what == 2){
                if(msg.arg1<100){
                    tvProcess.setText(msg.arg1+"%");
                }
            }
        }
    };

    /**
     * Hides the progress panel and re-enables submit; it does not run checkData again.
     */
    private void canCelSubimt(){
        llProgress.setVisibility(View.GONE);
        tvSubmit.setEnabled(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press goes through back(), which saves the draft, and the event is
        // consumed; repeats and other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        // The same photo and cover write as in showGiveUpDialog, so the saved draft keeps the grid
        // order the user left.
        if(tripPlan!=null && uploadDragImagesAdapter!=null&&uploadDragImagesAdapter.mList!=null&&uploadDragImagesAdapter.mList.size()>1){
            tripPlan.setPhoto(opreationImagesManager.getPhotos(uploadDragImagesAdapter.mList));
            tripPlan.setCoverPic(uploadDragImagesAdapter.mList.get(0).storagePath);
        }
        operationTripPlanDraftManager.directBack(tripPlan);
        finish();
    }

    private void submit() {
        // State -1 or -2 sends an empty id, so the server creates a new plan; the onNext handler
        // puts tripPlanId back afterwards.
        if (tripPlan.getState() == - 1 || tripPlan.getState() == -2) {//如果是从审核失败的草稿过来，就一定是新增，所以ID = ""
            tripPlan.setId("");
        }
        //拼接图片地址
        if (tripPlan.getState() == 1 && !"".equals(opreationImagesManager.getOssPhotos())) {
            String photos = "";
            if (tripPlan.getPhoto() != null && !"".equals(tripPlan.getPhoto())) {
                photos = tripPlan.getPhoto() + ",";
            }
            photos += opreationImagesManager.getOssPhotos();
            tripPlan.setPhoto(photos);
        }
        tripPlan.setMobile(MyApplication.user.phoneNumber);
        // The plan goes out as raw protobuf-nano bytes under a custom media type, not as JSON.
        byte[] byteArray = MessageNano.toByteArray(tripPlan);
        RequestBody reqBody = RequestBody.create(MediaType.parse("application/x-zing1.1"), byteArray);
        HttpUtils.execute(RestClient.getApiService(1).tripCreate(reqBody), new BaseSubscriber<okhttp3.ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                canCelSubimt();
            }

            @Override
            public void onNext(okhttp3.ResponseBody responseBody) {
                final TripResponse tripResponse = TravelFormatDataUtil.getDataForByte(responseBody,ReleasePlanActivity.this);
                llProgress.setVisibility(View.GONE);
                // Putting the original id back before any draft call keeps the draft manager
                // matching the plan it loaded.
                tripPlan.setId(tripPlanId);
                if(tripResponse!=null && tripResponse.getCode() == 0 ){
                    ToastUtil.showToast(ReleasePlanActivity.this,"上传成功~24小时内我们将进行审核，请耐心等待！");
                    operationTripPlanDraftManager.submitSuccess(tripPlan);
                    ReleasePlanActivity.this.finish();
                }else{
                    // On rejection the photo field swaps the OSS paths for the local ones saved in
                    // imgPhotos, so a draft saved from the dialog points at files still on the
                    // device.
                    if(!"".equals(imgPhotos)){
                        imgPhotos = imgPhotos.substring(0,imgPhotos.length()-1);
                        tripPlan.setPhoto(imgPhotos);
                    }
                    //审核不通过
                    if(tripResponse == null){
                        ToastUtil.showToast(ReleasePlanActivity.this,"当前网络异常，请稍后重试！");
                    }else if(tripPlan.getState() == 1){
                        ToastUtil.showToast(ReleasePlanActivity.this,tripResponse.getError());
                    }else{
                        showGiveUpDialog(tripResponse.getError());
                    }
                    canCelSubimt();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //统计时长
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 统计时长
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * mSearch stays null until initMap runs, from permissionSuccess code 2 or from the first
     * picked place.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing loader drops the image-picker callback that was handed to ImgSelConfig.
        loader = null;
        if (mSearch != null) {
            mSearch.destroy();
        }
    }

    private boolean checkData() {
        // Starts out true and becomes false on the first missing part; the result both sets and
        // recolours the submit button and is returned.
        boolean isSend = true;
        if (tripPlan == null) {
            isSend = false;
        }else{
            // Split before the title and description checks, so the photo count is ready for the
            // check that needs at least six comma-separated entries. Five paths "a,b,c,d,e" give 5
            // parts and keep submit off.
            String[] photos = tripPlan.getPhoto().split(",");
            //限制最后一个图片不可拖动。
            if(callback!=null && opreationImagesManager!=null){
                // With 4 entries lastIndex is 3, and with none it stays 0. When the list holds the
                // add placeholder (checkHasPlusImg), the last cell cannot be dragged.
                int len = opreationImagesManager.opreationImages.imgArray.size();
                if(len>0){
                    callback.lastIndex = len - 1;
                }else{
                    callback.lastIndex = len;
                }
                if(opreationImagesManager.checkHasPlusImg()){
                    callback.lastItemAllowDrag = false;
                }else{
                    callback.lastItemAllowDrag = true;
                }
            }
            if (tripPlan.getTitle() == null || "".equals(tripPlan.getTitle())) {
                isSend = false;
            }else if (tripPlan.getDesc() == null || "".equals(tripPlan.getDesc())) {
                isSend = false;
            }else if (tripPlan.getPhoto() == null || "".equals(tripPlan.getPhoto())) {
                isSend = false;
            }else if (tripPlan.getPhoto() == null || photos.length < 6) {
                isSend = false;
            }else if (tripPlan.destPlace == null){
                isSend = false;
            }
        }
        if (isSend) {
            tvSubmit.setEnabled(true);
            tvSubmit.setTextColor(getResources().getColor(R.color.mainc));
        }
        else {
            tvSubmit.setEnabled(false);
            tvSubmit.setTextColor(getResources().getColor(R.color.zing_d));
        }
        return isSend;
    }

    private void showDialog() {
        // The theme must be set before the ActionSheet is built so the sheet picks up the
        // iOS-style look.
        setTheme(R.style.ActionSheetStyleIOS7);

        final ActionSheet menuView = new ActionSheet(this, false);
        menuView.setCancelButtonTitle("取消");// before add items
        menuView.addItems("拍照", "相册选择");

        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                if(menuView.getItems()!=null){
                    // Options are matched by their shown text, so renaming an item in addItems
                    // also needs this switch changed.
                    String optionName = StringUtil.removeNull(menuView.getItems().get(itemPosition).toString());
                    switch (optionName){
                        case "拍照":{
                            //拍照
                            requestPermission(new String[]{
                                    Manifest.permission.CAMERA
                            }, 1);
                            break;
                        }case "相册选择":{
                            //多张
                            Constant.imageList.clear();
                            ImgSelConfig config = new ImgSelConfig.Builder(ReleasePlanActivity.this, loader)
                                    .multiSelect(true)
                                    .cropSize(1, 1, 200, 200)
                                    .needCrop(false)
                                    .needCamera(false)
                                    .btnBgColor(Color.parseColor("#39cc7e"))
                                    .maxNum(10-opreationImagesManager.opreationImages.imgArray.size())
                                    .build();
                            ImgSelActivity.startActivity(ReleasePlanActivity.this, config, SEL_IMAGE);
                            break;
                        }
                    }
                }
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_travel);
        // Binding has to come first because initData (through setImagesInit) and initView both use
        // the bound views, and initData has to run before initView because initView reads
        // tripPlan.
        ButterKnife.bind(this);
        initData();
        initView();
        // When the location permission is granted, permissionSuccess code 2 sets up the geocoder.
        requestPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
    }

    private void initView() {
        llProgress.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.VISIBLE);
        tvTopTitle.setText("发布");
        tvSubmit.setText("提交");
        myScrollView.setOnScrollChanged(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
                etTitle.clearFocus();
            }
        });
        // Fills the form from a saved plan. Setting the title text already runs titleChanged, and
        // checkData runs again at the end to cover the other fields.
        if(tripPlan.destPlace !=null){
            tvAcceptLocation.setText(tripPlan.destPlace.getName());
        }
        if(tripPlan.getTitle()!=null){
            etTitle.setText(StringUtil.removeNull(tripPlan.getTitle()));
        }
        if(tripPlan.getDesc()!=null){
            tvContent.setText(tripPlan.getDesc());
        }
        checkData();
    }

    private void initData() {
        operationTripPlanDraftManager = new OperationTripPlanDraftManager(this);
        tripPlan = getIntent().getParcelableExtra("tripPlan");
        if (tripPlan == null) {//默认创造的 tripPlan
            // With no plan in the intent, the first stored draft is edited; the draft list has to
            // be non-empty here.
            tripPlan = operationTripPlanDraftManager.saveTripplanDraftUtils.draftTripPlanList.get(0);
        }
        tripPlanTags = tripPlan.tags;
        if (tripPlanTags == null) {
            tripPlanTags = new TripPlanTags();
        }
        tripPlanId = tripPlan.getId();
        scrollWidth = DisplayUtils.getScreenWidth(this);
        int type =1;
        // State 1 opens the image manager in mode 2 and every other state in mode 1; the same
        // state picks the submit path in onclick and submit.
        if(tripPlan.getState() == 1){
            type =2;
        }
        //图片处理，
        opreationImagesManager = new OpreationImagesManager(this, type, tripPlan.getPhoto(), 9);
        setImagesInit();
    }

    /**
     * 选择地点、拍照及选择图片回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_LOACTION) {
            try {
                // A cancelled pick returns null data; the exception is caught and only logged, and
                // the form stays as it was.
                address = StringUtil.removeNull(data.getExtras().getString("address"));
                onReceiveLocation(data.getExtras().getDouble("lat"), data.getExtras().getDouble("lng"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == RESULT_ORIGINAL) {
            try {
                // ACTION_IMAGE_CAPTURE with no output file returns a thumbnail bitmap in the
                // "data" extra. It is written to a file named after a fresh ObjectId and added as
                // a new entry.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                ObjectId objectId = new ObjectId();
                String fileName = objectId.toString() + ".jpg";
                tempUrl = BitmapUtils.saveMyBitmap(fileName, bitmap);
                opreationImagesManager.increaseImgs(tempUrl);
                uploadDragImagesAdapter.notifyDataSetChanged();
                // The layout manager's count drives setRecycleViewHeight, so it has to be updated
                // before the height is worked out again.
                gridLayoutManager.count = opreationImagesManager.opreationImages.imgArray.size();
                tripPlan.setPhoto(opreationImagesManager.getPhotos(uploadDragImagesAdapter.mList));
                setRecycleViewHeight();
                checkData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == SEL_IMAGE) {
            try {
                List<String> pathList = data.getStringArrayListExtra("result");
                // Each picked path becomes a new entry; the photo field and grid height are
                // updated once after the loop.
                for (String paths : pathList) {
                    opreationImagesManager.increaseImgs(paths);
                    uploadDragImagesAdapter.notifyDataSetChanged();
                }
                tripPlan.setPhoto(opreationImagesManager.getPhotos(uploadDragImagesAdapter.mList));
                gridLayoutManager.count = opreationImagesManager.opreationImages.imgArray.size();
                setRecycleViewHeight();
                checkData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setImagesInit() {
        uploadDragImagesAdapter = new UploadDragImagesAdapter(ReleasePlanActivity.this, opreationImagesManager.opreationImages.imgArray);
        sortRv.setHasFixedSize(true);
        sortRv.setAdapter(uploadDragImagesAdapter);
        // Three columns; FullyGridLayoutManager.count must be kept equal to imgArray's size
        // wherever entries are added or removed.
        gridLayoutManager = new FullyGridLayoutManager(ReleasePlanActivity.this, 3);
        gridLayoutManager.count = opreationImagesManager.opreationImages.imgArray.size();
        sortRv.setLayoutManager(gridLayoutManager);
        sortRv.setTag("gridLayout");

        setRecycleViewHeight();

        // The touch helper reorders the adapter's list in place. Because the adapter shares
        // imgArray, the new order reaches the photo field the next time getPhotos runs.
        callback = new SimpleItemTouchHelperCallback(uploadDragImagesAdapter);
        callback.isMoved = true;
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);

        mItemTouchHelper.attachToRecyclerView(sortRv);

        uploadDragImagesAdapter.setUploadImgItemOnclick(new UploadDragImagesAdapter.UploadImgItemOnclick() {
            @Override
            public void addImg(int pos) {
                // Adding an image first asks for storage permission; permissionSuccess code 3 then
                // shows the camera or album choice.
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
            }

            @Override
            public void delImg(int pos) {
                // Removes the entry at the tapped position and rebuilds the photo field. The grid
                // height is not worked out again here.
                opreationImagesManager.removeImages(pos);
                uploadDragImagesAdapter.notifyDataSetChanged();
                gridLayoutManager.count = opreationImagesManager.opreationImages.imgArray.size();
                tripPlan.setPhoto(opreationImagesManager.getPhotos(uploadDragImagesAdapter.mList));
                checkData();
            }
        });
    }

    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            // Thumbnails in the picker load at 120 dp square.
            Glide.with(context).load(path).override(DensityUtil.dip2px(context, 120),DensityUtil.dip2px(context, 120)).into(imageView);
        }
    };

    /**
     * Request code for the place picker, checked in onActivityResult.
     */
    private final int RESULT_LOACTION = 2019;//选择地点
    //百度地图

    GeoCoder mSearch = null;

    private void initMap() {

        // 初始化地理编码检索
        mSearch = GeoCoder.newInstance();
        // The activity is its own listener, so results come back in onGetReverseGeoCodeResult.
        mSearch.setOnGetGeoCodeResultListener(this);

    }

    private void setRecycleViewHeight() {
        // Cells are a third of the screen width minus a 30 dp gap, at a 4:3 ratio. If dip2px gives
        // 90 on a 1080 px screen, imgWidth is 330 and ih is 247, and 4 entries need ceil(4/3) = 2
        // rows, so the height is 494 px. Only the height is set; the width argument is 0.
        int gap = DensityUtil.dip2px(this, 30);
        int imgWidth = (DisplayUtils.getScreenWidth(this) - gap) / 3;
        int ih = (int) ((float) imgWidth * 0.75f);
        int total = (int) (Math.ceil(gridLayoutManager.count * (float) 1 / 3) * ih);
        DisplayUtils.setLayoutParams(sortRv, 0, total);
    }

    //百度地图
    public void onReceiveLocation(double lat,double lng) {
        LatLng ptCenter = new LatLng((lat), (lng));
        if (mSearch == null) {
            initMap();
        }
        // 反Geo搜索
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    private String address = "";

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null or failed lookup leaves destPlace unchanged and shows a toast.
        if (result == null
                || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(ReleasePlanActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG)
                    .show();
            return;
        }

        try {
            PlaceDescription placeDescription = new PlaceDescription();
            placeDescription.setCity(result.getAddressDetail().city);
            // The name is set twice. When the picker sent no address, the street from the lookup
            // is used before the second setName, and that same text goes into the label.
            placeDescription.setName(address);
            placeDescription.setLat(result.getLocation().latitude);
            placeDescription.setLng(result.getLocation().longitude);
            String city = result.getAddressDetail().city;
            // The "市" suffix is removed only for the name check below; the stored city keeps it.
            if (city.contains("市")) {
                city = city.replace("市", "");
            }
            if (address == null || "".equals(address)) {
                address = result.getAddressDetail().street;
            }
            placeDescription.setName(address);
            tvAcceptLocation.setText(address);
            // destPlace is stored before the region check, so a place outside the listed cities is
            // kept and only triggers a toast.
            tripPlan.destPlace = placeDescription;
            if (city.contains("合肥") || city.contains("芜湖") || city.contains("蚌埠")
                    || city.contains("淮南") || city.contains("马鞍山")
                    || city.contains("淮北") || city.contains("铜陵")
                    || city.contains("安庆") || city.contains("滁州")
                    || city.contains("阜阳") || city.contains("宿州")
                    || city.contains("六安") || city.contains("亳州")
                    || city.contains("池州") || city.contains("宣城")) {
            } else {
                Toast.makeText(this, "抱歉，暂不支持安徽省外的地方哦~", Toast.LENGTH_SHORT).show();
            }
            checkData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        switch (requestCode){
            case 1:{
                // Codes 1 (camera), 2 (location) and 3 (add image) all need external storage
                // mounted; without it, each shows the same toast and does nothing more.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, RESULT_ORIGINAL);
                } else {
                    ToastUtil.showToast(this,"没有储存卡");
                }
                break;
            }case 2:{
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    initMap();
                } else {
                    ToastUtil.showToast(this,"没有储存卡");
                }
                break;
            }case 3:{
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    showDialog();
                } else {
                    ToastUtil.showToast(this,"没有储存卡");
                }
                break;
            }
        }
    }
}
