/*
 * Screen that either changes the ETC card's small-payment password or closes small payment,
 * depending on the "operation" intent extra. onCreate reads the card number, plate, phone and
 * agreement url from the intent and wires the click listeners. onClick then sends the submit
 * button to open() or close(). Both methods send the user's SMS code to the server through
 * RepositoryService. On status "200" they post a VlifeEvent with isXezfState set and finish. The
 * countdown in time is started by sendMessageCode and cancelled in onDestroy.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.TimeCount;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeEvent;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import de.greenrobot.event.EventBus;

/**
 * ETC小额支付密码修改
 *
 */
public class EtcXezfPwdActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView textView;

    @Bind(R.id.sjhTv)
    TextView sjhTv;
    @Bind(R.id.newPwdEt)
    EditText newPwdEt;
    @Bind(R.id.eyeCb)
    CheckBox eyeCb;
    @Bind(R.id.getVcodeTv)
    TextView getVcodeTv;
    @Bind(R.id.vCodeEt)
    EditText vCodeEt;
    @Bind(R.id.ktxyTv)
    TextView ktxyTv;
    @Bind(R.id.submitTv)
    TextView submitTv;

    @Bind(R.id.pwd_ly)
    LinearLayout pwd_ly;
    @Bind(R.id.pwd_line)
    View pwd_line;
    /**
     * Countdown tied to getVcodeTv; it is created once in onCreate, started by sendMessageCode and
     * cancelled in onDestroy.
     */
    TimeCount time;
    String pwd = "";
    String vCode = "";
    Context context;
    String ecarno = "";
    String ecardVehplate = "";
    String phoneNumber = "";
    String url = "";

    /**
     * Read from the intent and sent to saveMicroPayPassword as 1 when true, 0 otherwise.
     */
    boolean isFristOpen = false;

    /**
     * Overwritten from the intent in onCreate; only "open" and "close" lead to a request on
     * submit.
     */
    String operation = "open";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_etc_xezf_pwd);
        context = EtcXezfPwdActivity.this;
        ButterKnife.bind(this);
        textView.setText("小额支付密码修改");

        isFristOpen = getIntent().getBooleanExtra("isFristOpen", false);
        ecarno = StringUtil.removeNull(getIntent().getStringExtra("ecarno"));
        phoneNumber = StringUtil.removeNull(getIntent().getStringExtra("phoneNumber"));
        ecardVehplate = StringUtil.removeNull(getIntent().getStringExtra("ecardVehplate"));
        url = StringUtil.removeNull(getIntent().getStringExtra("url"));
        // Only an 11-character number is masked, e.g. "13812345678" gives "138" + "****" + "5678"
        // = "138****5678"; any other length leaves sjhTv as the layout set it.
        if (!phoneNumber.equals("") && phoneNumber.length() == 11) {
            String p = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, phoneNumber.length());
            sjhTv.setText(p);
        }

        ktxyTv.setText(Html.fromHtml("我已阅读并同意" + "<font color='#6c95ff'><u>《安徽交通卡(储值卡)小额支付开通服务协议》</u></font>"));
        title_back_img.setOnClickListener(this);
        getVcodeTv.setOnClickListener(this);
        ktxyTv.setOnClickListener(this);
        submitTv.setOnClickListener(this);
        // Built here rather than on click so the same instance can be cancelled in onDestroy.
        time = new TimeCount(60000, 1000, getVcodeTv);
        eyeCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checkbox works as a "hide" toggle: checked masks the password, unchecked
                // shows it in plain text.
                if (isChecked) {
                    //选中状态   隐藏密码
                    newPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    //未选中状态   显示密码
                    newPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });

        operation = getIntent().getStringExtra("operation");
        // Closing needs only the SMS code, so the password row and its divider are hidden for
        // "close" and shown for "open".
        if (operation.equals("open")) {
            pwd_line.setVisibility(View.VISIBLE);
            pwd_ly.setVisibility(View.VISIBLE);
            textView.setText("小额支付密码修改");
        } else if (operation.equals("close")) {
            pwd_line.setVisibility(View.GONE);
            pwd_ly.setVisibility(View.GONE);
            textView.setText("关闭小额支付");
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown started by sendMessageCode so it does not outlive the activity.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitTv:
                // Same operation value that chose the layout in onCreate, so the request matches
                // the visible fields.
                if (operation.equals("open")) {
                    open();
                } else if (operation.equals("close")) {
                    close();
                }
                break;
            case R.id.title_back_img:
                finish();
                break;

            case R.id.getVcodeTv:
                sendMessageCode();
                break;

            // Opens the agreement page with the url passed in by the caller, plus a noJump flag
            // for EtcAgreementActivity.
            case R.id.ktxyTv:
                Intent intent = new Intent(context, EtcAgreementActivity.class);
                intent.putExtra("type", "开通协议");
                intent.putExtra("url", url);
                intent.putExtra("noJump", true);
                startActivity(intent);
                break;
        }

    }

    private void sendMessageCode() {
        // The countdown starts before the request is sent and does not depend on its response.
        time.start();
        RepositoryService.etcService.sendMessageCode(MyApplication.getAccountId(), ecardVehplate, phoneNumber, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (rb != null && StringUtil.removeNull(rb.status).equals("")) {
                    ToastUtil.showToast(context, "验证码已发送，请注意查收！");
                }
            }
        });
    }

    private void open() {
        // Checks run in order: a password of exactly 6 characters, then a non-empty code. The
        // first failure shows a toast and sends nothing.
        pwd = StringUtil.removeNull(newPwdEt.getText().toString());
        vCode = StringUtil.removeNull(vCodeEt.getText().toString());
        if (pwd.equals("") || pwd.length() != 6) {
            ToastUtil.showToast(context, "请输入6位的数字密码！");
        } else if (vCode.equals("")) {
            ToastUtil.showToast(context, "请输入验证码！");
        } else {
            int ifo = 0;
            if (isFristOpen) {
                ifo = 1;
            }
            // Authenticated with the server token, unlike sendMessageCode, which sends the account
            // id.
            RepositoryService.etcService.saveMicroPayPassword(MyApplication.getTokenServer(), ecarno, pwd, ifo, vCode, new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    ResultBean rb = JSON.parseObject(response, ResultBean.class);

                    // Only status "200" counts as success. Otherwise the server's message is
                    // shown, or an empty toast if the response parsed to null.
                    if (rb != null && StringUtil.removeNull(rb.status).equals("200")) {
                        ToastUtil.showToast(context, "密码修改成功！");
                        // Notifies EventBus subscribers that the small-payment state changed
                        // before this screen closes.
                        VlifeEvent event = new VlifeEvent();
                        event.isXezfState = true;
                        EventBus.getDefault().post(event);
                        finish();
                    } else {
                        ToastUtil.showToast(context, rb == null ? "" : StringUtil.removeNull(rb.message));
                    }
                }
            });
        }
    }

    /**
     * Same flow as open() but with only the code checked; on success it posts the same event and
     * finishes.
     */
    private void close() {

        vCode = StringUtil.removeNull(vCodeEt.getText().toString());
        if (vCode.equals("")) {
            ToastUtil.showToast(context, "请输入验证码！");
        } else {

            RepositoryService.etcService.closeMicroPay(MyApplication.getTokenServer(), ecarno, vCode, new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    ResultBean rb = JSON.parseObject(response, ResultBean.class);
                    if (rb != null && StringUtil.removeNull(rb.status).equals("200")) {
                        ToastUtil.showToast(context, "关闭成功！");
                        VlifeEvent event = new VlifeEvent();
                        event.isXezfState = true;
                        EventBus.getDefault().post(event);
                        finish();
                    } else {
                        ToastUtil.showToast(context, rb == null ? "" : StringUtil.removeNull(rb.message));
                    }
                }
            });
        }
    }
}
