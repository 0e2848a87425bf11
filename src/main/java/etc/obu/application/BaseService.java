package etc.obu.application;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import etc.obu.util.XDebug;
import etc.obu.util.XTimer;

/**
 * 基类服务
 */
public abstract class BaseService extends Service {
	
	/**
	 * Static and not final, so all subclasses share one tag; changing it in one service changes it
	 * for every service.
	 */
	protected static String TAG = "BaseService";
	
	/**
	 * Hands out the service object itself, so the cast in onServiceConnected works only for a
	 * BaseService bound in the same process.
	 */
	public class LocalBinder extends Binder {
        public BaseService getService() {
            return BaseService.this;
        }
    }
	
	/** The m binder. */
	private final IBinder mBinder = new LocalBinder();
	
	/** The m context. */
	private Context mContext = null;
	
	/** The m service connection. */
	private ServiceConnection mServiceConnection = null;
	
	/** The m service. */
	private Service mService = null;
	
	/** The m service registered. */
	private boolean mServiceRegistered = false;
	
	/** The m connect done. */
	private boolean mConnectDone = false;
	
	/** The m connect ok. */
	private boolean mConnectOk = false;
	
	/** The m connect start time. */
	private long mConnectStartTime = 0;
	
	/** The m connect done time. */
	private long mConnectDoneTime = 0;
	

	//运行周期
	//=========================================================================
	@Override
	public void onCreate() {
		super.onCreate();
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}
	

	//属性读写
	//=========================================================================
	/**
	 * 输出信息
	 * @param msg
	 */
	protected void logOut(String msg) {
		XDebug.log_i(TAG,msg);
	}
	/**
	 * 输出信息
	 * @param msg
	 */
	protected void logErr(String msg) {
		XDebug.log_e(TAG,msg);
	}
	
	/**
	 * 广播动作
	 * @param action
	 */
	protected void broadcastAction(String action){
		try {
			Intent intent = new Intent(action);
		    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * @return the mService
	 */
	protected Service service() {
		return mService;
	}


	/**
	 * Gets the base context.
	 *
	 * @return the base context
	 */
	protected Context baseContext() {
		return mContext;
	}
	
	//内部函数
	//=========================================================================
	/**
	 * Extra open.
	 */
	protected void extraOpen() {
		
	}

	/**
	 * Extra close.
	 */
	protected void extraClose() {
		
	}
	
	/**
	 * Extra on connected.
	 */
	protected void extraOnConnected() {
		
	}
	
	/**
	 * Extra on disonnected.
	 */
	protected void extraOnDisonnected(){
		
	}
	
	


	//对外函数
	//=========================================================================
	/**
	 * Open service.
	 *
	 * @param context the context
	 */
	protected void openService(Context context) {
		try {
			//输出日志
			logOut("openService");
			//设置上下文
			mContext = context;
			//初始化变量
			mServiceRegistered = false;
			// Clearing the flags makes a reopened service count as not connected until its
			// callback arrives.
			mConnectDone = false;
			mConnectOk = false;
			// Taken before bindService so the logged cost includes bind latency; for example,
			// start 1000 and done 1045 log cost=45(ms).
			mConnectStartTime = XTimer.getMillis();
			//添加链接
			mServiceConnection = new ServiceConnection() {
				public void onServiceConnected(ComponentName className,IBinder rawBinder) {
					//设置服务
					mService = ((LocalBinder) rawBinder).getService();
					//如果服务不为空
					if (mService != null) {
						mConnectDoneTime = XTimer.getMillis();
						long ms = mConnectDoneTime - mConnectStartTime;
						//输出日志
						logOut("onServiceConnected: ok cost=" + ms + "(ms)");
						mConnectOk = true;
						//执行函数
						extraOnConnected();
					} else {
						logErr("onServiceConnected: failed");
						mConnectOk = false;
					}
					//完成链接
					mConnectDone = true;
				}

				// Flags are cleared even when no service was held; the subclass hook runs only if
				// one was.
				public void onServiceDisconnected(ComponentName classname) {
					if(mService != null){
						logOut("onServiceDisconnected");
						//执行函数
						extraOnDisonnected();
					}
					mService = null;
					mConnectDone = false;
					mConnectOk = false;
				}
			};
			//连接意图
			Intent bindIntent = new Intent(mContext,intentClass());
			//绑定服务
			boolean bindresult = mContext.bindService(bindIntent,mServiceConnection, Context.BIND_AUTO_CREATE);
			//更新服务注册标志
			mServiceRegistered = true;
			// The registered flag is already set whatever the result, so closeService still
			// unbinds; the result is only logged.
			if(bindresult){
				logOut("bindService=" + bindresult);
			}else{
				logErr("bindService=" + bindresult);
			}
			// bindService returns before the connection callback, so extraOpen must not rely on
			// service() being set.
			extraOpen();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Close service.
	 */
	protected void closeService() {
		try{
			logOut("closeService");
			// Runs before unbinding so subclasses can still reach the bound service while they
			// close.
			extraClose();
			//如果服务已注册
			if (mServiceRegistered) {
				mContext.unbindService(mServiceConnection);
				//更新标记
				mServiceRegistered = false;
			}
			//如果服务仍不为空
			if (mService != null) {
				// After unbinding, the bound service instance is also stopped and its reference
				// dropped.
				mService.stopSelf();
				mService = null;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取意图
	 * @return
	 */
	protected abstract Class<?> intentClass();
	

}
