/*
 * Screen for starting a vehicle inspection. On start it fetches the user's first bound vehicle. If
 * there is one, it shows the ycl_rl card, fills the form from that vehicle's details and looks up
 * the latest inspection application to show ycfdd_rl or wcfdd_ly. If there is none, it shows the
 * wcl_ly entry form, filled by hand or from a document photo that uploadXsz sends for recognition.
 * Submit leads to inspectValidate, directly for a bound vehicle or after bindVehicle for new
 * input. The methods share state through cardvehplate, path, imageUpload and the
 * is7z/isYy/isCasAccident flags, and gallery picks return through EventBus, which is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.dranevo.env.inspection;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.travel.TravelAgreementWebViewActivity;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.adapter.BtGridAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.ImageUpload;
import com.dranevo.env.bean.Vehicle;
import com.dranevo.env.custom.MyDialog;
import com.dranevo.env.custom.VlifeDialog;
import com.dranevo.env.inspection.bean.Apply;
import com.dranevo.env.inspection.bean.Inspection;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeEvent;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.dranevo.env.volley.service.VlifeService;
import com.dranevo.env.widget.SjcDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class InspectionMianActivity extends BaseActivity {

    /**
     * 返回按钮
     */
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    /**
     * 标题栏
     */
    @Bind(R.id.title_text)
    TextView title_text;

    /**
     * 标题栏
     */
    @Bind(R.id.title_left_tv)
    TextView title_left_tv;

    /**
     * 已存在车辆
     */
    @Bind(R.id.ycl_rl)
    RelativeLayout ycl_rl;
    /**
     * 车牌
     */
    @Bind(R.id.cph_tv)
    TextView cph_tv;
    /**
     * 更换车辆
     */
    @Bind(R.id.ghcl_iv)
    ImageView ghcl_iv;
    /**
     * 添加车辆
     */
    @Bind(R.id.addcl_iv)
    ImageView addcl_iv;

    /**
     * 未添加车辆
     */
    @Bind(R.id.wcl_ly)
    LinearLayout wcl_ly;

    /**
     * 拍照
     */
    @Bind(R.id.select_photo_tv)
    TextView select_photo_tv;

    /**
     * 返回已有车辆
     */
    @Bind(R.id.fqtj_iv)
    ImageView fqtj_iv;

    /**
     * 车牌颜色
     */
    @Bind(R.id.cpys_tv)
    TextView cpys_tv;

    /**
     * 省简称
     */
    @Bind(R.id.sjc_tv)
    TextView sjc_tv;

    /**
     * 车牌
     */
    @Bind(R.id.cph_et)
    EditText cph_et;

    /**
     * 车架号提示
     */
    @Bind(R.id.cjh_tip)
    ImageView cjh_tip;

    /**
     * 车架号
     */
    @Bind(R.id.cjh_et)
    EditText cjh_et;

    /**
     * 注册日期
     */
    @Bind(R.id.zcrq_tv)
    TextView zcrq_tv;

    /**
     * 是否7座以下
     */
    @Bind(R.id.z7_switch_cb)
    CheckBox z7_switch_cb;

    /**
     * 是否是营运车
     */
    @Bind(R.id.yy_switch_cb)
    CheckBox yy_switch_cb;

    /**
     * 是否买过交强险
     */
    @Bind(R.id.bx_switch_cb)
    CheckBox bx_switch_cb;

    /**
     * 是否出过交通事故
     */
    @Bind(R.id.sg_switch_cb)
    CheckBox sg_switch_cb;

    /**
     * 协议
     */
    @Bind(R.id.agreementTv)
    TextView agreementTv;

    /**
     * 确定
     */
    @Bind(R.id.submitTv)
    TextView submitTv;

    /**
     * h5界面
     */
    @Bind(R.id.webview)
    WebView webview;

    /**
     * 未查到订单
     */
    @Bind(R.id.wcfdd_ly)
    LinearLayout wcfdd_ly;

    /**
     * 已查到订单
     */
    @Bind(R.id.ycfdd_rl)
    RelativeLayout ycfdd_rl;

    /**
     * 车检类型
     */
    @Bind(R.id.cfdd_iv)
    ImageView cfdd_iv;

    /**
     * 车检站
     */
    @Bind(R.id.cfdd_cjz_tv)
    TextView cfdd_cjz_tv;

    /**
     * 预约/申请 时间
     */
    @Bind(R.id.cfdd_sj_tv)
    TextView cfdd_sj_tv;

    /**
     * Province abbreviations offered by the SjcDialog picker. initView replaces this empty list
     * with MyApplication.applyCard.vehicleProvinces.
     */
    List<String> gvList = new ArrayList<>();
    BtGridAdapter gvAdapter;
    MyDialog dialog;
    Context context;
    /**
     * Plate string shared between steps. It is overwritten by setData, by the submit handler, by
     * uploadXsz and by upper-casing in inspectValidate. inspectValidate reads it after bindVehicle
     * succeeds.
     */
    String cardvehplate = "";
    /**
     * Camera output file path. permissionSuccess stores it before the camera starts, and
     * onActivityResult reads it for TAKE_PICTURE.
     */
    String path = "";
    /**
     * Checkbox states as 1 or 0, written by inspectValidate. They are sent both as request
     * parameters and as extras to the confirm screen.
     */
    int is7z, isYy, isCasAccident;
    /**
     * First recognition record from uploadXsz. bindVehicle sends a request only when this is
     * non-null.
     */
    ImageUpload imageUpload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. ButterKnife.bind must run before initView and bindListener, because
        // both touch the bound fields. EventBus registration pairs with the unregister in
        // onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        context = this;
        initView();
        initData();
        bindListener();
    }

    /**
     * Sizes ycl_rl and wcl_ly to the pixel width and height of the decoded background drawable, so
     * both panels take the same space when they swap visibility.
     */
    private void initView() {
        title_text.setText("车辆年检");
        title_left_tv.setText("年检记录");
        title_left_tv.setVisibility(View.GONE);
        String str = "<font color='#333333'>已阅读并同意</font><font color='#39cc7e'>《车辆年检业务用户协议书》</font>";
        agreementTv.setText(Html.fromHtml(str));
        // The page is loaded into the embedded WebView but hidden at once. The agreement text is
        // opened in a separate activity from agreementTv instead.
        webview.loadUrl("http://h5.portal.example/portal-h5/h5/view/payProtocol/vehInspectNote");
        webview.setVisibility(View.GONE);
        dialog = new MyDialog(context, R.style.loading_dialog, R.layout.show_car_certificate, true);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weizhang_shouye_bj);
        ViewGroup.LayoutParams para = ycl_rl.getLayoutParams();
        para.width = bitmap.getWidth();
        para.height = bitmap.getHeight();
        ycl_rl.setLayoutParams(para);

        ViewGroup.LayoutParams para1 = wcl_ly.getLayoutParams();
        para1.width = bitmap.getWidth();
        para1.height = bitmap.getHeight();
        wcl_ly.setLayoutParams(para1);

        Bimp.initBimpByMaxNum(1);
        // Replaces the initial empty list with the province list held by MyApplication.applyCard.
        gvList = MyApplication.applyCard.vehicleProvinces;
    }

    /**
     * Asks for the bound vehicle list. A non-empty list loads the first vehicle through setData
     * and shows the existing-vehicle card with fqtj_iv available. An empty list and a failed
     * result check both show the entry form and the no-order panel. The loading dialog is hidden
     * as soon as a response arrives.
     */
    private void initData() {
        MyApplication.showDialog(context);
        RepositoryService.sysService.getVehicleBindList(MyApplication.getTokenServer(), 1, 1, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    List<Vehicle> tl = JSON.parseArray(rb.result, Vehicle.class);
                    if (tl != null && tl.size() > 0) {
                        setData(StringUtil.removeNull(tl.get(0).cardvehplate));
                        ycl_rl.setVisibility(View.VISIBLE);
                        wcl_ly.setVisibility(View.GONE);
                        fqtj_iv.setVisibility(View.VISIBLE);
                    } else {
                        ycl_rl.setVisibility(View.GONE);
                        wcl_ly.setVisibility(View.VISIBLE);
                        fqtj_iv.setVisibility(View.GONE);
                        ycfdd_rl.setVisibility(View.GONE);
                        wcfdd_ly.setVisibility(View.VISIBLE);
                    }
                } else {
                    ycl_rl.setVisibility(View.GONE);
                    wcl_ly.setVisibility(View.VISIBLE);
                    fqtj_iv.setVisibility(View.GONE);
                    ycfdd_rl.setVisibility(View.GONE);
                    wcfdd_ly.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        title_left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, InspectionAppListActivity.class);
                startActivity(intent);
            }
        });

        // Opens the vehicle picker. The chosen Vehicle comes back in onActivityResult under
        // request code vehicleCode.
        ghcl_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SelectVehicleActivity.class);
                startActivityForResult(intent, vehicleCode);
            }
        });

        // Switches to manual entry and resets every form field to fixed defaults. The colour and
        // province texts are preset, the text fields are cleared and two checkboxes are set on and
        // two off. The order panel goes back to its not-found state.
        addcl_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ycl_rl.setVisibility(View.GONE);
                wcl_ly.setVisibility(View.VISIBLE);
                cpys_tv.setText("蓝");
                sjc_tv.setText("皖");
                cph_et.setText("");
                cjh_et.setText("");
                zcrq_tv.setText("");
                z7_switch_cb.setChecked(true);
                yy_switch_cb.setChecked(false);
                bx_switch_cb.setChecked(true);
                sg_switch_cb.setChecked(false);

                wcfdd_ly.setVisibility(View.VISIBLE);
                ycfdd_rl.setVisibility(View.GONE);
            }
        });

        fqtj_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ycl_rl.setVisibility(View.VISIBLE);
                wcl_ly.setVisibility(View.GONE);
                // Goes back to the existing-vehicle card and reloads it. The plate is rebuilt as
                // cph_tv's tag followed by its text, in the same way the submit handler builds it.
                setData(StringUtil.removeNull(cph_tv.getTag() + cph_tv.getText().toString()));
            }
        });

        select_photo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPhoto();
            }
        });

        cpys_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCpys();
            }
        });

        sjc_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the province picker over gvList and writes the picked value into sjc_tv.
                SjcDialog sjcDialog = new SjcDialog(context, R.style.BaseDialogStyle, gvList);
                sjcDialog.show();
                sjcDialog.setVlifeOnClickListener(new SjcDialog.VlifeOnClickListener() {
                    @Override
                    public void getSelectValue(String value) {
                        sjc_tv.setText(value);
                    }
                });
            }
        });

        zcrq_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens at dateAndTime. That is the current date at first and the last
                // picked date after ds has run.
                new DatePickerDialog(context, ds, dateAndTime.get(Calendar.YEAR),
                        dateAndTime.get(Calendar.MONTH),
                        dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        cjh_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
            }
        });

        // Which panel is visible decides the path. With the existing-vehicle card, the plate comes
        // from cph_tv and inspectValidate runs directly. Otherwise the plate is colour text plus
        // province plus typed number. The typed number needs at least 6 characters, so "A1234" is
        // rejected and "A12345" passes. The whole plate must come back unchanged from
        // VlifeUtil.stringFilter. The frame number needs at least 6 characters and the date must
        // be set, and then bindVehicle runs.
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ycl_rl.getVisibility() == View.VISIBLE) {
                    cardvehplate = cph_tv.getTag() + cph_tv.getText().toString();
                    inspectValidate();
                } else {
                    String cpys = StringUtil.removeNull(cpys_tv.getText().toString());
                    String sjc = StringUtil.removeNull(sjc_tv.getText().toString());
                    String cph = StringUtil.removeNull(cph_et.getText().toString());
                    cardvehplate = cpys + sjc + cph;
                    if (StringUtil.removeNull(cph).equals("") || cph.length() < 6) {
                        ToastUtil.showToast(context, "请填写正确的车牌号码");
                    } else {
                        String str = VlifeUtil.stringFilter(cardvehplate);
                        if (!cardvehplate.equals(str)) {
                            ToastUtil.showToast(context, "请填写正确的车牌号码");
                        } else {
                            String cjh = StringUtil.removeNull(cjh_et.getText().toString());
                            if (StringUtil.removeNull(cjh).equals("") || cjh.length() < 6) {
                                ToastUtil.showToast(context, "请填写车架号后6位");
                            } else {
                                String zcrq = StringUtil.removeNull(zcrq_tv.getText().toString());
                                if (StringUtil.removeNull(zcrq).equals("")) {
                                    ToastUtil.showToast(context, "请选择车辆的注册日期");
                                } else {
                                    bindVehicle(cardvehplate, cjh, zcrq);
                                }
                            }
                        }
                    }
                }
            }
        });

        agreementTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_h5 = new Intent(context, TravelAgreementWebViewActivity.class);
                intent_h5.putExtra("title", "车辆年检业务用户协议书");
                intent_h5.putExtra("loadUrl", "http://h5.portal.example/portal-h5/h5/view/payProtocol/vehInspectProtocol");
                context.startActivity(intent_h5);
            }
        });
    }

    /**
     * Shows the latest inspection application for a plate. This checks status "200" directly
     * instead of using VlifeUtil.checkResultBean. A non-empty result shows ycfdd_rl and a blank
     * result shows wcfdd_ly. vehInspectType 0 picks one icon and the booking-time label, 1 picks
     * the other icon and the apply-time label. Any other type leaves the icon and time text as
     * they were. Tapping the panel opens the detail screen with that applyId.
     */
    private void getLastVehInspectApplyDetail(String cph) {
        Map<String, String> param = new HashMap<>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("cardvehplate", StringUtil.removeNull(cph));
        VlifeService.callFunction(param, VlifeService.config.getLastVehInspectApplyDetail, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (rb != null && StringUtil.removeNull(rb.status).equals("200")) {
                    if (!StringUtil.removeNull(rb.result).equals("")) {
                        wcfdd_ly.setVisibility(View.GONE);
                        ycfdd_rl.setVisibility(View.VISIBLE);
                        final Apply cfdd = JSON.parseObject(rb.result, Apply.class);
                        if (cfdd.vehInspectType == 0) {
                            cfdd_iv.setImageResource(R.drawable.chejian_biaoqian_chejian);
                            cfdd_sj_tv.setText("预约时间：" + StringUtil.removeNull(cfdd.bookDate));
                        } else if (cfdd.vehInspectType == 1) {
                            cfdd_iv.setImageResource(R.drawable.chejian_biaoqian_mianjian);
                            cfdd_sj_tv.setText("申请时间：" + StringUtil.removeNull(cfdd.applyTime));
                        }
                        cfdd_cjz_tv.setText("车检站：" + StringUtil.removeNull(cfdd.stationName));
                        ycfdd_rl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, InspectionAppDetailActivity.class);
                                intent.putExtra("applyId", cfdd.applyId);
                                startActivity(intent);
                            }
                        });
                    } else {
                        wcfdd_ly.setVisibility(View.VISIBLE);
                        ycfdd_rl.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.showToast(context, StringUtil.removeNull(rb.message));
                }
            }
        });
    }

    /**
     * Starts two independent requests for one plate: the latest application lookup and the vehicle
     * detail. The responses can arrive in either order. On detail success the displayed plate
     * drops its first character, so "ABC123" shows as "BC123", but only when the plate is longer
     * than one character. The frame number and date are filled, the insurance box is forced on and
     * the accident box off, and the seat and operating boxes follow the server's smallCar and
     * useType.
     */
    private void setData(String cph) {
        getLastVehInspectApplyDetail(cph);
        cardvehplate = cph;
        MyApplication.showDialog(context, "获取车辆信息...");
        RepositoryService.sysService.getVehicleBindDetail(MyApplication.getTokenServer(), cardvehplate, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    Vehicle bean = JSON.parseObject(rb.result, Vehicle.class);
                    if (!StringUtil.removeNull(bean.cardvehplate).equals("") && bean.cardvehplate.length() > 1) {
                        VlifeUtil.setVehicleColor(bean.cardvehplate, cph_tv, context);
                        cph_tv.setText(bean.cardvehplate.substring(1, bean.cardvehplate.length()));
                    }
                    cjh_et.setText(StringUtil.removeNull(bean.vin));
                    zcrq_tv.setText(StringUtil.removeNull(bean.registerDate));
                    bx_switch_cb.setChecked(true);
                    sg_switch_cb.setChecked(false);
                    z7_switch_cb.setChecked(bean.smallCar);
                    yy_switch_cb.setChecked(StringUtil.removeNull(bean.useType).equals("营运"));
                }
            }
        });
    }

    private void selectCpys() {
        // The theme is set before the ActionSheet is built, so the sheet is created under that
        // style.
        setTheme(R.style.ActionSheetStyleIOS7);
        final ActionSheet menuView = new ActionSheet(context, false);
        menuView.setCancelButtonTitle("取消");
        // Colour choices come from MyApplication.applyCard.vehicleColors, and the tapped item's
        // text is copied into cpys_tv.
        menuView.addItems(MyApplication.applyCard.vehicleColors);
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                if (menuView.getItems() != null) {
                    String itemName = StringUtil.removeNull(menuView.getItems().get(itemPosition).toString());
                    cpys_tv.setText(itemName);
                }
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    /**
     * Request codes for the vehicle picker and the camera. They must stay final with constant
     * values and stay distinct, because onActivityResult uses them as switch case labels.
     */
    final int vehicleCode = 19;
    final int TAKE_PICTURE = 20;

    /**
     * Runs the pre-check before confirmation. It upper-cases the shared plate, repeats the plate,
     * frame number and date checks, and stops with a dialog when the insurance box is off. It then
     * turns the checkboxes into 1/0 flags and posts them with the plate. A non-empty vinErrNotify
     * is shown as a dialog. A repeatSubscribe result refreshes the application panel instead of
     * moving on. Anything else opens InspectionConfirmActivity with the result, plate, flags and
     * date.
     */
    private void inspectValidate() {
        cardvehplate = cardvehplate.toUpperCase();
        if (StringUtil.removeNull(cardvehplate).equals("") && cardvehplate.length() < 8) {
            ToastUtil.showToast(context, "请填写正确的车牌号码");
        } else {
            String str = VlifeUtil.stringFilter(cardvehplate);
            if (!cardvehplate.equals(str)) {
                ToastUtil.showToast(context, "请填写正确的车牌号码");
            } else {
                String cjh = StringUtil.removeNull(cjh_et.getText().toString());
                if (StringUtil.removeNull(cjh).equals("") || cjh.length() < 6) {
                    ToastUtil.showToast(context, "请填写车架号后6位");
                } else {
                    String zcrq = StringUtil.removeNull(zcrq_tv.getText().toString());
                    if (StringUtil.removeNull(zcrq).equals("")) {
                        ToastUtil.showToast(context, "请选择车辆的注册日期");
                    } else {
                        if (!bx_switch_cb.isChecked()) {
                            VlifeDialog bxDialog = new VlifeDialog(context, R.style.BaseDialogStyle, "您的车辆保险不在有效期内，请购买交强险后进行车辆年检。", "确定");
                            bxDialog.show();
                        } else {
                            if (z7_switch_cb.isChecked()) {
                                is7z = 1;
                            } else {
                                is7z = 0;
                            }
                            if (yy_switch_cb.isChecked()) {
                                isYy = 1;
                            } else {
                                isYy = 0;
                            }
                            if (sg_switch_cb.isChecked()) {
                                isCasAccident = 1;
                            } else {
                                isCasAccident = 0;
                            }
                            Map<String, String> param = new HashMap<>();
                            param.put("tokenServer", MyApplication.getTokenServer());
                            param.put("cardvehplate", cardvehplate);
                            param.put("vin", cjh);
                            param.put("registerDate", zcrq);
                            param.put("isSmallCar", StringUtil.removeNull(is7z));
                            param.put("isServiceCar", StringUtil.removeNull(isYy));
                            param.put("isCasAccident", StringUtil.removeNull(isCasAccident));
                            StringUtil.iteStrMap(param);
                            MyApplication.showDialog(context);
                            VlifeService.callFunction(param, VlifeService.config.inspectValidate, new Response.Listener<String>() {
                                @Override
                                public void onResponse(String s) {
                                    MyApplication.hideDialog();
                                    ResultBean rb = JSON.parseObject(s, ResultBean.class);
                                    if (VlifeUtil.checkResultBean(rb)) {
                                        Inspection obj = JSON.parseObject(rb.result, Inspection.class);
                                        if (!StringUtil.removeNull(obj.vinErrNotify).equals("")) {
                                            VlifeDialog rDialog = new VlifeDialog(context, R.style.BaseDialogStyle, obj.vinErrNotify, "确定");
                                            rDialog.show();
                                        } else {
                                            if (obj.repeatSubscribe) {//重复预约
                                                getLastVehInspectApplyDetail(cardvehplate);
                                            } else {
                                                Intent intent = new Intent(context, InspectionConfirmActivity.class);
                                                intent.putExtra("Inspection", obj);
                                                intent.putExtra("cph", cardvehplate);
                                                intent.putExtra("is7z", is7z);
                                                intent.putExtra("isYy", isYy);
                                                intent.putExtra("isCasAccident", isCasAccident);
                                                intent.putExtra("zcrq", StringUtil.removeNull(zcrq_tv.getText().toString()));
                                                startActivity(intent);
                                            }
                                        }
                                    } else {
                                        ToastUtil.showToast(context, StringUtil.removeNull(rb.message));
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Camera and gallery take different return paths. The camera option requests camera and
     * storage permission with code 3, which permissionSuccess handles. The gallery option opens
     * TestPicActivity, and its images come back through onEventMainThread rather than
     * onActivityResult.
     */
    private void selectPhoto() {
        setTheme(R.style.ActionSheetStyleIOS7);
        final ActionSheet menuView = new ActionSheet(context, false);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems("拍照", "相册选择");
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                if (menuView.getItems() != null) {
                    String itemName = StringUtil.removeNull(menuView.getItems().get(itemPosition).toString());
                    Intent intent;
                    switch (itemName) {
                        case "拍照":
                            requestPermission(new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                            break;
                        case "相册选择":
                            intent = new Intent(InspectionMianActivity.this.context, TestPicActivity.class);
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

    /**
     * A null intent for vehicleCode, as on cancel, is ignored. The camera photo is uploaded only
     * when the result is RESULT_OK, using the path saved before launch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case vehicleCode:
                if (data != null) {
                    Vehicle vehicle = (Vehicle) data.getSerializableExtra("Vehicle");
                    setData(StringUtil.removeNull(vehicle.cardvehplate));
                }
                break;
            case TAKE_PICTURE:
                if (resultCode == RESULT_OK) {
                    uploadXsz(path);
                }
                break;
        }
    }

    /**
     * Copies the image through Bimp, uploads it as "DrivingLicense" under "BindCar" and fills the
     * entry form from the first returned record. When the recognised plate is longer than two
     * characters, its first character goes to sjc_tv and the rest to cph_et, so "ABC123" gives "A"
     * and "BC123". The seat box turns on when loadNum is 7 or less: 5 checks it and 9 clears it.
     * On a network error the dialog is only hidden.
     */
    private void uploadXsz(String imgPath) {
        Map<String, File> files = new HashMap<>();
        String newPath = Bimp.getCopyOldToNewFile(imgPath, 5);
        File f = new File(newPath);
        files.put("DrivingLicense", f);
        MyApplication.showDialog(context, "图片上传中...");
        RepositoryService.sysService.uploadFile(files, "BindCar", "", "", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    List<ImageUpload> iuList = JSON.parseArray(rb.result, ImageUpload.class);
                    if (iuList != null && iuList.size() > 0) {
                        imageUpload = iuList.get(0);
                        cardvehplate = StringUtil.removeNull(imageUpload.cardvehplate);
                        if (!cardvehplate.equals("") && cardvehplate.length() > 2) {
                            sjc_tv.setText(cardvehplate.substring(0, 1));
                            cph_et.setText(cardvehplate.substring(1, cardvehplate.length()));
                        }
                        cjh_et.setText(StringUtil.removeNull(imageUpload.vehiclevin));
                        zcrq_tv.setText(StringUtil.removeNull(imageUpload.vehicleregisterdate));
                        bx_switch_cb.setChecked(true);
                        sg_switch_cb.setChecked(false);
                        z7_switch_cb.setChecked(imageUpload.loadNum <= 7);
                        yy_switch_cb.setChecked(StringUtil.removeNull(imageUpload.use_character).equals("营运"));
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyApplication.hideDialog();
            }
        });
    }

    /**
     * Binds the vehicle using the typed plate, frame number and date plus the other fields
     * recorded in imageUpload. The plate is passed as both the new and the old plate. When
     * imageUpload is null, no request is made. On success it re-runs inspectValidate, which reads
     * the cardvehplate field set by the submit handler rather than this parameter.
     */
    private void bindVehicle(String cardvehplate, String vin, String registerdate) {
        String oldCardvehplate = cardvehplate;
        if (imageUpload != null) {
            RepositoryService.sysService.bindVehicle(MyApplication.getTokenServer(), cardvehplate, oldCardvehplate, imageUpload.vehicletype,
                    imageUpload.use_character, vin, imageUpload.vehicleenginenum, imageUpload.vehiclemodel, StringUtil.removeNull(imageUpload.loadNum),
                    registerdate, imageUpload.path, "", new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            ResultBean rb = JSON.parseObject(response, ResultBean.class);
                            if (VlifeUtil.checkResultBean(rb)) {
                                inspectValidate();
                            } else {
                                ToastUtil.showToast(context, StringUtil.removeNull(rb.message));
                            }
                        }
                    });
        }
    }

    /**
     * Request code 3 is the camera request from selectPhoto. SelectPicUtil.getCreamHm2 returns the
     * target path and the camera intent. The path must be stored before launch, because
     * onActivityResult reads it back.
     */
    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        switch (requestCode) {
            case 3:
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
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
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed activity receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread by its method-name convention. It acts only when
     * the event's isHasMaxNumImg flag is set and the list is non-empty, and then it uploads the
     * first image.
     */
    public void onEventMainThread(VlifeEvent event) {
        if (event.isHasMaxNumImg && event.tImgList != null && event.tImgList.size() > 0) {
            uploadXsz(event.tImgList.get(0).imgData);
        }
    }

    // 获得当前年月日时分秒星期
    Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);

    /**
     * Format used by ds for the registration date text sent to the server.
     */
    String pattern = "yyyy-MM-dd";
    /**
     * Saves the picked date into dateAndTime, so the next picker opens there, then writes it to
     * zcrq_tv. monthOfYear is zero-based like Calendar.MONTH, so it is stored without adjustment.
     */
    DatePickerDialog.OnDateSetListener ds = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            dateAndTime.set(Calendar.YEAR, year);
            dateAndTime.set(Calendar.MONTH, monthOfYear);
            dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String setDate =
                    DateUtil.formatDate(dateAndTime.getTime(), pattern);
            zcrq_tv.setText(setDate);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with MobclickAgent.onPause in onPause to mark the analytics session for this
        // screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
