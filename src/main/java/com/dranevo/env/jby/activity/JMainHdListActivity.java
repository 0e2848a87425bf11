/*
 * Shows trip activities in a pull-to-refresh list that loads one page at a time. Each load starts
 * a MyAsyncTask that calls objFun's call method and then its _callback method, both of which read
 * the shared pageNumber. Pulling down resets to page 1, which makes _callback clear the list;
 * pulling up moves to the next page and appends. The title's right image opens a popup whose
 * choice starts either the create screen or the join screen.
 */
package com.dranevo.env.jby.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.jby.adapter.JMainHdAdapter;
import com.dranevo.env.jby.bean.MyJBXActivity;
import com.dranevo.env.jby.common.MyDialog;
import com.dranevo.env.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class JMainHdListActivity extends BaseActivity {


	private ImageView title_back_img;
	private TextView title_text;	
	private ImageView title_right_img;
	
	private PullToRefreshListView  plistview;
	private ListView actListView;
	private JMainHdAdapter mAdapter;

	/**
	 * Filled in place by _callback, which then calls notifyDataSetChanged on the adapter built
	 * from this list.
	 */
	private List<MyJBXActivity> _list = new ArrayList<MyJBXActivity>();
	/**
	 * pageNumber is the 1-based page being requested, and every request asks for pageSize 10
	 * items.
	 */
	private int pageNumber = 1, pageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jbx_main);
		initView();
		initOther();
		bindListener();
		setWaitMsg("信息获取中...");
		// The first page is requested right away with pageNumber 1, after the wait message is set
		// and the dialog is shown.
		showDialog(0);
		new MyAsyncTask(objFun, "call", "_callback").execute();
	}

	private void initView() {
		plistview=(PullToRefreshListView) findViewById(R.id.pListview);

		title_text = (TextView) findViewById(R.id.title_text);
		title_back_img = (ImageView) findViewById(R.id.title_back_img);
		title_text.setText("结伴行");

		title_right_img   = (ImageView) findViewById(R.id.title_left_img);
		title_right_img.setVisibility(View.VISIBLE);
		title_right_img.setImageResource(R.drawable.add);
	}

	private void initOther() {
		// BOTH turns on both gestures, which route to onPullDownToRefresh and onPullUpToRefresh
		// below.
		plistview.setMode(PullToRefreshBase.Mode.BOTH);
		actListView = plistview.getRefreshableView();
		actListView.setDividerHeight(1);
		// The value is an ARGB colour with a low alpha byte, so the one-pixel divider is a faint
		// grey.
		actListView.setDivider(new ColorDrawable(0x0E8E8E8E));
		registerForContextMenu(actListView);
		mAdapter = new JMainHdAdapter(this, _list);
		actListView.setAdapter(mAdapter);
	}

	private void bindListener() {
		plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>(){
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Going back to page 1 makes _callback clear the list before adding, so a refresh
				// replaces the contents instead of adding duplicates.
				pageNumber=1;
				new MyAsyncTask(objFun, "call", "_callback").execute();
			}
			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Pull-up requests the next page; for example, after page 1 is loaded this asks
				// for page 2 with size 10, and _callback appends the results.
				pageNumber =pageNumber +1;
				new MyAsyncTask(objFun, "call", "_callback").execute();
			}
			
		});
		
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		title_right_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The tag of the clicked view picks the target: "join" opens the join screen, and
				// "create" or any other tag opens the create screen, because clazz starts as
				// JCreateHdActivity.
				MyDialog dialog=new MyDialog(JMainHdListActivity.this, getWindowManager(),new MyDialog.JBXMyDialogListener() {
					@Override
					public void onClick(View view) {
						Toast.makeText(JMainHdListActivity.this, view.getTag().toString(), Toast.LENGTH_SHORT).show();
						Class<?> clazz=JCreateHdActivity.class;
						if(StringUtil.removeNull(view.getTag()).equals("create")){
							clazz=JCreateHdActivity.class;
						}
						else if(StringUtil.removeNull(view.getTag()).equals("join")){
							clazz=JJoinHdActivity.class;
						}
						Intent it=new Intent(JMainHdListActivity.this,clazz);
						startActivity(it);
					}
				});
				// The popup is anchored near the image's bottom-right corner; for example, x 600,
				// width 80, y 10 and height 90 give w 672 and h 100.
				int w=(int) (title_right_img.getX()+title_right_img.getWidth()-8.0f);
				int h=(int) (title_right_img.getY()+title_right_img.getHeight());
				dialog.showDialog(R.layout.lk_type_list,w,h);
			}
		});
		
		plistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

			}
		});
	}


	// Invoked reflectively by MyAsyncTask through the method names "call" and "_callback"
	@SuppressWarnings("all")
	private Object objFun = new Object() {
		// Its argument is unused; the request uses the current account id and whatever pageNumber
		// holds when the task runs.
		public List<MyJBXActivity> call(String param) {
			return getService().getActivityList(getMyApplication().getUser_2().getAccount_id(), pageNumber, pageSize);
		}
		// On page 1 the list is cleared first, and a non-null result is appended. A null result on
		// a later page rolls pageNumber back, so after page 3 fails the value returns to 2 and the
		// next pull-up asks for page 3 again. The list's size decides rootViewDisplay, and
		// onRefreshComplete ends the pull indicator in every case.
		public void _callback(String param) {
			if(pageNumber==1){
				_list.clear();
			}
			if (p_result != null) _list.addAll((Collection<? extends MyJBXActivity>) p_result);
			else if (pageNumber > 1) pageNumber--;
			rootViewDisplay(_list.size() > 0, plistview);
			mAdapter.notifyDataSetChanged();
			plistview.onRefreshComplete();
		}
	};

}
