/*
 * Collects six proof photos for an activation application, uploads each one and submits the set.
 * onCreate sizes the six slots, reads applyId and cardvehplate from the intent and loads the saved
 * picture data into bean. Tapping an empty slot stores its code in target and requests camera and
 * storage permission, and permissionSuccess then opens the camera. onActivityResult uploads the
 * photo at path, and on success setData fills bean and save sends a draft. Tapping a filled slot
 * opens a preview that can return a replacement, and the title text button submits once all six
 * server paths exist.
 */
package com.dranevo.env.obuactivation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvator.Bimp;
import com.dorvator.SelectPicUtil;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.ImageUpload;
import com.dranevo.env.bean.ObuOrCardActivation;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.dranevo.env.volley.service.VlifeService;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传照片
 */
public class OBUUploadImageActivity extends BaseActivity {

    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_left_tv)
    TextView title_left_tv;

    @Bind(R.id.image_1)
    ImageView image_1;
    @Bind(R.id.image_2)
    ImageView image_2;
    @Bind(R.id.image_3)
    ImageView image_3;
    @Bind(R.id.image_4)
    ImageView image_4;
    @Bind(R.id.image_5)
    ImageView image_5;
    @Bind(R.id.image_6)
    ImageView image_6;

    /**
     * Same object as this, kept for the anonymous listeners and callbacks that need a Context.
     */
    Context context;

    /**
     * Holds the application's picture data. Each provePicN is a URL used for display and preview,
     * and each provePicNPath is the server path sent by save and by submit. initData replaces it
     * with the response, and setData changes it one slot at a time.
     */
    ObuOrCardActivation bean;
    /**
     * Starts empty rather than null until initView reads the intent, so the string uses that
     * follow never meet null.
     */
    String applyId = "";
    String cardvehplate = "";
    /**
     * Request codes for the six camera slots. Each one is passed to startActivityForResult and
     * then back into uploadImage and setData, so each must stay distinct from the others and from
     * ylCode.
     */
    final int imgCode1 = 100;
    final int imgCode2 = 101;
    final int imgCode3 = 102;
    final int imgCode4 = 103;
    final int imgCode5 = 104;
    final int imgCode6 = 106;
    final int ylCode = 107; //跳到预览页面

    /**
     * Request code of the slot whose capture is in progress. It is set on tap and read in
     * permissionSuccess, so it is also kept in the saved instance state.
     */
    int target;
    /**
     * Filled from the camera helper in permissionSuccess and read in onActivityResult. It is saved
     * in onSaveInstanceState because the activity may be recreated while the camera is open.
     */
    String path = "";  // 拍照时图片保存的路径

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring first matters: if the activity was recreated while the camera was open,
        // onActivityResult would otherwise have only an empty path to upload.
        if (savedInstanceState != null) {
            path = StringUtil.removeNull(savedInstanceState.getString("path"));
            target = savedInstanceState.getInt("target");
        }
        // The order is required. Views are bound before initView sizes them, and initView reads
        // applyId before initData requests the details for it.
        setContentView(R.layout.activity_obu_upload_image);
        ButterKnife.bind(this);
        context = this;
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        title_text.setText("上传照片");
        title_left_tv.setVisibility(View.VISIBLE);
        title_left_tv.setText("提交");
        // Each slot is sized from dim[0]. With 1080 the width is 1080/2 - 1080/12 = 540 - 90 =
        // 450, and the height is 450*5/8 = 281 because integer division drops the fraction, giving
        // an 8:5 box.
        int[] dim = DensityUtil.getDimension(context);
        int w = dim[0] / 2 - dim[0] / 12;
        int h = w * 5 / 8;

        ViewGroup.LayoutParams para1 = image_1.getLayoutParams();
        para1.width = w;
        para1.height = h;
        image_1.setLayoutParams(para1);

        ViewGroup.LayoutParams para2 = image_2.getLayoutParams();
        para2.width = w;
        para2.height = h;
        image_2.setLayoutParams(para2);

        ViewGroup.LayoutParams para3 = image_3.getLayoutParams();
        para3.width = w;
        para3.height = h;
        image_3.setLayoutParams(para3);

        ViewGroup.LayoutParams para4 = image_4.getLayoutParams();
        para4.width = w;
        para4.height = h;
        image_4.setLayoutParams(para4);

        ViewGroup.LayoutParams para5 = image_5.getLayoutParams();
        para5.width = w;
        para5.height = h;
        image_5.setLayoutParams(para5);

        ViewGroup.LayoutParams para6 = image_6.getLayoutParams();
        para6.width = w;
        para6.height = h;
        image_6.setLayoutParams(para6);

        // removeNull turns absent extras into empty strings, and those are what the later requests
        // send.
        applyId = StringUtil.removeNull(getIntent().getStringExtra("applyId"));
        cardvehplate = StringUtil.removeNull(getIntent().getStringExtra("cardvehplate"));
    }

    private void initData() {
        // A blank bean is set before the request, so taps that arrive before the response read
        // empty paths instead of failing on null.
        bean = new ObuOrCardActivation();
        RepositoryService.etcService.getObuActivateApplyDetail(MyApplication.getTokenServer(), applyId,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        ResultBean rb = JSON.parseObject(s, ResultBean.class);
                        // When checkResultBean rejects the response, an empty bean is used
                        // instead.
                        if (VlifeUtil.checkResultBean(rb)) {
                            bean = JSON.parseObject(rb.result, ObuOrCardActivation.class);
                        } else {
                            bean = new ObuOrCardActivation();
                        }
                        // Each slot is given its stored URL together with its own default
                        // drawable, photo1 to photo6.
                        VlifeUtil.setImage(context, bean.provePic1, R.drawable.photo1, image_1);
                        VlifeUtil.setImage(context, bean.provePic2, R.drawable.photo2, image_2);
                        VlifeUtil.setImage(context, bean.provePic3, R.drawable.photo3, image_3);
                        VlifeUtil.setImage(context, bean.provePic4, R.drawable.photo4, image_4);
                        VlifeUtil.setImage(context, bean.provePic5, R.drawable.photo5, image_5);
                        VlifeUtil.setImage(context, bean.provePic6, R.drawable.photo6, image_6);
                    }
                });
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the screen directly; each successful upload has already been sent as a
                // draft by save.
                finish();
            }
        });
        title_left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paths are checked in slot order 1 to 6, and only the first missing one is
                // reported. With slots 1 and 4 empty, the user sees only the slot 1 message.
                if (StringUtil.removeNull(bean.provePic1Path).equals("")) {
                    ToastUtil.showToast(context, "请上传车头照片");
                } else if (StringUtil.removeNull(bean.provePic2Path).equals("")) {
                    ToastUtil.showToast(context, "请上传车辆座位数照片");
                } else if (StringUtil.removeNull(bean.provePic3Path).equals("")) {
                    ToastUtil.showToast(context, "请上传电子标签安装区域照片");
                } else if (StringUtil.removeNull(bean.provePic4Path).equals("")) {
                    ToastUtil.showToast(context, "请上传电子标签设备背面照片");
                } else if (StringUtil.removeNull(bean.provePic5Path).equals("")) {
                    ToastUtil.showToast(context, "请上传电子标签设备编号照片");
                } else if (StringUtil.removeNull(bean.provePic6Path).equals("")) {
                    ToastUtil.showToast(context, "请上传安装完成后照片");
                } else {
                    // This request carries submit "1", while save sends "0". The dialog shown here
                    // is hidden in the response listener.
                    MyApplication.showDialog(context, "信息提交中...");
                    Map<String, String> param = new HashMap<String, String>();
                    param.put("tokenServer", MyApplication.getTokenServer());
                    param.put("applyId", StringUtil.removeNull(applyId));
                    param.put("cardvehplate", StringUtil.removeNull(cardvehplate));
                    param.put("submit", "1");
                    param.put("provePic1", StringUtil.removeNull(bean.provePic1Path));
                    param.put("provePic2", StringUtil.removeNull(bean.provePic2Path));
                    param.put("provePic3", StringUtil.removeNull(bean.provePic3Path));
                    param.put("provePic4", StringUtil.removeNull(bean.provePic4Path));
                    param.put("provePic5", StringUtil.removeNull(bean.provePic5Path));
                    param.put("provePic6", StringUtil.removeNull(bean.provePic6Path));
                    VlifeService.callFunction(param, VlifeService.config.updateActivityObuProve, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            MyApplication.hideDialog();
                            ResultBean rb = JSON.parseObject(s, ResultBean.class);
                            // Only an accepted response moves on: it opens SelectDeviceActivity
                            // with type 2 and the applyId returned in the result, then finishes
                            // this screen. Otherwise the user stays here.
                            if (VlifeUtil.checkResultBean(rb)) {
                                ToastUtil.showToast(context, "提交成功!");
                                //跳到选择 OBU 或卡
                                ObuOrCardActivation ov = JSON.parseObject(rb.result, ObuOrCardActivation.class);
                                Intent intent = new Intent(context, SelectDeviceActivity.class);
                                intent.putExtra("type", 2);
                                intent.putExtra("applyId", ov.applyId);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });

                }
            }
        });
        image_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A slot with no server path starts a capture. target must be set before the
                // permission request because permissionSuccess uses it as the camera request code.
                // A filled slot opens its preview under the same code instead.
                if (StringUtil.removeNull(bean.provePic1Path).equals("")) {
                    target = imgCode1;
                    // 拍照和写内存的权限
                    requestPermission(new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            3);
                } else {
                    // The preview gets the display URL, not the server path.
                    previewPhoto(imgCode1, bean.provePic1);
                }
            }
        });
        image_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as slot 1, using imgCode2.
                if (StringUtil.removeNull(bean.provePic2Path).equals("")) {
                    target = imgCode2;
                    // 拍照和写内存的权限
                    requestPermission(new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            3);
                } else {
                    previewPhoto(imgCode2, bean.provePic2);
                }
            }
        });
        image_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.removeNull(bean.provePic3Path).equals("")) {
                    target = imgCode3;
                    // 拍照和写内存的权限
                    requestPermission(new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            3);
                } else {
                    previewPhoto(imgCode3, bean.provePic3);
                }
            }
        });
        image_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.removeNull(bean.provePic4Path).equals("")) {
                    target = imgCode4;
                    // 拍照和写内存的权限
                    requestPermission(new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            3);
                } else {
                    previewPhoto(imgCode4, bean.provePic4);
                }
            }
        });
        image_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.removeNull(bean.provePic5Path).equals("")) {
                    target = imgCode5;
                    // 拍照和写内存的权限
                    requestPermission(new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            3);
                } else {
                    previewPhoto(imgCode5, bean.provePic5);
                }
            }
        });
        image_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.removeNull(bean.provePic6Path).equals("")) {
                    target = imgCode6;
                    // 拍照和写内存的权限
                    requestPermission(new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            3);
                } else {
                    previewPhoto(imgCode6, bean.provePic6);
                }
            }
        });
    }

    /**
     * 预览图片
     *
     * @param imgType 图片对应的请求码
     * @param url     图片路径
     */
    private void previewPhoto(int imgType, String url) {
        // The slot's code travels in the extras as imgType and is expected back in the result, so
        // onActivityResult knows which slot to re-upload. The result itself arrives under ylCode.
        Intent intent = new Intent(context, PreviewPhoteActivity.class);
        intent.putExtra("photoUrl", url);
        intent.putExtra("imgType", imgType);
        startActivityForResult(intent, ylCode);
    }


    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        // Only request code 3, the code every slot tap uses, is handled here; other codes get only
        // the base class handling.
        switch (requestCode) {
            case 3:
                // Without mounted external storage, no capture is started and target stays set
                // until the next tap.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { // 如果有SD卡
                    // The helper returns both the camera intent and the file path it will write
                    // to. path is stored before launching so onActivityResult can find the photo.
                    HashMap<String, Object> hm = SelectPicUtil.getCreamHm2(context);
                    path = String.valueOf(hm.get("path"));
                    Intent i = (Intent) hm.get("intent");
                    // target is the request code, so the result comes back under the tapped slot's
                    // imgCode.
                    this.startActivityForResult(i, target);// 相机返回码
                } else {
                    ToastUtil.showToast(context, "没有储存卡");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results must be RESULT_OK to go on, while preview results under ylCode go on
        // whatever the result code and rely on the data check below. For example, a cancelled
        // capture for 101 returns here.
        if (requestCode != ylCode && resultCode != RESULT_OK) {
            return;
        }
        // All six camera cases upload the same shared path; only the slot code differs.
        switch (requestCode) {
            case imgCode1: //拍照
                uploadImage(path, imgCode1);
                break;
            case imgCode2: //拍照
                uploadImage(path, imgCode2);
                break;
            case imgCode3: //拍照
                uploadImage(path, imgCode3);
                break;
            case imgCode4: //拍照
                uploadImage(path, imgCode4);
                break;
            case imgCode5: //拍照
                uploadImage(path, imgCode5);
                break;
            case imgCode6: //拍照
                uploadImage(path, imgCode6);
                break;
            case ylCode: //预览图片后返回
                if (data != null) {
                    // Re-uploads only when the preview returned both a nonzero imgType and a
                    // non-empty path; that path then replaces the slot's picture.
                    int backCode = data.getIntExtra("imgType", 0);
                    String backPath = StringUtil.removeNull(data.getStringExtra("path"));
                    if (backCode != 0 && !backPath.equals("")) {
                        uploadImage(backPath, backCode);
                    }
                }
                break;
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(String imgPath, final int imgType) {
        Map<String, File> files = new HashMap<>();
        // The upload sends the file returned by Bimp.getCopyOldToNewFile, not the original. f is
        // kept so setData can show the local copy.
        imgPath = Bimp.getCopyOldToNewFile(imgPath, 5);
        final File f = new File(imgPath);
        // The file's key in the map is the slot code as text, for example "102" for slot 3.
        files.put(String.valueOf(imgType), f);
        MyApplication.showDialog(context, "图片上传中...");
        RepositoryService.sysService.uploadFile(files, "ObuActivity", "", "", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                // Only the first returned entry is used. An empty list or a rejected response
                // leaves bean and the slot unchanged once the dialog is hidden.
                if (VlifeUtil.checkResultBean(rb)) {
                    List<ImageUpload> iuList = JSON.parseArray(rb.result, ImageUpload.class);
                    if (iuList != null && iuList.size() > 0) {
                        ImageUpload iu = iuList.get(0);
                        iu.localFile = f;
                        setData(iu, imgType); //图片上传成功，设置图片及其他数据
                        // save runs after setData so the draft carries the new path.
                        save();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error bean is untouched, and the slot keeps its previous picture.
                MyApplication.hideDialog();
                ToastUtil.showToast(context, "图片上传失败");
            }
        });

    }

    /**
     * 图片上传成功，设置图片及其他数据
     */
    private void setData(ImageUpload imageUpload, int imgType) {
        // imgType is matched against each slot code, so a code that matches none changes nothing.
        // Setting provePicNPath here is what turns later taps on that slot from capture into
        // preview.
        if (imgType == imgCode1) {
            bean.provePic1Path = StringUtil.removeNull(imageUpload.path); // 上传图片的 path
            bean.provePic1 = StringUtil.removeNull(imageUpload.url); // 上传图片的 url

            // The local file is loaded rather than the returned URL. If the call throws, the
            // default drawable is shown, though bean already holds the new path and URL.
            try {
                Picasso.with(context).load(imageUpload.localFile).into(image_1);
            } catch (Exception e) {
                Picasso.with(context).load(R.drawable.photo1).into(image_1);
            }
        }
        if (imgType == imgCode2) {
            bean.provePic2Path = StringUtil.removeNull(imageUpload.path); // 上传图片的 path
            bean.provePic2 = StringUtil.removeNull(imageUpload.url); // 上传图片的 url

            try {
                Picasso.with(context).load(imageUpload.localFile).into(image_2);
            } catch (Exception e) {
                Picasso.with(context).load(R.drawable.photo2).into(image_2);
            }
        }
        if (imgType == imgCode3) {
            bean.provePic3Path = StringUtil.removeNull(imageUpload.path); // 上传图片的 path
            bean.provePic3 = StringUtil.removeNull(imageUpload.url); // 上传图片的 url

            try {
                Picasso.with(context).load(imageUpload.localFile).into(image_3);
            } catch (Exception e) {
                Picasso.with(context).load(R.drawable.photo3).into(image_3);
            }
        }
        if (imgType == imgCode4) {
            bean.provePic4Path = StringUtil.removeNull(imageUpload.path); // 上传图片的 path
            bean.provePic4 = StringUtil.removeNull(imageUpload.url); // 上传图片的 url
            try {
                Picasso.with(context).load(imageUpload.localFile).into(image_4);
            } catch (Exception e) {
                Picasso.with(context).load(R.drawable.photo4).into(image_4);
            }
        }
        if (imgType == imgCode5) {
            bean.provePic5Path = StringUtil.removeNull(imageUpload.path); // 上传图片的 path
            bean.provePic5 = StringUtil.removeNull(imageUpload.url); // 上传图片的 url
            try {
                Picasso.with(context).load(imageUpload.localFile).into(image_5);
            } catch (Exception e) {
                Picasso.with(context).load(R.drawable.photo5).into(image_5);
            }
        }
        if (imgType == imgCode6) {
            bean.provePic6Path = StringUtil.removeNull(imageUpload.path); // 上传图片的 path
            bean.provePic6 = StringUtil.removeNull(imageUpload.url); // 上传图片的 url
            try {
                Picasso.with(context).load(imageUpload.localFile).into(image_6);
            } catch (Exception e) {
                Picasso.with(context).load(R.drawable.photo6).into(image_6);
            }
        }
    }

    /**
     * 保存数据
     */
    private void save() {
        // Sends the same fields as the submit button, but with submit "0" and without the
        // completeness check, so it runs after each single upload even while slots are empty. The
        // response is not inspected and no dialog is shown.
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("applyId", StringUtil.removeNull(applyId));
        param.put("cardvehplate", StringUtil.removeNull(cardvehplate));
        param.put("submit", "0");
        param.put("provePic1", StringUtil.removeNull(bean.provePic1Path));
        param.put("provePic2", StringUtil.removeNull(bean.provePic2Path));
        param.put("provePic3", StringUtil.removeNull(bean.provePic3Path));
        param.put("provePic4", StringUtil.removeNull(bean.provePic4Path));
        param.put("provePic5", StringUtil.removeNull(bean.provePic5Path));
        param.put("provePic6", StringUtil.removeNull(bean.provePic6Path));
        VlifeService.callFunction(param, VlifeService.config.updateActivityObuProve, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

            }
        });
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Pairs with the restore in onCreate, so both keys must match there.
        super.onSaveInstanceState(outState);
        outState.putString("path", path);
        outState.putInt("target", target);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this page's resume and pause to the analytics agent, with each onResume call
        // matched by the onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
