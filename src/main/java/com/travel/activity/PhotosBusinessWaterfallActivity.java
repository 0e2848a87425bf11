/*
 * Shows a channel's business photo album as a two-column waterfall and lets the user add one photo
 * at a time or delete a marked set. Photo URLs come in through the launching intent. addListPhotos
 * places each one in whichever column is shorter by estimated height and also keeps it in allList,
 * which both column adapters share. New photos go from the camera or the picker through
 * compression and an object storage upload to updateChannelIConSubmit. Deletions collect in
 * delList while selection mode is on and go to the same method with an empty path.
 */
package com.travel.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.google.protobuf.nano.MessageNano;
import com.roc.actionsheet.ActionSheet;
import com.travel.adapter.PhotosWaterfallAdapter;
import com.travel.config.TravelCommonConfig;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.yuyh.library.imgsel.ImageCompressUtils;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.ralravel.custom.ObjectId;
import com.ralravel.event.ChannelBusinessPhotosEvent;
import com.ralravel.model.protobuf.composite.nano.Channel;
import com.ralravel.model.protobuf.response.nano.ChannelOption;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.storge.AppConfigManagement;
import com.ralravel.utils.BitmapUtils;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.alioss.OssUtils;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/*
 * 商家相册
 */
public class PhotosBusinessWaterfallActivity extends BaseActivity {

    /**
     * Filled by the generated view binder in onCreate and set back to null by its unbind.
     */
    @Bind(R.id.img_del)
    ImageView imgDel;
    @Bind(R.id.list_waterfall_left)
    ListView listWaterfallLeft;
    @Bind(R.id.ll_upload_img)
    LinearLayout llUploadImg;
    @Bind(R.id.list_waterfall_right)
    ListView listWaterfallRight;
    @Bind(R.id.ll_progress)
    LinearLayout llProgress;
    @Bind(R.id.tv_selected_img)
    TextView tvSelectedImg;
    @Bind(R.id.title_text)
    TextView tvTitle;

    /**
     * Channel passed in by the launching intent. Its id and category identify the channel in each
     * update request, and its layout head image is handed to both adapters.
     */
    private Channel channel;
    private PhotosWaterfallAdapter leftWaterfallAdapter;
    /**
     * URLs shown in the left column, while rightList holds the right column. Each added URL goes
     * into one of the two.
     */
    private List<String> leftList = new ArrayList<>();
    /**
     * Holds the URLs currently marked for deletion, added and removed through setDelList, and
     * emptied when marking ends.
     */
    private List<String> delList = new ArrayList<>();
    private List<String> rightList = new ArrayList<>();
    /**
     * All photo URLs in the order they were added. The list is shared with both adapters and
     * posted back to the caller when the back arrow is pressed.
     */
    private List<String> allList = new ArrayList<>();
    private PhotosWaterfallAdapter rightWaterfallAdapter;
    /**
     * Running sums of the estimated pixel heights of each column's items. addListPhotos compares
     * them to pick a column, and they are passed to DisplayUtils.setLayoutParams for the two
     * lists.
     */
    private int leftHeight = 0;
    private int rightHeight = 0;

    /**
     * Request codes: SEL_IMAGE for the gallery picker and RESULT_ORIGINAL for the camera capture.
     * onActivityResult tells the two results apart by them.
     */
    private static final int SEL_IMAGE = 2;
    private static final int RESULT_ORIGINAL = 3;

    @OnClick({R.id.title_back_img, R.id.img_del, R.id.tv_selected_img, R.id.ll_upload_img})
    void click(View view) {
        if (view.getId() == R.id.title_back_img) {
            ChannelBusinessPhotosEvent event = new ChannelBusinessPhotosEvent();
            // The event carries the allList reference itself, so the receiver sees the album as it
            // stands after all uploads and deletions.
            event.photoList = allList;
            EventBus.getDefault().post(event);
            PhotosBusinessWaterfallActivity.this.finish();
        } else if (view.getId() == R.id.img_del) {
            // An empty path makes updateChannelIConSubmit send the URLs marked in delList as
            // deletions instead of adding a photo.
            updateChannelIConSubmit("");
        } else if (view.getId() == R.id.tv_selected_img) {
            int type;
            if ("取消".equals(tvSelectedImg.getText().toString())) {
                tvSelectedImg.setText("选择");
                type = -1;
                delList.clear();
                imgDel.setVisibility(View.GONE);
            } else {
                type = 1;
                tvSelectedImg.setText("取消");
            }
            // Both adapters get the same type so the two columns are always in the same mode.
            rightWaterfallAdapter.setSelectedType(type);
            leftWaterfallAdapter.setSelectedType(type);
        } else if (view.getId() == R.id.ll_upload_img) {
            showDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busniess_upload_photos_waterfall);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The photos array read below must be present in the intent, since its length is read
        // without a null check.
        channel = getIntent().getParcelableExtra("channel");
        llUploadImg.setVisibility(View.VISIBLE);
        tvTitle.setText("我的相册");
        tvSelectedImg.setVisibility(View.VISIBLE);
        String headBannerSrc = "";
        // The head banner URL stays empty unless every link from channel to its head image is
        // non-null and the image source is not empty.
        if (channel != null && channel.layoutConfig != null && channel.layoutConfig.head != null && channel.layoutConfig.head.getImageSrc() != null && !channel.layoutConfig.head.getImageSrc().equals("")) {
            headBannerSrc = channel.layoutConfig.head.getImageSrc();
        }
        // Both adapters receive the shared allList as well as their own column list. They are
        // created before any photo is added so that addListPhotos can notify them.
        rightWaterfallAdapter = new PhotosWaterfallAdapter(this, rightList, allList);
        leftWaterfallAdapter = new PhotosWaterfallAdapter(this, leftList, allList);
        rightWaterfallAdapter.setHeadUrl(headBannerSrc);
        leftWaterfallAdapter.setHeadUrl(headBannerSrc);
        rightWaterfallAdapter.setChannel(channel);
        leftWaterfallAdapter.setChannel(channel);
        listWaterfallLeft.setAdapter(leftWaterfallAdapter);
        listWaterfallRight.setAdapter(rightWaterfallAdapter);
        // Marking or unmarking a photo in either column reports to setDelList, so one delList
        // covers both columns.
        rightWaterfallAdapter.setDelOnclickListener(new PhotosWaterfallAdapter.DelOnclickListener() {
            @Override
            public void del(String url, boolean isAdd) {
                setDelList(url, isAdd);
            }
        });
        leftWaterfallAdapter.setDelOnclickListener(new PhotosWaterfallAdapter.DelOnclickListener() {
            @Override
            public void del(String url, boolean isAdd) {
                setDelList(url, isAdd);
            }
        });
        String[] photos = getIntent().getStringArrayExtra("photos");
        for (int i = 0; i < photos.length; i++) {
            addListPhotos(photos[i]);
        }
        // Applied once, after all photos are placed, with the summed column heights. The same
        // calls follow each successful update.
        DisplayUtils.setLayoutParams(listWaterfallLeft, 0, leftHeight);
        DisplayUtils.setLayoutParams(listWaterfallRight, 0, rightHeight);

    }


    /**
     * Adds the URL on mark and removes its first occurrence on unmark. Removing a URL that is not
     * in the list leaves the list unchanged. The delete icon is shown only while at least one URL
     * is marked.
     */
    private void setDelList(String url, boolean isAdd) {
        if (isAdd)
            delList.add(url);
        else
            delList.remove(url);

        if (delList.size() > 0)
            imgDel.setVisibility(View.VISIBLE);
        else
            imgDel.setVisibility(View.GONE);
    }


    /**
     * 添加url
     *
     * @param itemPhoto 商品url
     */
    private void addListPhotos(String itemPhoto) {
        // the url carries the image size as "_w<width>_h<height>"
        String subStr;
        // Reads the size from the text between "_w" and the last "_p", or the last "." when no
        // "_p" follows "_w". For example, "x_w400_h600.jpg" gives "400_h600".
        if (itemPhoto.lastIndexOf("_p") < itemPhoto.indexOf("_w") + 2) {
            subStr = itemPhoto.substring(itemPhoto.indexOf("_w") + 2, itemPhoto.lastIndexOf("."));
        } else {
            subStr = itemPhoto.substring(itemPhoto.indexOf("_w") + 2, itemPhoto.lastIndexOf("_p"));
        }
        // Column width in pixels is the screen width less 27dp, split in two. For example, a 1080
        // px screen where 27dp is 81 px gives (1080 - 81) / 2 = 499.
        int itemWidth = (DisplayUtils.getScreenWidth(this) - DisplayUtils.dip2px(this, 27)) / 2;
        // Falls back to a square item when the size text cannot be parsed.
        int itemHeight = itemWidth;
        try {
            String[] size = subStr.split("_h");
            // Scales the stored height to the column width and adds 3dp. With "400_h600" and a
            // width of 499, 600 * 499 / 400 = 748 in integer division, plus 3dp.
            itemHeight = Integer.parseInt(size[1]) * itemWidth / Integer.parseInt(size[0]) + DisplayUtils.dip2px(this, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Places the photo in the shorter column. On a tie it goes left, so the first photo of an
        // empty album lands in the left column.
        if (leftHeight <= rightHeight) {
            leftList.add(itemPhoto);
            leftHeight += itemHeight;
        } else {
            rightList.add(itemPhoto);
            rightHeight += itemHeight;
        }
        allList.add(itemPhoto);
        // The null checks let this run before the adapters exist, though initData creates them
        // first.
        if (rightWaterfallAdapter != null) {
            rightWaterfallAdapter.notifyDataSetChanged();
        }
        if (leftWaterfallAdapter != null) {
            leftWaterfallAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Recomputes the item height exactly as addListPhotos does, so the subtraction undoes the
     * amount that was added as long as the screen width has not changed.
     */
    private void removeListPhotos(String itemPhoto) {
        String subStr;
        if (itemPhoto.lastIndexOf("_p") < itemPhoto.indexOf("_w") + 2) {
            subStr = itemPhoto.substring(itemPhoto.indexOf("_w") + 2, itemPhoto.lastIndexOf("."));
        } else {
            subStr = itemPhoto.substring(itemPhoto.indexOf("_w") + 2, itemPhoto.lastIndexOf("_p"));
        }
        int itemWidth = (DisplayUtils.getScreenWidth(this) - DisplayUtils.dip2px(this, 27)) / 2;
        int itemHeight = itemWidth;
        try {
            String[] size = subStr.split("_h");
            itemHeight = Integer.parseInt(size[1]) * itemWidth / Integer.parseInt(size[0]) + DisplayUtils.dip2px(this, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A URL not found in the left column is taken from the right column, and its height is
        // subtracted there.
        if (leftList.contains(itemPhoto)) {
            leftList.remove(itemPhoto);
            leftHeight -= itemHeight;
        } else {
            rightList.remove(itemPhoto);
            rightHeight -= itemHeight;
        }

        allList.remove(itemPhoto);
        if (rightWaterfallAdapter != null) {
            rightWaterfallAdapter.notifyDataSetChanged();
        }
        if (leftWaterfallAdapter != null) {
            leftWaterfallAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Image loader handed to the picker. Glide loads each path resized to 120dp by 120dp for the
     * thumbnail.
     */
    private ImageLoader loader = new ImageLoader() {

        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).override(DensityUtil.dip2px(context, 120), DensityUtil.dip2px(context, 120)).into(imageView);
        }
    };

    private void showDialog() {
        setTheme(R.style.ActionSheetStyleIOS7);
        final ActionSheet menuView = new ActionSheet(this, false);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems("拍照", "相册选择");
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                if (menuView.getItems() != null) {
                    // The choice is read back from the label at the tapped position, so the case
                    // labels must match the strings given to addItems.
                    String itemName = StringUtil.removeNull(menuView.getItems().get(itemPosition).toString());
                    switch (itemName) {
                        case "拍照":
                            String[] permissionArray = new String[]{
                                    "android.permission.WRITE_EXTERNAL_STORAGE",
                                    "android.permission.CAMERA"
                            };
                            // Camera capture waits for both the storage and camera permissions.
                            // Request code 1 is handled in permissionSuccess.
                            requestPermission(permissionArray, 1);
                            break;
                        case "相册选择":
                            // Builds a single-photo picker with no crop step and no camera tile.
                            // The result comes back to onActivityResult under SEL_IMAGE.
                            ImgSelConfig config = new ImgSelConfig.Builder(PhotosBusinessWaterfallActivity.this, loader)
                                    .multiSelect(false)
                                    .cropSize(1, 1, 200, 200)
                                    .needCrop(false)
                                    .needCamera(false)
                                    .btnBgColor(Color.parseColor("#39cc7e"))
                                    .maxNum(1)
                                    .build();
                            ImgSelActivity.startActivity(PhotosBusinessWaterfallActivity.this, config, SEL_IMAGE);
                            break;
                    }
                }
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        switch (requestCode) {
            case 1:
                // Capture starts only when external storage is mounted. Otherwise a toast is shown
                // and nothing is launched.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Intent captureIntent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(captureIntent, RESULT_ORIGINAL);
                } else {
                    ToastUtil.showToast(PhotosBusinessWaterfallActivity.this, "没有储存卡");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a non-null data intent is used. Each branch ends in a compressed file path that is
        // passed to uploadImg.
        String path;
        switch (requestCode) {
            case RESULT_ORIGINAL:
                if (data != null) {
                    // The camera returns its picture as a Bitmap under the "data" extra. It is
                    // written to a file named from a new ObjectId, then compressed into the
                    // temporary folder.
                    Bitmap bm = (Bitmap) data.getExtras().get("data");
                    ObjectId id = new ObjectId();
                    String imgName = id.toString() + ".jpg";
                    String fileNamePath = BitmapUtils.saveMyBitmap(imgName, bm);
                    path = ImageCompressUtils.saveBitmap(this, fileNamePath, TravelCommonConfig.TEMP_BASE_FOLDER);
                    uploadImg(path);
                }
                break;
            case SEL_IMAGE:
                if (data != null) {
                    List<String> pathList = data.getStringArrayListExtra("result");
                    path = "";
                    if (pathList != null) {
                        // The loop keeps the last path, and the picker is set to allow one image.
                        for (String paths : pathList) {
                            path = paths;
                        }
                        String url = ImageCompressUtils.saveBitmap(this, path, TravelCommonConfig.TEMP_BASE_FOLDER);
                        uploadImg(url);
                    }
                }
                break;
        }

    }

    private void uploadImg(String path) {
        // The storage key is derived from the local file path. On success the same key is sent to
        // the server and added to the album.
        final String ossPath = BitmapUtils.getimagePath(path);
        // The progress bar is hidden when the upload fails, else in the handlers of
        // updateChannelIConSubmit.
        llProgress.setVisibility(View.VISIBLE);
        PutObjectRequest put = new PutObjectRequest(AppConfigManagement.getInstance().getBucket(), ossPath, path);
        OssUtils.initOSS("").asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                updateChannelIConSubmit(ossPath);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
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
                // Switches to the main thread with runOnUiThread before touching views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        llProgress.setVisibility(View.GONE);
                        ToastUtil.showToast(PhotosBusinessWaterfallActivity.this, "图片上传失败，请稍后重试");
                    }
                });
            }
        });
    }

    private void updateChannelIConSubmit(final String ossPath) {
        // Builds a ChannelOption that carries either one added photo or a list of deleted ones,
        // never both, chosen by whether ossPath is empty.
        final ChannelOption channelOption = new ChannelOption();
        channelOption.setId(channel.getId());
        channelOption.setCategory(channel.getCategory());
        if (!"".equals(ossPath)) {
            channelOption.setAddedBizTenantPhotos(ossPath);
        } else {
            String photo = "";
            // Joins delList with commas and no trailing comma, so ["a", "b", "c"] becomes "a,b,c".
            // An empty delList gives an empty string.
            for (int i = 0; i < delList.size(); i++) {
                String split = "";
                if (i != delList.size() - 1) {
                    split = ",";
                }
                photo += delList.get(i) + split;
            }
            channelOption.setDeletedBizTenantPhotos(photo);
        }
        // The body is the protobuf nano encoding of the option, sent with the
        // application/x-zing1.1 media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-zing1.1"), MessageNano.toByteArray(channelOption));
        HttpUtils.execute(RestClient.getApiService(1).channelUpdate(requestBody), new BaseSubscriber<ResponseBody>(this, false) {
            @Override
            public void onNext(ResponseBody struct) {
                // The progress bar is hidden on every response, whether it succeeded or not.
                llProgress.setVisibility(View.GONE);
                ZingResponse response = ZingFastJsonUtil.getDataForByte(struct);
                // Only a code of 0 changes the local album to match the request. A non-zero code
                // shows the server's error text, and a null response changes nothing beyond hiding
                // the progress bar.
                if (response != null && response.getCode() == 0) {
                    if (!"".equals(ossPath)) {
                        addListPhotos(ossPath);
                    } else {
                        // Removes each marked URL, then leaves selection mode the same way a tap
                        // on 取消 does in click.
                        for (int i = 0; i < delList.size(); i++) {
                            removeListPhotos(delList.get(i));
                        }
                        rightWaterfallAdapter.setSelectedType(-1);
                        leftWaterfallAdapter.setSelectedType(-1);
                        delList.clear();
                        tvSelectedImg.setText("选择");
                        imgDel.setVisibility(View.GONE);
                    }
                    // Column sizes are re-applied after either change, since adding and removing
                    // both alter leftHeight or rightHeight.
                    DisplayUtils.setLayoutParams(listWaterfallLeft, 0, leftHeight);
                    DisplayUtils.setLayoutParams(listWaterfallRight, 0, rightHeight);
                } else if (response != null) {
                    ToastUtil.showToast(PhotosBusinessWaterfallActivity.this, response.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On a network error the album is left unchanged and the marks in delList are
                // kept.
                llProgress.setVisibility(View.GONE);
                ToastUtil.showToast(PhotosBusinessWaterfallActivity.this, "当前网络异常，请稍后重试！");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the call in onPause, so the analytics agent records when this screen is
        // entered and left.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
