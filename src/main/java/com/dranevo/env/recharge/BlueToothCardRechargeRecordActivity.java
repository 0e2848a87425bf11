/*
 * Reads the card's recharge records over Bluetooth in the background and lists them, along with
 * the amount just loaded and the resulting balance. onCreate takes the "ye" and "czje" extras,
 * then initView shows a wait dialog and starts MyAsyncTask. The background method fills
 * rechargeList, and the completion method binds it to the list and closes the Bluetooth link on
 * success.
 */
package com.dranevo.env.recharge;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bluetooth.BlueToothUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 * 圈存记录
 */
public class BlueToothCardRechargeRecordActivity extends BaseActivity {

	private ImageView title_back_img;
	private TextView title_text;
	private ListView listView;

	private TextView tip_tv;
	private LinearLayout tip_ly;
	private TextView czje_tv;
	private TextView ye_tv;

	/**
	 * Replaced by the background fetch; a null result from BlueToothUtil marks the fetch as
	 * failed.
	 */
	private List<Map<String, String>> rechargeList = new ArrayList<Map<String, String>>();

	private String ye = "";
	private String czje = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_recharge_record);
		// Both extras are parsed as doubles once records exist, so the caller must pass numeric
		// strings.
		ye = this.getIntent().getStringExtra("ye");
		czje = this.getIntent().getStringExtra("czje");

		initView();
		bindListener();
	}

	private void initView() {

		title_text = (TextView) findViewById(R.id.title_text);
		title_text.setText("圈存记录");

		tip_tv = (TextView) findViewById(R.id.tip_tv);
		tip_ly = (LinearLayout) findViewById(R.id.tip_ly);

		czje_tv = (TextView) findViewById(R.id.czje_tv);// 充值金额
		ye_tv = (TextView) findViewById(R.id.ye_tv);// 余额

		title_back_img = (ImageView) findViewById(R.id.title_back_img);
		listView = (ListView) findViewById(android.R.id.list);

		setWaitMsg("正获取圈存记录,请不要插拔卡片。。。");
		showDialog(0);
		new MyAsyncTask(taskTarget, "getCardRechargeRecord", "_getCardRechargeRecord").execute();
	}

	private void bindListener() {
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private Object taskTarget = new Object() {
		@SuppressWarnings({ "unchecked", "unused" })
		public boolean getCardRechargeRecord(String param) {
			rechargeList = BlueToothUtil.getCardRechargeRecord();
			return rechargeList != null;
		}

		@SuppressWarnings({ "unused"})
		public void _getCardRechargeRecord(String param) {
			boolean bool = (Boolean) p_result;
			if (bool) {
				// Each record map supplies "date", "amount" and "type", shown in the time, money
				// and passway text views of item_cardrecord.
				SimpleAdapter cardRecord = new SimpleAdapter(BlueToothCardRechargeRecordActivity.this, rechargeList,
						R.layout.item_cardrecord, new String[] { "date", "amount", "type" }, new int[] {
								R.id.tv_deal_time, R.id.tv_deal_money, R.id.tv_deal_passway });

				listView.setAdapter(cardRecord);
				if (rechargeList.size() > 0) {
					// 有圈存记录时显示充值金额和余额
					tip_ly.setVisibility(View.VISIBLE);
					czje_tv.setText(czje);
					// The displayed balance is ye plus czje: "10.5" and "20" give "30.5".
					ye_tv.setText(String.valueOf(Double.parseDouble(ye) + Double.parseDouble(czje)));
				}

				// The tip is hidden after any successful read, even when there are no records, and
				// closedSB runs only on this success path.
				tip_tv.setVisibility(View.GONE);
				BlueToothUtil.closedSB();
			} else {
				Toast.makeText(BlueToothCardRechargeRecordActivity.this, "获取圈存记录失败", Toast.LENGTH_SHORT).show();
			}
		}
	};

}
