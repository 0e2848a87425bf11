/*
 * Lets a user compose a travel note (title, description, photos and a destination), keeps it as a
 * draft between visits and uploads it. The draft lives in the TripNotes message tripNotes.
 * initData restores it from preferences, each editor writes its part back and calls checkData to
 * enable or disable the submit button, and onDestroy stores it again. Photos go through
 * opreationImagesManager, whose list a drag-sortable grid shows. Submitting first uploads the
 * local photos, writes the returned paths into tripNotes and then posts the serialized message;
 * the destination comes from a place picker, a reverse geocode and an area-code lookup, in that
 * order.
 */
package com.travel.activity;

import android.Manifest;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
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
import com.travel.utils.tripplanuploadImg.OpreationImagesManager;
import com.travel.widget.EditContentDialog;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.bean.Area;
import com.dranevo.env.common.FullyGridLayoutManager;
import com.dranevo.env.custom.MyScrollView;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.yuyh.library.imgsel.common.Constant;
import com.ralravel.activity.BaseTouchActivity;
import com.ralravel.custom.ObjectId;
import com.ralravel.model.protobuf.composite.nano.TripNotes;
import com.ralravel.model.protobuf.plain.nano.PlaceDescription;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Also acts as the reverse-geocode listener: onReceiveLocation starts a search on mSearch, and the
 * answer arrives in onGetReverseGeoCodeResult.
 */
public class AddTripNoteActivity extends BaseTouchActivity implements OnGetGeoCoderResultListener {
    @Bind(R.id.title_text)
    TextView tvTitle;

    @Bind(R.id.ll_progress)
    LinearLayout llProgress;

    @Bind(R.id.scrollview)
    MyScrollView myScrollView;

    @Bind(R.id.tv_content)
    TextView tvContent;

    @Bind(R.id.title_submit_img)
    TextView tvSubmit;

    @Bind(R.id.sort_rv)
    RecyclerView sortRv;

    @Bind(R.id.tv_process)
    TextView tvProcess;

    @Bind(R.id.tv_desc_location)
    TextView tvDescLocation;

    @Bind(R.id.tv_title_nums)
    TextView tvTitleNums;

    @Bind(R.id.et_title)
    EditText etTitle;

    /**
     * Built on the manager's image list in setImagesInit; every change made through the manager is
     * followed by notifyDataSetChanged and a fresh getPhotos over the adapter's mList.
     */
    UploadDragImagesAdapter uploadDragImagesAdapter;

    private FullyGridLayoutManager gridLayoutManager;

    /**
     * Drag callback whose lastIndex and lastItemAllowDrag checkData updates after each change to
     * the image list.
     */
    private SimpleItemTouchHelperCallback callback;

    private OpreationImagesManager opreationImagesManager;

    /**
     * Request codes for onActivityResult: RESULT_ORIGINAL for the camera, SEL_IMAGE for the
     * multi-image picker and RESULT_LOACTION for the place picker.
     */
    private static final int RESULT_ORIGINAL = 3;

    private static final int SEL_IMAGE = 2;

    private final int RESULT_LOACTION = 2019;

    /**
     * Holds the draft being edited; it is set to null only after a successful submit, so onDestroy
     * then writes an empty draft.
     */
    private TripNotes tripNotes;
    private PlaceDescription placeDescription;

    /**
     * Preference key under which onDestroy saves the draft as JSON and from which initData reads
     * it back.
     */
    private String spKey = "tripnoteKey";

    /**
     * Path of the last camera photo that onActivityResult saved.
     */
    private String tempUrl = "";
    /**
     * Created lazily by initMap, either after the location permission is granted or on the first
     * reverse geocode; released in onDestroy.
     */
    GeoCoder mSearch = null;
    /**
     * Thumbnail loader handed to the image picker; it loads each path with Glide, scaled to a 120
     * dp square.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            //此处是用的Glide加载方式，大家根据自己的需求去设置
            Glide.with(context)
                    .load(path)
                    .override(DensityUtil.dip2px(context, 120), DensityUtil.dip2px(context, 120))
                    .into(imageView);
        }
    };


    /**
     * Dispatches on view id: back finishes, the description view opens an edit dialog, the
     * location view starts the place picker centred on the app's stored coordinates, and submit
     * starts the photo upload.
     */
    @OnClick({R.id.title_back_img, R.id.tv_desc_location, R.id.tv_content, R.id.title_submit_img})
    void onclick(View view) {
        if (view.getId() == R.id.title_back_img) {
            finish();

        } else if (view.getId() == R.id.tv_content) {
            final EditContentDialog contentDialog = new EditContentDialog(this, "发布", "分享你旅途中的故事...", "确定");
            contentDialog.setOnClickListener(new EditContentDialog.OnClickListener() {
                @Override
                public void getContent(final String value) {
                    // The dialog text, with nulls removed, goes into both the view and the draft;
                    // the grid is then resized and the submit check rerun.
                    tvContent.setText(StringUtil.removeNull(value));
                    tripNotes.setDesc(StringUtil.removeNull(value));
                    setRecycleViewHeight();
                    checkData();
                }
            });
            contentDialog.show();
            // Pre-fills the dialog with the description currently shown.
            contentDialog.setContentText(StringUtil.removeNull(tvContent.getText().toString()));
        } else if (view.getId() == R.id.tv_desc_location) {
            Intent intent = new Intent(this, SelectAreaPositionActivity.class);
            intent.putExtra("lng", MyApplication.lng);//传入地图的中心点
            intent.putExtra("lat", MyApplication.lat);//传入地图的中心点
            startActivityForResult(intent, RESULT_LOACTION);
        } else if (view.getId() == R.id.title_submit_img) {
            // Only the photo upload starts here; the note itself is posted from the upload
            // callback once all photos succeed.
            initOssFiles();
        }
    }

    /**
     * Runs on every edit of the title box, including the setText in initData that restores a draft
     * title.
     */
    @OnTextChanged(R.id.et_title)
    void titleChanged(CharSequence text) {
        ViewOperationUtils.deleteExtraSpace(text, etTitle);
        // Shows how many of 30 characters remain; for example, a 12-character title gives 18.
        tvTitleNums.setText("可输" + (30 - etTitle.getText().toString().length()) + "字");
        tripNotes.setTitle(etTitle.getText().toString());
        checkData();
    }


    /**
     * Only the first back key event finishes the activity; repeats from a held key and all other
     * keys go to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean retValue;
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            finish();
            retValue = true;
        } else {
            retValue = super.onKeyDown(keyCode, event);
        }
        return retValue;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen's session to the analytics library; onPause closes it.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }


    private void showDialog() {
        // setTheme runs before the sheet is created so that the sheet is built with this style.
        setTheme(R.style.ActionSheetStyleIOS7);
        final ActionSheet menuView = new ActionSheet(this, false);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems("拍照", "相册选择");
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                if (menuView.getItems() != null) {
                    String item = StringUtil.removeNull(menuView.getItems().get(itemPosition).toString());
                    // Choices are matched by their label text, so the strings in addItems and in
                    // these case labels must stay identical.
                    switch (item) {
                        case "拍照":
                            // The camera needs its permission first; the grant comes back through
                            // permissionSuccess with code 1.
                            requestPermission(new String[]{Manifest.permission.CAMERA}, 1);
                            break;
                        case "相册选择":
                            // Clears the picker library's shared selection list before each
                            // launch.
                            Constant.imageList.clear();
                            ImgSelConfig config = new ImgSelConfig.Builder(AddTripNoteActivity.this, loader)
                                    .multiSelect(true)
                                    .cropSize(1, 1, 200, 200)
                                    .needCrop(false)
                                    .needCamera(false)
                                    .btnBgColor(Color.parseColor("#39cc7e"))
                                    .maxNum(opreationImagesManager.MAX_LEN + 1 - opreationImagesManager.opreationImages.imgArray.size())
                                    .build();
                            ImgSelActivity.startActivity(AddTripNoteActivity.this, config, SEL_IMAGE);
                            break;
                        default:
                            break;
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
        setContentView(R.layout.activity_add_trip_note);
        ButterKnife.bind(this);
        // initData must follow bind because it writes into the bound views; initView then hides
        // the progress bar and sets the header texts.
        initData();
        initView();
        // Request code 2 leads to initMap in permissionSuccess; a picked place runs it too while
        // mSearch is still null.
        requestPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);

    }


    /**
     * 上传oss
     */
    private void initOssFiles() {
        // Shows the progress bar and disables submit for the duration of the upload and post; each
        // failure path calls canCelSubimt to undo both.
        llProgress.setVisibility(View.VISIBLE);
        tvSubmit.setEnabled(false);
        List<OssFileBean> listOssFiles = new ArrayList<OssFileBean>();
        // Only entries with a non-empty storagePath are uploaded; all other entries in the list
        // are skipped.
        for (int i = 0; i < opreationImagesManager.opreationImages.imgArray.size(); i++) {
            String storagePath = opreationImagesManager.opreationImages.imgArray.get(i).storagePath;
            if (storagePath != null && !"".equals(storagePath)) {
                listOssFiles.add(handlerImgs(opreationImagesManager.opreationImages.imgArray.get(i).storagePath));
            }
        }
        uploadImg(listOssFiles);
    }


    /**
     * 上传照片
     */
    private void uploadImg(List<OssFileBean> listOssFiles) {
        OssUploadFiles ossUploadFiles = new OssUploadFiles(this);
        // The callback can run many times: with progress while uploading, and on success or error,
        // each state taking its own branch.
        ossUploadFiles.upOSSLoadFiles(listOssFiles, new OssCallback() {
            @Override
            public void doCallBack(OSSTransferTask ossTransferTask) {
                String imgUrls = "";
                if (ossTransferTask.isUploadSuccess) {
                    // Joins the uploaded paths with commas, then drops the trailing comma; the
                    // paths p1 and p2 give "p1,p2".
                    for (int i = 0; i < ossTransferTask.ossFiles.size(); i++) {
                        imgUrls = imgUrls + ossTransferTask.ossFiles.get(i).ossUploadPath + ",";
                    }
                    imgUrls = imgUrls.substring(0, imgUrls.length() - 1);
                    tripNotes.setPhoto(imgUrls);
                    submit();
                } else if (ossTransferTask.isUploading) {
                    // Progress and errors travel to handlerClear as messages: what 2 carries the
                    // percent in arg1, and what 1 signals a failure.
                    Message msg = new Message();
                    msg.what = 2;
                    msg.arg1 = ossTransferTask.progress;
                    handlerClear.sendMessage(msg);
                } else if (ossTransferTask.isUploadError) {
                    Message msg = new Message();
                    msg.what = 1;
                    handlerClear.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Created while the activity is constructed, so a plain Handler runs messages on that thread's
     * looper. A percent of 100 or more is not shown, which leaves the last value below 100 on
     * screen.
     */
    Handler handlerClear = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                ToastUtil.showToast(AddTripNoteActivity.this, "当前网络异常，请稍后重试！");
                canCelSubimt();
            } else if (msg.what == 2) {
                if (msg.arg1 < 100) {
                    tvProcess.setText(msg.arg1 + "%");
                }
            }
        }
    };

    /**
     * Hides the progress bar and re-enables submit, reversing what initOssFiles set.
     */
    private void canCelSubimt() {
        llProgress.setVisibility(View.GONE);
        tvSubmit.setEnabled(true);
    }


    /**
     * 提交
     */
    private void submit() {
        // Serializes the whole draft as a protobuf nano message and posts it as the raw request
        // body with a custom media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-zing1.1"), MessageNano.toByteArray(tripNotes));
        HttpUtils.execute(
                RestClient.getApiService(1).tripNoteCreate(body),
                new BaseSubscriber<ResponseBody>(this, false) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only restores the submit button; the draft is kept for
                        // another try.
                        canCelSubimt();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        ZingResponse zingResponse = TravelFormatDataUtil.getDataForByte(responseBody);
                        llProgress.setVisibility(View.GONE);
                        // Code 0 counts as accepted. Any other code shows the server's error text,
                        // and an unparsable response only restores the submit button.
                        if (zingResponse != null && zingResponse.getCode() == 0) {
                            ToastUtil.showToast(AddTripNoteActivity.this, "上传成功~24小时内我们将进行审核，请耐心等待！");
                            Intent intent = new Intent(AddTripNoteActivity.this, TravelMyContentActivity.class);
                            startActivity(intent);
                            // Clearing tripNotes before finish makes onDestroy store an empty
                            // string, so the next visit starts a fresh draft.
                            tripNotes = null;
                            finish();
                        } else if (zingResponse != null) {
                            ToastUtil.showToast(AddTripNoteActivity.this, zingResponse.getError());
                            canCelSubimt();
                        } else {
                            canCelSubimt();
                        }
                    }
                });
    }

    /**
     * Wraps a local path in an OssFileBean; only filePath is set.
     */
    private OssFileBean handlerImgs(String imgPath) {
        OssFileBean ossFileBean = new OssFileBean();
        ossFileBean.filePath = imgPath;
        return ossFileBean;
    }

    /**
     * Recomputes whether the draft can be submitted, then sets tvSubmit's colour and clickability
     * to match. A submit needs a title, a description, at least six comma-separated photo paths
     * and a destination; "a,b,c,d,e,f" passes, but five paths do not.
     */
    private void checkData() {
        boolean allowSubmit = true;
        if (tripNotes == null) {
            allowSubmit = false;
        } else {
            String[] photos = tripNotes.getPhoto().split(",");
            // Guards against callback and the manager being unset, because restoring the title in
            // initData fires titleChanged, and so this method, before setImagesInit creates them.
            if (callback != null && opreationImagesManager != null) {
                int len = opreationImagesManager.opreationImages.imgArray.size();
                // lastIndex is the position of the last entry, or 0 for an empty list; the last
                // item is draggable only when the manager reports no plus image.
                if (len > 0) {
                    callback.lastIndex = len - 1;
                } else {
                    callback.lastIndex = len;
                }
                if (opreationImagesManager.checkHasPlusImg()) {
                    callback.lastItemAllowDrag = false;
                } else {
                    callback.lastItemAllowDrag = true;
                }
            }
            if (tripNotes.getTitle() == null || "".equals(tripNotes.getTitle())) {
                allowSubmit = false;
            } else {
                if (tripNotes.getDesc() == null || "".equals(tripNotes.getDesc())) {
                    allowSubmit = false;
                } else {
                    if (tripNotes.getPhoto() == null || "".equals(tripNotes.getPhoto())) {
                        allowSubmit = false;
                    } else {
                        if (tripNotes.getPhoto() == null || photos.length < 6) {
                            allowSubmit = false;
                        } else {
                            if (tripNotes.destPlace == null) {
                                allowSubmit = false;
                            }
                        }
                    }
                }
            }
        }
        if (allowSubmit) {
            ViewUtils.setTextViewColorAndAllowClick(tvSubmit, getResources().getColor(R.color.mainc), true);
        } else {
            ViewUtils.setTextViewColorAndAllowClick(tvSubmit, getResources().getColor(R.color.word9_color), false);
        }
    }

    private void initView() {
        llProgress.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.VISIBLE);
        tvTitle.setText("写游记");
        tvSubmit.setText("提交");
        // Scrolling the form takes focus away from the title box.
        myScrollView.setOnScrollChanged(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int x,
                                        int y, int oldx, int oldy) {
                etTitle.clearFocus();
            }
        });
    }

    private void initData() {
        // An empty saved string means there is no draft; otherwise the stored JSON becomes
        // TripNotes again, and its title, description and destination refill the views.
        String strTripPlan = PreferenceUtils.getPrefString(this, spKey, "");
        if (!strTripPlan.equals("")) {
            tripNotes = PreferenceUtils.toObject(strTripPlan);
        }

        if (tripNotes == null) {
            tripNotes = new TripNotes();
        } else {
            etTitle.setText(tripNotes.getTitle());
            tvContent.setText(tripNotes.getDesc());
            if (tripNotes.destPlace != null) {
                placeDescription = tripNotes.destPlace;
                tvDescLocation.setText(placeDescription.getCity() + " " + placeDescription.getName());
            }
        }
        // Rebuilds the image list from the draft's comma-joined photo paths, then builds the grid
        // before checkData, which reads callback.
        opreationImagesManager = new OpreationImagesManager(this, 1, tripNotes.getPhoto(), 9);
        setImagesInit();

        checkData();
    }


    private void setImagesInit() {
        uploadDragImagesAdapter = new UploadDragImagesAdapter(this, opreationImagesManager.opreationImages.imgArray);
        sortRv.setHasFixedSize(true);
        sortRv.setAdapter(uploadDragImagesAdapter);
        // Three-column grid; its count field drives setRecycleViewHeight and is refreshed after
        // every add or delete.
        gridLayoutManager = new FullyGridLayoutManager(this, 3);
        gridLayoutManager.count = opreationImagesManager.opreationImages.imgArray.size();
        sortRv.setLayoutManager(gridLayoutManager);
        sortRv.setTag("gridLayout");
        setRecycleViewHeight();
        callback = new SimpleItemTouchHelperCallback(uploadDragImagesAdapter);
        callback.isMoved = true;
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(sortRv);

        uploadDragImagesAdapter.setUploadImgItemOnclick(new UploadDragImagesAdapter.UploadImgItemOnclick() {
            @Override
            public void addImg(int position) {
                // Adding needs the storage permission; permissionSuccess with code 3 then shows
                // the camera-or-gallery menu.
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
            }

            @Override
            public void delImg(int position) {
                opreationImagesManager.removeImages(position);
                uploadDragImagesAdapter.notifyDataSetChanged();
                gridLayoutManager.count = opreationImagesManager.opreationImages.imgArray.size();
                setRecycleViewHeight();
                // After a delete, the draft's photo string is rebuilt from the adapter list so
                // that checkData counts only the remaining images.
                tripNotes.setPhoto(opreationImagesManager.getPhotos(uploadDragImagesAdapter.mList));
                checkData();
            }
        });
    }

    private void setRecycleViewHeight() {
        // Item width is (screen width minus 30 dp) divided by 3 in integer pixels, and item height
        // is that width times 378/504. On a 1080 px screen where 30 dp is 90 px, an item is 330 px
        // wide and 247 px high.
        int itemHeight = (int) (((DisplayUtils.getScreenWidth(this) - DensityUtil.dip2px(this, 30)) / 3) * 378f / 504f);
        // Rows are count/3 rounded up; seven images take 3 rows, so 741 px in the example above.
        int height = (int) (itemHeight * Math.ceil(gridLayoutManager.count * 1.0f / 3));
        DisplayUtils.setLayoutParams(sortRv, 0, height);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        loader = null;
        if (mSearch != null)
            mSearch.destroy();
        // Runs on every destroy, so leaving without submitting keeps the draft; the value is the
        // draft's JSON, or an empty string once tripNotes is null.
        String strTripPlan = "";
        if (tripNotes != null) {
            strTripPlan = PreferenceUtils.toJsonObject(tripNotes);

        }
        PreferenceUtils.setPrefString(this, spKey, strTripPlan);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; if a screen returns no data, the exception from reading it is
        // caught and printed before any draft field changes.
        if (requestCode == RESULT_LOACTION) {
            try {
                String address = StringUtil.removeNull(data.getExtras().getString("address"));
                if (placeDescription == null)
                    placeDescription = new PlaceDescription();
                // The picked place supplies the name and coordinates; the city and area code are
                // filled in later by the reverse geocode and the location lookup.
                placeDescription.setName(address);
                placeDescription.setLat(data.getExtras().getDouble("lat"));
                placeDescription.setLng(data.getExtras().getDouble("lng"));
                onReceiveLocation(data.getExtras().getDouble("lat"), data.getExtras().getDouble("lng"));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == RESULT_ORIGINAL) {
            try {
                // The camera returns a small bitmap in the "data" extra; it is saved under a new
                // ObjectId file name, and that path is added like a picked image.
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                ObjectId objectId = new ObjectId();
                String fileName = objectId.toString() + ".jpg";
                tempUrl = BitmapUtils.saveMyBitmap(fileName, photo);
                opreationImagesManager.increaseImgs(tempUrl);
                uploadDragImagesAdapter.notifyDataSetChanged();
                gridLayoutManager.count = opreationImagesManager.opreationImages.imgArray.size();
                tripNotes.setPhoto(opreationImagesManager.getPhotos(uploadDragImagesAdapter.mList));
                setRecycleViewHeight();
                checkData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == SEL_IMAGE) {
            try {
                List<String> pathList = data.getStringArrayListExtra("result");
                // Each path the picker returns under "result" is appended through the manager
                // before the photo string and grid height are refreshed.
                for (String paths : pathList) {
                    opreationImagesManager.increaseImgs(paths);
                    uploadDragImagesAdapter.notifyDataSetChanged();
                }
                tripNotes.setPhoto(opreationImagesManager.getPhotos(uploadDragImagesAdapter.mList));
                checkData();
                gridLayoutManager.count = opreationImagesManager.opreationImages.imgArray.size();
                setRecycleViewHeight();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void initMap() {
        // 初始化搜索模块，注册事件监听
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

    }

    /**
     * Starts a reverse geocode of the point, creating the geocoder first if it does not exist yet.
     */
    public void onReceiveLocation(double lat, double lng) {
        LatLng ptCenter = new LatLng(lat, lng);
        if (mSearch == null)
            initMap();
        // 反Geo搜索
        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                .location(ptCenter));

    }


    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A failed or empty result only shows a toast, so destPlace keeps its previous value.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG)
                    .show();
        } else {
            try {
                if (placeDescription != null) {
                    // The city is set and shown, then the location service is asked for the area
                    // code; the place becomes tripNotes.destPlace, and the submit check reruns,
                    // only when the reply has an xzqhCode.
                    placeDescription.setCity(result.getAddressDetail().city);
                    tvDescLocation.setText(placeDescription.getCity() + " " + placeDescription.getName());
                    RepositoryService.sysService.getLocation(placeDescription.getLng(), placeDescription.getLat(), new Response.Listener<String>() {
                        @Override
                        public void onResponse(String ss) {
                            MyApplication.hideDialog();
                            ResultBean rb = com.alibaba.fastjson.JSON.parseObject(ss,
                                    ResultBean.class);
                            if (VlifeUtil.checkResultBean(rb)) {
                                Area area = com.alibaba.fastjson.JSON.parseObject(rb.result, Area.class);
                                if (area != null && area.xzqhCode != null) {
                                    placeDescription.setCityCode(area.xzqhCode);
                                    tripNotes.destPlace = placeDescription;
                                    checkData();
                                }
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        Intent intent;
        // Continues the action that asked for a permission: code 1 opens the camera, 2 creates the
        // geocoder and 3 shows the photo-source menu. Each first needs mounted external storage
        // and otherwise shows a toast.
        switch (requestCode) {
            case 1://拍照
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, RESULT_ORIGINAL);
                } else {
                    ToastUtil.showToast(this, "没有储存卡");
                }
                break;
            case 2:
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    initMap();
                } else {
                    ToastUtil.showToast(this, "没有储存卡");
                }

                break;
            case 3:
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    showDialog();
                } else {
                    ToastUtil.showToast(this, "没有储存卡");
                }
            default:
                break;
        }
    }
}
