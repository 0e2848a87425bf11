/*
 * Shows every menu module in a grid and, for users with a server token, a reorderable "my menu"
 * strip of the modules whose isTopAd is 1. onCreate binds the views, registers for EventBus, then
 * runs initView, initData and bindListener. initData fetches the modules and builds the strip's
 * adapter, layout manager and drag helper. The title's right text toggles edit mode between 编辑 and
 * 完成, and leaving edit mode saves the strip's order to the server. Add and delete events from the
 * grid arrive in onEventMainThread and change mList, whose size is copied into
 * gridLayoutManager.count after each change.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.adapter.SortAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.common.FullyGridLayoutManager;
import com.dranevo.env.custom.homepage.HomeGridView;
import com.dranevo.env.helper.SimpleItemTouchHelperCallback;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeEvent;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 全部
 */
public class AllMenuActivity extends BaseActivity{
	Context context;

	@Bind(R.id.title_text)
	TextView title_text;
	@Bind(R.id.title_back_img)
	ImageView title_back_img;
	@Bind(R.id.title_left_tv)
	TextView title_right_tv;
	@Bind(R.id.all_item_gv)
	HomeGridView all_item_gv;//全部
	@Bind(R.id.myMenuLy)
	LinearLayout myMenuLy;//我的菜单
	@Bind(R.id.editTip)
	TextView editTip;

	@Bind(R.id.sort_rv)
	RecyclerView sort_rv;
	/**
	 * The "my menu" items. The same list instance is handed to SortAdapter, and every change to it
	 * here is followed by notifyDataSetChanged.
	 */
	List<HomePageItem> mList;
	SortAdapter mAdapter;
	List<HomePageItem> sList;
	FullyGridLayoutManager gridLayoutManager;
	SimpleItemTouchHelperCallback callback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_menu);
		ButterKnife.bind(this);
		context = this;
		// Must stay paired with the unregister in onDestroy.
		EventBus.getDefault().register(this);  //注册EventBus
		initView();
		initData();
		bindListener();
	}

	/*
	 * 方法名称：onEventMainThread
	 */
	public void onEventMainThread(VlifeEvent event){
			// Events without an item are ignored. This includes the isHomeRefresh event this
			// activity posts itself after saving, since it is also registered.
			if (event.eHpi!=null) {
				HomePageItem pageItem = event.eHpi;
				if (StringUtil.removeNull(event.menuOperation).equals("add")) {
					// At most nine items: with nine already present, the toast is shown and the
					// item is neither flagged nor added.
					if (mList!=null&&mList.size()<9) {
						pageItem.isTopAd = 1;
						mList.add(pageItem);
						mAdapter.notifyDataSetChanged();
						all_item_gv.updateEditState(pageItem,1);
					}else {
						ToastUtil.showToast(context, "最多只能添加9个菜单!");
					}
				}
				// Removal compares references, so the event must carry the same HomePageItem
				// instance that sits in mList.
				if (StringUtil.removeNull(event.menuOperation).equals("delete")) {
					iteratorDelete(mList.iterator(), pageItem);
					mAdapter.notifyDataSetChanged();
					pageItem.isTopAd = 0;
					all_item_gv.updateEditState(pageItem,0);
					gridLayoutManager.count = mList.size();
				}
				// Runs after either operation, so the layout manager's count follows the list
				// size.
				gridLayoutManager.count = mList.size();
				// Clears the item so a later pass over the same event object takes the empty
				// branch.
				event.eHpi = null;
			}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	private void initView() {
		title_text.setText("全部");
		title_right_tv.setText("编辑");
		title_right_tv.setVisibility(View.VISIBLE);
		mList = new ArrayList<>();
		// With an empty token, the strip and the edit button are hidden. onResume repeats this
		// check so visibility follows the token on every return to the screen.
		if (MyApplication.getTokenServer().equals("")) {
			myMenuLy.setVisibility(View.GONE);
			title_right_tv.setVisibility(View.GONE);
		}else{
			myMenuLy.setVisibility(View.VISIBLE);
			title_right_tv.setVisibility(View.VISIBLE);
		}
		sList = new ArrayList<>();
	}

	private void initData() {
		// Everything the strip needs (adapter, layout manager, drag callback) is created only when
		// this response passes checkResultBean. Until then, mAdapter, gridLayoutManager and
		// callback are null.
		RepositoryService.sysService.getAllModuleList(new Response.Listener<String>() {
			@Override
			public void onResponse(String json) {
				ResultBean rb = JSON.parseObject(json, ResultBean.class);
				if (VlifeUtil.checkResultBean(rb)) {
					List<HomePageItem> items = JSON.parseArray(rb.result, HomePageItem.class);
					VlifeUtil.setData(items);
					all_item_gv.init(items);
					mList.clear();
					for (int i = 0; i < items.size(); i++) {
						HomePageItem item = items.get(i);
						// Only modules flagged 1 go into the strip, while the grid receives the
						// full list.
						if (item.isTopAd==1) {
							mList.add(item);
						}
					}
					mAdapter = new SortAdapter(context,mList);
					sort_rv.setHasFixedSize(true);
					sort_rv.setAdapter(mAdapter);
					// Five columns; count is then set to the current number of strip items.
					gridLayoutManager = new FullyGridLayoutManager(context, 5);
					gridLayoutManager.count = mList.size();
					sort_rv.setLayoutManager(gridLayoutManager);
					sort_rv.setTag("gridLayout");
					callback = new SimpleItemTouchHelperCallback(mAdapter);
					// Dragging starts off; the edit toggle sets isMoved to true on 编辑 and back to
					// false on 完成.
					callback.isMoved = false;
					ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
					mItemTouchHelper.attachToRecyclerView(sort_rv);
				}
			}
		});
	}

	private void bindListener() {
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// While editing, back first performs a click on the right title text, which runs
				// its 完成 branch and saves. The lines after it repeat that branch's view changes.
				if (title_right_tv.getText().toString().equals("编辑")) {
					finish();
				}else if (title_right_tv.getText().toString().equals("完成")) {
					title_right_tv.performClick();
					title_right_tv.setText("编辑");
					all_item_gv.setEdit(false);
					setMyMenuEdit(false);
					editTip.setVisibility(View.GONE);
				}
			}
		});
		title_right_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (title_right_tv.getText().toString().equals("编辑")) {
					// Edit mode cannot start before initData's response has created the callback.
					if (callback == null) {
						return;
					}
					title_right_tv.setText("完成");
					all_item_gv.setEdit(true);
					setMyMenuEdit(true);
					editTip.setVisibility(View.VISIBLE);
					callback.isMoved = true;
				}else if (title_right_tv.getText().toString().equals("完成")) {
					title_right_tv.setText("编辑");
					all_item_gv.setEdit(false);
					setMyMenuEdit(false);
					editTip.setVisibility(View.GONE);
					callback.isMoved = false;
					StringBuffer sb = new StringBuffer();
					mList.clear();
					// The saved order is the order of sort_rv's children, each child's tag cast to
					// HomePageItem. mList is rebuilt from those tags in the same order.
					for (int i = 0; i < sort_rv.getChildCount(); i++) {
						View view = sort_rv.getChildAt(i);
						HomePageItem s = (HomePageItem) view.getTag();
						sb.append(s.configItemId);
						sb.append(",");
						mList.add(s);
					}
					// Drops the trailing comma: ids 3 and 7 give "3,7," and then "3,7". No
					// children give "".
					String configItemIds = sb.length() > 0 ? sb.toString().substring(0,sb.toString().length()-1) : "";
					RepositoryService.sysService.savePagePartConfigUserList(MyApplication.getTokenServer(), configItemIds,
							new Response.Listener<String>() {
								@Override
								public void onResponse(String json) {
									// The response body is not inspected. Any reply refreshes the
									// strip and posts the home refresh event.
									mAdapter.notifyDataSetChanged();
									VlifeEvent event = new VlifeEvent();
									event.isHomeRefresh=true;
									EventBus.getDefault().post(event);
								}
							});
				}
			}
		});
	}

	/**
	 * Sets the edit flag on every strip item. Does nothing before initData has created the
	 * adapter.
	 */
	private void setMyMenuEdit(boolean isEdit) {
		if (mList!=null&&mAdapter!=null) {
			for (int i = 0; i < mList.size(); i++) {
				HomePageItem item = mList.get(i);
				item.isEdit = isEdit;
			}
			mAdapter.notifyDataSetChanged();
		}
	}

	//从集合中移除
	private void iteratorDelete(Iterator<HomePageItem> it, HomePageItem itemTemp){
		// Walks the whole list, so every reference equal to itemTemp is removed, not just the
		// first.
		while(it.hasNext()){
			HomePageItem pageItem = it.next();
			if (pageItem == itemTemp) {
				it.remove();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page timing for "allmenu" starts here and ends in onPause.
		MobclickAgent.onPageStart("allmenu");
		MobclickAgent.onResume(this);      		//统计时长
		if (MyApplication.getTokenServer().equals("")) {
			myMenuLy.setVisibility(View.GONE);
			title_right_tv.setVisibility(View.GONE);
		}else {
			myMenuLy.setVisibility(View.VISIBLE);
			title_right_tv.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("allmenu");
		MobclickAgent.onPause(this);
	}

}
