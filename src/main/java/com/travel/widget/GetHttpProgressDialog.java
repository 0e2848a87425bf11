/*
 * Full-screen progress dialog for network requests that can be updated from any thread through
 * handler(). handler() sends a Message to a Handler tied to the looper of the thread that built
 * this dialog. The percentage text appears only when uploadFiles is true.
 */
package com.travel.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.ToastUtil;

/**
 * 网络请求进度对话框
 */

public class GetHttpProgressDialog extends Dialog {
    @Bind(R.id.tv_process)
    TextView tvProcess;
    Context context;
    private boolean uploadFiles;//是否是上传文件 如果是则显示百分比

    public GetHttpProgressDialog(@NonNull Context context, boolean uploadFiles) {
        super(context, R.style.BaseDialogStyle);
        this.context = context;
        this.uploadFiles = uploadFiles;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int[] dim = DensityUtil.getDimension(context);
        lp.width = dim[0];
        lp.height = dim[1];
        window.setAttributes(lp);
        if (uploadFiles) {
            tvProcess.setVisibility(View.VISIBLE);
        }


    }

    @SuppressLint("HandlerLeak")
    Handler handlerClear = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 shows a network-error toast and closes the dialog. what 2 shows arg1 as a
            // percentage only below 100, so 42 shows "42%", while 100 leaves the last value. The
            // null check covers messages that arrive before onCreate binds tvProcess. Other what
            // values are ignored.
            if (msg.what == 1) {
                ToastUtil.showToast(context, "当前网络异常，请稍后重试！");
                dismiss();
            } else if (msg.what == 2) {
                if (msg.arg1 < 100 && tvProcess != null) {
                    tvProcess.setText(msg.arg1 + "%");
                }
            }

        }
    };

    /**
     * headType becomes what and process becomes arg1, so callers must pass 1 for the error path or
     * 2 for progress.
     */
    public void handler(int headType, int process) {
        Message msg = new Message();
        msg.what = headType;
        msg.arg1 = process;
        handlerClear.sendMessage(msg);
    }

}
