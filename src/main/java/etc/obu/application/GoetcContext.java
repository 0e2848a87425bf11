/*
 * Creates and owns the per-application helpers (phone, BLE service, network monitor, external
 * device, shared typeface) and reads the package version. The constructor only stores the context,
 * and initialize builds everything in order. ExDevice is handed the BLE service, so that service
 * must be settled first, either opened or left null. release tears down in turn: it closes BLE,
 * releases the device and unregisters the network listener. Each getter logs when its field is
 * still null.
 */
package etc.obu.application;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import com.android.recharge.BleService;

import etc.obu.service.ExDevice;
import etc.obu.util.XDebug;
import etc.obu.util.XNetwork;
import etc.obu.util.XPhone;

/**
 * 应用相关的数据
 */
public class GoetcContext {
	
	//属性
	//==========================================================================
	private static final String TAG = "GoetcContext";
	private Context mContext;//环境
	private XPhone mPhone = null;//手机
	private XNetwork mNetwork = null;//网络
	private ExDevice mExDevice = null;//外设
	private BleService mBleService = null;//低功耗蓝牙
	private String mVersionName = "";//版本名称
	private int mVersionCode = 0;//版本代码
	private Typeface mTypeface = null;//字体风格
	
	
	//运行周期
	//==========================================================================
	public GoetcContext(Context context){
		logOut("context=" + context);
		mContext = context;
	}

	public void initialize(){
		// If a step throws, the fields after it stay null. For example, a failing XPhone leaves
		// the BLE, network, device and typeface fields unset.
		try{
			//获取包信息
			try {
				String pkg = mContext.getPackageName();
				// When the package is not found, the version fields keep their defaults of empty
				// name and code 0.
				PackageInfo info = mContext.getPackageManager().getPackageInfo(pkg,0);
				mVersionName = info.versionName;
				mVersionCode = info.versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			//手机 蓝牙 网络 外设
			mPhone = new XPhone(mContext);
			// The BLE service is opened only when the phone reports support; otherwise it stays
			// null and ExDevice receives null.
			if(mPhone.supportBle()){
				mBleService = new BleService();
				mBleService.openService(mContext);
			}else{
				mBleService = null;
			}
			mNetwork = new XNetwork(mContext);
			mNetwork.connectionRegister(mContext);
			mExDevice = new ExDevice(mContext);
			mExDevice.setBleService(mBleService);
			//初始化字体
			initTypeface();
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	public void release(){
		try{
			if(mBleService != null){
				mBleService.closeService();
			}
			// This call has no null guard. A NullPointerException here is caught below, and the
			// network unregister after it is then skipped.
			mExDevice.release();
			if(mNetwork != null){
				mNetwork.connectionUnregister();
			}
			XDebug.log_w(TAG,"release");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	//属性读写
	//=========================================================================
	private void logOut(String msg){
		XDebug.log_i(TAG,msg);
	}
	private void logErr(String msg){
		XDebug.log_e(TAG,msg);
	}
	
	/**
	 * 获取手机
	 * @return
	 */
	public XPhone getPhone(){
		if(mPhone == null){
			logErr("mPhone=null");
		}
		return mPhone;
	}
	/**
	 * 获取网络
	 * @return
	 */
	public XNetwork getNetwork(){
		if(mNetwork == null){
			logErr("mNetwork=null");
		}
		return mNetwork;
	}
	/**
	 * 获取外设
	 * @return
	 */
	public ExDevice getExDevice(){
		if(mExDevice == null){
			logErr("mExDevice=null");
		}
		return mExDevice;
	}
	/**
	 * 获取蓝牙
	 * @return
	 */
	public BleService getBleService(){
		if(mBleService == null){
			logErr("mBleService=null");
		}
		return mBleService;
	}

	
	//内部函数
	//=========================================================================
	/**
	 * 初始化字体风格
	 */
	public void initTypeface(){
		try {
			String font = "JoyblackFont.ttf";
			// Loads assets/fonts/JoyblackFont.ttf. If the asset cannot be loaded, the exception is
			// caught and mTypeface stays null, so getCommonTypeface returns null.
			mTypeface = Typeface.createFromAsset(mContext.getAssets(),"fonts" +  "/" + font);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取字体风格
	 * @return
	 */
	public Typeface getCommonTypeface(){
		return mTypeface;
	}
}
