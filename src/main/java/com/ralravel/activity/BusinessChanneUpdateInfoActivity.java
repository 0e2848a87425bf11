/*
 * Lets a user edit a channel's icon and texts. initView reads the Channel extra and setView fills
 * the rows from it. Text rows open EditTextActivity with the current text, and the edited text
 * returns through onNewIntent, routed by the type field set on the last click. The icon row offers
 * camera or gallery; either path ends in onActivityResult, which compresses the image and hands it
 * to uploadImg. uploadImg puts the file to object storage and, on success, calls
 * updateChannelIConSubmit to save the stored key on the server, and only then does channel take
 * the new icon.
 */
package com.ralravel.activity;

import android.Manifest;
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
import com.travel.activity.EditTextActivity;
import com.travel.activity.PhotosBusinessWaterfallActivity;
import com.travel.activity.PhotosWaterfallActivity;
import com.travel.config.TravelCommonConfig;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.yuyh.library.imgsel.ImageCompressUtils;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.ralravel.custom.ObjectId;
import com.ralravel.model.protobuf.composite.nano.Channel;
import com.ralravel.model.protobuf.response.nano.ChannelOption;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.storge.AppConfigManagement;
import com.ralravel.utils.BitmapUtils;
import com.ralravel.utils.WebImageUtil;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.alioss.OssUtils;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Edits a business channel's icon, description, abstract and promotion text. The Channel comes in
 * the "channel" parcelable extra. Every click branch except back reads channel (the icon once its
 * upload ends), so those branches expect it to be present.
 */
public class BusinessChanneUpdateInfoActivity extends BaseActivity {


    /**
     * These fields stay package-visible because the binder assigns them directly. They are null
     * until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.title_text)
    TextView tvTitle;
    @Bind(R.id.title_back_img)
    ImageView imgBack;
    @Bind(R.id.img_icon)
    ImageView imgIcon;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_abstract)
    TextView tvAbstract;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.tv_photos)
    TextView tvPhotos;

    private Channel channel;
    /**
     * SEL_IMAGE is the result code for the gallery picker and RESULT_ORIGINAL the one for the
     * camera; both differ from permission request code 1, so onActivityResult and
     * permissionSuccess never confuse them.
     */
    private final static int SEL_IMAGE = 2;
    private static final int RESULT_ORIGINAL = 3;
    /**
     * The image selector calls this to draw its thumbnails, each scaled to 120 dp square converted
     * to pixels for the device.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path)
                    .override(DensityUtil.dip2px(context, 120), DensityUtil.dip2px(context, 120))
                    .into(imageView);
        }
    };
    // Which field is being edited in EditTextActivity: "0" desc, "1" abstract, otherwise coupon
    private String type = "";

    /**
     * Any change to this id list must match the listeners the binder attaches, since clicks arrive
     * only through it.
     */
    @OnClick({R.id.title_back_img, R.id.ll_icon, R.id.ll_desc, R.id.ll_abstract, R.id.ll_coupon, R.id.ll_photos})
    void click(View view) {
        if (view.getId() == R.id.title_back_img) {
            finish();
        } else if (view.getId() == R.id.ll_icon) {
            showDialog();
        } else if (view.getId() == R.id.ll_desc) {
            Intent intent = new Intent(this, EditTextActivity.class);
            // type is stored before launching so that onNewIntent knows which row the returned
            // text belongs to.
            type="0";
            intent.putExtra("type", "0");
            Bundle bundle = new Bundle();
            bundle.putParcelable("channel", channel);
            intent.putExtras(bundle);
            // The current row text goes along so the editor opens with it.
            intent.putExtra("content",tvDesc.getText().toString());
            startActivity(intent);
        } else if (view.getId() == R.id.ll_abstract) {
            Intent intent = new Intent(this, EditTextActivity.class);
            type="1";
            intent.putExtra("type", "1");
            Bundle bundle = new Bundle();
            bundle.putParcelable("channel", channel);
            intent.putExtras(bundle);
            intent.putExtra("content",tvAbstract.getText().toString());
            startActivity(intent);
        } else if (view.getId() == R.id.ll_coupon) {
            Intent intent = new Intent(this, EditTextActivity.class);
            // "2" has no branch of its own in onNewIntent; the coupon row is its else case.
            type="2";
            intent.putExtra("type", "2");
            Bundle bundle = new Bundle();
            bundle.putParcelable("channel", channel);
            intent.putExtras(bundle);
            intent.putExtra("content",tvCoupon.getText().toString());
            startActivity(intent);
        } else if (view.getId() == R.id.ll_photos) {
            // A logged-in user whose account id equals the channel's user id gets the business
            // photo screen with the full channel; anyone else, including no logged-in user, gets
            // the plain waterfall with the photos and description.
            if(MyApplication.user!=null&&channel.getUserId().equals(MyApplication.user.account_id)) {
                Intent intent = new Intent(this, PhotosBusinessWaterfallActivity.class);
                intent.putExtra("photos",channel.photos);
                Bundle bundle = new Bundle();
                bundle.putParcelable("channel", channel);
                intent.putExtras(bundle);
                startActivity(intent);
            }else{
                Intent intent = new Intent(this, PhotosWaterfallActivity.class);
                intent.putExtra("photos",channel.photos);
                intent.putExtra("content",channel.getDescription());
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_business_channel);
        ButterKnife.bind(this);
        initView();
    }


    /**
     * Edited text comes back as a new intent, not an activity result. With type still "" because
     * no text row was clicked, the text lands in the coupon row.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent!=null){
            if(type.equals("0")){
                tvDesc.setText(intent.getStringExtra("content"));
            }else if(type.equals("1")){
                tvAbstract.setText(intent.getStringExtra("content"));
            }else{
                tvCoupon.setText(intent.getStringExtra("content"));
            }
        }
    }

    /**
     * With no channel extra only the title bar is set and the rows stay empty.
     */
    private void initView() {
        channel = getIntent().getParcelableExtra("channel");
        tvTitle.setText("信息编辑");
        imgBack.setImageResource(R.drawable.icon_fh);
        if (channel != null) {
            setView();
        }
    }

    /**
     * tvAbstract shows the channel description while tvDesc shows the tenant summary.
     * channelConfig is read without a check, so it must be present whenever channel is.
     */
    private void setView() {
        String url = WebImageUtil.getWebImgutl(channel.getIcon(), 0);
        Glide.with(this).load(url).asBitmap().into(imgIcon);
        tvAbstract.setText(channel.getDescription());
        if (channel.channelConfig.bizTenant != null) {
            tvDesc.setText(StringUtil.removeNull(channel.channelConfig.bizTenant.getSummary()));
        }
        if (channel.channelConfig.bizTenant != null) {
            // The photo count appears only for a non-empty album; for an album of 3, the text is 3
            // followed by the suffix. A null or empty album leaves the layout's text.
            if (channel.channelConfig.bizTenant.album != null && channel.channelConfig.bizTenant.album.length > 0) {
                tvPhotos.setText(channel.channelConfig.bizTenant.album.length + "张图片");
            }
            // Both a null and an empty promotion leave the coupon row untouched.
            if (channel.channelConfig.bizTenant.getPromotion() != null
                    && !"".equals(channel.channelConfig.bizTenant.getPromotion())) {
                tvCoupon.setText(StringUtil.removeNull(channel.channelConfig.bizTenant.getPromotion()));
            }
        }
    }

    private void showDialog() {
        // The theme is applied before the sheet is built so the sheet takes the style.
        setTheme(R.style.ActionSheetStyleIOS7);
        final ActionSheet menuView = new ActionSheet(BusinessChanneUpdateInfoActivity.this, false);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems("拍照", "相册选择");
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                if (menuView.getItems() != null) {
                    // Items are matched by their label text, so the strings in addItems and in
                    // these cases must stay identical.
                    String str = StringUtil.removeNull(menuView.getItems().get(itemPosition).toString());
                    switch (str) {
                        case "拍照":
                            // Request code 1 is answered in permissionSuccess below, which
                            // launches the camera.
                            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.CAMERA},
                                    1);
                            break;
                        case "相册选择":
                            // A single image with no cropping and no in-picker camera; the result
                            // list therefore holds at most one path.
                            ImgSelConfig config = new ImgSelConfig.Builder(BusinessChanneUpdateInfoActivity.this, loader)
                                    .multiSelect(false)
                                    .cropSize(1, 1, 200, 200)
                                    .needCrop(false)
                                    .needCamera(false)
                                    .btnBgColor(Color.parseColor("#39cc7e"))
                                    .maxNum(1)
                                    .build();
                            ImgSelActivity.startActivity(BusinessChanneUpdateInfoActivity.this, config, SEL_IMAGE);
                            break;
                    }
                }
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();

    }

    /**
     * Only code 1 is handled. The capture intent carries no output location, so the camera returns
     * a small bitmap in the "data" extra, which onActivityResult reads.
     */
    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        switch (requestCode) {
            case 1:
                // Without mounted external storage the camera is not started and a toast is shown
                // instead.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    Intent takeIntent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(takeIntent, RESULT_ORIGINAL);
                } else {
                    ToastUtil.showToast(this, "没有储存卡");
                }
                break;
        }
    }

    /**
     * resultCode is not checked; a null data intent, as on cancel, skips both branches.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RESULT_ORIGINAL) {
            if (data != null) {
                // The thumbnail bitmap is saved under a fresh ObjectId name with a .jpg suffix,
                // then compressed into the temp folder; the compressed copy is what gets uploaded.
                Bitmap bm = (Bitmap) data.getExtras().get("data");
                ObjectId objectId = new ObjectId();
                String fileName = objectId.toString() + ".jpg";
                String imgPath = BitmapUtils.saveMyBitmap(fileName, bm);
                String ImgSrc = ImageCompressUtils.saveBitmap(this, imgPath, TravelCommonConfig.TEMP_BASE_FOLDER);
                uploadImg(ImgSrc);
            }
        } else if (requestCode == SEL_IMAGE) {
            if (data != null) {
                String path = "";
                List<String> pathList = data.getStringArrayListExtra("result");
                // The loop leaves path at the last entry; with maxNum 1 that is the only one, and
                // an empty list leaves "".
                for (String p : pathList) {
                    path = p;
                }
                String ImgSrc = ImageCompressUtils.saveBitmap(this, path, TravelCommonConfig.TEMP_BASE_FOLDER);
                uploadImg(ImgSrc);
            }
        }
    }


    /**
     * The local file is shown at once, before the upload finishes. The object key from
     * getimagePath is both the storage path and the value later sent as the channel icon.
     */
    private void uploadImg(String imgsrc) {
        Glide.with(this).load(new File(imgsrc)).asBitmap().into(imgIcon);
        String ImagePath = BitmapUtils.getimagePath(imgsrc);
        String bucket = AppConfigManagement.getInstance().getBucket();

        // A final copy is needed so the anonymous callback can read the key.
        final String IMG_PATH = ImagePath;
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucket, ImagePath, imgsrc);
        OssUtils.initOSS("").asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
                // The success callback calls the server update straight from the storage client's
                // callback, not from the UI thread.
                BusinessChanneUpdateInfoActivity.this.updateChannelIConSubmit(IMG_PATH);
            }

            // On failure updateChannelIConSubmit is not called, so the server keeps the previous
            // icon: the screen shows that icon again and says the upload failed. The load goes
            // through the application's Glide, as the screen may be gone by then.
            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientExcepion, ServiceException serviceException) {
                // The failure callback is not on the UI thread, so the view reset and toast are
                // posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(getApplicationContext()).load(WebImageUtil.getWebImgutl(channel.getIcon(), 0)).asBitmap().into(imgIcon);
                        ToastUtil.showToast(BusinessChanneUpdateInfoActivity.this, "图片上传失败，请稍后重试");
                    }
                });
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                // Service-side failures log their error code, request id, host id and raw message
                // separately.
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
     * Only id, category and the new icon key are set, so the update carries no other channel
     * fields.
     */
    private void updateChannelIConSubmit(String iconPath) {
        ChannelOption channelOption = new ChannelOption();
        channelOption.setId(channel.getId());
        channelOption.setCategory(channel.getCategory());
        channelOption.setIcon(iconPath);
        // The body is the nano protobuf encoding of the option, sent under the custom media type
        // the API expects.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-zing1.1"), MessageNano.toByteArray(channelOption));
        // The subscriber flag false is passed through to BaseSubscriber; the outcome is handled
        // only in onNext.
        HttpUtils.execute(RestClient.getApiService(1).channelUpdate(requestBody), new BaseSubscriber<ResponseBody>(this, false) {
            @Override
            public void onNext(ResponseBody responseBody) {
                ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                // Code 0 means success and shows nothing; the channel then holds the new icon. Any
                // other code shows the error and the channel's icon again. A null parsed response is
                // silent.
                if (zingResponse != null && zingResponse.getCode() != 0) {
                    Glide.with(getApplicationContext()).load(WebImageUtil.getWebImgutl(channel.getIcon(), 0)).asBitmap().into(imgIcon);
                    ToastUtil.showToast(BusinessChanneUpdateInfoActivity.this, zingResponse.getError());
                } else if (zingResponse != null) {
                    // channel keeps the new key so that a later failed upload or rejected update
                    // restores this icon, not the older one.
                    channel.setIcon(iconPath);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics pause and resume are paired with the lifecycle so each visit to the screen is
        // counted as a session.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
