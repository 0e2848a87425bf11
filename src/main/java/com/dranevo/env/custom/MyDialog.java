/*
 * Shows a dialog built from a layout resource, loading_dialog unless another is passed. When isCar
 * is false, it starts a looping load animation on the dialog's image and finds the tip text view.
 * The layout is set in onCreate, so its views exist only once the dialog has been created.
 * setMessage shows text through a Handler made in initView, while setMsg only stores the text.
 */
package com.dranevo.env.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevo.env.R;

/***
 * 
 *  
 * 正常状态下dialog
 * 
 *
 */
public class MyDialog  extends Dialog{
	
	/***
	 * 消息显示
	 */
	private TextView      tipTextView;  // 提示文字
    private ImageView     spaceshipImage;
    
    private String           msg; //消息
    private Handler          handler=null; 
    private int rView=R.layout.loading_dialog;
    private Context mContext;
    /**
     * When true, onCreate skips initView, so tipTextView and handler stay null and setMessage does
     * nothing.
     */
    private boolean  isCar=false;//为true时不初始化加载动画和提示文字
    
	public MyDialog(Context context) {
		super(context);
		mContext=context;
	}
	

	public MyDialog(Context context, int theme) {
		super(context, theme);
		mContext=context;
		this.setCanceledOnTouchOutside(false);
		}
	
	public MyDialog(Context context, int theme,int  rView,boolean  isCar) {
		super(context, theme);
		mContext=context;
		this.isCar=isCar;
		this.rView=rView;
	}
	
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(rView);
		if(!isCar){
			initView();
		}
    
	}
	
	private void initView(){
		
		handler=new Handler();
		
		Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(mContext, R.anim.loading_animation);
		spaceshipImage = (ImageView) findViewById(R.id.img);
		tipTextView = (TextView)findViewById(R.id.tipTextView);
		spaceshipImage.startAnimation(hyperspaceJumpAnimation);
	}

	Runnable  runnableUi=new     Runnable(){
      @Override
       public void run() {
    	  //更新界面
    	  tipTextView.setText(msg);
        }
      
	};
	
	/***
	 * 设置消息
	 */
	public void setMessage(String msg){
		// Drops the message if the dialog has not been created yet or if isCar skipped initView,
		// which also keeps handler from being null here.
		if(tipTextView!=null){
		this.msg=msg;
		handler.post(runnableUi);
		}
		
	}
	
	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
	
}
