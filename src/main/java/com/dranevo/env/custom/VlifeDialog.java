/*
 * Shows a tip dialog with one button, sized to 80% of a width from DensityUtil. The button shows
 * the given label, or a default when that label is empty. Tapping the button dismisses the dialog
 * and then calls the optional VlifeOnClickListener; tapping outside also closes it but does not
 * call the listener.
 */
package com.dranevo.env.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.StringUtil;

/***
 * 
 *  
 * 自定义提示的dialog
 * 
 *
 */
public class VlifeDialog extends Dialog{
	Context context;
	String tip = "";
	String ok = "";
	 public VlifeDialog(Context context) {
		super(context);
		this.context = context;
	}

	public VlifeDialog(Context context,int theme,String tip) {
		super(context,theme);
		this.context = context;
		this.tip = tip;
	}

	public VlifeDialog(Context context,int theme,String tip,String ok) {
		super(context,theme);
		this.context = context;
		this.tip = tip;
		this.ok = ok;
	}
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mydialog);
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes(); 
		// A value of 1080, for example, gives 864 pixels; the cast drops any fraction.
		lp.width = (int) (DensityUtil.getDimension(context)[0]*0.8);
		window.setAttributes(lp);
		TextView info = (TextView)findViewById(R.id.info);
		TextView but_ok = (TextView)findViewById(R.id.but_yes);
		setCanceledOnTouchOutside(true); 
		info.setText(StringUtil.removeNull(tip));
		// The one- and three-argument constructors leave ok as "", which picks the default label;
		// passing null as ok throws here.
		if(ok.equals("")){
			but_ok.setText("我知道了");
		}else{
			but_ok.setText(ok);
		}
		but_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if(mListener!=null){
					mListener.onClick();
				}
				
			}
		});
		
	}
    
    /**
     * Read only when the button is tapped, so it can be set any time before that.
     */
    private VlifeOnClickListener  mListener=null;
    
    public void setVlifeOnClickListener(VlifeOnClickListener  listener){
    	mListener=listener;
    }
    
    /***
     * 按钮点击回调接口
     *
     *
     */
    public   interface  VlifeOnClickListener{
         public   abstract void  onClick();
    }

}
