/*
 * Holds application-wide state in static fields: the base and application contexts captured in
 * onCreate, and one GoetcContext that owns the phone, network, external device, BLE and typeface
 * helpers. Callers reach it through getInstance and must call createLocalContext after onCreate
 * has stored the contexts; LoadingPageActivity does so in its own onCreate. After that the getters
 * forward to the GoetcContext, and before it they log an error and return null.
 * releaseLocalContext passes teardown to the same object.
 */
package etc.obu.application;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Toast;

import com.android.recharge.BleService;

import etc.obu.service.ExDevice;
import etc.obu.util.XDebug;
import etc.obu.util.XNetwork;
import etc.obu.util.XPhone;

//应用服务
public class GoetcApp extends BaseApplication {
	
	//属性
	//======================================================================
	private static final String TAG = "GoetcApp";//标记
	/**
	 * Assigned only by getInstance and never in onCreate, so the object returned may differ from
	 * the one the system created. Both objects see the same state because every field here is
	 * static.
	 */
	private static GoetcApp instance;
	private static Context mBaseContext = null;//应用基础
	private static Context mApplicationContext = null;//应用上下文
	/**
	 * Each createLocalContext call replaces this field, and the previous object is dropped without
	 * its release being called.
	 */
	private static GoetcContext mGoetcContext = null;//本地上下文
	
	
	
	
	//运行周期
	//==========================================================================
	
	//单例类
	public static synchronized GoetcApp getInstance(){
		// The method is synchronized so that concurrent first calls create only one instance.
		return instance != null ? instance : (instance = new GoetcApp());
	}
	@Override
	public void onCreate() {
		try {
			logOut("\r\n>>>GoEtcApp>>>");
			super.onCreate();
			//设置名称
			setName(getApplicationInfo().className);
			//获取基础上下文
			mBaseContext = getBaseContext();
			// Both createLocalContext and showToast read this context, so it must be set before
			// either is used.
			mApplicationContext = getApplicationContext();
			//获取下信息
			XDebug.print("getApplication.name=" + this.getName());			
			XDebug.print("getApplicationContext()=" + getApplicationContext());
			XDebug.print("getBaseContext()=" + getBaseContext());
			XDebug.print("getInstance()=" + getInstance());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	
	//属性读写
	//======================================================================
	private void logOut(String msg){
		XDebug.log_i(TAG,msg);
	}
	private void logErr(String msg){
		XDebug.log_e(TAG,msg);
	}
	
	
	/**
	 * 获取应用上下文
	 * @return
	 */
	public Context getLocalContext(){
		return  mApplicationContext;
	}
	/**
	 * 创建本地上下文
	 */
	public void createLocalContext(){
		try {
			logOut("createLocalContext");
			mGoetcContext = new GoetcContext(mApplicationContext);
			mGoetcContext.initialize();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 释放本地上下文
	 */
	public void releaseLocalContext(){
		try {
			if(mGoetcContext != null){
				mGoetcContext.release();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 显示系统消息
	 * @param msg
	 */
	public static void showToast(String msg){
		// Null or empty messages are ignored, and a toast appears only for text of at least one
		// character.
		if(msg != null && msg.length() > 0){
			Toast.makeText(mApplicationContext, msg, Toast.LENGTH_SHORT).show();
		}
	}
  
	
	//本地上下文对外功能函数
	//======================================================================	
	private void logContextNull(){
		logErr("goetcContext=null");
	}
	
	/**
	 * 获取字体
	 * @return
	 */
	public Typeface getCommonTypeface() {
		// This getter and the ones below share one pattern. They forward to the local context, or
		// log and return null when createLocalContext has not yet produced one.
		Typeface ret = null;
		if(mGoetcContext != null){
			ret = mGoetcContext.getCommonTypeface();
		}else{
			ret = null;
			logContextNull();
		}
		return ret;
	}
	
	/**
	 * 获取手机
	 * @return
	 */
	public XPhone getPhone(){
		XPhone phone = null;
		if(mGoetcContext != null){
			phone = mGoetcContext.getPhone();
		}else{
			phone = null;
			logContextNull();
		}
		return phone;
	}
	
	
	/**
	 * 获取网络
	 * @return
	 */
	public XNetwork getNetwork(){
		XNetwork n = null;
		if(mGoetcContext != null){
			n = mGoetcContext.getNetwork();
		}else{
			n = null;
			logContextNull();
		}
		return n;
	}
	
	/**
	 * 网络是否可用
	 * @return
	 */
	public boolean isNetworkConnected(){
		// The result becomes true only when a network helper exists and its isNetworkConnected
		// reports true. A null helper or any thrown exception leaves it false.
		boolean ret = false;
		try{
			if(getNetwork() == null){
				ret = false;
			}else{
				if(getNetwork().isNetworkConnected()){//是否网络连接
					ret = true;
					if(getNetwork().isWifiConnected()){//是否Wifi连接
					}
					if(getNetwork().isMobileConnected()){//是否移动网络连接
					}
			 	}
			}	
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * 获取外设
	 * @return
	 */
	public ExDevice getExDevice(){
		ExDevice ret = null;
		if(mGoetcContext != null){
			ret = mGoetcContext.getExDevice();
		}else{
			ret = null;
			logContextNull();
		}
		return ret;
	}
	
	/**
	 * 获取蓝牙
	 * @return
	 */
	public BleService getBleService(){
		// This also returns null on phones without BLE support, because GoetcContext creates a
		// BleService only when XPhone reports that support.
		BleService ret = null;
		if(mGoetcContext != null){
			ret = mGoetcContext.getBleService();
		}else{
			ret = null;
			logContextNull();
		}
		return ret;
	}
	
}
