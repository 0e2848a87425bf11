/*
 * Screen that looks up whether a vehicle plate is blacklisted and, when it is not, moves on to
 * WorkReportActivity. The plate is edited in three parts: a colour character held in cpys and
 * shown through the set* styling methods, a prefix in sjcTv picked from gvList with SjcDialog, and
 * the rest typed into cphEt. Those parts can be pre-filled from the account's first car in
 * initData or from SelectCarActivity in onActivityResult. Submitting joins the parts and calls
 * blackInfo. A blacklisted result fills tableLy with details and a contact that can be dialled
 * once permissionSuccess reports the CALL_PHONE grant.
 */
package com.dranevo.env.faultreport;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.BlackInfo;
import com.dranevo.env.bean.Car;
import com.dranevo.env.utils.A2bigA;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.dranevo.env.widget.SjcDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class BlacklistActivity extends BaseActivity {
    Context context;
    @Bind(R.id.title_text)
    TextView textView;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    /**
     * Colour character that is prefixed to the submitted plate. It starts as the value setBlue
     * writes, and each set* method or onActivityResult replaces it.
     */
    String cpys = "蓝";
    @Bind(R.id.yellowIv)
    ImageView yellowIv;
    @Bind(R.id.blueIv)
    ImageView blueIv;
    @Bind(R.id.blackIv)
    ImageView blackIv;
    @Bind(R.id.whiteIv)
    ImageView whiteIv;
    @Bind(R.id.cphLy)
    LinearLayout cphLy;
    @Bind(R.id.sjcTv)
    TextView sjcTv;
    @Bind(R.id.cphEt)
    EditText cphEt;
    /**
     * Last plate string composed on submit, with the colour character first.
     */
    String cph = "";
    @Bind(R.id.ghclTv)
    TextView ghclTv;
    @Bind(R.id.submitTv)
    TextView submitTv;

    @Bind(R.id.tableLy)
    LinearLayout tableLy;
    @Bind(R.id.stateTv)
    TextView stateTv;
    @Bind(R.id.reasonTv)
    TextView reasonTv;
    @Bind(R.id.lxdhTv)
    TextView lxdhTv;
    @Bind(R.id.timeTv)
    TextView timeTv;
    @Bind(R.id.descTv)
    TextView descTv;
    /**
     * Request code passed when starting SelectCarActivity. onActivityResult handles it in case 0,
     * so the two values must stay equal.
     */
    final int requestCode = 0;
    /**
     * Prefix choices for SjcDialog. The list is empty until getPlateProvinces answers with a
     * successful result, and the dialog receives whatever list is current when sjcTv is tapped.
     */
    List<String> gvList = new ArrayList<String>();
    /**
     * Card number forwarded with the plate to WorkReportActivity. It is set by the car list or by
     * SelectCarActivity and is not cleared when the plate is typed by hand, so it can belong to an
     * earlier car.
     */
    String cardno = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faultreport_black);
        context = this;
        // Views must be bound before the three calls below, because each of them dereferences the
        // @Bind fields.
        ButterKnife.bind(this);
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        textView.setText("黑名单解除");
        // The result table stays hidden until a lookup returns a blacklisted plate.
        tableLy.setVisibility(View.GONE);
    }

    /**
     * Starts two independent requests. Their callbacks can arrive in either order, and possibly
     * after the user has begun editing the plate.
     */
    private void initData() {
        RepositoryService.sysService.getPlateProvinces(new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    // Replaces the list only on a successful result; otherwise the empty initial
                    // list stays.
                    gvList = JSON.parseArray(rb.result, String.class);
                }
            }
        });

        RepositoryService.etcService.getCarListByParam(MyApplication.getAccountId(), "1", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    List<Car> tList = JSON.parseArray(rb.result, Car.class);

                    if (null != tList && tList.size() > 0) {
                        // Only the first car is used. Its plateCode is split into one colour
                        // character, one prefix character and the rest: "蓝X12345" gives ys "蓝",
                        // sjc "X" and val "12345".
                        Car c = tList.get(0);
                        try {
                            String plateCode = StringUtil.removeNull(c.plateCode);
                            // A code shorter than two characters makes substring throw before
                            // cardno is assigned. The catch then runs with cardno unchanged and
                            // the number field cleared for manual entry.
                            String ys = plateCode.substring(0, 1);
                            String sjc = plateCode.substring(1, 2);
                            String val = plateCode.substring((2), (plateCode.length()));
                            cardno = StringUtil.removeNull(c.cardno);
                            // setCpys ignores a first character outside its four cases, which
                            // leaves the current colour and cpys as they were.
                            setCpys(ys);
                            sjcTv.setText(sjc);
                            cphEt.setText(val);
                        } catch (Exception e) {
                            cphEt.setText("");
                            cphEt.setFocusable(true);
                            cphEt.setFocusableInTouchMode(true);
                            cphEt.performClick();
                        }
                    } else {
                        cphEt.setText("");
                        try {
                            // With no car to pre-fill, the keyboard for cphEt is requested 500 ms
                            // later on the Timer's own thread rather than in this callback.
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    InputMethodManager inputManager = (InputMethodManager) cphEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputManager.showSoftInput(cphEt, 0);
                                }
                            }, 500);
                        } catch (IllegalStateException e) {
                            // The timer was cancelled in onDestroy.
                        }

                    }
                }
            }
        });


    }

    /**
     * Field initializers run when the activity is constructed, so the timer exists before onCreate
     * even though it is declared after initData. onDestroy cancels it.
     */
    Timer timer = new Timer();

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sjcTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates a new dialog, built with gvList as it is at that moment. The
                // chosen value is written straight into sjcTv.
                SjcDialog sjcDialog = new SjcDialog(context, R.style.BaseDialogStyle, gvList);
                sjcDialog.show();
                sjcDialog.setVlifeOnClickListener(new SjcDialog.VlifeOnClickListener() {
                    @Override
                    public void getSelectValue(String msg) {
                        sjcTv.setText(msg);
                    }
                });
            }
        });
        yellowIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setYellow();
            }
        });
        blueIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBlue();
            }
        });
        blackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBlack();
            }
        });
        whiteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWhite();
            }
        });
        ghclTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SelectCarActivity.class);
                // The selection comes back to onActivityResult under this request code.
                startActivityForResult(intent, requestCode);
            }
        });


        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty number after removeNull blocks the request and shows a toast instead.
                if (StringUtil.removeNull(cphEt.getText().toString()).equals("")) {
                    ToastUtil.showToast(context, "请输入要查询车辆的车牌号!");
                } else {
                    // Example: cpys "黄", prefix "X" and typed "ab12" give "黄XAB12". Locale.US
                    // keeps the upper-casing independent of the device's language settings.
                    cph = cpys + sjcTv.getText().toString() + cphEt.getText().toString().toUpperCase(Locale.US);
                    // The request and its callback both use this final copy. A later edit, or
                    // another submit that reassigns cph, therefore does not change the plate this
                    // callback forwards.
                    final String checkedCph = cph;
                    RepositoryService.etcService.blackInfo(
                            checkedCph,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    ResultBean rb = JSON.parseObject(response, ResultBean.class);
                                    if (VlifeUtil.checkResultBean(rb)) {
                                        final BlackInfo bi = JSON.parseObject(rb.result, BlackInfo.class);
                                        // A blacklisted plate fills and shows the table. Otherwise
                                        // the user goes on to WorkReportActivity with the checked
                                        // plate, and the table is hidden.
                                        if (bi.black) {
                                            tableLy.setVisibility(View.VISIBLE);
                                            stateTv.setText("黑名单");
                                            reasonTv.setText(StringUtil.removeNull(bi.reason));
                                            lxdhTv.setText(StringUtil.removeNull(bi.clientName) +
                                                    "(" + StringUtil.removeNull(bi.clientPhone) + ")");
                                            // The listener captures this response's bi, so each
                                            // new blacklisted result replaces the number that a
                                            // tap on the contact row dials.
                                            lxdhTv.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // permissionSuccess reads callPhoneNumber after the
                                                    // permission request made here with code 1.
                                                    callPhoneNumber = StringUtil.removeNull(bi.clientPhone);
                                                    requestPermission(new String[]{
                                                            Manifest.permission.CALL_PHONE}, 1);
                                                }
                                            });
                                            timeTv.setText(StringUtil.removeNull(bi.optOn));
                                            descTv.setText(StringUtil.removeNull(bi.desc));
                                        } else {
                                            Intent intent = new Intent(context, WorkReportActivity.class);
                                            // The plate that was checked, so edits made while
                                            // the request was pending are not included.
                                            String plate_code = checkedCph;
                                            intent.putExtra("reportType", 0);
                                            intent.putExtra("plate_code", plate_code);
                                            intent.putExtra("cardno", cardno);
                                            startActivity(intent);
                                            tableLy.setVisibility(View.GONE);
                                        }
                                    } else {
                                        // A failed result shows the server message and hides any
                                        // table left over from an earlier lookup.
                                        ToastUtil.showToast(context, StringUtil.removeNull(rb.message));
                                        tableLy.setVisibility(View.GONE);
                                    }
                                }
                            }
                    );
                }
            }
        });
        // A TransformationMethod changes only how the text is displayed. getText() still returns
        // what was typed, so the number is upper-cased before it is submitted.
        cphEt.setTransformationMethod(new A2bigA());
    }

    /**
     * 选择车辆返回后回填车牌
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch uses the requestCode parameter, which shadows the field of the same name;
        // case 0 matches the value that field holds.
        switch (requestCode) {
            case 0:
                // A null data Intent leaves the plate fields and cardno as they were.
                if (null != data) {
                    String cardvehplate = StringUtil.removeNull(data.getStringExtra("cardvehplate"));
                    cardno = StringUtil.removeNull(data.getStringExtra("cardno"));
                    // This uses the same split as initData, so the returned plate needs at least
                    // two characters. cpys is assigned before setCpys runs, so a first character
                    // outside the four cases is still kept and later prefixed on submit, while the
                    // styling stays unchanged.
                    cpys = cardvehplate.substring(0, 1);
                    setCpys(cpys);
                    sjcTv.setText(cardvehplate.substring(1, 2));
                    cphEt.setText(cardvehplate.substring(2, (cardvehplate.length())));
                }
                break;
        }
    }

    /**
     * Routes a colour character to its styling method. Any other value matches no case and changes
     * nothing.
     */
    private void setCpys(String cpys) {
        switch (cpys) {
            case "黄":
                setYellow();
                break;
            case "蓝":
                setBlue();
                break;
            case "黑":
                setBlack();
                break;
            case "白":
                setWhite();
                break;
        }
    }

    /**
     * Each of the four set* methods follows the same steps. It stores its colour character in
     * cpys, sets the text colour of both the prefix and the number, swaps the plate background,
     * and puts a matching drawable on the right of sjcTv. Yellow and white use dark text, while
     * blue and black use white.
     */
    private void setYellow() {
        cpys = "黄";
        sjcTv.setTextColor(getResources().getColor(R.color.black));
        cphEt.setTextColor(getResources().getColor(R.color.black));
        cphLy.setBackgroundResource(R.drawable.service_over_bg_yellow);
        Drawable drawable = getResources().getDrawable(R.drawable.service_more_bt_black);
        // setCompoundDrawables draws with the drawable's own bounds, which start empty. Setting
        // them to the minimum size is what makes the drawable visible.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        sjcTv.setCompoundDrawables(null, null, drawable, null);
    }

    private void setBlue() {
        cpys = "蓝";
        sjcTv.setTextColor(getResources().getColor(R.color.white));
        cphEt.setTextColor(getResources().getColor(R.color.white));
        cphLy.setBackgroundResource(R.drawable.service_over_bg_blue);
        Drawable drawable = getResources().getDrawable(R.drawable.service_more_bt_white);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        sjcTv.setCompoundDrawables(null, null, drawable, null);
    }

    private void setBlack() {
        cpys = "黑";
        sjcTv.setTextColor(getResources().getColor(R.color.white));
        cphEt.setTextColor(getResources().getColor(R.color.white));
        cphLy.setBackgroundResource(R.drawable.service_over_bg_black);
        Drawable drawable = getResources().getDrawable(R.drawable.service_more_bt_white);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        sjcTv.setCompoundDrawables(null, null, drawable, null);
    }

    private void setWhite() {
        cpys = "白";
        sjcTv.setTextColor(getResources().getColor(R.color.word3_color));
        cphEt.setTextColor(getResources().getColor(R.color.word3_color));
        cphLy.setBackgroundResource(R.drawable.service_over_bg_white);
        Drawable drawable = getResources().getDrawable(R.drawable.service_more_bt_black);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        sjcTv.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        // Code 1 is the CALL_PHONE request made from the contact row.
        switch (requestCode) {
            case 1:
                try {
                    //用intent启动拨打电话
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callPhoneNumber));
                    startActivity(intent);
                } catch (SecurityException e) {
                    // If ACTION_CALL raises a SecurityException, the method ends without placing a
                    // call.
                    return;
                }
                break;
        }
    }

    @Override
    public void onResume() {
        // The page name must match the one passed to onPageEnd in onPause, so that the two calls
        // pair up.
        super.onResume();
        //友盟页面统计
        MobclickAgent.onPageStart("hmdjc_main");
        //友盟session统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page started in onResume under the same name, and pauses the session counted
        // there.
        MobclickAgent.onPageEnd("hmdjc_main");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer drops any pending keyboard task. A getCarListByParam response that
        // arrives afterwards then finds the timer cancelled, and the IllegalStateException thrown
        // by schedule is caught in initData.
        timer.cancel();
        super.onDestroy();
    }

}
