/*
 * Dialog-styled picker with four color options: tapping one sends its Chinese color name back
 * under "colorStr" with result code RESULT_BACK_CODE and closes. Taps on pop_layout only show a
 * toast, while touches that no view handles close the activity without setting a result.
 */
package com.dranevo.env.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dranevo.env.R;

public class SelectPlateCodeColorActivity extends Activity implements
		View.OnClickListener {
	private TextView blue, yellow, white, black;
	private LinearLayout layout;
	String colorStr = "";
	/**
	 * Callers must compare resultCode against this custom value, since RESULT_OK is never set
	 * here.
	 */
	final int RESULT_BACK_CODE = 20151028;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.alert_dialog);

		blue = (TextView) findViewById(R.id.blue);
		yellow = (TextView) findViewById(R.id.yellow);
		white = (TextView) findViewById(R.id.white);
		black = (TextView) findViewById(R.id.black);

		layout = (LinearLayout) findViewById(R.id.pop_layout);

		// Being clickable, the layout consumes touches inside the popup, so they never reach
		// onTouchEvent and do not close it.
		layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Toast.makeText(getApplicationContext(), "点击窗口外部关闭窗口！",
						Toast.LENGTH_SHORT).show();
			}
		});

		blue.setOnClickListener(this);
		yellow.setOnClickListener(this);
		white.setOnClickListener(this);
		black.setOnClickListener(this);
	}

	/**
	 * 触摸屏幕时关闭窗口
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Activity.onTouchEvent receives only touches no view consumed, i.e. those outside the
		// popup.
		finish();
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.blue:
				colorStr = "蓝色";
				break;
			case R.id.yellow:
				colorStr = "黄色";
				break;
			case R.id.white:
				colorStr = "白色";
				break;
			case R.id.black:
				colorStr = "黑色";
				break;
			// Unknown view ids fall back to blue.
			default:
				colorStr = "蓝色";
				break;
		}
		Intent intent = new Intent();
		intent.putExtra("colorStr", colorStr);
		setResult(RESULT_BACK_CODE, intent);
		finish();
	}

}
