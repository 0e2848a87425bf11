/*
 * Shows a non-cancelable share dialog whose background, subtitle and share reference type depend
 * on the state passed in. Tapping one of three icons sends the share to UMConfig's openShare with
 * the matching SHARE_MEDIA target. The constructors only store state, title and an optional refId.
 * init runs from onCreate, inflates the layout and wires the listeners, so the texts and refType
 * are set once, when the dialog is first created. The close control runs an optional caller
 * listener, registered through setOnClosedClickListener, before dismissing.
 */
package com.travel.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dranevo.env.R;
import com.dranevo.env.configs.UMConfig;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;

public class ShareDialog extends Dialog {

    LinearLayout bg_ly;
    ImageView wx_iv, pyq_iv, qq_iv;
    /**
     * Selects the branch in init. Values other than -1, 2, 3 and 4, including the default 0, leave
     * the inflated background and subtitle untouched and keep refType at "PlanDetail".
     */
    int state = 0;
    TextView title_tv, subtitle_tv, closed_red_bag;
    String title = "";
    //资源分享类型
    String refType = "PlanDetail";
    /**
     * Stays empty when the three-argument constructor is used, and that empty string is what
     * openShare then receives.
     */
    String refId = "";
    Activity context;

    public ShareDialog(Activity context, int state, String title) {
        super(context, R.style.BaseDialogStyle);
        this.context = context;
        this.state = state;
        this.title = title;
    }

    public ShareDialog(Activity context, int state, String title, String refId) {
        super(context, R.style.BaseDialogStyle);
        this.context = context;
        this.state = state;
        this.title = title;
        this.refId = refId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.travel_share_dialog, null);
        setContentView(view);
        // Back press cannot close the dialog, so it only goes away through a share icon or the
        // close control, each of which calls dismiss.
        setCancelable(false);
        bg_ly = (LinearLayout) view.findViewById(R.id.bg_ly);
        closed_red_bag = (TextView) view.findViewById(R.id.closed_red_bag);
        title_tv = (TextView) view.findViewById(R.id.title_tv);
        subtitle_tv = (TextView) view.findViewById(R.id.subtitle_tv);
        wx_iv = (ImageView) view.findViewById(R.id.wx_iv);
        pyq_iv = (ImageView) view.findViewById(R.id.pyq_iv);
        qq_iv = (ImageView) view.findViewById(R.id.qq_iv);
        title_tv.setText(StringUtil.removeNull(title));
        if (state == -1) {
            bg_ly.setBackgroundResource(R.drawable.popup_bg4);
            subtitle_tv.setText("你自驾  我买单，快告诉小伙伴们吧~");
            // Only state -1 clears refType, so that share carries an empty type instead of
            // "PlanDetail".
            refType = "";
        } else if (state == 2) {
            bg_ly.setBackgroundResource(R.drawable.popup_bg2);
            subtitle_tv.setText("点赞胜出就能获得油卡奖励，\n赶紧去集赞吧！");
            refType = "PlanDetail";
        } else if (state == 3) {
            bg_ly.setBackgroundResource(R.drawable.popup_bg3);
            subtitle_tv.setText("油卡奖励近在眼前，收拾行囊\n按照计划出行，提交认证信息吧！");
            refType = "PlanDetail";
        } else if (state == 4) {
            bg_ly.setBackgroundResource(R.drawable.popup_bg5);
            subtitle_tv.setText("发布你想要去玩的地方，\n我提供路费，快去告诉小伙伴们吧！");
            refType = "PlanDetail";
        }
        wx_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(context,"微信分享");
                // refType and refId are read when the icon is clicked, after init has applied the
                // state branch. The dialog is dismissed right after the share call returns.
                UMConfig.getInstance().openShare(context, "LightTravel", refType, refId, null, SHARE_MEDIA.WEIXIN);
                dismiss();
            }
        });
        pyq_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(context,"朋友圈分享");
                UMConfig.getInstance().openShare(context, "LightTravel", refType, refId, null, SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
            }
        });
        qq_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(context,"QQ分享");
                UMConfig.getInstance().openShare(context, "LightTravel", refType, refId, null, SHARE_MEDIA.QQ);
                dismiss();
            }
        });
        closed_red_bag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close listener is optional; without one, the close control still dismisses.
                if (onClosedCliclListener != null) {
                    onClosedCliclListener.onClick(v);
                }
                dismiss();
            }
        });
    }

    /**
     * Read only at click time, so it may be set before or after show().
     */
    private OnClosedCliclListener onClosedCliclListener = null;

    public void setOnClosedClickListener(OnClosedCliclListener onClosedCliclListener) {
        this.onClosedCliclListener = onClosedCliclListener;
    }

    public interface OnClosedCliclListener {
        void onClick(View view);
    }
}
