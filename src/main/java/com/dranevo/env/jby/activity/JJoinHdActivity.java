/*
 * Shows a passcode field and a join button. A click checks the length of the typed passcode and
 * shows one of two toasts.
 */
package com.dranevo.env.jby.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;

public class JJoinHdActivity extends BaseActivity{
	private EditText kl_et;
	private Button join_bt;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jbx_joinhd);
		initView();
		bindListener();
	}

	private void initView() {
		kl_et = (EditText) findViewById(R.id.kl_et);
		join_bt = (Button) findViewById(R.id.join_bt);
		
	}

	private void bindListener() {
		join_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The check counts characters only: "12345" gets the error toast and "123456"
				// passes, and spaces count toward the six.
				if(kl_et.getText().toString().length() >= 6){
					Toast.makeText(JJoinHdActivity.this, "加入活动", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(JJoinHdActivity.this, "请输入正确的活动口令!", Toast.LENGTH_SHORT).show();
				}
				
			}
		});
	}


}
