/*
 * Collects a feedback text and submits it with the user's account id, last known longitude and
 * latitude, and push token. initView reads those values once at creation. The button handler
 * checks the text and starts MyAsyncTask. Its background step calls getService().submitSuggest,
 * and its completion step reads p_result to thank the user and close the screen.
 */
package com.dranevo.env.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.android.tpush.XGPushConfig;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.StringUtil;

public class SuggestActivity extends BaseActivity {
	private ImageView title_back_img;
	private TextView textView;
	private EditText editText;
	private Button button;
	/**
	 * Written by the click handler and read by the background submit.
	 */
	private String suggestContent = "";
	private String account_id = "";
	private String x = "";
	private String y = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suggest); 
		initView();
		bindListener();
        
	}
	private void initView(){
		title_back_img = (ImageView)this.findViewById(R.id.title_back_img);
		textView = (TextView)this.findViewById(R.id.title_text);
		editText = (EditText)this.findViewById(R.id.suggest_et);
		button = (Button)this.findViewById(R.id.suggest_bt);
		textView.setText("意见反馈");
		// Account id and coordinates keep their initial empty strings when no user or location is
		// stored, and the submit call sends them that way.
		if(getMyApplication().getUser_2()!=null){
			account_id = StringUtil.removeNull(getMyApplication().getUser_2().getAccount_id());
		}
		if(getMyApplication().getMyLocationData()!=null){
			x = StringUtil.removeNull(getMyApplication().getMyLocationData().longitude);
			y = StringUtil.removeNull(getMyApplication().getMyLocationData().latitude);
		}
	}
	private void bindListener(){
		title_back_img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				suggestContent = StringUtil.removeNull(editText.getText().toString());
				// Needs at least six characters after removeNull: "12345" is rejected with the
				// toast, while "123456" is submitted.
				if(!suggestContent.equals("")&&suggestContent.length()>5){
					setWaitMsg("正在提交中...");
					showDialog(DIALOG1_KEY);
					// The two strings match the method names declared on taskTarget, so renaming
					// either method means changing its string too.
					new MyAsyncTask(taskTarget, "submitSuggest", "_submitSuggest").execute();
				}else{
					Toast.makeText(SuggestActivity.this, "请输入5个字以上的建议！", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	private Object taskTarget = new Object() {
		@SuppressWarnings("unused")
		public boolean submitSuggest(String METHOD_NAME){
			return getService().submitSuggest(account_id, "意见反馈", suggestContent, x, y, "",XGPushConfig.getToken(getApplicationContext()),"");
		}
		@SuppressWarnings("unused")
		public void _submitSuggest(String METHOD_NAME){
			// Only a true result shows thanks and finishes; on false the screen stays open and the
			// typed text is kept.
			boolean result = (Boolean)p_result;
			if (result) {
				Toast.makeText(SuggestActivity.this, "感谢您的建议，我们会努力改进！", Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	};
    
}
