/*
 * Shows a red-packet dialog. It inflates its layout, wires the click handlers, widens the window
 * to nearly the full screen width, and asks the server how many packets are still undrawn. Opening
 * a packet, from the main image or the continue image, plays the button's frame animation and
 * waits out its length. It then requests a draw, shows the prize and tips, and asks for the count
 * again to decide whether another open is allowed. The view fields are shared by all these
 * callbacks, and openRedBag is reached only through listeners that init sets up.
 */
package com.dranevo.env.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.activity.WebViewActivity;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.bean.RedBag;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

public class RedBagDialog extends Dialog {
    /**
     * Kept for inflating the layout, reading display metrics, jumping to modules and starting the
     * rules page; every listener below uses this field rather than getContext().
     */
    private Context context;

    public RedBagDialog(Context context) {
        super(context, R.style.BaseDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout building and all network setup happen once per creation of the dialog, after the
        // base class has run its own onCreate.
        init();
    }

    /**
     * Handles found in init; they stay null until onCreate has run, and the click and network
     * callbacks all read them.
     */
    ImageView closed_red_bag, open_red_bag_d, open_red_bag, continue_iv, exchange_iv;
    TextView red_bag_rule, tip_tv, integral_tv;

    @SuppressLint("InflateParams")
    public void init() {
        // Inflated with a null parent, so layout_ attributes on the root are not applied; the
        // window width is set explicitly further down instead.
        final View view = LayoutInflater.from(context).inflate(R.layout.red_bag_dialog, null);
        this.setContentView(view);
        closed_red_bag = (ImageView) view.findViewById(R.id.closed_red_bag);
        open_red_bag_d = (ImageView) view.findViewById(R.id.open_red_bag_d);
        open_red_bag = (ImageView) view.findViewById(R.id.open_red_bag);
        integral_tv = (TextView) view.findViewById(R.id.integral_tv);
        continue_iv = (ImageView) view.findViewById(R.id.continue_iv);
        exchange_iv = (ImageView) view.findViewById(R.id.exchange_iv);
        tip_tv = (TextView) view.findViewById(R.id.tip_tv);
        red_bag_rule = (TextView) view.findViewById(R.id.red_bag_rule);
        closed_red_bag.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The outside listener hears the click before the dialog dismisses itself; with no
                // listener set, the dialog simply closes.
                if (onRbCliclListener != null)
                    onRbCliclListener.onClick(v);
                RedBagDialog.this.dismiss();
            }
        });
        open_red_bag.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opening from either the main image or the continue image goes through the same
                // animation-then-draw sequence in openRedBag.
                openRedBag();
            }
        });
        continue_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRedBag();
            }
        });
        exchange_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //积分兑换跳转
                HomePageItem hpi = new HomePageItem();
                // Only moduleCd and refType are set before the item is handed to ModuleManager;
                // this handler does not dismiss the dialog.
                hpi.moduleCd = "Mall";
                hpi.refType="IntegralEx";
                ModuleManager.homeJump(hpi, context);
            }
        });
        red_bag_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast appears at once. The web page opens only if the config request answers
                // with status "200", using its result, passed through removeNull, as the URL.
                ToastUtil.showToast(context, "红包规则");
                RepositoryService.sysService.getConfigValue(new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ResultBean rb = JSON.parseObject(response, ResultBean.class);
                        if (rb.status.equals("200")) {
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("title", "红包规则");
                            intent.putExtra("url",  StringUtil.removeNull(rb.result));
                            context.startActivity(intent);
                        }
                    }
                });
            }
        });
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // Width is 99% of the screen width, truncated to an int: on a 1080-pixel-wide screen,
        // lp.width becomes 1069.
        lp.width = (int) (d.widthPixels * 0.99);
        dialogWindow.setAttributes(lp);

        // Taps outside the window do not dismiss it; the closed-packet image is the dialog's own
        // close control.
        this.setCanceledOnTouchOutside(false);
        //获取领取红包的次数
        RepositoryService.redBagService.getRedPacketNum(MyApplication.getTokenServer(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ResultBean rb = JSON.parseObject(response, ResultBean.class);
                        // The tip line is updated only on status "200"; any other status leaves
                        // the layout's default text.
                        if (rb.status.equals("200")) {
                            RedBag redbag = JSON.parseObject(rb.result, RedBag.class);
                            tip_tv.setText("您有" + redbag.unDrawTotalNum + "个红包未领取");
                        }
                    }
                });
    }

    private void openRedBag() {
        // Disabled first so repeated taps cannot start a second animation and draw; only the count
        // refresh below turns it back on, and only when packets remain.
        open_red_bag.setEnabled(false);
        // The result views are hidden while the animation plays and are brought back by the
        // delayed runnable and the count callback.
        continue_iv.setVisibility(View.GONE);
        open_red_bag_d.setVisibility(View.GONE);
        integral_tv.setVisibility(View.GONE);
        // The cast requires the button's background to be an AnimationDrawable; any other drawable
        // makes it throw.
        AnimationDrawable animationDrawable = (AnimationDrawable) open_red_bag.getBackground();
        animationDrawable.start();
        //为AnimationDrawable设置动画结束时的处理
        int duration = 0;
        // The delay is the sum of all frame durations less 10 ms: five 100 ms frames give 490 ms,
        // so the runnable fires just before the last frame would end.
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            duration += animationDrawable.getDuration(i);
        }
        duration = duration - 10;
        // A Handler made without a Looper uses the calling thread's Looper, which is the UI thread
        // for a click, so the runnable can update views directly.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //执行动画未帧运算结束后的相应
                animationDrawable.stop();
                // The prize view becomes visible before the draw request returns, still showing
                // its previous text until onResponse replaces it.
                integral_tv.setVisibility(View.VISIBLE);
                // The count refresh is sent only once the draw has returned, so it includes this
                // draw.
                RepositoryService.redBagService.drawRedPacket(MyApplication.getTokenServer(),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                                if (rb.status.equals("200")) {
                                    RedBag redbag = JSON.parseObject(rb.result, RedBag.class);
                                    // An empty or null prize name means the finished tips go into
                                    // the prize view and the tip line is cleared; otherwise the
                                    // prize name is shown and the tips move to the tip line.
                                    if (StringUtil.removeNull(redbag.prizeName).equals("")) {
                                        integral_tv.setText(StringUtil.removeNull(redbag.drawFinishedTips));
                                        tip_tv.setText("");
                                    } else {
                                        integral_tv.setText(redbag.prizeName);
                                        tip_tv.setText(StringUtil.removeNull(redbag.drawFinishedTips));
                                    }
                                }
                //获取领取红包的次数
                RepositoryService.redBagService.getRedPacketNum(MyApplication.getTokenServer(),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                                if (rb.status.equals("200")) {
                                    RedBag redbag = JSON.parseObject(rb.result, RedBag.class);
                                    // A remaining count above zero brings back the continue image
                                    // and re-enables the open button; zero or less keeps both off,
                                    // which ends further draws in this dialog.
                                    if (redbag.unDrawTotalNum > 0) {
                                        continue_iv.setVisibility(View.VISIBLE);
                                        open_red_bag.setEnabled(true);
                                    } else {
                                        continue_iv.setVisibility(View.GONE);
                                        open_red_bag.setEnabled(false);
                                    }
                                }

                            }
                        });
                            }
                        });
            }
        }, duration);


    }

    /**
     * 创建dialog接口 用于监听处理的类
     */
    public interface OnRbCliclListener {
        /**
         * Called with the clicked view when the closed-packet image is tapped, just before the
         * dialog dismisses.
         */
        public void onClick(View view);
    }

    /**
     * Null by default; only the closed-packet click reads it.
     */
    private OnRbCliclListener onRbCliclListener = null;

    public void setOnRbClickListener(OnRbCliclListener listener) {
        onRbCliclListener = listener;
    }

}
