/*
 * Fetches the card's recharge records over Bluetooth when the screen opens. A MyAsyncTask is given
 * an object plus the names of its work method and its callback. On success the callback closes the
 * connection through BlueToothUtil; on failure it shows a toast.
 */
package com.dranevo.env.recharge;

import android.os.Bundle;
import android.widget.Toast;

import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bluetooth.BlueToothUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ETCTestActivity extends BaseActivity {

	private List<Map<String, String>> rechargeList = new ArrayList<Map<String, String>>();
	/**
	 * The work method replaces rechargeList with the read records and reports success only when
	 * the list is non-null. The callback relies on that list having been set.
	 */
	private Object obj = new Object() {
		public boolean getCardRechargeRecord(String strProc) {
			rechargeList = BlueToothUtil.getCardRechargeRecord();
			return rechargeList != null;
		}

		public void _getCardRechargeRecord(String strProc) {
			boolean result = (Boolean) p_result;
			if (result) {
				for (int i = 0; i < rechargeList.size(); i++) {
				}
				BlueToothUtil.closedSB();
			} else {
				Toast.makeText(ETCTestActivity.this, "获取圈存记录失败", Toast.LENGTH_SHORT).show();
			}

		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_card_recharge_record);
		initView();
		bindListener();
	}

	private void initView() {
		// The task is started from initView, so the read begins as soon as the layout is set.
		new MyAsyncTask(obj, "getCardRechargeRecord", "_getCardRechargeRecord").execute(new String[0]);
	}

	private void bindListener() {

	}

}
