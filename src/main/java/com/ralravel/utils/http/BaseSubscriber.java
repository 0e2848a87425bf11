/*
 * Wraps an RxJava subscriber with optional loading UI for one request. onStart puts up either a
 * LoadHelpView over the given content view or a loading dialog, and onCompleted and onError both
 * take it down through finish. The UI objects are created only in onStart and read only in finish.
 * A subclass that overrides onCompleted or onError without calling super therefore skips finish.
 */
package com.ralravel.utils.http;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.dranevo.env.R;
import com.ralravel.custom.loadhelp.LoadHelpView;
import com.ralravel.storge.AppConfigManagement;
import com.travel.utils.http.DialogUtil;

import rx.Subscriber;

/**
 * 网络请求的订阅者基类：showDialog 为 true 时在请求期间显示加载状态，请求结束或出错时收起。
 * 给了内容 view(列表)时，加载状态以加载布局暂时替换该 view(LoadHelpView)，否则为加载框。
 * 子类实现 onNext。
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    private Context context;
    private boolean showDialog;
    private View contentView;
    private Dialog loadingDialog;
    private LoadHelpView loadHelpView;

    public BaseSubscriber() {
    }

    public BaseSubscriber(Context context, boolean showDialog) {
        this.context = context;
        this.showDialog = showDialog;
    }

    public BaseSubscriber(Context context, boolean showDialog, View contentView) {
        this(context, showDialog);
        this.contentView = contentView;
    }

    @Override
    public void onStart() {
        // The content view takes priority, so with both a view and a context only the LoadHelpView
        // is used. With showDialog false, or with neither a view nor a context, nothing is shown.
        if (showDialog && contentView != null) {
            loadHelpView = new LoadHelpView(contentView);
            loadHelpView.showLoading(AppConfigManagement.getInstance().getPageLoading());
        } else if (showDialog && context != null) {
            loadingDialog = DialogUtil.createLoadingDialog(context, R.string.zing_loading);
            loadingDialog.show();
        }
    }

    @Override
    public void onCompleted() {
        finish();
    }

    @Override
    public void onError(Throwable e) {
        Log.e("BaseSubscriber", "request failed", e);
        finish();
    }

    /**
     * Each UI object is checked for null because onStart creates at most one of them. The dialog
     * is dismissed only if it is still showing.
     */
    private void finish() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (loadHelpView != null) {
            loadHelpView.dismiss();
        }
    }
}
