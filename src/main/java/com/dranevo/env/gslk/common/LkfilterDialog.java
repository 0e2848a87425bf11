/*
 * Shows a title-less dialog pinned to the top of the screen, holding four filter check boxes and
 * reset and ok labels. The constructor sets the content and window first, then looks up the views,
 * and only then attaches listeners. Reset is handled inside the dialog and clears all four boxes.
 * The ok label is public and gets no listener here, so code outside the class can attach its own
 * handler and read the choice through getSelectData.
 */
package com.dranevo.env.gslk.common;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dranevo.env.R;

/**
 * for filter
 */
public class LkfilterDialog extends Dialog implements
        android.view.View.OnClickListener {
    private Window window = null;
    private WindowManager wm = null;
    private Context mContext;
    private TextView reset;
    /**
     * Public, and given no click listener in this class.
     */
    public TextView ok;
    private CheckBox xs40_cb,xs60_cb,bntx_cb,zycd_cb;

    /**
     * Does no setup, so every view field stays null and both getSelectData and windowDeploy would
     * fail on a dialog built this way.
     */
    public LkfilterDialog(Context context) {
        super(context);
    }

    public LkfilterDialog(Context context,WindowManager wm, int resLayout, int windowX, int windowY) {
        super(context);
        mContext = context;
        this.wm = wm;

        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题
        setContentView(resLayout);
        windowDeploy(windowX, windowY);
        setCanceledOnTouchOutside(true);
        // Has to run before bindListener, which uses the reset view found here.
        initView();
        initData();
        bindListener();
    }

    public void showDialog() {
        show();
    }

    @SuppressLint("NewApi")
    private void initView() {
        xs40_cb=(CheckBox)findViewById(R.id.xs40_cb);
        xs60_cb=(CheckBox)findViewById(R.id.xs60_cb);
        bntx_cb=(CheckBox)findViewById(R.id.bntx_cb);
        zycd_cb=(CheckBox)findViewById(R.id.zycd_cb);
        reset=(TextView)findViewById(R.id.reset);
        ok=(TextView)findViewById(R.id.ok);
    }

    private void bindListener() {
        reset.setOnClickListener(this);
    }

    private void initData() {

    }

    @Override
    public void onClick(View v) {
        // Only the reset view is registered with this listener; a click from any other id matches
        // no case and does nothing.
        switch (v.getId()){
            case R.id.reset:
                resetCBStata();
                break;
        }
    }

    /**
     * Joins the labels of the checked boxes with commas, in field order rather than the order they
     * were checked. For example, with xs40_cb labelled A and bntx_cb labelled B both checked, the
     * string grows to "A,B," and is returned as "A,B".
     */
    public String getSelectData(){
        String selectedData="";
        if(xs40_cb.isChecked()){
            selectedData+=xs40_cb.getText().toString()+",";
        }
        if(xs60_cb.isChecked()){
            selectedData+=xs60_cb.getText().toString()+",";
        }
        if(bntx_cb.isChecked()){
            selectedData+=bntx_cb.getText().toString()+",";
        }
        if(zycd_cb.isChecked()){
            selectedData+=zycd_cb.getText().toString()+",";
        }
        // Guards the empty case: with no box checked, substring(0, -1) would throw, so "" is
        // returned unchanged.
        if(selectedData.length()>0){
            selectedData=selectedData.substring(0,selectedData.length()-1);
        }
        return selectedData;
    }

    private void resetCBStata(){
        xs40_cb.setChecked(false);
        xs60_cb.setChecked(false);
        bntx_cb.setChecked(false);
        zycd_cb.setChecked(false);
    }
    public void windowDeploy(int x, int y) {
        window = getWindow(); // 得到对话框
        wm.getDefaultDisplay();
        window.setWindowAnimations(R.style.dialogWindowAnim); // 设置窗口弹出动画
        window.setBackgroundDrawableResource(R.color.white); // 设置对话框背景为白色
        WindowManager.LayoutParams wl = window.getAttributes();

        wl.x = x;
        wl.y = y;
        wl.width = (int) (wm.getDefaultDisplay().getWidth() * 0.99);

        // 设置显示位置
        window.setGravity(Gravity.TOP);

        // 设置生效
        window.setAttributes(wl);
    }
    public interface LkfilterDialogListener{
        public void onClick(View view);
    }
}
