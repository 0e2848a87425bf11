/*
 * Builds and sends a traffic incident report from a tab hosted inside ProfessionalFactTabActivity.
 * onCreate reads the account id and current location, binds the views, copies isUpdate from the
 * parent and starts objInit, which fetches the road section list and the reason list; its
 * _callback fills both spinners and, when editing, calls setData to load the parent's existing
 * record into the form. A click on the parent's title_left_tv0 copies the form into bean and runs
 * objSubmit, which updates or creates the record depending on isUpdate. direction, zdStr, ydqkStr
 * and bean are shared between the listeners, setData and the save click.
 */
package com.dranevo.env.pf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.pf.bean.LkinfoSubmit;
import com.dranevo.env.pf.bean.RoadSection;
import com.dranevo.env.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 交通事件信息
 */
public class TrafficIncidentActivity extends BaseActivity {
	private Spinner lx_sp, yy_sp;
	private TextView start_tv, end_tv;
	private CheckBox change_cb;
	private EditText qdzh1_et, qdzh2_et, zdzh1_et, zdzh2_et, xs_et;
	private CheckBox left_cb, right_cb, yj_cb;
	private CheckBox ybyd_cb, yzyd_cb;
	private LkinfoSubmit lfs;// 基础数据

	private ArrayAdapter<RoadSection> lxAdapter;
	private List<RoadSection> lxList = new ArrayList<RoadSection>();
	private ArrayAdapter<String> yyAdapter;
	private List<String> yyList = new ArrayList<String>();

	private String account_id = "";
	/**
	 * The same bean is filled again on every save; its id is only set in setData, so only the
	 * update path carries an id.
	 */
	private LkinfoSubmit bean = new LkinfoSubmit();
	/**
	 * Holds 0 or 1; kept in step with change_cb by its listener and sent with each save.
	 */
	private int direction = 0;// 方向
	private String roadSectionId = "";// 路线ID

	private String x = "";// 事发经度
	private String y = "";// 事发纬度

	/**
	 * Each of these is "0" or "1"; on save they are joined in left, right, emergency order into
	 * the three-character zdStr, so left and emergency checked gives "101".
	 */
	private String zdl = "0";// 左车道
	private String zdr = "0";// 右车道
	private String zdy = "0";// 应急车道
	private String zdStr = "";// 阻断车道
	/**
	 * "0" means neither congestion box is checked, "1" means ybyd_cb and "2" means yzyd_cb.
	 */
	private String ydqkStr = "";// 拥堵情况
	public boolean isUpdate = false;// 是否为修改

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trafficincident);
		// If the account lookup throws, account_id is reset to "". Without a location fix, x and y
		// stay "".
		try {
			account_id = getMyApplication().getUser_2().getAccount_id();

			if (getMyApplication().getMyLocationData() != null) {
				x = String.valueOf(getMyApplication().getMyLocationData().longitude);
				y = String.valueOf(getMyApplication().getMyLocationData().latitude);
			}
		} catch (Exception e) {
			account_id = "";
		}
		initView();
		// The cast needs this activity to be hosted by ProfessionalFactTabActivity, and isUpdate
		// must be read before initData so the load callback knows whether to call setData.
		isUpdate = ((ProfessionalFactTabActivity) getParent()).isUpdate;
		initData();
		bindListener();
	}

	private void initView() {
		lx_sp = (Spinner) findViewById(R.id.lx_sp);// 路线
		yy_sp = (Spinner) findViewById(R.id.yy_sp);// 管制原因
		start_tv = (TextView) findViewById(R.id.start_tv);// 起始地
		end_tv = (TextView) findViewById(R.id.end_tv);// 终止地
		change_cb = (CheckBox) findViewById(R.id.change_cb);
		qdzh1_et = (EditText) findViewById(R.id.qdzh1_et);// 起点桩号1
		qdzh2_et = (EditText) findViewById(R.id.qdzh2_et);// 起点桩号2
		zdzh1_et = (EditText) findViewById(R.id.zdzh1_et);// 终点桩号1
		zdzh2_et = (EditText) findViewById(R.id.zdzh2_et);// 终点桩号2
		xs_et = (EditText) findViewById(R.id.xs_et);// 限速值
		left_cb = (CheckBox) findViewById(R.id.left_cb);
		right_cb = (CheckBox) findViewById(R.id.right_cb);
		yj_cb = (CheckBox) findViewById(R.id.yj_cb);
		ybyd_cb = (CheckBox) findViewById(R.id.ybyd_cb);
		yzyd_cb = (CheckBox) findViewById(R.id.yzyd_cb);
	}

	private void initData() {
		// The adapters keep these starting lists; objInit's call later points lxList and yyList at
		// new lists, so _callback copies the items in with addAll.
		lxAdapter = new ArrayAdapter<RoadSection>(this, R.layout.lkspinner, lxList);
		lxAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		lx_sp.setAdapter(lxAdapter);
		yyAdapter = new ArrayAdapter<String>(this, R.layout.lkspinner, yyList);
		yyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		yy_sp.setAdapter(yyAdapter);
		// objInit's method names are passed as strings, and the task calls them by those names.
		new MyAsyncTask(objInit, "call", "_callback").execute();
	}

	/**
	 * 显示历史数据
	 */
	private void setData() {
		// Runs only from objInit's _callback, after both adapters are filled; earlier, the
		// selection loops below would find no items.
		lfs = ((ProfessionalFactTabActivity) getParent()).obj;
		// Every match calls setSelection, so if route ids repeat, the last match is selected.
		for (int i = 0; i < lxAdapter.getCount(); i++) {
			if (lxAdapter.getItem(i).getRoadSectionId().equals(lfs.getRoadSectionId()))
				lx_sp.setSelection(i);
		}
		start_tv.setText(lfs.getStartName());
		end_tv.setText(lfs.getEndName());
		lx_sp.setEnabled(false);
		direction = lfs.getDirection();
		// Any direction other than 0 or 1 leaves change_cb as it was.
		switch (direction) {
		case 0:
			change_cb.setChecked(false);
			break;
		case 1:
			change_cb.setChecked(true);
			break;
		}
		change_cb.setEnabled(false);
		qdzh1_et.setText(StringUtil.removeNull(lfs.getStartStakeK()));
		qdzh2_et.setText(StringUtil.removeNull(lfs.getStartStakeM()));
		zdzh1_et.setText(StringUtil.removeNull(lfs.getEndStakeK()));
		zdzh2_et.setText(StringUtil.removeNull(lfs.getEndStakeM()));
		for (int i = 0; i < yyAdapter.getCount(); i++) {
			if (yyAdapter.getItem(i).toString().equals(lfs.getReason()))
				yy_sp.setSelection(i);
		}
		xs_et.setText(StringUtil.removeNull(lfs.getSpeedLimit()));
		zdStr = lfs.getLane();
		// The lane string is read by position with the encoding used at save time, so "010" checks
		// only right_cb.
		left_cb.setChecked(!zdStr.substring(0, 1).equals("0"));
		right_cb.setChecked(!zdStr.substring(1, 2).equals("0"));
		yj_cb.setChecked(!zdStr.substring(2, 3).equals("0"));
		ydqkStr = lfs.getCongestion();
		// Any other congestion value leaves both boxes unchanged.
		if (ydqkStr.equals("0")) {
			ybyd_cb.setChecked(false);
			yzyd_cb.setChecked(false);
		} else if (ydqkStr.equals("1")) {
			ybyd_cb.setChecked(true);
			yzyd_cb.setChecked(false);
		} else if (ydqkStr.equals("2")) {
			ybyd_cb.setChecked(false);
			yzyd_cb.setChecked(true);
		}
		bean.setId(lfs.getId());// id
	}

	private void bindListener() {
		// 保存事件信息
		((ProfessionalFactTabActivity) getParent()).title_left_tv0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Before the base data has loaded, or when it has no route or no reason, nothing can
				// be chosen.
				if (lx_sp.getSelectedItem() == null || yy_sp.getSelectedItem() == null) {
					Toast.makeText(TrafficIncidentActivity.this, "请选择路线和管制原因!", Toast.LENGTH_SHORT).show();
					return;
				}
				RoadSection r = (RoadSection) lx_sp.getSelectedItem();
				roadSectionId = r.getRoadSectionId();
				bean.setRoadSectionId(roadSectionId);
				bean.setDirection(direction);
				bean.setX(x);
				bean.setY(y);
				bean.setStartStakeK(StringUtil.removeNull(qdzh1_et.getText().toString()));
				bean.setStartStakeM(StringUtil.removeNull(qdzh2_et.getText().toString()));
				bean.setEndStakeK(StringUtil.removeNull(zdzh1_et.getText().toString()));
				bean.setEndStakeM(StringUtil.removeNull(zdzh2_et.getText().toString()));
				bean.setReason(yy_sp.getSelectedItem().toString());
				bean.setSpeedLimit(StringUtil.removeNull(xs_et.getText().toString()));

				zdl = left_cb.isChecked() ? "1" : "0";
				zdr = right_cb.isChecked() ? "1" : "0";
				zdy = yj_cb.isChecked() ? "1" : "0";
				zdStr = zdl + zdr + zdy;// 阻断车道
				bean.setLane(zdStr);

				// The two boxes' listeners keep them from both being checked, and this order
				// checks ybyd_cb first, so "1" wins if both were ever set.
				if (!ybyd_cb.isChecked() && !yzyd_cb.isChecked())
					ydqkStr = "0";
				else if (ybyd_cb.isChecked())
					ydqkStr = "1";
				else if (yzyd_cb.isChecked())
					ydqkStr = "2";
				bean.setCongestion(ydqkStr);

				setWaitMsg("数据上报中...");
				showDialog(0);
				new MyAsyncTask(objSubmit, "call", "_callback").execute();
			}
		});

		change_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checked means direction 1, unchecked means 0.
				if (isChecked)
					direction = 1;
				else
					direction = 0;
			}
		});
		ybyd_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Clearing a box does not touch the other, so both can be unchecked, which encodes
				// as "0".
				if (isChecked)
					yzyd_cb.setChecked(false);
			}
		});
		yzyd_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked)
					ybyd_cb.setChecked(false);
			}
		});
		lx_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Keeps the start and end labels in step with the chosen road section.
				RoadSection r = lxAdapter.getItem(position);
				start_tv.setText(StringUtil.removeNull(r.getStartName()));
				end_tv.setText(StringUtil.removeNull(r.getEndName()));
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	/**
	 * 获取基础数据 线路/原因
	 */
	private Object objInit = new Object() {
		public String call(String arg) {
			// Both lists are fetched with one call to this method; the returned "" is not read by
			// _callback.
			lxList = getService().getRoadSectionList(account_id);
			yyList = getService().getReasonList();
			return "";
		}

		public void _callback(String arg) {
			if (lxList != null && lxList.size() > 0) {
				lxAdapter.addAll(lxList);
				// Shows the first route's ends as the default; the save click reads the spinner's
				// current selection, not this value.
				roadSectionId = StringUtil.removeNull(lxList.get(0).getRoadSectionId());
				start_tv.setText(StringUtil.removeNull(lxList.get(0).getStartName()));
				end_tv.setText(StringUtil.removeNull(lxList.get(0).getEndName()));
			}
			if (yyList != null && yyList.size() > 0) {
				yyAdapter.addAll(yyList);
			}
			if (isUpdate)
				setData();
		}
	};

	/**
	 * 事件当前情况信息上报
	 */
	private Object objSubmit = new Object() {
		public boolean call(String arg) {
			// isUpdate picks the service method; both receive the same bean and account id.
			if (isUpdate)
				return getService().updateProfessionalRevelation(account_id, bean);
			else
				return getService().submitProfessionalRevelation(account_id, bean);
		}

		public void _callback(String arg) {
			// Only a true result shows the success toast; a false one shows nothing.
			if ((Boolean) p_result) {
				Toast.makeText(TrafficIncidentActivity.this, "上报成功", Toast.LENGTH_SHORT).show();
			}
		}
	};
}
