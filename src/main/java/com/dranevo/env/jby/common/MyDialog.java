/*
 * Shows a small popup with a create and a join radio button, placed at given pixel offsets from
 * the screen's top-left corner and half the screen wide. A click on either button closes the
 * dialog first and then passes the clicked view to the listener; the view's tag, "create" or
 * "join", tells the two apart. showDialog needs the three-argument constructor, because it reads
 * the WindowManager and the listener stored there.
 */
package com.dranevo.env.jby.common;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

import com.dranevo.env.R;

public class MyDialog extends Dialog implements View.OnClickListener{
	private WindowManager wm = null;
	private Window window = null;
	private Context mContext;
	private JBXMyDialogListener listener;
	private RadioButton jbx_create_rb,jbx_join_rb;
	/**
	 * Leaves wm and listener null, so showDialog and the button clicks cannot be used after this
	 * constructor.
	 */
	public MyDialog(Context context) {
		super(context);
	}
	
	public MyDialog(Context context,WindowManager wm,JBXMyDialogListener listener) {
		super(context);
		this.mContext = context;
		this.wm = wm;
		this.listener = listener;
	}
	
	/**
	 * Order matters: the no-title feature must be requested before setContentView, and initView
	 * can only find the buttons after the content view is set. x and y are offsets from the
	 * top-left-gravity position.
	 */
	public void showDialog(int layoutResID,int x,int y){
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(layoutResID);
		initView();
		bindListener();
		
		windowDeploy(x,y);
		//设置触摸画面外消失
		setCanceledOnTouchOutside(true);
		show();
	}
	
	/**
	 * 初始化控件
	 * */
	@SuppressLint("NewApi")
	private void initView(){
		jbx_create_rb = (RadioButton)findViewById(R.id.jbx_create_rb);
		// The tags are how a JBXMyDialogListener tells which button was clicked, since both share
		// one callback.
		jbx_create_rb.setTag("create");
		jbx_join_rb = (RadioButton)findViewById(R.id.jbx_join_rb);
		jbx_join_rb.setTag("join");
	}
	/***
	 * 给Button添加监听
	 * */
	private void bindListener(){
		jbx_create_rb.setOnClickListener(this);
		jbx_join_rb.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dismissing before the callback means the dialog is already closing when the listener
		// runs, even if the listener opens another screen.
		dismiss();
		listener.onClick(v);
	}
	
	
	/*
	 * 回调接口
	 */
	public interface JBXMyDialogListener{
        public void onClick(View view);
    }
	
	/**
	 * With TOP|LEFT gravity, wl.x and wl.y are pixel offsets from the top-left corner, so (0, 0)
	 * puts the popup in the corner.
	 */
	public void windowDeploy(int x , int y){
		window = getWindow(); // 得到对话框
		Display display = wm.getDefaultDisplay();
		Display d = wm.getDefaultDisplay(); // 为获取屏幕宽、高
		window.setWindowAnimations(R.style.dialogWindowAnim); // 设置窗口弹出动画
		window.setBackgroundDrawableResource(R.color.white); // 设置对话框背景为白色
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = x;
		wl.y = y;
		// 宽度为屏幕宽度的一半
		wl.width = (int) (d.getWidth() * 0.5);
		window.setGravity(Gravity.TOP | Gravity.LEFT); // 设置重力
		window.setAttributes(wl);
	}
}
