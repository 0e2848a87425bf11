/*
 * A confirm dialog showing a tip and two buttons, whose labels keep the field defaults unless the
 * five-argument constructor replaces them. onCreate inflates the layout, widens the window to 90%
 * of the first value from DensityUtil.getDimension, fills the texts and wires both buttons. Each
 * button runs its optional callback and then dismisses. Callbacks are read at click time, so
 * setting them after show still takes effect.
 */
package com.dranevo.env.widget;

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

public class DeleteDialog extends Dialog {   
	   
	String tip = "";
	String ok = "删除";
	String cancel = "取消";
	
	Context context;
	    
	    public DeleteDialog(Context context) {   
	        super(context);   
	        this.context = context;
	    }   
	       
	    public DeleteDialog(Context context, int theme,String tip) {   
	        super(context, theme);   
	        this.context = context;
	        this.tip = tip;
	    }   
	    
	    public DeleteDialog(Context context, int theme,String tip, String ok, String cancel) {   
	        super(context, theme);   
	        this.context = context;
	        this.tip = tip;
	        this.ok = ok;
	        this.cancel = cancel;
	    }
	       
	    @Override   
	    protected void onCreate(Bundle savedInstanceState) {   
	        super.onCreate(savedInstanceState);   
	        this.setContentView(R.layout.alert_delete_dialog);   
	          
	        Window window = getWindow();  
	        WindowManager.LayoutParams lp = window.getAttributes(); 
	        int[] size = DensityUtil.getDimension(context); 
	        // The cast truncates: a first value of 1080 gives 972, and 1079 gives 971.
	        lp.width = (int)(size[0]*0.9);
	        window.setAttributes(lp); 
	        
	        final TextView cancel_tv = (TextView)this.findViewById(R.id.cancel_tv); 
	        final TextView ok_tv = (TextView)this.findViewById(R.id.ok_tv); 
	        final TextView tip_tv = (TextView)this.findViewById(R.id.tip_tv); 
	        
	        // Only the tip passes through StringUtil.removeNull; the ok and cancel labels are set
	        // exactly as stored.
	        tip_tv.setText(StringUtil.removeNull(tip));
	        ok_tv.setText(ok);
	        cancel_tv.setText(cancel);
	        
	        ok_tv.setOnClickListener(new android.view.View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Both buttons dismiss even when no callback is set, so a null listener simply
					// closes the dialog.
					if(mListener!=null)
						mListener.onClick();
					dismiss();
				}
			});
	        cancel_tv.setOnClickListener(new android.view.View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(cListener!=null)
						cListener.onClick();
					dismiss();
				}
			});
	    }
	    
	    private VlifeOnClickListener mListener = null;

		public void setVlifeOnClickListener(VlifeOnClickListener listener) {
			mListener = listener;
		}
		
		public interface VlifeOnClickListener {
			void onClick();
		}
		
		private CancelOnClickListener cListener = null;

		public void setCancelOnClickListener(CancelOnClickListener listener) {
			cListener = listener;
		}
		
		public interface CancelOnClickListener {
			void onClick();
		}
}
