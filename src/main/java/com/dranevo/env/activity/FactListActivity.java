/*
 * Shows a paged, pull-to-refresh list of reports tied to the stored location, with like and share
 * actions on each row. objFun loads pageSize rows for pageNumber; pulling down resets to page 1
 * and pulling up moves to the next page. The like and share actions pass string arguments to
 * MyAsyncTask objects, and the like callback writes its new state back into the matching rows
 * through refreshData.
 */
package com.dranevo.env.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.activity.AddFactActivity;
import com.umeng.socialize.media.UMImage;
import com.dranevo.env.R;
import com.dranevo.env.adapter.FactListAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.Fact;
import com.dranevo.env.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FactListActivity extends BaseActivity {
	private TextView title_text;
	private ImageView title_back_img;
	private PullToRefreshListView plistview;
	private List<Fact> _list = new ArrayList<Fact>();
	private FactListAdapter mAdapter;
	// 分页查询 1
	private int pageNumber = 1;
	// 每页行数 10
	private int pageSize = 10;
	// 经纬度
	private String x = "";
	private String y = "";
	private String account_id = "";
	private ImageView title_share_img;
	private ListView actListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_factlist);
		// Any failure reading the user, such as when no one is logged in, leaves account_id empty.
		try {
			account_id = getMyApplication().getUser_2().getAccount_id();
		} catch (Exception e) {
			account_id = "";
		}
		initView();
		initOther();
		bindListener();
		// Coordinates are read once here, so every later page uses the same location.
		x = StringUtil.removeNull(getMyApplication().getMyLocationData().longitude);
		y = StringUtil.removeNull(getMyApplication().getMyLocationData().latitude);
		mAdapter = new FactListAdapter(FactListActivity.this, _list);
		mAdapter.setOnPageUrlClickListener(new FactListAdapter.onPageUrlClickListener() {
			@Override
			public void onPageUrlClick(View v, int position) {
			}
		});
		mAdapter.setOnShareClickListener(new FactListAdapter.onShareClickListener() {
			@Override
			public void onShareClick(View v, int position) {
				final Fact f_obj = (Fact) mAdapter.getItem(position);
				// The share panel opens at once, and the share is also reported to the server with
				// flag "2"; shareFun's callback ignores the result.
				mUMController.setShareMedia(new UMImage(FactListActivity.this, StringUtil.removeNull(f_obj.getPageurl())));
				mUMController.openShare(FactListActivity.this, false);
				new MyAsyncTask(shareFun, "call", "_callback", f_obj.getBlid()).execute();
			}
		});
		mAdapter.setOnZanClickListener(new FactListAdapter.onZanClickListener() {
			@Override
			public void onZanClick(View v, int position) {
				if (getMyApplication().getUser_2() == null) {
					Toast.makeText(FactListActivity.this, "登录用户才能点赞哦！", Toast.LENGTH_SHORT).show();
				} else {
					CheckBox cb = (CheckBox) v;
					final Fact f_obj = (Fact) mAdapter.getItem(position);
					final String state;
					// Checking sends state "1" and adds one, unchecking sends "3" and subtracts
					// one. With a count of 5, a check sends "blid,1,6", which both call and
					// _callback split on commas.
					int num = f_obj.getSupport_count();
					if (cb.isChecked()) {
						state = "1";
						num++;
					} else {
						state = "3";
						num--;
					}
					new MyAsyncTask(zanFun, "call", "_callback", f_obj.getBlid() + "," + state + "," + num).execute();
				}
			}
		});
		// The adapter is attached before the first load, and each callback refreshes it.
		actListView.setAdapter(mAdapter);
		setWaitMsg("信息获取中...");
		showDialog(DIALOG1_KEY);
		new MyAsyncTask(objFun, "call", "_callback").execute();
	}

	private void initView() {
		plistview = (PullToRefreshListView) findViewById(R.id.plistview);
		title_text = (TextView) findViewById(R.id.title_text);
		title_back_img = (ImageView) findViewById(R.id.title_head_img);
		title_text.setText("车友路况");
		title_share_img = (ImageView) findViewById(R.id.title_share_img);
		title_share_img.setImageResource(R.drawable.add);
	}

	private void initOther() {
		// BOTH enables pull-down refresh and pull-up loading of more rows.
		plistview.setMode(PullToRefreshBase.Mode.BOTH);
		actListView = plistview.getRefreshableView();
		registerForContextMenu(actListView);
	}

	private void bindListener() {
		title_back_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		title_share_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FactListActivity.this, AddFactActivity.class);
				startActivity(intent);
			}
		});
		plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Reset to page 1 so the callback clears the list before adding rows.
				pageNumber = 1;
				new MyAsyncTask(objFun, "call", "_callback").execute();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				pageNumber++;
				new MyAsyncTask(objFun, "call", "_callback").execute();
			}
		});
	}

	// 获取数据，刷新视图
	private Object objFun = new Object() {
		public List<Fact> call(String type) {
			return getService().getFactList(account_id, x, y, pageNumber, pageSize).getResult();
		}

		public void _callback(String type) {
			// Only page 1 clears the list; later pages append to it.
			if (pageNumber == 1) {
				_list.clear();
			}
			if (p_result != null) _list.addAll((List<Fact>) p_result);
			else if (pageNumber > 1) pageNumber--;
			// The flag passed is whether any rows are held, which includes an empty first page.
			rootViewDisplay(_list.size() > 0, plistview);
			mAdapter.notifyDataSetChanged();
			plistview.onRefreshComplete();
		}
	};
	private Object browseFun = new Object() {
		public boolean call(String blid) {
			// Calls the same server operation as shareFun, but with flag "1" instead of "2".
			return getService().nrtjOperate(account_id, blid, "1");
		}

		public void _callback(String type) {
			mAdapter.notifyDataSetChanged();
			plistview.onRefreshComplete();
		}
	};
	private Object zanFun = new Object() {
		public boolean call(String blid_state_count) {
			String[] blid_state_countS = blid_state_count.split(",");
			return getService().praiseOperate(blid_state_countS[0], account_id, blid_state_countS[1]);
		}

		public void _callback(String blid_state_count) {
			// The rows change only when the server reports success; otherwise the list is left as
			// it was.
			if ((Boolean) p_result) {
				String[] blid_state_countS = blid_state_count.split(",");
				refreshData(blid_state_countS[0], blid_state_countS[1], blid_state_countS[2]);
				mAdapter.notifyDataSetChanged();
				plistview.onRefreshComplete();
			}
		}
	};

	/**
	 * 修改赞的状态和更新赞数量
	 * 
	 * @param blid
	 * @param state
	 * @param number
	 */
	private void refreshData(String blid, String state, String number) {
		// The loop updates every row with the matching blid, not just the first one.
		for (int i = 0; i < _list.size(); i++) {
			if (_list.get(i).getBlid().equals(blid)) {
				_list.get(i).setDz_state(state);
				_list.get(i).setSupport_count(Integer.parseInt(number));
			}
		}
	}

	private Object shareFun = new Object() {
		public boolean call(String ids) {
			return getService().nrtjOperate(account_id, ids, "2");
		}

		public void _callback(String varFlag) {
		}
	};
}
