/*
 * Runs sharing through the Umeng share SDK. openShare shows a loading dialog, asks the server for
 * share content and builds a ShareAction from it. It then shares straight to a given platform or
 * opens a panel of four platforms. A successful share reports back to the server through
 * afterShare, and that response goes to the caller's listener. isNeedRestart is a separate static
 * check that restarts from HomeActivity when no service address is set.
 */
package com.dranevo.env.configs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.dranevo.env.activity.HomeActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.bean.Share;
import com.dranevo.env.listener.OnShareCallBackListener;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 友盟分享：向服务器取分享内容，分享后回调服务器
 */
public class UMConfig {

	//第三方平台的应用号，由发布配置填写
	public static String WXAPPID = "";
	public static String WXAPPSECRET = "";
	public static String QQAPPID = "";
	public static String QQSECRET = "";

	private static UMConfig instance;

	/**
	 * Creates the instance on first use and returns the same one afterwards.
	 */
	public static UMConfig getInstance() {
		if (instance == null) {
			instance = new UMConfig();
		}
		return instance;
	}

	/**
	 * 进程被回收后从中间页面恢复时，服务地址已丢失，需从启动页重新进入
	 */
	public static void isNeedRestart(Context context) {
		if (StringUtil.removeNull(HttpClientConfig.SERVER_URL).equals("")) {
			Intent intent = new Intent(context, HomeActivity.class);
			// NEW_TASK allows starting from a non-activity context, and CLEAR_TASK drops the
			// restored stack so the app starts over from HomeActivity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			context.startActivity(intent);
		}
	}

	/**
	 * 打开分享面板
	 */
	public void openShare(Activity activity, String moduleCd, String refType, String refId,
						  OnShareCallBackListener listener) {
		// Passing a null platform makes the full overload open the selection panel.
		openShare(activity, moduleCd, refType, refId, listener, null);
	}

	/**
	 * 分享到指定平台；platform为null时打开分享面板
	 */
	public void openShare(final Activity activity, final String moduleCd, final String refType, final String refId,
						  final OnShareCallBackListener listener, final SHARE_MEDIA platform) {
		MyApplication.showDialog(activity);
		RepositoryService.sysService.getShareInfo(MyApplication.getTokenServer(), moduleCd, refType, refId, "1", "",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// Hidden before parsing, so the dialog closes whether or not the result
						// passes the check.
						MyApplication.hideDialog();
						ResultBean rb = JSON.parseObject(response, ResultBean.class);
						if (!VlifeUtil.checkResultBean(rb)) {
							// rb is checked for null before its message is read.
							ToastUtil.showToast(activity, StringUtil.removeNull(rb == null ? null : rb.message));
							return;
						}
						Share share = JSON.parseObject(rb.result, Share.class);
						ShareContent shareContent = new ShareContent();
						shareContent.mTitle = StringUtil.removeNull(share.title);
						shareContent.mText = StringUtil.removeNull(share.content);
						shareContent.mTargetUrl = StringUtil.removeNull(share.linkUrl);
						ShareAction action = new ShareAction(activity).setShareContent(shareContent)
								.withMedia(new UMImage(activity, StringUtil.removeNull(share.iconUrl)))
								.setCallback(new UMShareListener() {
									@Override
									public void onResult(SHARE_MEDIA share_media) {
										ToastUtil.showToast(activity, "分享成功");
										// Only a successful share reports to the server; error and
										// cancel just show a toast.
										afterShare(moduleCd, refType, refId, listener);
									}

									@Override
									public void onError(SHARE_MEDIA share_media, Throwable throwable) {
										ToastUtil.showToast(activity, "分享失败");
									}

									@Override
									public void onCancel(SHARE_MEDIA share_media) {
										ToastUtil.showToast(activity, "分享取消");
									}
								});
						// A given platform shares directly; otherwise the panel offers WeChat,
						// WeChat Moments, QQ and Qzone.
						if (platform != null) {
							action.setPlatform(platform).share();
						} else {
							action.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
									SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).open();
						}
					}
				});
	}

	/**
	 * 分享完成回调服务器，再通知调用方
	 */
	private void afterShare(String moduleCd, String refType, String refId, final OnShareCallBackListener listener) {
		// The raw server response goes to the listener unparsed, and a null listener is skipped.
		RepositoryService.sysService.afterShareCallBack(MyApplication.getTokenServer(), moduleCd, refType, refId, "1",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						if (listener != null) {
							listener.onShareCallBack(response);
						}
					}
				});
	}
}
