/*
 * Shows the personal center screen: the signed-in user's avatar, nickname, points and daily
 * check-in state, plus a set of rows that each open another screen. setData reads the user held by
 * the application object and fills the header; when a user exists it also starts a background
 * points fetch through objIntegral. The check-in row runs objFun, whose callback marks the
 * application's user as checked in, so later clicks only show a toast. Rows that need an account
 * send a signed-out visitor to LoginActivity instead.
 */
package com.dranevo.env.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.User;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.custom.CircleImageView;
import com.dranevo.env.custom.CustomRecord;
import com.dranevo.env.utils.CommonConfig;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.Utils;

public class PersonalCenterActivity extends BaseActivity {
    private ImageView title_back_img;
    private TextView title_text;
    private RelativeLayout dzlk_rl, offlinemap_rl, contribution_rl, help_rl,
            about_rl_x, jfsc_rl,mrqd_rl, set_rl,mycar_rl;
    private TextView name_tv, p_integral_tv,t5;
    private CircleImageView photo_icon;
    private User user;
    /**
     * Defaults shown while no user is loaded; setData overwrites nickname and isSignStr from the
     * user when one exists.
     */
    private String nickname = "未登录";
    private String integral = "0";
    /**
     * 0 means not yet checked in today; any other value is shown as checked in.
     */
    private int isSignInToday = 0;
    private String isSignStr = "每日签到";
    /**
     * True until the first onResume, which skips reloading because onCreate has just called
     * setData.
     */
    private boolean isLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        initView();
        bindListener();
        // setData must run after initView, since it writes into the views looked up there.
        setData();
    }

    private void initView() {
        /*
         *标题
		 */
        title_back_img = (ImageView) findViewById(R.id.title_back_img);
        title_text = (TextView) findViewById(R.id.title_text);
        // The shared title bar's text is hidden here; only the back image is used.
        title_text.setVisibility(View.GONE);
        /*
         * 积分商城
		 */
        jfsc_rl = (RelativeLayout) findViewById(R.id.jfsc_rl);
        /*
         * 每日签到
		 */
        mrqd_rl = (RelativeLayout) findViewById(R.id.mrqd_rl);
        /*
         * 头像
		 */
        photo_icon = (CircleImageView) findViewById(R.id.photo_icon);
        /*
         * 昵称
		 */
        name_tv = (TextView) findViewById(R.id.name_tv);
        /*
         * 积分
		 */
        p_integral_tv = (TextView) findViewById(R.id.p_integral_tv);
        t5 = (TextView) findViewById(R.id.t5);
        /*
         * 我的车辆
        */
        mycar_rl = (RelativeLayout) findViewById(R.id.mycar_rl);
        /*
         * 订阅路况
		 */
        dzlk_rl = (RelativeLayout) findViewById(R.id.dzlk_rl);

        /*
         * 离线地图下载
		 */
        offlinemap_rl = (RelativeLayout) findViewById(R.id.offlinemap_rl);
        /*
         * 我的贡献
		 */
        contribution_rl = (RelativeLayout) findViewById(R.id.contribution_rl);
        /*
         * 帮助与反馈
		 */
        help_rl = (RelativeLayout) findViewById(R.id.help_rl);
        /*
         * 关于
		 */
        about_rl_x = (RelativeLayout) findViewById(R.id.about_rl_x);
        /*
         * 设置
		 */
        set_rl = (RelativeLayout) findViewById(R.id.set_rl);
    }

    /**
     * Refreshes the header from getMyApplication().getUser_2(). With a user, an image that
     * StringUtil.removeNull turns into an empty string falls back to the bundled head drawable,
     * and an empty nickname shows the placeholder "昵称". Without a user the header is reset to
     * signed-out values and ">" fills the points slot, because no points request is sent.
     */
    private void setData() {
        user = getMyApplication().getUser_2();
        if (user != null) {
            if (!StringUtil.removeNull(user.getImage()).equals("")) {
                Picasso.with(this).load(user.getImage()).into(photo_icon);
            } else {
                Picasso.with(this).load(R.drawable.user_head).into(photo_icon);
            }
            nickname = StringUtil.removeNull(user.getNickName()).equals("") ? "昵称"
                    : StringUtil.removeNull(user.getNickName());
            // Example: getIsSignInToday() returning 0 gives "每日签到", while 1 gives "已签到".
            isSignInToday = user.getIsSignInToday();
            isSignStr = isSignInToday == 0 ? "每日签到":"已签到";
            name_tv.setText(nickname);
            t5.setText(isSignStr);
            /* 获取积分 */
            new MyAsyncTask(objIntegral, "call", "_callback")
                    .execute();
        } else {
            name_tv.setText("未登录");
            t5.setText("每日签到");
            p_integral_tv.setText(">");
            Picasso.with(this).load(R.drawable.user_head).into(photo_icon);
        }
    }

    private void bindListener() {
        /*
         * 返回
		 */
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        /*
         * 积分商城
        */
        jfsc_rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The account id is read inside a try block, so any exception leaves it as an
                // empty string and the mall screen still opens.
                if (getMyApplication().getUser_2() != null) {
                    String accountId = "";
                    try {
                        accountId = getMyApplication().getUser_2().getAccount_id();
                    } catch (Exception e) {
                    }
                    // CardMsgViewActivity receives the mall URL, the title and the account id,
                    // along with fixed display flags.
                    Intent intent = new Intent(PersonalCenterActivity.this,
                            CardMsgViewActivity.class);
                    intent.putExtra("url", HttpClientConfig.MALL_URL);
                    intent.putExtra("title", "积分商城");
                    intent.putExtra("accountId", accountId);
                    intent.putExtra("flag", true);
                    intent.putExtra("jf", "jf");
                    intent.putExtra("isShowTitle", true);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PersonalCenterActivity.this,
                            LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        /*
         * 每日签到
        */
        mrqd_rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Clicks that Utils.isFastDoubleClick(3000) flags are ignored entirely, so a quick
                // double tap does not start a second check-in request.
                if (!Utils.isFastDoubleClick(3000)) {
                    if (getMyApplication().getUser_2() != null) {
                        // The flag is read from the application's user, not from the isSignInToday
                        // field, so it already reflects a check-in that objFun recorded since the
                        // last setData.
                        if (getMyApplication().getUser_2().getIsSignInToday() == 0) {
                            new MyAsyncTask(objFun, "call", "_callback")
                                    .execute();
                        } else{
                            Toast.makeText(PersonalCenterActivity.this, "您已签过到了！",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(PersonalCenterActivity.this,
                                "您还没有登录！登录用户才可以签到哦！", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            }
        });

        /*
         * 个人信息
		 */
        photo_icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (((MyApplication) getApplication()).getUser_2() != null) {
                    Intent intent = new Intent(PersonalCenterActivity.this,
                            SysSetUpGrxxActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PersonalCenterActivity.this,
                            LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        /*
         * 我的车辆
        */
        mycar_rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent;
                // One intent is chosen by sign-in state and started once below; the car screen
                // receives isCar false and a display title.
                if (((MyApplication) getApplication()).getUser_2() != null) {
                    intent = new Intent(PersonalCenterActivity.this,
                            SysSetUpWdclActivity.class);
                    intent.putExtra("isCar", false);
                    intent.putExtra("targetName", "我的车辆");
                } else{
                    intent = new Intent(PersonalCenterActivity.this,
                            LoginActivity.class);
                }
                startActivity(intent);
            }
        });
        /*
         * 订阅路况
		 */
        dzlk_rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PersonalCenterActivity.this,
                        SysSetUpSubscribeActivity.class);
                startActivity(intent);
            }
        });

        /*
         * 离线地图下载
		 */
        offlinemap_rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PersonalCenterActivity.this,
                        OfflineMapActivity.class);
                startActivity(intent);
            }
        });
        /*
         * 我的贡献
		 */
        contribution_rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (((MyApplication) getApplication()).getUser_2() != null) {
                    Intent intent = new Intent(PersonalCenterActivity.this,
                            MyContributeActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PersonalCenterActivity.this,
                            LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        /*
         * 帮助与反馈
        */
        help_rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The photo folder under CommonConfig.BASE_FOLDER is created before the help and
                // feedback screen opens.
                CustomRecord.makeRootDirectory(CommonConfig.BASE_FOLDER
                        + "photo/");
                Intent intent = new Intent(PersonalCenterActivity.this,
                        HelpAndFeedbackTabActivity.class);
                startActivity(intent);
            }
        });
        /*
         * 关于
		 */
        about_rl_x.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PersonalCenterActivity.this,
                        AboutActivity.class);
                startActivity(intent);
            }
        });
        /*
         * 设置
		 */
        set_rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PersonalCenterActivity.this,
                        SysSetUpActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Check-in job: call asks the service to sign in with the current account id and returns its
     * boolean result, and _callback casts p_result to Boolean to pick the toast and the row label.
     */
    private Object objFun = new Object() {
        public boolean call(String s) {
            return getService().signin(
                    getMyApplication().getUser_2().getAccount_id());
        }
        public void _callback(String s) {
            boolean result = (Boolean) p_result;
            if (result) {
                Toast.makeText(PersonalCenterActivity.this, "签到成功！",
                        Toast.LENGTH_SHORT).show();
                // Setting the application user's flag to 1 makes the click handler show the
                // already-checked-in toast on the next tap without calling the service.
                getMyApplication().getUser_2().setIsSignInToday(1);
                t5.setText("已签到");
            } else {
                Toast.makeText(PersonalCenterActivity.this, "签到失败！",
                        Toast.LENGTH_SHORT).show();
                t5.setText("每日签到");
            }
        }

    };
    /**
     * Points job: call fetches the points for the current account, and _callback writes
     * String.valueOf(p_result) into the points view.
     */
    private Object objIntegral = new Object() {
        public String call(String s) {
            return getService().getIntegral(
                    getMyApplication().getUser_2().getAccount_id());
        }

        public void _callback(String s) {
            integral = String.valueOf(p_result);
            p_integral_tv.setText(integral);
        }
    };

    /**
     * The first resume directly follows onCreate, which already called setData, so only later
     * resumes reload, picking up any change to the application's user made on other screens.
     */
    @Override
    protected void onResume() {
        if (isLoad) {
            isLoad = false;
        } else {
            setData();
        }
        super.onResume();

    }
}
