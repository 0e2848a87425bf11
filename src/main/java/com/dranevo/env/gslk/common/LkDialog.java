/*
 * Shows a title-less dialog pinned to the top of the screen, with a ListView of key/value options
 * drawn by a KVAdapter. The full constructor sets things up in a fixed order. It removes the
 * title, sets the content layout, places and sizes the window, and loads a fixed option set chosen
 * by type into the list. It then builds the adapter over that list. The list and the list view are
 * public, so outside code can read the options and reach the view.
 */
package com.dranevo.env.gslk.common;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.dranevo.env.R;
import com.dranevo.env.bean.KVBean;
import com.dranevo.env.gslk.adapter.KVAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * for list
 */
public class LkDialog extends Dialog implements
        android.view.View.OnClickListener {
    /**
     * Set by the full constructor before windowDeploy runs, because windowDeploy reads the display
     * width through it.
     */
    private Window window = null;
    private WindowManager wm = null;
    private Context mContext;
    public ListView listView;
    private KVAdapter kvAdapter;
    /**
     * Filled once in the constructor according to type; the adapter built in initView is given
     * this same list.
     */
    public List<KVBean> list = new ArrayList<>();

    /**
     * Does no setup at all: no content view, no window settings and a null wm, so windowDeploy
     * cannot be called on a dialog built this way.
     */
    public LkDialog(Context context) {
        super(context);
    }

    public LkDialog(Context context, int type, WindowManager wm, int resLayout, int windowX, int windowY) {
        super(context);
        mContext = context;
        this.wm = wm;

        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题
        setContentView(resLayout);
        windowDeploy(windowX, windowY);
        setCanceledOnTouchOutside(true);
        // Type 1 loads seven entries keyed "0" to "6", type 2 loads two entries keyed "1" and "2",
        // and any other value leaves the list empty.
        if (type == 1) {
            initTypeData();
        }
        if(type==2){
            initSortData();
        }
        // Runs after the data load, so the adapter is created over an already filled list.
        initView();
        bindListener();
    }

    public void showDialog() {
        show();
    }

    @SuppressLint("NewApi")
    private void initView() {
        listView = (ListView) findViewById(R.id.listview);
        kvAdapter=new KVAdapter(mContext,list);
        listView.setAdapter(kvAdapter);
    }

    private void bindListener() {

    }

    private void initTypeData() {
        KVBean kvBean0 = new KVBean();
        kvBean0.key = "0";
        kvBean0.value = "全部类型";
        list.add(kvBean0);
        KVBean kvBean1 = new KVBean();
        kvBean1.key = "1";
        kvBean1.value = "施工信息";
        list.add(kvBean1);
        KVBean kvBean2 = new KVBean();
        kvBean2.key = "2";
        kvBean2.value = "交通管制";
        list.add(kvBean2);
        KVBean kvBean3 = new KVBean();
        kvBean3.key = "3";
        kvBean3.value = "交通事故";
        list.add(kvBean3);
        KVBean kvBean4 = new KVBean();
        kvBean4.key = "4";
        kvBean4.value = "交通阻断";
        list.add(kvBean4);
        KVBean kvBean5 = new KVBean();
        kvBean5.key = "5";
        kvBean5.value = "出口封闭";
        list.add(kvBean5);
        KVBean kvBean6 = new KVBean();
        kvBean6.key = "6";
        kvBean6.value = "入口封闭";
        list.add(kvBean6);
    }

    private void initSortData() {
        KVBean kvBean1 = new KVBean();
        kvBean1.key = "1";
        kvBean1.value = "最新发布";
        list.add(kvBean1);
        KVBean kvBean2 = new KVBean();
        kvBean2.key = "2";
        kvBean2.value = "离我最近";
        list.add(kvBean2);
    }

    @Override
    public void onClick(View v) {
        // Any click routed to this listener closes the dialog, whichever view sent it.
        dismiss();
    }


    public void windowDeploy(int x, int y) {
        window = getWindow(); // 得到对话框
        wm.getDefaultDisplay();
        window.setWindowAnimations(R.style.dialogWindowAnim); // 设置窗口弹出动画
        window.setBackgroundDrawableResource(R.color.white); // 设置对话框背景为白色
        WindowManager.LayoutParams wl = window.getAttributes();

        wl.x = x;
        wl.y = y;
        // For a display 1080 pixels wide this is (int)(1080 * 0.99) = 1069, so the dialog is
        // slightly narrower than the screen.
        wl.width = (int) (wm.getDefaultDisplay().getWidth() * 0.99);

        // 设置显示位置
        window.setGravity(Gravity.TOP);

        // 设置生效
        window.setAttributes(wl);
    }
}
