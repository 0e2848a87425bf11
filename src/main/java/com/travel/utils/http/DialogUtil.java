/*
 * Builds the shared loading-spinner dialog from the zing_dialog_loading layout, styled with
 * btg_progress_dialog. The dialog is returned without being shown, so callers call show() and
 * dismiss() themselves.
 */
package com.travel.utils.http;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dranevo.env.R;

public class DialogUtil {

    public static AnimationDrawable animDraw = null;
    /**
     * @description 公共转圈dialog的生成方法
     * */
    public static Dialog createLoadingDialog(Context context, int title) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.zing_dialog_loading, null);// 得到加载view
        // Only the loading_id LinearLayout becomes the content view, stretched to fill the dialog
        // window.
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.loading_id);// 加载布局
        ProgressBar progressbar = (ProgressBar) v.findViewById(R.id.loading);
        Dialog loadingDialog = new Dialog(context, R.style.btg_progress_dialog);
        // The back key dismisses the dialog, but a touch outside it does not.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);  //点击外部不消失
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));// 设置布局
        return loadingDialog;

    }
}
