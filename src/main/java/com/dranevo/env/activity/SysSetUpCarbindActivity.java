/*
 * Shows a vehicle form that adds a vehicle, or edits one when the "isUpdate" extra is true, with
 * the plate given in the "cardvehplate" extra, and submits it through
 * RepositoryService.sysService.bindVehicle. On create it binds views, loads the four pick-lists
 * from getVehicleConfig and wires the click handlers; in edit mode it also fills the form from
 * getVehicleBindDetail. An image for xsz_iv, taken by camera or picked from the gallery, goes to
 * uploadXsz, whose response stores the server path sent on submit and fills the form. The camera
 * route runs through permissionSuccess, the path field and onActivityResult, while images from
 * elsewhere arrive on onEventMainThread. After a successful submit the activity either toasts and
 * finishes or, when "isNeedBack" is set, reloads the vehicle, posts it and returns it as the
 * result.
 */
package com.dranevo.env.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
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
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.ImageUpload;
import com.dranevo.env.bean.Vehicle;
import com.dranevo.env.bean.VehicleConfig;
import com.dranevo.env.custom.MyDialog;
import com.dranevo.env.utils.DateUtil;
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The bound view fields are package-private because SysSetUpCarbindActivity$$ViewBinder writes
 * them directly. The plain fields below are shared state between the async callbacks and
 * bindVehicle.
 */
public class SysSetUpCarbindActivity extends BaseActivity {
    @Bind(R.id.title_text)
    TextView titleTv;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;//返回按钮
    @Bind(R.id.xsz_iv)
    ImageView xsz_iv;// 行驶证
    @Bind(R.id.tip1)
    ImageView tip1;//提示
    @Bind(R.id.tip2)
    ImageView tip2;//提示
    @Bind(R.id.syxz_tv)
    TextView syxz_tv;//使用性质
    @Bind(R.id.ppxh_et)
    EditText ppxh_et;//品牌型号
    @Bind(R.id.cpys_textview)
    TextView cpys_textview;//车牌颜色
    @Bind(R.id.cph_area_tv)
    TextView cph_area_tv;//车牌省份简称
    @Bind(R.id.cph_edittext)
    EditText cph_edittext;//车牌号
    @Bind(R.id.cjh_edittext)
    EditText cjh_edittext;//车架号
    @Bind(R.id.fdjh_edittext)
    EditText fdjh_edittext;//发动机号
    @Bind(R.id.cllx_tv)
    TextView cllx_tv;//车辆类型
    @Bind(R.id.zcrq_tv)
    TextView zcrq_tv;//注册日期
    @Bind(R.id.hzrs_et)
    EditText hzrs_et;//核载人数
    @Bind(R.id.carbind_button)
    Button carbind_button;//提交按钮
    @Bind(R.id.sys_setup_carbind_r1)
    LinearLayout sys_setup_carbind_r1;


    Context context;
    MyDialog dialog;//弹出提示说明的dialog
    /**
     * Read once from the "isNeedBack" extra. It picks the success path in bindVehicle: return the
     * reloaded Vehicle as the activity result, or just toast and finish.
     */
    boolean isNeedBack = false;//是否需要返回上一个界面
    String cph = "";//车牌号
    String cjh = "";//车架号
    String fdjh = "";//发动机号
    String cph_area = "皖";//车牌省份简称
    String ppxh = "";//品牌型号
    /**
     * Stays "" when adding. In edit mode it takes the plate the form was loaded from and is sent
     * to bindVehicle next to the new plate.
     */
    String oldCardvehplate = "";
    String vehicleFacePath = "";//行驶证正面上传成功后的地址,调用绑定车时传
    String vehicleBackPath = "";//行驶证反面地址,调用绑定车时传
    String clxh = "";
    List<String> gvList = new ArrayList<String>();//车牌地区简称
    /**
     * Set only in edit mode, from the intent. bindVehicle builds its own local of the same name,
     * so this field is not what gets submitted.
     */
    String cardvehplate = "";//车牌号
    /**
     * Replaced by the parsed detail response in edit mode and used only to fill the form.
     */
    Vehicle car = new Vehicle();//车辆对象
    boolean isUpdate = false;

    List<String> cpysList = new ArrayList<String>();//车牌颜色
    List<String> cllxList = new ArrayList<String>();//车辆类型
    List<String> yyList = new ArrayList<String>();//使用性质
    /**
     * The plate as composed in bindVehicle, before uppercasing. The isNeedBack path uses it to
     * fetch the saved vehicle again.
     */
    String back_cph = "";
    /**
     * Written in permissionSuccess just before the camera starts and read in onActivityResult, so
     * the photo location survives between the two calls.
     */
    String path = "";
    /**
     * Request code shared by startActivityForResult in permissionSuccess and the switch in
     * onActivityResult.
     */
    final int TAKE_PICTURE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syssetup_carbind);
        context = this;
        // Must follow setContentView, because the binder searches the activity's content for
        // required ids and throws if they are not there yet.
        ButterKnife.bind(this);
        // 注册eventbus
        EventBus.getDefault().register(this);
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        isNeedBack = getIntent().getBooleanExtra("isNeedBack", false);
        // initView runs before bindListener because the tip listeners show the dialog it creates.
        // initData only starts a request, so its lists fill in later and stay empty until then.
        initView();
        initData();
        bindListener();
        if (isUpdate) {//编辑,修改
            cardvehplate = StringUtil.removeNull(getIntent().getStringExtra("cardvehplate"));
            titleTv.setText("编辑车辆");
            MyApplication.showDialog(context);
            // The loading dialog is hidden as soon as any response arrives. The form is filled
            // only when checkResultBean accepts it.
            RepositoryService.sysService.getVehicleBindDetail(MyApplication.getTokenServer(), cardvehplate, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    MyApplication.hideDialog();
                    ResultBean rb = JSON.parseObject(response, ResultBean.class);
                    if (VlifeUtil.checkResultBean(rb)) {
                        car = JSON.parseObject(rb.result, Vehicle.class);
                        // Recorded only after a successful load, so the submit can tell the server
                        // which plate is being replaced.
                        oldCardvehplate = cardvehplate;
                        // The stored plate is split the way bindVehicle joins it. For 9
                        // characters, index 0 goes to the colour view, index 1 to the area and the
                        // remaining seven to cph_edittext. A plate of 2 or fewer characters leaves
                        // the whole form empty, including the fields taken from car.
                        if (cardvehplate.length() > 2) {
                            String pColor = cardvehplate.substring(0, 1);
                            String pCode = cardvehplate.substring(2, cardvehplate.length());
                            cph_area = cardvehplate.substring(1, 2);
                            cpys_textview.setText(pColor);
                            cph_area_tv.setText(cph_area);
                            cph_edittext.setText(pCode);
                              /*车辆对象car*/
                            cjh_edittext.setText(StringUtil.removeNull(car.vin));
                            fdjh_edittext.setText(StringUtil.removeNull(car.engine));
                            ppxh_et.setText(StringUtil.removeNull(car.brand));
                            cllx_tv.setText(StringUtil.removeNull(car.type));
                            syxz_tv.setText(StringUtil.removeNull(car.useType));
                            ppxh_et.setText(StringUtil.removeNull(car.modelBrand));
                            // A load count of 0 is shown as empty text rather than "0".
                            if (car.loadNum == 0) {
                                hzrs_et.setText("");
                            } else {
                                hzrs_et.setText(StringUtil.removeNull(car.loadNum));
                            }

                            zcrq_tv.setText(StringUtil.removeNull(car.registerDate));
                            // vehicleFacePath is assigned first, so it keeps the stored URL even
                            // if Picasso throws. The catch shows a placeholder drawable and leaves
                            // the xsz_iv_word view visible.
                            try {
                                vehicleFacePath = StringUtil.removeNull(car.vehicleFaceUrl);
                                Picasso.with(context).load(StringUtil.removeNull(car.vehicleFaceUrl)).into(xsz_iv);
                                findViewById(R.id.xsz_iv_word).setVisibility(View.GONE);
                            } catch (Exception e) {
                                Picasso.with(context).load(R.drawable.mycar_pic_btn).into(xsz_iv);
                            }
                        }
                    }
                }
            });

        } else {//添加车
            titleTv.setText("添加车辆");
        }
    }

    private void initView() {
        // One dialog instance is created here and reused by both tip1 and tip2.
        dialog = new MyDialog(this, R.style.loading_dialog,
                R.layout.show_car_certificate, true);
        // The image is sized to the first value from DensityUtil.getDimension minus 32, at a 5:3
        // ratio. For 1080 this gives w = 1048 and a height of 1048 * 3 / 5 = 628 after integer
        // division.
        int w = DensityUtil.getDimension(context)[0] - 32;
        ViewGroup.LayoutParams para = xsz_iv.getLayoutParams();
        para.width = w;
        para.height = w * 3 / 5;
        xsz_iv.setLayoutParams(para);
        // Called with 1, matching onEventMainThread, which uploads only the first image of a list.
        Bimp.initBimpByMaxNum(1);
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cllx_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCllx();
            }
        });
        syxz_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectYY();
            }
        });
        cpys_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCpys();
            }
        });
        tip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
        tip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
        cph_area_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // gvList is read when the area view is tapped, so the dialog shows whatever
                // province list initData has loaded by then. Before the response it is empty.
                SjcDialog sjcDialog = new SjcDialog(context, R.style.BaseDialogStyle, gvList);
                sjcDialog.show();
                sjcDialog.setVlifeOnClickListener(new SjcDialog.VlifeOnClickListener() {
                    @Override
                    public void getSelectValue(String value) {
                        cph_area_tv.setText(value);
                    }
                });
            }
        });
        xsz_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The theme is applied before the ActionSheet is constructed, so the sheet is
                // built under that style. The three select methods below repeat this order.
                setTheme(R.style.ActionSheetStyleIOS7);
                final ActionSheet menuView = new ActionSheet(context, false);
                menuView.setCancelButtonTitle("取消");
                menuView.addItems("拍照", "相册选择");
                menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
                    public void onItemClick(int itemPosition) {
                        if (menuView.getItems() != null) {
                            // The choice is matched by its label text, so the labels passed to
                            // addItems and the case strings must stay identical.
                            String itemName = StringUtil.removeNull(menuView.getItems().get(itemPosition).toString());
                            switch (itemName) {
                                case "拍照":
                                    // Request code 3 is the value permissionSuccess switches on to
                                    // open the camera.
                                    requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                                    break;
                                case "相册选择":
                                    // The gallery route uses startActivity rather than
                                    // startActivityForResult, so onActivityResult never sees it.
                                    // In this class the only other way into uploadXsz is
                                    // onEventMainThread.
                                    Intent intent = new Intent(context, TestPicActivity.class);
                                    intent.putExtra("isHasMaxNumImg", true);
                                    startActivity(intent);
                                    break;
                            }
                        }
                    }
                });
                menuView.setCancelableOnTouchMenuOutside(true);
                menuView.showMenu();
            }
        });
        carbind_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindVehicle();//提交车辆
            }
        });
        zcrq_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at dateAndTime, which starts at today and then keeps the last
                // picked date.
                new DatePickerDialog(context, ds,
                        dateAndTime.get(Calendar.YEAR),
                        dateAndTime.get(Calendar.MONTH),
                        dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    /**
     * Shared between the picker's initial values and the ds listener, which writes each choice
     * back into it.
     */
    Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);
    String pattern = "yyyy-MM-dd";
    /**
     * DatePicker months and Calendar.MONTH are both zero-based, so monthOfYear is stored
     * unchanged. For example, picking March gives 2, and the text shows 03 through the yyyy-MM-dd
     * pattern.
     */
    DatePickerDialog.OnDateSetListener ds = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            dateAndTime.set(Calendar.YEAR, year);
            dateAndTime.set(Calendar.MONTH, monthOfYear);
            dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String setDate = DateUtil.formatDate(dateAndTime.getTime(), pattern);
            zcrq_tv.setText(setDate);
        }
    };

    /**
     * Each list replaces its default only when the server sends it. The field is reassigned rather
     * than filled, so sheets and dialogs opened after the response see the new list. No error
     * listener is given, so on failure the lists stay empty.
     */
    private void initData() {
        RepositoryService.sysService.getVehicleConfig(new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    VehicleConfig config = JSON.parseObject(rb.result, VehicleConfig.class);

                    if (config.vehicleColors != null) {
                        cpysList = config.vehicleColors;
                    }
                    if (config.vehicleType != null) {
                        cllxList = config.vehicleType;
                        // Only in add mode is the first vehicle type preselected. In edit mode
                        // that would overwrite the type filled from the detail response, and the
                        // two requests can finish in either order.
                        if (!isUpdate) {
                            if (cllxList != null && cllxList.size() > 0) {
                                cllx_tv.setText(StringUtil.removeNull(cllxList.get(0)));
                            }
                        }

                    }
                    if (config.vehicleUseType != null) {
                        yyList = config.vehicleUseType;
                    }
                    if (config.vehicleProvinces != null) {
                        gvList = config.vehicleProvinces;
                    }

                }
            }
        });
    }

    /**
     * Builds the sheet from cpysList as it is at tap time. The chosen label is copied into
     * cpys_textview, which bindVehicle later uses as the first part of the plate.
     */
    private void selectCpys() {
        setTheme(R.style.ActionSheetStyleIOS7);
        final ActionSheet menuView = new ActionSheet(context, false);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems(cpysList);
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            public void onItemClick(int itemPosition) {
                if (menuView.getItems() != null) {
                    String itemName = StringUtil.removeNull(menuView.getItems().get(itemPosition).toString());
                    cpys_textview.setText(itemName);
                }
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    /**
     * Same pattern as selectCpys, using cllxList and writing to cllx_tv.
     */
    private void selectCllx() {
        setTheme(R.style.ActionSheetStyleIOS7);
        final ActionSheet menuView = new ActionSheet(context, false);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems(cllxList);
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            public void onItemClick(int itemPosition) {
                if (menuView.getItems() != null) {
                    String itemName = StringUtil.removeNull(menuView.getItems().get(itemPosition).toString());
                    cllx_tv.setText(itemName);
                }
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    /**
     * Same pattern as selectCpys, using yyList and writing to syxz_tv.
     */
    private void selectYY() {
        setTheme(R.style.ActionSheetStyleIOS7);
        final ActionSheet menuView = new ActionSheet(context, false);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems(yyList);
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            public void onItemClick(int itemPosition) {
                if (menuView.getItems() != null) {
                    String itemName = StringUtil.removeNull(menuView.getItems().get(itemPosition).toString());
                    syxz_tv.setText(itemName);
                }
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    /**
     * 绑定车辆
     */
    private void bindVehicle() {
        // All values are read from the views at submit time, so form text changed by uploadXsz or
        // the edit load is what gets sent.
        String cpys = StringUtil.removeNull(cpys_textview.getText().toString());
        String sjc = StringUtil.removeNull(cph_area_tv.getText().toString());
        String cardvehplate = StringUtil.removeNull(cph_edittext.getText().toString());
        // With a one-character colour, the area character and a six-character code, the joined
        // string is 8 characters long. A seven-character code makes it 9.
        cardvehplate = cpys + sjc + cardvehplate;
        back_cph = cardvehplate;
        String type = StringUtil.removeNull(cllx_tv.getText().toString());
        String useType = StringUtil.removeNull(syxz_tv.getText().toString());
        String vin = StringUtil.removeNull(cjh_edittext.getText().toString());
        String engine = StringUtil.removeNull(fdjh_edittext.getText().toString());
        String modelBrand = StringUtil.removeNull(ppxh_et.getText().toString());
        String loadNum = StringUtil.removeNull(hzrs_et.getText().toString());
        String registerDate = StringUtil.removeNull(zcrq_tv.getText().toString());


        // Length is checked first, so a form with a missing colour or area usually fails here
        // before the filter check.
        if (!(cardvehplate.length() >= 8 && cardvehplate.length() <= 9)) {
            ToastUtil.showToast(context, "请输入完整的车牌信息!");
            return;
        }
        //过滤后与原车牌不一致则视为不合法
        String str = VlifeUtil.stringFilter(cardvehplate);
        // A plate that VlifeUtil.stringFilter changes in any way is rejected as a whole rather
        // than corrected.
        if (!cardvehplate.equals(str)) {
            ToastUtil.showToast(context, "请输入正确的车牌号!");
            return;
        }

        // Only the VIN length is checked. The engine number, brand, load count and date may be
        // empty.
        if (vin.length() < 6) {
            ToastUtil.showToast(context, "请输入车架号后6位!");
            return;
        }
        // Uppercasing happens after validation, so the filter check sees the text as typed, while
        // the server receives the uppercased plate.
        cardvehplate = cardvehplate.toUpperCase();
        MyApplication.showDialog(context, "信息提交中...");
        // vehicleFacePath is "" unless uploadXsz or the edit load has set it. vehicleBackPath is
        // never assigned in this class, so it is always sent as "".
        RepositoryService.sysService.bindVehicle(MyApplication.getTokenServer(), cardvehplate, oldCardvehplate, type, useType,
                vin, engine, modelBrand, loadNum, registerDate, vehicleFacePath, vehicleBackPath, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        MyApplication.hideDialog();
                        ResultBean rb = JSON.parseObject(response, ResultBean.class);
                        if (VlifeUtil.checkResultBean(rb)) {
                            // The vehicle is fetched again by back_cph and then delivered two
                            // ways: posted as a VlifeEvent with isAddVBackUpdate set, and set as
                            // the "Vehicle" extra with RESULT_OK. finish runs only if that second
                            // response passes checkResultBean. Otherwise the activity stays open.
                            if (isNeedBack) {
                                RepositoryService.sysService.getVehicleBindDetail(MyApplication.getTokenServer(), back_cph, new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String s) {
                                        ResultBean rb = JSON.parseObject(s, ResultBean.class);
                                        if (VlifeUtil.checkResultBean(rb)) {
                                            Vehicle v = JSON.parseObject(rb.result, Vehicle.class);
                                            VlifeEvent event = new VlifeEvent();
                                            event.isAddVBackUpdate = true;
                                            event.isAddVBackUpdate_vehicle = v;
                                            EventBus.getDefault().post(event);
                                            Intent intent = new Intent();
                                            intent.putExtra("Vehicle", v);
                                            setResult(Activity.RESULT_OK, intent);
                                            finish();
                                        }
                                    }
                                });
                            } else {
                                ToastUtil.showToast(context, "提交成功！");
                                finish();
                            }
                        } else {
                            // On a rejected submit the server's message is shown and the form
                            // stays as entered, so the user can correct it and resubmit.
                            ToastUtil.showToast(context, StringUtil.removeNull(rb.message));
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate. Without it EventBus would keep this activity and
        // keep delivering events to it after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each VlifeEvent while the activity is registered,
     * including the one bindVehicle posts. Only events with isHasMaxNumImg set and a non-empty
     * tImgList start an upload, and only the first image's imgData is used.
     */
    public void onEventMainThread(VlifeEvent event) {
        if (event.isHasMaxNumImg && (event.tImgList != null) && (event.tImgList.size() > 0)) {
            uploadXsz(event.tImgList.get(0).imgData);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The stored path is uploaded only when the camera returns a photo.
            case TAKE_PICTURE:
                if (resultCode == Activity.RESULT_OK) {
                    uploadXsz(path);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shared by the camera and event routes. On success it overwrites vehicleFacePath and most
     * form fields from the first ImageUpload, and the local file f is shown in xsz_iv rather than
     * the server copy.
     */
    private void uploadXsz(String imgPath) {
        Map<String, File> files = new HashMap<>();
        // The image is copied to the new path from Bimp.getCopyOldToNewFile (called with 5), and
        // that copy is the file uploaded and later shown.
        String newPath = Bimp.getCopyOldToNewFile(imgPath, 5);
        final File f = new File(newPath);
        files.put("DrivingLicense", f);
        MyApplication.showDialog(context, "图片上传中...");
        // The file goes under the "DrivingLicense" key with "BindCar" as the second argument. Both
        // listeners hide the loading dialog.
        RepositoryService.sysService.uploadFile(files, "BindCar", "", "", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    List<ImageUpload> iuList = JSON.parseArray(rb.result, ImageUpload.class);
                    if (iuList != null && iuList.size() > 0) {
                        final ImageUpload iu = iuList.get(0);
                        iu.localFile = f;
                        // This server path is what bindVehicle later sends as vehicleFacePath.
                        vehicleFacePath = StringUtil.removeNull(iu.path);
                        String cph = StringUtil.removeNull(iu.cardvehplate);
                        // Unlike the edit load, this plate is split with no colour prefix. For 7
                        // characters, the first goes to cph_area_tv and the other 6 to
                        // cph_edittext, while cpys_textview keeps the user's choice. A plate of 2
                        // or fewer characters leaves both views untouched.
                        if (!cph.equals("") && cph.length() > 2) {
                            String sjc = cph.substring(0, 1);
                            cph_area_tv.setText(sjc);
                            cph_edittext.setText(cph.substring(1, cph.length()));
                        }
                        cllx_tv.setText(StringUtil.removeNull(iu.vehicletype));
                        fdjh_edittext.setText(StringUtil.removeNull(iu.vehicleenginenum));
                        cjh_edittext.setText(StringUtil.removeNull(iu.vehiclevin));
                        ppxh_et.setText(StringUtil.removeNull(iu.vehiclemodel));
                        zcrq_tv.setText(StringUtil.removeNull(iu.vehicleregisterdate));

                        try {
                            // Shows the local copy f. If Picasso throws, the catch falls back to a
                            // drawable and xsz_iv_word stays visible.
                            Picasso.with(context).load(iu.localFile).into(xsz_iv);
                            findViewById(R.id.xsz_iv_word).setVisibility(View.GONE);
                        } catch (Exception e) {
                            Picasso.with(context).load(R.drawable.license).into(xsz_iv);
                        }
                        // An empty use value keeps the current syxz_tv text instead of blanking
                        // it. The other fields above are overwritten even when empty.
                        if (!StringUtil.removeNull(iu.use_character).equals("")) {
                            syxz_tv.setText(StringUtil.removeNull(iu.use_character));
                        }
                        // As in the edit load, 0 is shown as empty text.
                        if (iu.loadNum == 0) {
                            hzrs_et.setText("");
                        } else {
                            hzrs_et.setText(iu.loadNum + "");
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the form and vehicleFacePath keep their previous values.
                MyApplication.hideDialog();
                ToastUtil.showToast(context, "图片上传失败");
            }
        });
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        switch (requestCode) {
            case 3:
                // SelectPicUtil.getCreamHm2 returns a map holding an "intent" and a "path". The
                // path is saved before the intent starts because onActivityResult reads it when
                // TAKE_PICTURE returns. Without mounted external storage no camera is started.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    HashMap<String, Object> hm = SelectPicUtil.getCreamHm2(context);
                    path = String.valueOf(hm.get("path"));
                    Intent i = (Intent) hm.get("intent");
                    startActivityForResult(i, TAKE_PICTURE);
                } else {
                    ToastUtil.showToast(context, "没有储存卡");
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Umeng onResume and onPause calls are paired around each visible period of this
        // activity.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
