/*
 * Implements a login screen with three routes to a User: phone number plus password sent through
 * RepositoryService.sysService.AccountLogin, a WEIXIN profile lookup through UMShareAPI, and an
 * Alipay AuthTask whose auth code goes to loginByAlipay. Both third-party routes end in
 * wxOrzfbLogin. It either forwards a user with no phone number to BindPhoneNumberActivity or
 * finishes the way the password route does: store MyApplication.user, write the "wt" preferences,
 * call bindAliAccount, then report success with setResult when the isQy extra was set, or else
 * with a VlifeEvent on EventBus. Leaving through the title back image or the back key posts an
 * isLoginCancel event instead.
 */
package com.dranevo.env.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.AuthTask;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.AuthResult;
import com.dranevo.env.bean.User;
import com.dranevo.env.bean.WXLogin;
import com.dranevo.env.utils.PhoneUtils;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeEvent;
import com.dranevo.env.volley.FastJsonUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.phoneNumber_et)
    EditText phoneNumber_et;
    @Bind(R.id.clear_iv)
    ImageView clear_iv;
    @Bind(R.id.pwd_et)
    EditText pwd_et;
    @Bind(R.id.msg)
    EditText msg;
    @Bind(R.id.register_tv)
    TextView register_tv;
    @Bind(R.id.forgotPwd_tv)
    TextView forgotPwd_tv;
    @Bind(R.id.deleteLogin_tv)
    TextView deleteLogin_tv;
    @Bind(R.id.login_btn)
    Button login_btn;
    @Bind(R.id.wx_login)
    TextView wx_login;
    @Bind(R.id.zfb_login)
    TextView zfb_login;

    Context context;
    /**
     * Both are refreshed from the two input fields on every login click, before validation.
     */
    private String phoneNumber = "";
    private String passWord = "";
    UMShareAPI mShareAPI;
    /**
     * Rebuilt on each usable WEIXIN completion and passed to AccountLogin4Wx.
     */
    private WXLogin wxLogin;
    /**
     * Assigned from the server reply before the auth thread starts; the thread reads it in authV2,
     * so the assignment must come first.
     */
    String authInfo="";
    /**
     * Read once in onCreate from the "isQy" extra, defaulting to false. It decides whether success
     * goes back to the caller via setResult or out on EventBus.
     */
    boolean isQy=false;
    /**
     * Message.what tag the auth thread sets so mHandler can recognise its result; any other what
     * falls to the default branch and is ignored.
     */
    private static final int SDK_AUTH_FLAG = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        // Must follow setContentView, because the binder looks views up in the inflated layout and
        // fails for any missing required id.
        ButterKnife.bind(this);
        context=this;
        mShareAPI = UMShareAPI.get(this);
        isQy=getIntent().getBooleanExtra("isQy",false);
        // initView and bindListener both touch bound views, so they run only after bind.
        initView();
        bindListener();
    }

    private void initView() {
        title_text.setText("登录");
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow reports cancellation before closing, posting the same event
                // onKeyDown posts, so subscribers learn the screen was left without a login.
                VlifeEvent event = new VlifeEvent();
                event.isLoginCancel = true;
                EventBus.getDefault().post(event);
                finish();
            }
        });
        zfb_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(context,"支付宝登陆");
                // First asks the server for the auth info string; nothing further happens unless
                // the reply parses and its status is "200".
                RepositoryService.sysService.getAlipayAuthInfo(new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ResultBean rb = JSON.parseObject(response,ResultBean.class);
                        if(rb!=null&&rb.status.equals("200")){
                            authInfo= StringUtil.removeNull(rb.result);
                            // authV2 returns its result map directly and only when the flow ends,
                            // so it runs on a new thread. The map is handed to mHandler so the
                            // follow-up work happens back on the main thread.
                            final Runnable authRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    // 构造AuthTask 对象
                                    AuthTask authTask = new AuthTask(LoginActivity.this);
                                    // 调用授权接口，获取授权结果
                                    Map<String, String> result = authTask.authV2(authInfo, true);

                                    Message msg = new Message();
                                    msg.what = SDK_AUTH_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            Thread authThread = new Thread(authRunnable);
                            authThread.start();
                        }
                    }
                });
            }
        });
        wx_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onComplete goes on only when action is 2 and data is non-null; any other
                // combination shows the data-error toast and sends nothing.
                mShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        Toast.makeText(context, "授权错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        Toast.makeText(context, "授权完成", Toast.LENGTH_SHORT).show();
                        if(action==2&&data!=null){
                            // Profile keys map onto WXLogin: openid becomes loginName, uid becomes
                            // unionid, and iconurl and name fill the image and user name. Each
                            // value, plus MyApplication.deviceToken, passes through
                            // StringUtil.removeNull.
                            wxLogin = new WXLogin();
                            wxLogin.loginName = StringUtil.removeNull(data.get("openid"));
                            wxLogin.unionid = StringUtil.removeNull(data.get("uid"));
                            wxLogin.iamgeUrl = StringUtil.removeNull(data.get("iconurl"));
                            wxLogin.userName = StringUtil.removeNull(data.get("name"));
                            wxLogin.token=StringUtil.removeNull(MyApplication.deviceToken);
                            RepositoryService.sysService.AccountLogin4Wx(wxLogin, new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    // The server reply takes the same wxOrzfbLogin path as the
                                    // Alipay route.
                                    wxOrzfbLogin(response);
                                }
                            });
                        }else{
                            Toast.makeText(context, "获取微信平台数据异常...", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        Toast.makeText(context, "授权取消", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        deleteLogin_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        register_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The register and forgot-password links both open RegisterActivity, differing
                // only in the "target" extra ("register" or "forget"), and both close this screen.
                Intent intent = new Intent(context, RegisterActivity.class);
                intent.putExtra("target", "register");
                startActivity(intent);
                finish();
            }
        });
        forgotPwd_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RegisterActivity.class);
                intent.putExtra("target", "forget");
                startActivity(intent);
                finish();
            }
        });
        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number passes through removeNull, but the password is kept as typed;
                // only its emptiness check below uses removeNull.
                phoneNumber = StringUtil.removeNull(phoneNumber_et.getText());
                passWord = pwd_et.getText().toString();
                // Validation runs in order: phone format first, then a non-empty password. Each
                // failure shows its own toast and sends no request.
                if (PhoneUtils.isMobileNO(phoneNumber)) {
                    if(!StringUtil.removeNull(passWord).equals("")){
                        // The progress dialog opened here is closed by hideDialog at the start of
                        // the success callback.
                        MyApplication.showDialog(context,"登录中...");
                        // Sends phone, device token, server token and password. Success is judged
                        // only by whether a User parses from FastJsonUtil.getResult(response); a
                        // null parse shows the failure toast.
                        RepositoryService.sysService.AccountLogin(phoneNumber, StringUtil.removeNull(MyApplication.deviceToken), MyApplication.getTokenServer(), passWord, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                MyApplication.hideDialog();
                                User user = JSON.parseObject(FastJsonUtil.getResult(response), User.class);
                                if (user != null) {
                                    Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
                                    MyApplication.user = user;
                                    SharedPreferences  preferences=getSharedPreferences("wt", 0);
                                    SharedPreferences.Editor editor=preferences.edit();
                                    editor.putString("phoneNumber",user.tokenServer);
                                    editor.commit();
                                    MyApplication.bindAliAccount(StringUtil.removeNull(user.account_id));
                                    // With isQy the caller receives RESULT_OK with
                                    // isQySuccess=true; otherwise a VlifeEvent with isLoginSuccess
                                    // and isHomeRefresh is posted. wxOrzfbLogin repeats these same
                                    // success steps, so a change here belongs there too.
                                    if (isQy){
                                        Intent intent=new Intent();
                                        intent.putExtra("isQySuccess",true);
                                        setResult(RESULT_OK,intent);
                                        finish();
                                    }else{
                                        VlifeEvent event = new VlifeEvent();
                                        event.isLoginSuccess = true;
                                        event.isHomeRefresh = true;
                                        EventBus.getDefault().post(event);
                                        finish();
                                    }
                                } else {
                                    Toast.makeText(context, "登录失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (mDialog!=null){
                                    mDialog.dismiss();
                                }
                                Toast.makeText(context, "登录失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }else{
                        Toast.makeText(context, "请输入密码!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "请输入正确的手机号码!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        clear_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the field fires afterTextChanged below, which disables the login button
                // and hides this icon.
                phoneNumber_et.setText("");
            }
        });
        phoneNumber_et.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length alone drives the button. For example, 10 characters keep it disabled with
                // login_btn_bg, while 11 or more enable it with login_btn_bg_on; the real number
                // check waits for the click.
                String content = phoneNumber_et.getText().toString();
                if (content.length() >= 11) {
                    login_btn.setEnabled(true);
                    login_btn.setBackgroundResource(R.drawable.login_btn_bg_on);
                } else {
                    login_btn.setEnabled(false);
                    login_btn.setBackgroundResource(R.drawable.login_btn_bg);
                }
                // The clear icon shows for any non-empty text and is removed from layout (GONE)
                // when the field is empty.
                if (content.length() > 0) {
                    clear_iv.setVisibility(View.VISIBLE);
                } else {
                    clear_iv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shared handler for the WEIXIN and Alipay server replies. The reply must parse as a
     * ResultBean with status "200" and its result must parse as a User, or a failure toast
     * appears. A User with an empty phoneNumber is not stored here; it goes to
     * BindPhoneNumberActivity with its account_id, the whole User as JSON and iswxzfb=true.
     */
    private void wxOrzfbLogin(String response) {
        ResultBean rs = JSON.parseObject(response, ResultBean.class);
        if (rs != null && "200".equals(rs.status)) {
            User user = JSON.parseObject(rs.result,User.class);
            if (user == null) {
                ToastUtil.showToast(context, "登录失败");
                return;
            }
            if(StringUtil.removeNull(user.phoneNumber).equals("")){
                Intent intent=new Intent(context, BindPhoneNumberActivity.class);
                intent.putExtra("account_id",user.account_id);
                intent.putExtra("jsonUser", JSON.toJSONString(user));
                intent.putExtra("iswxzfb",true);
                startActivity(intent);
                finish();
            }else{
                Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
                MyApplication.user = user;
                SharedPreferences  preferences=getSharedPreferences("wt", 0);
                SharedPreferences.Editor editor=preferences.edit();
                editor.putString("phoneNumber",user.tokenServer);
                editor.commit();
                MyApplication.bindAliAccount(StringUtil.removeNull(user.account_id));
                if (isQy){
                    Intent intent=new Intent();
                    intent.putExtra("isQySuccess",true);
                    setResult(RESULT_OK,intent);
                    finish();
                }else{
                    VlifeEvent event = new VlifeEvent();
                    event.isLoginSuccess = true;
                    event.isHomeRefresh = true;
                    EventBus.getDefault().post(event);
                    finish();
                }
            }
        } else {
            ToastUtil.showToast(context, "登录失败");
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press counts (repeat count 0), so holding the key
        // posts a single cancel event; other keys pass through untouched.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            VlifeEvent e = new VlifeEvent();
            e.isLoginCancel = true;
            EventBus.getDefault().post(e);
            finish();
        }
        return false;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtil.showToast(context,"授权完成");
                        // The auth code is sent with an empty second argument, and the reply
                        // continues through wxOrzfbLogin like the WEIXIN route.
                        RepositoryService.sysService.loginByAlipay(StringUtil.removeNull(authResult.getAuthCode()),"", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                wxOrzfbLogin(response);
                            }
                        });
                    }else{
                        ToastUtil.showToast(context,"授权失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //友盟统计
    @Override
    public void onResume() {
        super.onResume();
        // The MobclickAgent calls stay paired with the lifecycle, onResume here and onPause below,
        // each made after the super call.
        MobclickAgent.onResume(this);

    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
