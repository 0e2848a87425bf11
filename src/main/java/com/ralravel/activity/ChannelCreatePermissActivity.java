/*
 * Screen that asks the server whether the user meets the rule for each of three channel kinds, and
 * lets them open the matching creation form. Each onStart requests the validation result. For each
 * kind whose rule list has exactly one entry, it shows the rule text, sets a checked or rejected
 * icon and records the outcome in a cancreate flag. Tapping a row reads that flag: when it is set,
 * the row starts ChannelCreateActivity, HabitCreateActivity or AttitudeCreateActivity; otherwise a
 * snackbar appears, and its action posts a CHannelCreateEvent and closes the screen.
 */
package com.ralravel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.event.CHannelCreateEvent;
import com.ralravel.model.protobuf.response.nano.ChannelCreateRule;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

public class ChannelCreatePermissActivity extends AppCompatActivity {

    @Bind(R.id.header_title_tv)
    TextView title_tv;
    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.ll_channel)
    LinearLayout ll_channel;
    @Bind(R.id.tv_channel_rule1)
    TextView tv_channel_rule1;
    @Bind(R.id.channel_img1)
    ImageView channel_img1;
    @Bind(R.id.ll_habit)
    LinearLayout ll_habit;
    @Bind(R.id.tv_habit_rule1)
    TextView tv_habit_rule1;
    @Bind(R.id.habit_img)
    ImageView habit_img;

    @Bind(R.id.ll_attitude)
    LinearLayout ll_attitude;
    @Bind(R.id.tv_attitude_rule1)
    TextView tv_attitude_rule1;
    @Bind(R.id.attitude_img)
    ImageView attitude_img;
    /**
     * The three flags start false, so every row shows the snackbar until a validation response
     * sets them.
     */
    private boolean cancreate_channel = false;


    private boolean cancreate_habit = false;
    private boolean cancreate_attitude = false;

    @Bind(R.id.container)
    CoordinatorLayout container;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_permissoncreate);
        ButterKnife.bind(this);
        // initView and bindListener use the fields bound on the line above.
        initView();
        bindListener();
    }

    @Override
    protected void onStart() {
        // Runs on every start, so coming back from a creation screen fetches the rules again and
        // refreshes the icons and flags.
        initHttp();
        super.onStart();
    }

    private void initHttp() {
        HttpUtils.execute(RestClient.getApiService(1).CHANNEL_validate(), new BaseSubscriber<ResponseBody>(this, true) {
            @Override
            public void onNext(ResponseBody responseBody) {
                ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody, ChannelCreatePermissActivity.this);
                if (zingResponse != null && zingResponse.getCode() == 0) {

                    //公众频道
                    List<ChannelCreateRule> c_list = Arrays.asList(zingResponse.ordinaryChannelRules);
                    // Only a list with exactly one rule updates the row; with none or several, the
                    // flag and icon keep their previous values.
                    if (c_list != null && c_list.size() == 1) {
                        // An isPassed of 1 counts as met; any other value marks the kind as not
                        // allowed.
                        if (c_list.get(0).getIsPassed() == 1) {
                            cancreate_channel = true;
                            channel_img1.setImageResource(R.mipmap.checkbox_checked_bg);
                        } else {
                            cancreate_channel = false;
                            channel_img1.setImageResource(R.mipmap.own_channel_dlt);

                        }
                        // The rule text is shown whether or not it was met, so the user can see
                        // the condition.
                        tv_channel_rule1.setText(c_list.get(0).getRule());

                    }
                    //习惯频道
                    List<ChannelCreateRule> h_list = Arrays.asList(zingResponse.habitChannelRules);
                    if (h_list != null && h_list.size() == 1) {
                        if (h_list.get(0).getIsPassed() == 1) {
                            habit_img.setImageResource(R.mipmap.checkbox_checked_bg);
                            cancreate_habit = true;
                        } else {
                            habit_img.setImageResource(R.mipmap.own_channel_dlt);
                            cancreate_habit = false;
                        }
                        tv_habit_rule1.setText(h_list.get(0).getRule());

                    }
                    //态度频道
                    List<ChannelCreateRule> attilist = Arrays.asList(zingResponse.attitudeChannelRules);
                    if (attilist != null && attilist.size() == 1) {
                        if (attilist.get(0).getIsPassed() == 1) {
                            attitude_img.setImageResource(R.mipmap.checkbox_checked_bg);
                            cancreate_attitude = true;
                        } else {
                            attitude_img.setImageResource(R.mipmap.own_channel_dlt);
                            cancreate_attitude = false;
                        }
                        tv_attitude_rule1.setText(attilist.get(0).getRule());

                    }

                } else if (zingResponse != null) {
                    // Shows the server's error when a response was parsed with a non-zero code; a
                    // null response shows nothing and leaves the flags unchanged.
                    ToastUtil.showToast(ChannelCreatePermissActivity.this, zingResponse.getError());
                }

            }

        });
    }

    private void initView() {
        title_tv.setText("申请创建");
    }

    private void bindListener() {
        left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //公众
        ll_channel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // createChannel takes 0 for the ordinary channel, 1 for the habit channel and 2
                // for the attitude channel.
                createChannel(0);
            }
        });

        //习惯
        ll_habit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createChannel(1);
            }
        });

        //态度
        ll_attitude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createChannel(2);
            }
        });

    }

    /**
     * 创建
     */
    private void createChannel(int type) {

        // Any other type does nothing, since the switch has no default.
        switch (type) {
            case 0:

                if (cancreate_channel) {
                    Intent intent = new Intent(ChannelCreatePermissActivity.this, ChannelCreateActivity.class);
                    // This screen stays in the back stack, so returning here runs onStart and a
                    // fresh check.
                    startActivity(intent);
                } else {
                    showdialog();
                }

                break;
            case 1:
                if (cancreate_habit) {
                    Intent intent = new Intent(ChannelCreatePermissActivity.this, HabitCreateActivity.class);
                    startActivity(intent);
                } else {
                    showdialog();
                }
                break;
            case 2:
                if (cancreate_attitude) {
                    Intent intent = new Intent(ChannelCreatePermissActivity.this, AttitudeCreateActivity.class);
                    startActivity(intent);
                } else {
                    showdialog();
                }
                break;
        }
    }

    private void showdialog() {

        // Attached to the container and restyled below: white text at size 13, a grey background
        // at 0.7 alpha, and an arrow icon after the action label.
        final Snackbar mSnackbar = Snackbar.make(container, "创建条件不足", Snackbar.LENGTH_SHORT);
        View v = mSnackbar.getView();
        ((TextView) v.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
        ((TextView) v.findViewById(R.id.snackbar_text)).setTextSize(13);
        ((Button) v.findViewById(R.id.snackbar_action)).setTextSize(13);
        Drawable img = getResources().getDrawable(R.mipmap.channel_create_type_arrow);
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // first; without them the icon would have zero size.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        ((Button) v.findViewById(R.id.snackbar_action)).setCompoundDrawables(null, null, img, null);
        ((Button) v.findViewById(R.id.snackbar_action)).setCompoundDrawablePadding(5);
        v.setBackgroundColor(getResources().getColor(R.color.zing_ccc));
        v.setAlpha(0.7f);
        final Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) v;
        mSnackbar.setActionTextColor(Color.WHITE)
                .setAction("点击现在就去", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The event goes to any subscribers registered on the default EventBus;
                        // the screen then finishes and hides the snackbar.
                        CHannelCreateEvent event = new CHannelCreateEvent();
                        EventBus.getDefault().post(event);
                        finish();
                        mSnackbar.dismiss();
                    }
                })

                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics agent's onResume and onPause calls are paired to mark when this screen is
        // visible.
        MobclickAgent.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }

}
