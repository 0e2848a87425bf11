/*
 * Runs a form that collects identity, phone, plate and vehicle data plus photos, and submits them
 * as an OBU activation request. onCreate binds the views, reads the launch intent (a JSON record
 * in edit mode, otherwise an obuType extra), sizes the photo views and fills the form from the
 * bean. Tapping a photo stores its code in target and offers camera or gallery. Both routes end in
 * uploadImage, whose result setData writes into the bean and sometimes into the text fields.
 * Submit copies the fields into the bean, validates them in a fixed order and posts everything.
 */
package com.dranevo.env.obuactivation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.roc.actionsheet.ActionSheet;
import com.dorvator.Bimp;
import com.dorvator.SelectPicUtil;
import com.dorvator.TestPicActivity;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.adapter.BtGridAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.ApplyCard;
import com.dranevo.env.bean.ImageUpload;
import com.dranevo.env.bean.ObuOrCardActivation;
import com.dranevo.env.custom.VlifeDialog;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeEvent;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.dranevo.env.widget.SjcDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyOBUActivitionActivity extends BaseActivity {
    /**
     * Prefix of the fromTarget tag sent to the gallery screen; onEventMainThread only accepts
     * events whose first comma-separated part equals it.
     */
    String targetName = "ApplyOBUActivitionActivity";
    /**
     * Each code serves as the camera request code and as the value kept in target, so
     * onActivityResult, convertCodeToStr and setData all dispatch on the same numbers; they must
     * stay distinct.
     */
    final int sfz1Code = 100, sfz2Code = 101, xsz1Code = 102, xsz2Code = 103, xsz3Code = 104,areaCode = 106, clzpCode = 107;
    /**
     * Code of the photo view tapped last. selectImage and permissionSuccess read it later, so it
     * must be set before selectImage runs.
     */
    int target;
    Context context;

    @Bind(R.id.title_back_img)
    ImageView title_back_img;

    @Bind(R.id.title_text)
    TextView title_text;

    @Bind(R.id.rb1)
    CheckBox rb1;

    @Bind(R.id.sfzLy)
    LinearLayout sfzLy;

    @Bind(R.id.nameEt)
    EditText nameEt;
    @Bind(R.id.nameIv)
    ImageView nameIv;
    @Bind(R.id.idcardEt)
    EditText idcardEt;

    @Bind(R.id.idcardIv)
    ImageView idcardIv;

    @Bind(R.id.sjhEt)
    EditText sjhEt;

    @Bind(R.id.sfz1_v_iv)
    ImageView sfz1_v_iv;
    @Bind(R.id.sfz2_v_iv)
    ImageView sfz2_v_iv;

    @Bind(R.id.rb2)
    CheckBox rb2;
    @Bind(R.id.xszLy)
    LinearLayout xszLy;
    @Bind(R.id.xsz1Iv)
    ImageView xsz1Iv;
    @Bind(R.id.xsz2Iv)
    ImageView xsz2Iv;
    @Bind(R.id.xsz3Iv)
    ImageView xsz3Iv;
    @Bind(R.id.clzpIv)
    ImageView clzpIv;

    @Bind(R.id.sjcTv)
    TextView sjcTv;
    @Bind(R.id.cphEt)
    EditText cphEt;
    @Bind(R.id.cphIv)
    ImageView cphIv;
    @Bind(R.id.cpysTv)
    TextView cpysTv;
    @Bind(R.id.cllxEt)
    EditText cllxEt;
    @Bind(R.id.sbdmEt)
    EditText sbdmEt;
    @Bind(R.id.jtkhEt)
    EditText jtkhEt;

    @Bind(R.id.dzbqh_tv)
    TextView dzbqh_tv;
    @Bind(R.id.sbdmIv)
    ImageView sbdmIv;

    @Bind(R.id.submitTv)
    TextView submitTv;

    VlifeDialog vDialog;

    /**
     * Shared configuration taken from MyApplication in onCreate. Its vehicleProvinces,
     * vehicleColors, vehicleTypeDisableKeys and checkMsg drive the pickers, the plate and model
     * checks, and the warning text.
     */
    ApplyCard applyCard;
    /**
     * Form state that is filled, edited and finally submitted. initView creates it, getData
     * replaces it in edit mode, and upload results write the *Path fields that submit requires.
     */
    ObuOrCardActivation bean;
    /**
     * The value "edit" switches getData and initData to the JSON record path; any other value,
     * including a missing extra, means a new application.
     */
    String operation = "";
    String json = "";
    /**
     * Province list passed to SjcDialog; it stays empty unless initConfig finds
     * applyCard.vehicleProvinces.
     */
    List<String> gvList = new ArrayList<String>();
    BtGridAdapter gvAdapter;

    /**
     * Sent with the submit call; it stays 1 when neither the intent extra nor an edit record sets
     * it.
     */
    int obuType = 1;

    String obuId = "", ecardNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obu_apply);
        this.context = this;
        // Views must be bound before initView resizes them and before the listeners are attached.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so gallery picks arrive through
        // onEventMainThread for as long as the screen exists.
        EventBus.getDefault().register(this);
        this.applyCard = MyApplication.applyCard;
        // Order matters. initView builds a fresh bean with obuId and ecardNo from the intent,
        // getData may then replace that bean with the edit record, and initData reads whichever
        // bean and operation result. Swapping these calls would show stale or empty values.
        initView();
        getData(getIntent());
        initConfig();
        bindListener();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getData(intent);
    }

    /**
     * In edit mode the whole bean comes from the json extra, so the obuId and ecardNo that
     * initView set are replaced by the record's own values, and obuType follows the record.
     */
    private void getData(Intent intent) {
        this.operation = StringUtil.removeNull(intent.getStringExtra("operation"));
        if (this.operation.equals("edit")) {
            this.json = StringUtil.removeNull(intent
                    .getStringExtra("json"));
            this.bean = JSON.parseObject(json, ObuOrCardActivation.class);
            this.obuType = this.bean.obuType;
        } else {
            this.obuType = intent.getIntExtra("obuType",1);
        }
    }

    /**
     * Reads applyCard without a null check, so MyApplication.applyCard must already be set when
     * this screen opens.
     */
    private void initConfig() {
        if (this.applyCard.vehicleProvinces != null) {
            this.gvList = this.applyCard.vehicleProvinces;
        }
    }

    private void initData() {
        nameEt.setText(StringUtil.removeNull(bean.username));
        idcardEt.setText(StringUtil.removeNull(bean.idcardnum));
        sjhEt.setText(StringUtil.removeNull(bean.phoneNumber));
        jtkhEt.setText(StringUtil.removeNull(bean.ecardNo));
        dzbqh_tv.setText(StringUtil.removeNull(bean.obuId));
        String cardvehplate = StringUtil.removeNull(bean.cardvehplate);
        // The stored plate is read as color char, then province char, then number, the same layout
        // submit builds with cpys+sjc+cph. For a plate of length 8, char 0 is the color, char 1
        // the province and chars 2..7 the number. Only one character is treated as the color.
        if (this.operation.equals("edit") && cardvehplate.length() > 1) {
            cphEt.setText(bean.cardvehplate.substring(2, bean.cardvehplate.length()));
            cpysTv.setText(cardvehplate.substring(0, 1));

            String sjc = bean.cardvehplate.substring(1, 2);
            if (this.applyCard != null && this.applyCard.vehicleProvinces != null) {
                boolean bool = false;
                for (int i = 0; i < this.applyCard.vehicleProvinces.size(); i++) {
                    if (sjc.equals(StringUtil.removeNull(this.applyCard.vehicleProvinces.get(i)))) {
                        bool = true;
                        break;
                    }
                }
                // A province outside the configured list is still filled in below, but the user is
                // warned first with checkMsg.
                if (!bool) {
                    this.showNoSupport(StringUtil.removeNull(applyCard.checkMsg));
                }
                sjcTv.setText(sjc);
            }
        } else {
            // New applications start with an empty number, and the next two lines show a default
            // color and province.
            cphEt.setText("");
            cpysTv.setText("蓝");
            sjcTv.setText("皖");
        }

        cllxEt.setText(StringUtil.removeNull(bean.vehiclemodel));
        sbdmEt.setText(StringUtil.removeNull(bean.vehiclevin));

        VlifeUtil.setImage(context, bean.idcardpic1, R.drawable.etc_zxsq_sfz_zm, sfz1_v_iv);
        VlifeUtil.setImage(context, bean.idcardpic2, R.drawable.etc_zxsq_sfz_fm, sfz2_v_iv);
        VlifeUtil.setImage(context, bean.drivinglicensepic, R.drawable.license, xsz1Iv);
        VlifeUtil.setImage(context, bean.drivinglicensepic2, R.drawable.license2, xsz2Iv);
        VlifeUtil.setImage(context, bean.drivinglicensepic3, R.drawable.license2, xsz3Iv);
        VlifeUtil.setImage(context, bean.drivinglicensepic4, R.drawable.onlinecard_carpic, clzpIv);
    }

    private void initView() {
        title_text.setText("电子标签激活");
        bean = new ObuOrCardActivation();
        // Intent extras seed the ids for a new application; in edit mode getData replaces this
        // bean.
        bean.obuId = StringUtil.removeNull(getIntent().getStringExtra("obuId"));
        bean.ecardNo = StringUtil.removeNull(getIntent().getStringExtra("ecardNo"));
        int[] dim = DensityUtil.getDimension(context);
        // Sized so two photos fit per row. With dim[0] = 1080 the width is 540 - 108 = 432 and the
        // height 432*5/8 = 270, an 8:5 shape.
        int w = dim[0]/2-dim[0]/10;
        int h = w*5/8;
        //*************************************照片部分***************************************
        ViewGroup.LayoutParams para1 = sfz1_v_iv.getLayoutParams();
        para1.width = w;
        para1.height = h;
        sfz1_v_iv.setLayoutParams(para1);

        ViewGroup.LayoutParams para2 = sfz2_v_iv.getLayoutParams();
        para2.width = w;
        para2.height = h;
        sfz2_v_iv.setLayoutParams(para2);

        ViewGroup.LayoutParams para3 = xsz1Iv.getLayoutParams();
        para3.width = w;
        para3.height = h;
        xsz1Iv.setLayoutParams(para3);

        ViewGroup.LayoutParams para4 = xsz2Iv.getLayoutParams();
        para4.width = w;
        para4.height = h;
        xsz2Iv.setLayoutParams(para4);

        ViewGroup.LayoutParams para5 = xsz3Iv.getLayoutParams();
        para5.width = w;
        para5.height = h;
        xsz3Iv.setLayoutParams(para5);

        ViewGroup.LayoutParams para7 = clzpIv.getLayoutParams();
        para7.width = w;
        para7.height = h;
        clzpIv.setLayoutParams(para7);
    }

    private void bindListener() {
        this.title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        this.sjcTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens only when the config has at least one province; after
                // initConfig, gvList holds that same list.
                if (applyCard != null && applyCard.vehicleProvinces != null && applyCard.vehicleProvinces.size() > 0) {
                    SjcDialog sjcDialog = new SjcDialog(context, R.style.BaseDialogStyle, gvList);
                    sjcDialog.show();
                    sjcDialog.setVlifeOnClickListener(new SjcDialog.VlifeOnClickListener() {
                        @Override
                        public void getSelectValue(String value) {
                            sjcTv.setText(value);
                        }
                    });
                }
            }
        });

        // rb1 and rb2 act as hide toggles: checked hides the photo section each controls,
        // unchecked shows it. They do not clear uploaded photos, and submit still requires those
        // photos either way.
        this.rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    sfzLy.setVisibility(View.GONE);
                } else {
                    sfzLy.setVisibility(View.VISIBLE);
                }
            }
        });

        this.rb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    xszLy.setVisibility(View.GONE);
                } else {
                    xszLy.setVisibility(View.VISIBLE);
                }
            }
        });

        // These icons only clear the text of their field; the bean takes field values at submit
        // time.
        this.nameIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nameEt.setText("");
            }
        });
        this.idcardIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                idcardEt.setText("");
            }
        });
        this.cphIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cphEt.setText("");
            }
        });
        this.sbdmIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sbdmEt.setText("");
            }
        });

        //**********************************一下为照片加载部分************************************

        //身份证（正面）次数限制1
        sfz1_v_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each photo allows a single pick. Setting target before selectImage is what later
                // routes the result to this view.
                Bimp.initBimpByMaxNum(1);
                target = sfz1Code;
                selectImage();
            }
        });
        //身份证（反面）次数限制1
        sfz2_v_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bimp.initBimpByMaxNum(1);
                target = sfz2Code;
                selectImage();
            }
        });
        //行驶证正本次数限制1
        xsz1Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bimp.initBimpByMaxNum(1);
                target = xsz1Code;
                selectImage();
            }
        });
        //行驶证副本【主页】次数限制1
        xsz2Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bimp.initBimpByMaxNum(1);
                target = xsz2Code;
                selectImage();
            }
        });
        //行驶证副本【副页】次数限制1
        xsz3Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bimp.initBimpByMaxNum(1);
                target = xsz3Code;
                selectImage();
            }
        });
        //车辆正面照次数限制1
        clzpIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bimp.initBimpByMaxNum(1);
                target = clzpCode;
                selectImage();
            }
        });

        //****************************************************************************************

        //车牌颜色
        this.cpysTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCarColor();
            }
        });

        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Field values are copied into bean before validating, so a rejected submit still
                // leaves the bean updated.
                bean.username = StringUtil.removeNull(nameEt.getText().toString());
                bean.idcardnum = StringUtil.removeNull(idcardEt.getText().toString());
                bean.phoneNumber = StringUtil.removeNull(sjhEt.getText().toString());

                String cpys = StringUtil.removeNull(cpysTv.getText().toString());
                String sjc = StringUtil.removeNull(sjcTv.getText().toString());
                String cph = StringUtil.removeNull(cphEt.getText().toString());
                // The plate is stored as color, province and number concatenated; initData splits
                // it back assuming one-character color and province.
                bean.cardvehplate = cpys+sjc+cph;
                bean.vehiclevin = StringUtil.removeNull(sbdmEt.getText().toString());
                bean.vehiclemodel = StringUtil.removeNull(cllxEt.getText().toString());

                // Checks run in this order and stop at the first failure with one toast. The third
                // driving license photo and the vehicle photo are not required.
                if (bean.username.equals("")) {
                    ToastUtil.showToast(context, "请输入您的姓名!");
                    return;
                }
                if (bean.idcardnum.equals("")) {
                    ToastUtil.showToast(context, "请输入您的身份证号码!");
                    return;
                }
                if (bean.phoneNumber.equals("")) {
                    ToastUtil.showToast(context, "请输入您的手机号!");
                    return;
                }
                if (cph.equals("")) {
                    ToastUtil.showToast(context, "请输入您的车牌号!");
                    return;
                }
                if (StringUtil.removeNull(bean.idcardpic1Path).equals("")) {
                    ToastUtil.showToast(context, "请上传身份证正面照片");
                    return;
                }
                if (StringUtil.removeNull(bean.idcardpic2Path).equals("")) {
                    ToastUtil.showToast(context, "请上传身份证反面照片");
                    return;
                }
                if (StringUtil.removeNull(bean.drivinglicensepicPath).equals("")) {
                    ToastUtil.showToast(context, "请上传行驶证正本照片");
                    return;
                }
                if (StringUtil.removeNull(bean.drivinglicensepic2Path).equals("")) {
                    ToastUtil.showToast(context, "请上传行驶证副本照片");
                    return;
                }

                // The province must be one of the configured ones. checkSjc returns false when the
                // config or its list is missing, so submit is blocked in that case too.
                if (!checkSjc(sjc)) {
                    ToastUtil.showToast(context, StringUtil.removeNull(applyCard.checkMsg));
                    return;
                }
                // checkType is true when the model contains any disable key, and that blocks
                // submission.
                if (checkType(bean.vehiclemodel)) {
                    ToastUtil.showToast(context, StringUtil.removeNull(applyCard.checkMsg));
                    return;
                }
                MyApplication.showDialog(context, "材料提交中...");
                RepositoryService.etcService.activityObuApply(MyApplication.getTokenServer(), bean.applyId,bean.obuId,obuType , bean.username, bean.phoneNumber, bean.idcardnum, bean.idcardpic1Path,bean.idcardpic2Path,bean.cardvehplate, bean.vehiclevin, bean.vehiclemodel , bean.ecardNo , bean.drivinglicensepicPath , bean.drivinglicensepic2Path ,  bean.drivinglicensepic3Path , bean.drivinglicensepic4Path ,  new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        MyApplication.hideDialog();
                        // When checkResultBean fails, the user stays on the form. On success,
                        // result is parsed for the new applyId, which is handed to the view screen
                        // before this one finishes.
                        ResultBean rb = JSON.parseObject(response, ResultBean.class);
                        if (VlifeUtil.checkResultBean(rb)) {
                            ToastUtil.showToast(context, "申请成功！");
                            ObuOrCardActivation obj =  JSON.parseObject(rb.result, ObuOrCardActivation.class);
                            Intent intent = new Intent(context, ApplyOBUActivitionViewActivity.class);
                            intent.putExtra("applyId",obj.applyId);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
            }
        });
    }

    private void selectCarColor() {
        // Switches the theme to the action-sheet style before the sheet is built; selectImage does
        // the same.
        setTheme(R.style.ActionSheetStyleIOS7);
        final ActionSheet menuView = new ActionSheet(context, false);
        menuView.setCancelButtonTitle("取消");// before add items
        // The color choices come from the shared config, not from fixed values.
        menuView.addItems( applyCard.vehicleColors);
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                if (menuView.getItems() != null) {
                    // The chosen item's text becomes the color, which submit places first in the
                    // plate string.
                    String itemName = StringUtil.removeNull(menuView.getItems().get(itemPosition).toString());
                    cpysTv.setText(itemName);
                }
            }
        });

        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }


    private void selectImage() {
        setTheme(R.style.ActionSheetStyleIOS7);
        final ActionSheet menuView = new ActionSheet(context, false);
        menuView.setCancelButtonTitle("取消");// before add items
        menuView.addItems("拍照", "相册选择");
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                if (menuView.getItems() != null) {
                    String itemName = StringUtil.removeNull(menuView.getItems().get(itemPosition).toString());

                    switch (itemName) {
                        case "拍照":
                            // The camera goes through a permission request with code 3; the
                            // capture only starts in permissionSuccess once permission is granted.
                            requestPermission(new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                            break;
                        case "相册选择":
                            Intent intent = new Intent(context, TestPicActivity.class);
                            // The tag is the target name plus the code, e.g.
                            // ApplyOBUActivitionActivity,100 for the sfz1 photo. It comes back in
                            // a VlifeEvent, and onEventMainThread splits it to choose the upload
                            // type.
                            intent.putExtra("fromTarget", targetName+","+target);
                            startActivity(intent);
                            break;
                    }
                }
            }
        });

        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    /**
     * Output file of the current camera capture. permissionSuccess sets it before the camera
     * starts and onActivityResult reads it; each new capture overwrites it.
     */
    String path = "";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled capture is dropped without any upload.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The request code is the target code passed to startActivityForResult, so each case
        // uploads path under that type; any other code does nothing.
        switch (requestCode) {
            //身份证正面
            case sfz1Code:
                uploadImage(path,sfz1Code);
                break;
            //身份证反面
            case sfz2Code:
                uploadImage(path,sfz2Code);
                break;
            //行驶证正本【主页】
            case xsz1Code:
                uploadImage(path,xsz1Code);
                break;
            //行驶证副本
            case xsz2Code:
                uploadImage(path,xsz2Code);
                break;
            //行驶证副本【副页】
            case xsz3Code:
                uploadImage(path,xsz3Code);
                break;
            //车辆照片
            case clzpCode:
                uploadImage(path,clzpCode);
                break;
            default:
                break;
        }
    }

    /**
     * The file goes under the key from convertCodeToStr, so the server learns the photo type from
     * the map key.
     */
    private void uploadImage(String imgPath,final int imgType) {
        Map<String, File> files = new HashMap<String, File>();
        String newPath = Bimp.getCopyOldToNewFile(imgPath, 5);
        final File f = new File(newPath);
        files.put(convertCodeToStr(imgType), f);
        MyApplication.showDialog(context, "图片上传中...");
        // Only the first ImageUpload is used. An empty list or a failed check leaves the bean
        // unchanged, with the dialog already hidden.
        RepositoryService.sysService.uploadFile(files, "ObuActivity", "", "", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    List<ImageUpload> iuList = JSON.parseArray(
                            rb.result, ImageUpload.class);
                    if (iuList != null && iuList.size() > 0) {
                        ImageUpload iu = iuList.get(0);
                        // Attaching the local file lets setData preview the photo from disk with
                        // Picasso.
                        iu.localFile = f;
                        setData(iu,imgType);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                MyApplication.hideDialog();
                ToastUtil.showToast(context, "图片上传失败");
            }
        });
    }

    /**
     * EventBus delivers this on the main thread for every posted VlifeEvent; the tag check skips
     * picks meant for other screens. Only the first picked image is uploaded, and arr[1] must
     * parse as an int code.
     */
    public void onEventMainThread(VlifeEvent event) {
        if (!StringUtil.removeNull(event.fromTarget).equals("")) {
            String[] arr = event.fromTarget.split(",");
            if (arr.length == 2 && arr[0].equals(targetName)) {
                if (event.tImgList != null && event.tImgList.size() > 0) {
                    String filePath = event.tImgList.get(0).imgData;
                    uploadImage(filePath,Integer.parseInt(arr[1]));
                }
            }
        }
    }

    /**
     * Maps a photo code to its upload field name; any other code, areaCode included, yields an
     * empty key.
     */
    private String convertCodeToStr(int imgType) {
        String str = "";
        if (imgType == sfz1Code) {
            str = "IdCardFront";
        }
        if (imgType == sfz2Code) {
            str = "IdCardBack";
        }
        if (imgType == xsz1Code) {
            str = "DrivingLicense";
        }
        if (imgType == xsz2Code) {
            str = "drivinglicensepic2";
        }
        if (imgType == xsz3Code) {
            str = "drivinglicensepic3";
        }
        if (imgType == clzpCode) {
            str = "drivinglicensepic4";
        }
        return str;
    }

    /**
     * Stores the server path for the photo type and previews the local file, falling back to the
     * placeholder if loading throws. The sfz1 photo also fills name and id number, and the xsz1
     * photo fills plate, model and VIN from the recognized data.
     */
    private void setData(ImageUpload imageUpload, int imgType) {
        if (imgType == sfz1Code) {
            nameEt.setText(StringUtil.removeNull(imageUpload.idCardName));
            idcardEt.setText(StringUtil.removeNull(imageUpload.idCardNum));
            bean.idcardpic1Path = StringUtil.removeNull(imageUpload.path);
            try {
                Picasso.with(context).load(imageUpload.localFile).into(sfz1_v_iv);
            } catch (Exception e) {
                Picasso.with(context).load(R.drawable.etc_zxsq_sfz_zm).into(sfz1_v_iv);
            }
        }
        if (imgType == sfz2Code) {
            bean.idcardpic2Path = StringUtil.removeNull(imageUpload.path);
            try {
                Picasso.with(context).load(imageUpload.localFile).into(sfz2_v_iv);
            } catch (Exception e) {
                Picasso.with(context).load(R.drawable.etc_zxsq_sfz_fm).into(sfz2_v_iv);
            }
        }
        if (imgType == xsz1Code) {
            bean.drivinglicensepicPath = StringUtil.removeNull(imageUpload.path);
            try {
                Picasso.with(context).load(imageUpload.localFile).into(xsz1Iv);
            } catch (Exception e) {
                Picasso.with(context).load(R.drawable.license).into(xsz1Iv);
            }

            // Here the recognized plate has no color prefix: char 0 is the province and the rest
            // is the number, so for a 7-character plate cphEt gets chars 1..6. If the config is
            // missing, both fields stay untouched.
            String cvp = StringUtil.removeNull(imageUpload.cardvehplate);
            if (!cvp.equals("") && cvp.length() > 1) {
                String f = cvp.substring(0, 1);
                if (applyCard != null && applyCard.vehicleProvinces != null) {
                    boolean bool = false;
                    for (int i = 0; i < applyCard.vehicleProvinces.size(); i++) {
                        if (f.equals(StringUtil.removeNull(applyCard.vehicleProvinces.get(i)))) {
                            bool = true;
                            break;
                        }
                    }
                    if (!bool) {
                        showNoSupport(StringUtil.removeNull(applyCard.checkMsg));
                    }
                    this.sjcTv.setText(cvp.substring(0, 1));
                    cphEt.setText(cvp.substring(1, cvp.length()));
                }
            }

            String type = StringUtil.removeNull(imageUpload.vehiclemodel);
            // The vDialog check avoids stacking a second warning while the province warning above
            // is still showing.
            if (checkType(type) && (vDialog == null || !vDialog.isShowing())) {
                showNoSupport(StringUtil.removeNull(applyCard.checkMsg));
            }
            // Model and VIN are filled even when the warning is shown.
            cllxEt.setText(StringUtil.removeNull(imageUpload.vehiclemodel));
            sbdmEt.setText(StringUtil.removeNull(imageUpload.vehiclevin));
        }
        if (imgType == xsz2Code) {
            bean.drivinglicensepic2Path = StringUtil.removeNull(imageUpload.path);
            try {
                Picasso.with(context).load(imageUpload.localFile).into(xsz2Iv);
            } catch (Exception e) {
                Picasso.with(context).load(R.drawable.license2).into(xsz2Iv);
            }
        }
        if (imgType == xsz3Code) {
            bean.drivinglicensepic3Path = StringUtil.removeNull(imageUpload.path);
            try {
                Picasso.with(context).load(imageUpload.localFile).into(xsz3Iv);
            } catch (Exception e) {
                Picasso.with(context).load(R.drawable.license2).into(xsz3Iv);
            }
        }
        if (imgType == clzpCode) {
            bean.drivinglicensepic4Path = StringUtil.removeNull(imageUpload.path);
            try {
                Picasso.with(context).load(imageUpload.localFile).into(clzpIv);
            } catch (Exception e) {
                Picasso.with(context).load(R.drawable.onlinecard_carpic).into(clzpIv);
            }
        }
    }

    /**
     * Each call replaces vDialog, which setData checks so that two warnings are not shown at once.
     */
    private void showNoSupport(String msg) {
        vDialog = new VlifeDialog(context, R.style.BaseDialogStyle, StringUtil.removeNull(msg));
        vDialog.show();
        vDialog.setVlifeOnClickListener(new VlifeDialog.VlifeOnClickListener() {
            @Override
            public void onClick() {
                vDialog.cancel();
            }
        });
    }

    /**
     * Requires an exact match against a configured province after removeNull; returns false when
     * applyCard or its list is null.
     */
    private boolean checkSjc(String f) {
        boolean bool = false;
        if (applyCard != null && applyCard.vehicleProvinces != null) {
            for (int i = 0; i < applyCard.vehicleProvinces.size(); i++) {
                if (f.equals(StringUtil.removeNull(applyCard.vehicleProvinces.get(i)))) {
                    return true;
                }
            }
        }
        return bool;
    }

    /**
     * Matches by substring: true as soon as type contains one of the disable keys. A missing
     * config means nothing is disabled.
     */
    private boolean checkType(String type) {
        boolean bool = false;
        if (applyCard != null && applyCard.vehicleTypeDisableKeys != null) {
            for (int i = 0; i < applyCard.vehicleTypeDisableKeys.size(); i++) {
                if (type.indexOf(StringUtil.removeNull(applyCard.vehicleTypeDisableKeys.get(i))) != -1) {
                    return true;
                }
            }
        }
        return bool;
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        switch (requestCode) {
            case 3:
                // Capture needs mounted external storage; without it a toast is shown instead of
                // the camera.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // SelectPicUtil supplies both the capture intent and its output path. Saving
                    // path first lets onActivityResult find the file, and using target as the
                    // request code routes the result.
                    HashMap<String, Object> hm = SelectPicUtil.getCreamHm2(context);
                    path = String.valueOf(hm.get("path"));
                    Intent i = (Intent) hm.get("intent");
                    startActivityForResult(i, target);
                } else {
                    ToastUtil.showToast(context, "没有储存卡");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    public void onResume() {
        super.onResume();
        // Analytics session tracking, paired with the call in onPause.
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
