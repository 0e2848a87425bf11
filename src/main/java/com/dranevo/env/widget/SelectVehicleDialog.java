/*
 * Dialog that lists the user's bound vehicles page by page and hands the tapped one to a listener.
 * onCreate sets the content, binds the views, sizes the window, sets up the adapter, fires the
 * first page request and then attaches the listeners. Pulling down reloads page 1 and pulling up
 * asks for the next page. Each response either replaces the list on page 1 or appends to it, and
 * the shared pageNo is stepped back when a later page fails.
 */
package com.dranevo.env.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.adapter.VehicleAdapter;
import com.dranevo.env.bean.Vehicle;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.VlifeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectVehicleDialog extends Dialog {
    /**
     * Changed only in place, never reassigned, and the same object is given to the adapter, so
     * notifyDataSetChanged shows its current contents.
     */
    List<Vehicle> list = new ArrayList<>();
    /**
     * One-based page cursor; the request reads it when it is built, so the refresh callbacks
     * change it before calling.
     */
    int pageNo = 1;
    int pageSize = 10;
    /**
     * Filter values sent with every request; nothing in this class changes them.
     */
    int isValidate = 0;
    int ownerType = 0;
    int eacrdType = 0;

    @Bind(R.id.title_back_img)
    ImageView title_back_img;

    @Bind(R.id.title_text)
    TextView title_text;

    @Bind(R.id.plistview)
    PullToRefreshListView plistview;
    VehicleAdapter mAdapter;

    public SelectVehicleDialog(@NonNull Context context) {
        super(context, R.style.BaseDialogStyle);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_vehicle);
        // Must follow setContentView so the ids can be found; initView and bindListener both use
        // the bound fields.
        ButterKnife.bind(this);
        initView();
        getVehicleBindList();
        bindListener();
    }

    private void initView() {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int[] dim = DensityUtil.getDimension(context);
        lp.width = dim[0];
        // The window takes the first two entries of DensityUtil.getDimension as its width and
        // height.
        lp.height = dim[1];
        window.setAttributes(lp);
        title_text.setText("选择车辆");
        // BOTH turns on pull-down and pull-up, matching the two refresh callbacks in bindListener.
        plistview.setMode(PullToRefreshBase.Mode.BOTH);
        registerForContextMenu(plistview.getRefreshableView());
        mAdapter = new VehicleAdapter(context, list, true);
        plistview.getRefreshableView().setAdapter(mAdapter);
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Restarting at page 1 makes the response clear the list before adding rows.
                pageNo = 1;
                getVehicleBindList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // The page is advanced before the request; a failed or rejected request moves it
                // back.
                pageNo++;
                getVehicleBindList();
            }
        });
        plistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null)
                    mListener.getSelectValue(list.get(position - 1));
                dismiss();
            }
        });
    }

    private void getVehicleBindList() {
        // The loading dialog is hidden again in both the success and error callbacks.
        MyApplication.showDialog(context);
        Map<String, String> param = new HashMap<>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("isValidate", StringUtil.removeNull(isValidate));
        param.put("ownerType", StringUtil.removeNull(ownerType));
        param.put("eacrdType", StringUtil.removeNull(eacrdType));
        param.put("pageNo", StringUtil.removeNull(pageNo));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        VlifeService.callFunctionGet(param, VlifeService.config.getVehicleBindList, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    List<Vehicle> tl = JSON.parseArray(rb.result, Vehicle.class);
                    // Page 1 replaces the list and later pages append to it. For example, a 10-row
                    // page 2 after a 10-row page 1 leaves 20 items.
                    if (pageNo == 1)
                        list.clear();
                    list.addAll(tl);
                    mAdapter.notifyDataSetChanged();
                } else if (pageNo > 1) {
                    // A rejected later page rolls pageNo back, for example from 3 to 2, so the
                    // next pull-up asks for page 3 again.
                    pageNo--;
                }
                // An empty result hides the list view itself rather than showing an empty list.
                if (list != null && list.size() > 0)
                    plistview.setVisibility(View.VISIBLE);
                else
                    plistview.setVisibility(View.GONE);
                // Ends the pull indicator whatever the result; without it the list would stay in
                // its refreshing state.
                plistview.onRefreshComplete();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyApplication.hideDialog();
                if (pageNo > 1) pageNo--;
                ToastUtil.showToast(context, "加载失败，请稍后重试");
                plistview.onRefreshComplete();
            }
        });
    }

    /**
     * 回调接口
     */
    public interface OnClickListener {
        void getSelectValue(Vehicle v);
    }

    /**
     * Null until set; tapping an item still dismisses the dialog without it.
     */
    private SelectVehicleDialog.OnClickListener mListener = null;

    public void setOnClickListener(SelectVehicleDialog.OnClickListener listener) {
        mListener = listener;
    }
    /**
     * Assigned in the constructor and used for window sizing, the adapter, the loading dialog and
     * toasts.
     */
    Context context;
}
