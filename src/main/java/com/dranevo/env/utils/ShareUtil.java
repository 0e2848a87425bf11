/*
 * Configures sharing through the Umeng social SDK. getUMSocialService lazily creates one static
 * controller that holds the default share text, with Renren and Douban removed. init registers
 * WeChat, WeChat Moments, QZone and QQ handlers for the given activity, using app ids and secrets
 * from UMConfig.
 */
package com.dranevo.env.utils;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.dranevo.env.configs.UMConfig;

public class ShareUtil {
	
	public static UMSocialService mUMController;
	
	/**
	 * 获取 友盟分享服务
	 */
    public static UMSocialService getUMSocialService(){
    	// The controller is built and configured only on the first call; later calls return the
    	// same static instance with that configuration.
    	if(mUMController == null){
    		mUMController = UMServiceFactory.getUMSocialService("com.umeng.share") ;
    		/*移除人人、豆瓣平台*/
    		mUMController.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN);
        	
    		/*设置分享的内容*/
         	mUMController.setShareContent("和我一起用\"行云天下\"吧!最便捷的ETC充值利器，最准确的实时路况,最贴心的语音播报,让出行更简单!");
    	}	
    	return mUMController;
    }
    
    public static void init(Activity context){
    	
    	// 添加微信平台
    	UMWXHandler wxHandler = new UMWXHandler(context, UMConfig.WXAPPID,
				UMConfig.WXAPPSECRET);
		wxHandler.addToSocialSDK();

		// 支持微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(context, UMConfig.WXAPPID,
				UMConfig.WXAPPSECRET);
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();

		/*腾讯*/
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(context,
				UMConfig.QQAPPID, UMConfig.QQSECRET);
		qZoneSsoHandler.addToSocialSDK();

		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(context, UMConfig.QQAPPID, UMConfig.QQSECRET);
		qqSsoHandler.addToSocialSDK();
		
    }
    
    
	
}
