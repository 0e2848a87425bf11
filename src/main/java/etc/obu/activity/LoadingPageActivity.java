/*
 * Shows a loading screen, builds the application-wide local context, then opens the TestExDevice
 * screen after a short pause. Control runs as a two-message chain on mMessageHandler. onCreate
 * posts MSG_INITIALIZE_FINISH, and processMessage answers it by starting a worker thread. That
 * thread sleeps about 200 ms and posts MSG_LOADING_FINISH, which triggers navigation.
 */
package etc.obu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dranevo.env.R;

import etc.obu.application.GoetcApp;
import etc.obu.test.TestExDevice;
import etc.obu.util.XDebug;
import etc.obu.util.XTimer;

public class LoadingPageActivity extends Activity {
	//////////////////////////////////////////////////////////////////////////////////
	// 属性
	//////////////////////////////////////////////////////////////////////////////////
	//>>>消息处理器>>>//
	private static final int MSG_INITIALIZE_FINISH = 0x01;//初始化完成
	private static final int MSG_CHECK_UPDATE_FINISH = 0x02;//软件更新完成
	private static final int MSG_LOADING_FINISH = 0x03;//启动完成
	/**
	 * The handler binds to the looper of the thread that constructs the activity, the main thread,
	 * so messages posted from the worker thread in startLoading are handled back on the UI thread.
	 */
	private Handler mMessageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			//线程没有中断
			if(!Thread.currentThread().isInterrupted()) {
				// Messages are routed by their what code, and any code without a case in
				// processMessage is dropped.
				processMessage(msg.what);
			}
			super.handleMessage(msg);
		}
	};
	//<<<消息处理器
	//////////////////////////////////////////////////////////////////////////////////
	//运行周期
	//////////////////////////////////////////////////////////////////////////////////
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//加入到任务列表里面
		GoetcApp.getInstance().addActivity(this);
		//创建视图
		setContentView(R.layout.activity_home_base);
		//创建上下文
		GoetcApp.getInstance().createLocalContext();
		//开始启动
		sendMessage(MSG_INITIALIZE_FINISH);
	}
	@Override
	protected void onDestroy() {
		XDebug.log_e("Loading", "onDestroy");
		super.onDestroy();
	}
	
	/**
	 * 开始启动
	 */
	private void startLoading(){
		new Thread(new Runnable(){
			@Override
			public void run() {
				// The wait happens on the worker thread, so the UI thread stays free to draw the
				// loading layout meanwhile.
				XTimer.delayms(200);
				sendMessage(MSG_LOADING_FINISH);
			}}).start();
	}
	/**
	 * 发送消息
	 * @param msg
	 */
	private void sendMessage(int msg){
		// Message.obtain takes a message from the platform's recycled pool instead of allocating a
		// new one.
		Message message = Message.obtain();
		message.what = msg;
		mMessageHandler.sendMessage(message);
	}
	/**
	 * 处理消息
	 * @param msg
	 */
	private void processMessage(int msg){
		switch(msg){
		//初始化完成
		case MSG_INITIALIZE_FINISH:
			startLoading();
			break;
		//启动完成
		case MSG_LOADING_FINISH:
			// This runs on the UI thread because the message arrived through mMessageHandler.
			BaseActivity.startTo(this,TestExDevice.class);
			break;
		}
	}
}
