/*
 * Shows one card's loss-report and reissue state and lets the user act on it. onCreate binds the
 * views, loads the user's bound cars and takes the first one into etcCar; setValue then fetches
 * that card's reissue record and uses its reviewState to decide which panels, status image and
 * submit action appear. The submit actions lead to reporCardApply (behind a confirmation dialog),
 * to reissueCardApply, or to a jump to the mall order for payment or freight. etcCar, certifiPath
 * and path are shared between callbacks: etcCar.ecarno goes with both applications, certifiPath is
 * filled by the ID photo upload, and path carries the camera file from permissionSuccess to
 * onActivityResult. EventBus is registered in onCreate and unregistered in onDestroy, so gallery
 * picks arrive through onEventMainThread.
 */
package com.dranevo.env.fillcard;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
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
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.AreaPActivity;
import com.dranevo.env.activity.EtcAgreementActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.activity.SelectEtcCarActivity;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.AppEtcCard;
import com.dranevo.env.bean.EtcCar;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.custom.VlifeDialog;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.TimeCount;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeEvent;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FillCardActivity extends BaseActivity {

    /**
     * Title bar views: back icon, title text and the edit action. edit_tv is shown only for
     * reviewState 2 or 3.
     */
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView textView;
    @Bind(R.id.title_left_tv)
    TextView edit_tv;


    /**
     * cphLy and cphTv are styled by VlifeUtil.setCpys from the first character of the plate
     * whenever a car with a non-empty plate is loaded.
     */
    @Bind(R.id.cphLy)
    LinearLayout cphLy;
    @Bind(R.id.cphTv)
    TextView cphTv;

    @Bind(R.id.ghclTv)
    TextView ghclTv;

    /**
     * The read-only fields from kplx_tv to sjh_tv are filled by setValue from each fetched reissue
     * record. etckh_tv also supplies the card number for the SMS code request.
     */
    @Bind(R.id.kplx_tv)
    TextView kplx_tv;

    @Bind(R.id.etckh_tv)
    TextView etckh_tv;

    @Bind(R.id.yhlx_tv)
    TextView yhlx_tv;

    @Bind(R.id.xm_tv)
    TextView xm_tv;

    @Bind(R.id.zjlx_tv)
    TextView zjlx_tv;

    @Bind(R.id.zjhm_tv)
    TextView zjhm_tv;

    @Bind(R.id.cpys_tv)
    TextView cpys_tv;

    @Bind(R.id.sjh_tv)
    TextView sjh_tv;


    /**
     * Loss-report reason form, visible only when reviewState is 0.
     */
    @Bind(R.id.gsxx_ly)
    LinearLayout gsxx_ly;
    @Bind(R.id.gsyy_et)
    EditText gsyy_et;

    /**
     * Editable mailing form, shown for reviewState 1 and by edit(). szdq_tv is set from the area
     * picker's result rather than typed.
     */
    @Bind(R.id.wlxx_ly)
    LinearLayout wlxx_ly;
    @Bind(R.id.sjr_et)
    EditText sjr_et;
    @Bind(R.id.lxdh_et)
    EditText lxdh_et;
    @Bind(R.id.szdq_tv)
    TextView szdq_tv;

    @Bind(R.id.yjdz_et)
    EditText yjdz_et;

    /**
     * Read-only mailing details, shown for reviewState 2 through 6.
     */
    @Bind(R.id.wlxx_t_ly)
    LinearLayout wlxx_t_ly;

    @Bind(R.id.sjr_tv)
    TextView sjr_tv;

    @Bind(R.id.lxdh_tv)
    TextView lxdh_tv;

    @Bind(R.id.sjdz_tv)
    TextView sjdz_tv;

    /**
     * Holds reviewRemark; its panel sbyy_ly is visible only for reviewState 6.
     */
    @Bind(R.id.sbyy_tv)
    TextView sbyy_tv;

    /**
     * SMS code input, cleared each time setValue or edit runs.
     */
    @Bind(R.id.yzm_et)
    EditText yzm_et;

    @Bind(R.id.getVcodeTv)
    TextView getVcodeTv;

    @Bind(R.id.checkCb)
    CheckBox checkCb;
    @Bind(R.id.xyTv)
    TextView xyTv;
    @Bind(R.id.tip)
    TextView tip;
    @Bind(R.id.submitTv)
    TextView submitTv;

    /**
     * Status image. Each reviewState branch picks its own drawable, and an unpaid record in state
     * 2 or 3 gets another.
     */
    @Bind(R.id.cpzt_iv)
    ImageView cpzt_iv;

    @Bind(R.id.fg_line)
    View fg_line;
    @Bind(R.id.ckwl_tv)
    TextView ckwl_tv;
    @Bind(R.id.yzm_ly)
    LinearLayout yzm_ly;
    @Bind(R.id.xy_ly)
    LinearLayout xy_ly;
    @Bind(R.id.sbyy_ly)
    LinearLayout sbyy_ly;

    /**
     * nocar_ly and msg_ly are toggled as a pair in initData: one is visible and the other gone.
     */
    @Bind(R.id.nocar_ly)
    LinearLayout nocar_ly;

    @Bind(R.id.msg_ly)
    LinearLayout msg_ly;
    /**
     * ID number panel and field, shown only for reviewState 0. uploadImage fills sfz_et from the
     * server's reply to the photo upload, and the user can also type into it.
     */
    @Bind(R.id.sfz_ly)
    LinearLayout sfz_ly;
    @Bind(R.id.sfz_et)
    EditText sfz_et;
    /**
     * Opens the camera or gallery chooser for the ID photo.
     */
    @Bind(R.id.xj_iv)
    ImageView xj_iv;

    SelectPicUtil spu;

    Context context;

    /**
     * Countdown shown on getVcodeTv. It is built in initView for 1 * 60 * 1000 = 60000 ms with
     * 1000 ms ticks, and started on each tap of that view.
     */
    TimeCount time;
    /**
     * Starts as an empty EtcCar so that ecarno can be read before any reply arrives. It is
     * replaced by the first bound car in initData, or by the pick returned under request code 0,
     * and its ecarno is sent by both application calls.
     */
    EtcCar etcCar;

    /**
     * Request codes for startActivityForResult: 0 for car selection, 106 for the area picker and
     * 107 for the confirmation screen. onActivityResult must match car selection as the literal 0,
     * because its parameter of the same name hides this field and is not a constant. TAKE_PICTURE
     * (99) must stay different from all three.
     */
    final int requestCode = 0,areaCode = 106,confirmCode=107;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which finds the fields' views in that
        // content. bind in turn must come before initView, which dereferences those fields.
        setContentView(R.layout.activity_fill_card);
        context = this;
        ButterKnife.bind(this);
        // Registering here lets onEventMainThread receive the gallery selection; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        spu = new SelectPicUtil();
        Bimp.initBimp();
        textView.setText("挂失补卡");
        edit_tv.setText("编辑");
        // Underlines the ckwl_tv label through its Paint rather than through markup.
        ckwl_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ckwl_tv.getPaint().setAntiAlias(true);

        // The agreement text is HTML so that its title part shows underlined in color #6c95ff. The
        // click handler that opens it is attached only once setValue succeeds.
        xyTv.setText(Html.fromHtml("我已阅读并同意<font color='#6c95ff'><u>《安徽省高速公路电子收费安徽交通卡使用协议》</u></font>"));
        time = new TimeCount(1 * 60 * 1000, 1000, getVcodeTv);

        etcCar = new EtcCar();
    }

    private void initData() {
        // Only the first car of the returned list is used. The same 22 is passed as eacrdType when
        // the user picks another car.
        RepositoryService.etcService.listMyBindCars(MyApplication.getTokenServer(), 1,22,1,1, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    List<EtcCar> tList = JSON.parseArray(rb.result, EtcCar.class);
                    // A null or empty list and a failed result end in the same state: nocar_ly
                    // shown and msg_ly hidden.
                    if(tList!=null&&tList.size()>0){
                        etcCar = tList.get(0);
                        // The plate's first character is taken only when the plate is non-empty,
                        // because substring(0, 1) throws on an empty string.
                        if (!StringUtil.removeNull(etcCar.cardvehplate).equals("")) {
                            VlifeUtil.setCpys(etcCar.cardvehplate.substring(0, 1), cphLy, cphTv, getResources());
                        }
                        setValue(etcCar.ecarno);
                        nocar_ly.setVisibility(View.GONE);
                        msg_ly.setVisibility(View.VISIBLE);
                    }else{
                        nocar_ly.setVisibility(View.VISIBLE);
                        msg_ly.setVisibility(View.GONE);
                    }

                }else{
                    nocar_ly.setVisibility(View.VISIBLE);
                    msg_ly.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Attaches the listeners that do not depend on the fetched record; the ones that do are
     * attached in setValue.
     */
    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ghclTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the car picker with eacrdType 22; its choice comes back as JSON under
                // request code 0.
                Intent intent = new Intent(context, SelectEtcCarActivity.class);
                intent.putExtra("eacrdType",22);
                startActivityForResult(intent, requestCode);
            }
        });
        getVcodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // time.start() runs before the request, so the countdown begins even if sending
                // fails. The card number sent is whatever etckh_tv currently shows, as filled by
                // setValue.
                time.start();
                RepositoryService.etcService.sendSmsCodeByCardNo(MyApplication.getTokenServer(), etckh_tv.getText().toString(), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ResultBean rb = JSON.parseObject(response, ResultBean.class);
                        // Success means a non-null reply whose status is empty; any other reply
                        // produces no message.
                        if (rb != null && StringUtil.removeNull(rb.status).equals("")) {
                            ToastUtil.showToast(context, "验证码已发送，请注意查收！");
                        }
                    }
                });
            }
        });
        szdq_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AreaPActivity.class);
                // The result comes back under areaCode, with the chosen name in the areaName
                // extra.
                intent.putExtra("isGetArea",true);
                startActivityForResult(intent,areaCode);
            }
        });

        xj_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });

    }

    /**
     * Fetches the reissue record for the given number and rebuilds the screen from it. Clearing
     * yzm_et first keeps an SMS code typed for the previous card out of the next application.
     * Every branch below sets the shared panels' visibility explicitly, because setValue runs
     * again after a new car is picked or the confirmation screen returns and must overwrite the
     * previous layout. A reviewState that no branch matches leaves the views as they were.
     */
    private void setValue(String ecarno) {
        yzm_et.setText("");
        RepositoryService.etcService.getEtcCardReissueInfo(MyApplication.getTokenServer(), StringUtil.removeNull(ecarno), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    // ecr is final because the click listeners created below capture it. They read
                    // protocolUrl, orderId and the address fields when tapped, not when they are
                    // attached.
                    final EtcCardReissue ecr = JSON.parseObject(rb.result, EtcCardReissue.class);
                    cphTv.setText(StringUtil.removeNull(ecr.cardvehplate));
                    etckh_tv.setText(StringUtil.removeNull(ecr.ecardNo));
                    kplx_tv.setText(StringUtil.removeNull(ecr.ecardTypeName));
                    yhlx_tv.setText(StringUtil.removeNull(ecr.ownerTypeName));
                    xm_tv.setText(StringUtil.removeNull(ecr.eaccountName));
                    zjlx_tv.setText(StringUtil.removeNull(ecr.ecertifiTypeName));
                    zjhm_tv.setText(StringUtil.removeNull(ecr.ecertifiNo));
                    cpys_tv.setText(VlifeUtil.getCpys(ecr.cardvehplate));
                    sjh_tv.setText(StringUtil.removeNull(ecr.ephonenumber));
                    // The listener is replaced on each successful fetch, so the agreement page
                    // always opens the protocolUrl of the record last shown.
                    xyTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent agreementIntent = new Intent(context, EtcAgreementActivity.class);
                            agreementIntent.putExtra("url", ecr.protocolUrl);
                            agreementIntent.putExtra("type", "使用协议");
                            startActivity(agreementIntent);
                        }
                    });
                    // States -2 and -1 share one fully read-only layout with every action hidden;
                    // only the status image differs.
                    if (ecr.reviewState == -2) {//已取消
                        cpzt_iv.setImageResource(R.drawable.lostcard_cancel);
                        gsxx_ly.setVisibility(View.GONE);
                        wlxx_ly.setVisibility(View.GONE);
                        wlxx_t_ly.setVisibility(View.GONE);
                        tip.setVisibility(View.GONE);
                        submitTv.setVisibility(View.GONE);
                        yzm_ly.setVisibility(View.GONE);
                        xy_ly.setVisibility(View.GONE);
                        edit_tv.setVisibility(View.GONE);
                        fg_line.setVisibility(View.GONE);
                        ckwl_tv.setVisibility(View.GONE);
                        sbyy_ly.setVisibility(View.GONE);
                        sfz_ly.setVisibility(View.GONE);

                    } else if (ecr.reviewState == -1) {
                        cpzt_iv.setImageResource(R.drawable.lostcard_bad);
                        gsxx_ly.setVisibility(View.GONE);
                        wlxx_ly.setVisibility(View.GONE);
                        wlxx_t_ly.setVisibility(View.GONE);
                        tip.setVisibility(View.GONE);
                        submitTv.setVisibility(View.GONE);
                        yzm_ly.setVisibility(View.GONE);
                        xy_ly.setVisibility(View.GONE);
                        edit_tv.setVisibility(View.GONE);
                        fg_line.setVisibility(View.GONE);
                        ckwl_tv.setVisibility(View.GONE);
                        sbyy_ly.setVisibility(View.GONE);
                        sfz_ly.setVisibility(View.GONE);

                    } else if (ecr.reviewState == 0) {//正常
                        cpzt_iv.setImageResource(R.drawable.lostcard_normal);
                        // State 0 shows the loss-report form: reason, ID number, SMS code and
                        // agreement.
                        gsxx_ly.setVisibility(View.VISIBLE);
                        wlxx_ly.setVisibility(View.GONE);
                        wlxx_t_ly.setVisibility(View.GONE);
                        ckwl_tv.setVisibility(View.GONE);
                        yzm_ly.setVisibility(View.VISIBLE);
                        xy_ly.setVisibility(View.VISIBLE);
                        fg_line.setVisibility(View.VISIBLE);
                        tip.setVisibility(View.VISIBLE);
                        edit_tv.setVisibility(View.GONE);
                        sfz_ly.setVisibility(View.VISIBLE);
                        submitTv.setVisibility(View.VISIBLE);
                        submitTv.setText("申请挂失");
                        // The tap only opens a confirmation dialog. reporCardApply runs from the
                        // dialog's button, after the dialog has been cancelled.
                        submitTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final VlifeDialog vDialog = new VlifeDialog(context, R.style.BaseDialogStyle, "正式挂失后如需解挂，可到人工网点办理!");
                                vDialog.show();
                                vDialog.setVlifeOnClickListener(new VlifeDialog.VlifeOnClickListener() {
                                    @Override
                                    public void onClick() {
                                        vDialog.cancel();
                                        reporCardApply();
                                    }
                                });
                            }
                        });
                        sbyy_ly.setVisibility(View.GONE);
                    } else if (ecr.reviewState == 1) {

                        // State 1 shows the editable mailing form, and submit goes straight to
                        // reissueCardApply with no dialog.
                        cpzt_iv.setImageResource(R.drawable.lostcard_lost);
                        gsxx_ly.setVisibility(View.GONE);
                        wlxx_ly.setVisibility(View.VISIBLE);
                        wlxx_t_ly.setVisibility(View.GONE);
                        tip.setVisibility(View.GONE);
                        ckwl_tv.setVisibility(View.GONE);
                        yzm_ly.setVisibility(View.VISIBLE);
                        xy_ly.setVisibility(View.VISIBLE);
                        fg_line.setVisibility(View.VISIBLE);
                        edit_tv.setVisibility(View.GONE);
                        submitTv.setVisibility(View.VISIBLE);
                        sfz_ly.setVisibility(View.GONE);
                        submitTv.setText("补卡申请");
                        submitTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reissueCardApply();
                            }
                        });

                        sbyy_ly.setVisibility(View.GONE);

                    } else if (ecr.reviewState == 2 || ecr.reviewState == 3) {

                        // States 2 and 3 show the mailing details read-only, and edit_tv switches
                        // to the editable form through edit(ecr). Submit starts hidden and is
                        // shown again only for an unpaid record.
                        cpzt_iv.setImageResource(R.drawable.lostcard_send);
                        gsxx_ly.setVisibility(View.GONE);
                        wlxx_ly.setVisibility(View.GONE);
                        wlxx_t_ly.setVisibility(View.VISIBLE);
                        tip.setVisibility(View.GONE);
                        submitTv.setVisibility(View.GONE);
                        yzm_ly.setVisibility(View.GONE);
                        xy_ly.setVisibility(View.GONE);
                        sfz_ly.setVisibility(View.GONE);
                        fg_line.setVisibility(View.GONE);
                        sjr_tv.setText(StringUtil.removeNull(ecr.recipients));
                        lxdh_tv.setText(StringUtil.removeNull(ecr.mobile));
                        sjdz_tv.setText(StringUtil.removeNull(ecr.area) + StringUtil.removeNull(ecr.mailingaddress));
                        ckwl_tv.setVisibility(View.GONE);
                        edit_tv.setVisibility(View.VISIBLE);
                        edit_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                edit(ecr);
                            }
                        });
                        if (ecr.payStatus == 0 || ecr.payStatus == 2) {
                            // service fee not yet paid: offer to pay it
                            cpzt_iv.setImageResource(R.drawable.lostcard_unpay);
                            submitTv.setVisibility(View.VISIBLE);
                            // payPrice is divided by 100.0 for display, so a payPrice of 1500 is
                            // shown as 15.0.
                            submitTv.setText("支付服务费：" + ecr.payPrice / 100.0 + "元");
                            submitTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the record's order in the mall module, then closes
                                    // this screen.
                                    HomePageItem hpi = new HomePageItem();
                                    hpi.moduleCd = "Mall";
                                    hpi.refType = "Order";
                                    hpi.refId = StringUtil.removeNull(ecr.orderId);
                                    ModuleManager.homeJump(hpi, context);
                                    finish();
                                }
                            });
                        } else if (ecr.payStatus == 1) {
                            // Any payStatus other than 0, 1 or 2 also leaves submitTv hidden, as
                            // set at the top of this branch.
                            submitTv.setVisibility(View.GONE);
                        }
                        sbyy_ly.setVisibility(View.GONE);

                    } else if (ecr.reviewState == 4 || ecr.reviewState == 5) {
                        // States 4 and 5 show the mailing details read-only, plus the ckwl_tv
                        // link. That link opens the order's freight view in the mall module and,
                        // unlike the payment jump, keeps this screen open.
                        cpzt_iv.setImageResource(R.drawable.lostcard_completed);
                        gsxx_ly.setVisibility(View.GONE);
                        wlxx_ly.setVisibility(View.GONE);
                        wlxx_t_ly.setVisibility(View.VISIBLE);
                        tip.setVisibility(View.GONE);
                        submitTv.setVisibility(View.GONE);
                        yzm_ly.setVisibility(View.GONE);
                        xy_ly.setVisibility(View.GONE);
                        edit_tv.setVisibility(View.GONE);
                        fg_line.setVisibility(View.GONE);
                        sfz_ly.setVisibility(View.GONE);
                        sjr_tv.setText(StringUtil.removeNull(ecr.recipients));
                        lxdh_tv.setText(StringUtil.removeNull(ecr.mobile));
                        sjdz_tv.setText(StringUtil.removeNull(ecr.area) + StringUtil.removeNull(ecr.mailingaddress));
                        ckwl_tv.setVisibility(View.VISIBLE);
                        ckwl_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HomePageItem hpi = new HomePageItem();
                                hpi.moduleCd = "Mall";
                                hpi.refType = "Freight";
                                hpi.refId = StringUtil.removeNull(ecr.orderId);
                                ModuleManager.homeJump(hpi, context);
                            }
                        });
                        sbyy_ly.setVisibility(View.GONE);
                    } else if (ecr.reviewState == 6) {//补卡审核失败
                        // Shows the same read-only details as states 4 and 5, plus sbyy_ly
                        // carrying reviewRemark; no action is offered.
                        cpzt_iv.setImageResource(R.drawable.lostcard_fail);
                        wlxx_t_ly.setVisibility(View.VISIBLE);
                        gsxx_ly.setVisibility(View.GONE);
                        wlxx_ly.setVisibility(View.GONE);
                        tip.setVisibility(View.GONE);
                        submitTv.setVisibility(View.GONE);
                        yzm_ly.setVisibility(View.GONE);
                        xy_ly.setVisibility(View.GONE);
                        edit_tv.setVisibility(View.GONE);
                        fg_line.setVisibility(View.GONE);
                        sfz_ly.setVisibility(View.GONE);
                        sjr_tv.setText(StringUtil.removeNull(ecr.recipients));
                        lxdh_tv.setText(StringUtil.removeNull(ecr.mobile));
                        sjdz_tv.setText(StringUtil.removeNull(ecr.area) + StringUtil.removeNull(ecr.mailingaddress));
                        ckwl_tv.setVisibility(View.GONE);
                        sbyy_ly.setVisibility(View.VISIBLE);
                        sbyy_tv.setText(StringUtil.removeNull(ecr.reviewRemark));
                    }
                }
            }
        });
    }

    /**
     * Switches from the read-only view of state 2 or 3 to the editable mailing form, prefilled
     * from ecr, so the user can resubmit through reissueCardApply. The status image stays
     * lostcard_send. sfz_ly, ckwl_tv and sbyy_ly are left as the calling branch set them, which is
     * hidden.
     */
    private void edit(EtcCardReissue ecr) {
        // Clears the code field so that a code typed earlier is not reused for the edited address.
        yzm_et.setText("");
        sjr_et.setText(StringUtil.removeNull(ecr.recipients));
        lxdh_et.setText(StringUtil.removeNull(ecr.mobile));
        szdq_tv.setText(StringUtil.removeNull(ecr.area));
        yjdz_et.setText(StringUtil.removeNull(ecr.mailingaddress));

        cpzt_iv.setImageResource(R.drawable.lostcard_send);
        gsxx_ly.setVisibility(View.GONE);
        wlxx_ly.setVisibility(View.VISIBLE);
        wlxx_t_ly.setVisibility(View.GONE);
        tip.setVisibility(View.GONE);
        yzm_ly.setVisibility(View.VISIBLE);
        xy_ly.setVisibility(View.VISIBLE);
        fg_line.setVisibility(View.VISIBLE);
        edit_tv.setVisibility(View.GONE);
        submitTv.setVisibility(View.VISIBLE);
        submitTv.setText("补卡申请");
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reissueCardApply();
            }
        });

    }

    /**
     * Checks the reason, SMS code, ID number and agreement in that order, and shows only the first
     * one that is missing. It then sends them with etcCar.ecarno and certifiPath, which is still
     * empty if no photo was uploaded. On success the returned record goes as JSON to
     * FillCardCheckActivity under confirmCode, and onActivityResult reloads the screen from what
     * that screen sends back. On failure the server's message is shown.
     */
    private void reporCardApply() {
        String smsCode = yzm_et.getText().toString();
        String reissueReason = gsyy_et.getText().toString();
        String certifiNo = sfz_et.getText().toString();
        if (StringUtil.removeNull(reissueReason).equals("")) {
            ToastUtil.showToast(context, "请填写挂失原因！");
        } else if (StringUtil.removeNull(smsCode).equals("")) {
            ToastUtil.showToast(context, "请输入验证码！");
        } else if (StringUtil.removeNull(certifiNo).equals("")) {
            ToastUtil.showToast(context, "请填写证件号码！");
        } else if (!checkCb.isChecked()) {
            ToastUtil.showToast(context, "同意协议才可使用本功能！请认真阅读本服务协议内容！");
        } else {
            RepositoryService.etcService.reporCardApply(MyApplication.getTokenServer(), StringUtil.removeNull(etcCar.ecarno), smsCode, reissueReason, certifiNo,certifiPath, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    ResultBean rb = JSON.parseObject(response, ResultBean.class);
                    if (VlifeUtil.checkResultBean(rb)) {
                        final EtcCardReissue ecr = JSON.parseObject(rb.result, EtcCardReissue.class);
                        Intent intent = new Intent(context, FillCardCheckActivity.class);
                        intent.putExtra("json", JSON.toJSONString(ecr));
                        startActivityForResult(intent,confirmCode);
                    } else {
                        ToastUtil.showToast(context, StringUtil.removeNull(rb.message));
                    }
                }
            });
        }
    }

    /**
     * Checks recipient, phone, area, address, SMS code and agreement in that order, and shows only
     * the first missing one. On success the user is taken to the created order and this screen
     * closes.
     */
    private void reissueCardApply() {
        String smsCode = yzm_et.getText().toString();
        String recipients = sjr_et.getText().toString();
        String mobile = lxdh_et.getText().toString();
        String area = szdq_tv.getText().toString();
        String mailingaddress = yjdz_et.getText().toString();

        if (StringUtil.removeNull(recipients).equals("")) {
            ToastUtil.showToast(context, "请填写收件人姓名！");
        } else if (StringUtil.removeNull(mobile).equals("")) {
            ToastUtil.showToast(context, "请填写收件人联系电话！");
        } else if (StringUtil.removeNull(area).equals("")) {
            ToastUtil.showToast(context, "请选择所在地区！");
        } else if (StringUtil.removeNull(mailingaddress).equals("")) {
            ToastUtil.showToast(context, "请填写邮寄地址！");
        } else if (StringUtil.removeNull(smsCode).equals("")) {
            ToastUtil.showToast(context, "请输入验证码！");
        } else if (!checkCb.isChecked()) {
            ToastUtil.showToast(context, "同意协议才可使用本功能！请认真阅读本服务协议内容！");
        } else {
            // area is sent as the display name shown in szdq_tv, which came from the area picker
            // or was prefilled by edit().
            RepositoryService.etcService.reissueCardApply(MyApplication.getTokenServer(), StringUtil.removeNull(etcCar.ecarno), smsCode, recipients, mobile, area, mailingaddress, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    ResultBean rb = JSON.parseObject(response, ResultBean.class);
                    if (VlifeUtil.checkResultBean(rb)) {
                        final EtcCardReissue ecr = JSON.parseObject(rb.result, EtcCardReissue.class);
                        HomePageItem hpi = new HomePageItem();
                        hpi.moduleCd = "Mall";
                        hpi.refType = "Order";
                        hpi.refId = StringUtil.removeNull(ecr.orderId);
                        ModuleManager.homeJump(hpi, context);
                        finish();
                    } else {
                        ToastUtil.showToast(context, StringUtil.removeNull(rb.message));
                    }
                }
            });
        }
    }

    /**
     * Only the camera result checks resultCode; the other cases act whenever data is present. The
     * photo is read from the path field, set in permissionSuccess before the camera started,
     * because the camera result's Intent is not read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PICTURE:
                if (resultCode == RESULT_OK) {
                    uploadImage(path);
                }
                break;
            case 0:
                if (data != null) {
                    String json = StringUtil.removeNull(data.getStringExtra("json"));
                    // The picked car replaces etcCar, so later applications use its ecarno. The
                    // details, however, are reloaded only when its plate is non-empty.
                    etcCar = JSON.parseObject(json, EtcCar.class);
                    if (!StringUtil.removeNull(etcCar.cardvehplate).equals("")) {
                        VlifeUtil.setCpys(etcCar.cardvehplate.substring(0, 1), cphLy, cphTv, getResources());
                        setValue(etcCar.ecarno);

                    }
                }
                break;
            case areaCode:
                if(data!=null){
                    szdq_tv.setText(StringUtil.removeNull(data.getStringExtra("areaName")));
                }
                break;
            case confirmCode:
                if(data!=null){
                    String json = StringUtil.removeNull(data.getStringExtra("json"));
                    // The confirmation result is parsed as a reissue record, and the screen is
                    // rebuilt from it, again only when the plate is non-empty.
                    EtcCardReissue ecr = JSON.parseObject(json, EtcCardReissue.class);
                    if (!StringUtil.removeNull(ecr.cardvehplate).equals("")) {
                        VlifeUtil.setCpys(ecr.cardvehplate.substring(0, 1), cphLy, cphTv, getResources());
                        setValue(ecr.ecardNo);

                    }
                }

                break;
        }
    }

    /**
     * 选择图片
     */
    private void selectImage() {
        setTheme(R.style.ActionSheetStyleIOS7);
        final ActionSheet menuView = new ActionSheet(context, false);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems("拍照", "相册选择");
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {

            @Override
            public void onItemClick(int itemPosition) {
                // Items are matched by their label, so the strings given to addItems and the case
                // labels here must stay identical.
                if (menuView.getItems() != null) {
                    String itemName = StringUtil.removeNull(menuView.getItems().get(itemPosition).toString());
                    switch (itemName) {
                        case "拍照":
                            // Request code 3 is the one permissionSuccess handles to launch the
                            // camera.
                            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                            break;
                        case "相册选择":
                            // Started without a request code: the pick comes back as a VlifeEvent
                            // through EventBus, tagged with this fromTarget.
                            Intent intent = new Intent(context, TestPicActivity.class);
                            intent.putExtra("fromTarget", "FillCardActivity");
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
     * Camera output file, written in permissionSuccess and read when TAKE_PICTURE returns.
     */
    String path = "";
    /**
     * A compile-time constant, as a case label requires; 99 keeps it apart from 0, 106 and 107.
     */
    private final int TAKE_PICTURE = 99;

    /**
     * Uploads a copy of the image under the form key idcardpic1 with the account ID, behind a
     * progress dialog that both the success and the error callback hide. On a good reply, the
     * returned idcardnum goes into sfz_et and idcardpic1Path into certifiPath for reporCardApply.
     * A failed result or a null body changes neither field and shows nothing, while a network
     * error shows a toast.
     */
    private void uploadImage(String imgPath) {
        Map<String, File> files = new HashMap<>();
        String newPath = Bimp.getCopyOldToNewFile(imgPath, 5);
        File f = new File(newPath);
        files.put("idcardpic1", f);
        MyApplication.showDialog(context, "图片上传中...");
        RepositoryService.etcService.applyCardImg(MyApplication.getAccountId(), files, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    AppEtcCard aec = JSON.parseObject(rb.result, AppEtcCard.class);
                    if (aec != null) {
                        sfz_et.setText(StringUtil.removeNull(aec.idcardnum));
                        certifiPath = StringUtil.removeNull(aec.idcardpic1Path);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyApplication.hideDialog();
                ToastUtil.showToast(context, "图片上传失败！");
            }
        });

    }

    /**
     * Empty until an upload succeeds; passed as it is to reporCardApply.
     */
    String certifiPath = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it, EventBus would keep delivering to,
        // and holding on to, the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread. Events from other screens are skipped by checking
     * fromTarget, and only the first image of a pick is uploaded.
     */
    public void onEventMainThread(VlifeEvent event) {
        if (StringUtil.removeNull(event.fromTarget).equals("FillCardActivity") && event.tImgList != null && event.tImgList.size() > 0) {
            uploadImage(event.tImgList.get(0).imgData);
        }
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        switch (requestCode) {
            case 3:
                String state = Environment.getExternalStorageState();  //拿到sdcard是否可用的状态码
                if (state.equals(Environment.MEDIA_MOUNTED))   //如果可用
                {
                    HashMap<String, Object> hm = SelectPicUtil.getCreamHm2(context);
                    //获取拍照后生成的图片路径和与image视图关联的Intent
                    path = String.valueOf(hm.get("path"));
                    Intent intent = (Intent) hm.get("intent");
                    startActivityForResult(intent, TAKE_PICTURE);
                } else {
                    // Without mounted external storage, the camera is not started.
                    ToastUtil.showToast(context, "没有储存卡");
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name passed to onPageStart here must match the one passed to onPageEnd in
        // onPause, so that Umeng pairs the two calls.
        MobclickAgent.onPageStart("挂失补卡");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("挂失补卡");
        MobclickAgent.onPause(this);
    }
}
