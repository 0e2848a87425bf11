/*
 * Dialog that lets the user add or remove map overlay types with two switches and two checkboxes,
 * drawn near the top of the screen. showDialog must be given a layout containing the four
 * controls. It sets the content, finds the controls, restores their checked state, attaches
 * listeners, and then sizes and places the window. The static flags ssbool, kpbool and sscbOn
 * outlive each instance, so a reopened dialog shows the last chosen state. Each listener asks
 * OverlayTypeManager to add or remove one type and updates the matching flag.
 */
package com.dranevo.env.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.dranevo.env.R;
import com.dranevo.env.custom.OverlayTypeManager;

public class MyDialog extends Dialog {
	private OverlayTypeManager overlayTypeManager;

	/**
	 * Only the three-argument constructor sets the window manager and overlay manager that
	 * windowDeploy and the listeners use.
	 */
	public MyDialog(Context context) {
		super(context);
	}

	private Window window = null;
	public MyDialog(Context context,WindowManager wm,OverlayTypeManager overlayTypeManager) {
		super(context);
		this.wm = wm;
		this.overlayTypeManager = overlayTypeManager;
	}
	public void showDialog(int layoutResID, int x, int y) {
		// Android requires window features to be requested before content is set, so this line
		// must stay ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题
		setContentView(layoutResID); // 加载布局
		// initView runs before bindListener, so restoring checked states does not fire the
		// listeners and re-add overlays that are already on the map.
		initView();
		bindListener();
		windowDeploy(x, y);
		setCanceledOnTouchOutside(true); // 设置窗口外触屏取消
		show(); // 显示窗口
	}

	private Switch ssSwitch;
	private Switch kpSwitch;
	private CheckBox sscb;
	private CheckBox kpcb;
    /**
     * Public and static, so the state is shared by every dialog instance and readable from other
     * classes.
     */
    public static boolean ssbool = false;
    public static boolean kpbool = false;
    private static boolean sscbOn = false;

	@SuppressLint("NewApi")
	private void initView() {
		ssSwitch = (Switch) findViewById(R.id.ss_switch);
		kpSwitch = (Switch) findViewById(R.id.kp_switch);
		
		sscb=(CheckBox) findViewById(R.id.ss_cb);
		kpcb =(CheckBox) findViewById(R.id.kp_cb);
		// Only true states are restored; a false flag leaves the control as the layout defines it.
		if(sscbOn==true){

			sscb.setChecked(sscbOn);
		}
		if(ssbool==true){

			ssSwitch.setChecked(ssbool);

			// The open drawables are applied by hand here because the switch's listener, which
			// normally swaps them, is not attached yet.
			ssSwitch.setTrackResource(R.drawable.switch_bg_open);
			ssSwitch.setThumbResource(R.drawable.switch_item_open);

		}

		if(kpbool==true){

			// Both kp controls follow kpbool because both of their listeners write it. The ss
			// checkbox instead follows its own flag, sscbOn.
			kpcb.setChecked(kpbool);
			kpSwitch.setChecked(kpbool);

			kpSwitch.setTrackResource(R.drawable.switch_bg_open);
			kpSwitch.setThumbResource(R.drawable.switch_item_open);


		}

	}

	private void bindListener() {
		// The ss checkbox toggles type "B3" and writes sscbOn, while the ss switch toggles "B"
		// and writes ssbool. The kp controls both use "C".
		sscb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					overlayTypeManager.addToMapByType("B3");
					sscbOn=true;

				} else {
					overlayTypeManager.removeFromMapByType("B3");
					sscbOn=false;

				}
			}
		});

		kpcb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					overlayTypeManager.addToMapByType("C");
					kpbool=true;

				} else {
					overlayTypeManager.removeFromMapByType("C");

					kpbool=false;
				}

			}
		});



		ssSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@SuppressLint("NewApi")
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					ssSwitch.setTrackResource(R.drawable.switch_bg_open);
					ssSwitch.setThumbResource(R.drawable.switch_item_open);

					overlayTypeManager.addToMapByType("B");
					ssbool=true;
				} else {
					ssSwitch.setTrackResource(R.drawable.switch_bg_closed);
					ssSwitch.setThumbResource(R.drawable.switch_item_closed);

					overlayTypeManager.removeFromMapByType("B");

					ssbool=false;					
				}
			}

		});

		kpSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@SuppressLint("NewApi")
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					kpSwitch.setTrackResource(R.drawable.switch_bg_open);
					kpSwitch.setThumbResource(R.drawable.switch_item_open);
					overlayTypeManager.addToMapByType("C");

					kpbool=true;
				} else {
					kpSwitch.setTrackResource(R.drawable.switch_bg_closed);
					kpSwitch.setThumbResource(R.drawable.switch_item_closed);

					overlayTypeManager.removeFromMapByType("C");

					kpbool=false;
				}
			}

		});
	}

	private WindowManager wm = null;

	@SuppressWarnings("deprecation")
	public void windowDeploy(int x, int y) {
		window = getWindow(); // 得到对话框
		Display display = wm.getDefaultDisplay();
		window.setWindowAnimations(R.style.dialogWindowAnim); // 设置窗口弹出动画

		window.setBackgroundDrawableResource(R.color.white); // 设置对话框背景为白色
		WindowManager.LayoutParams wl = window.getAttributes();

		wl.x = x; // 设置xy
		wl.y = y;

		// The width is 95% of the display width, truncated by the cast; for example, a 1080 px
		// display gives 1026.
		wl.width = (int) (display.getWidth() * 0.95);

		// With TOP gravity, wl.y is an offset from the top edge of the screen.
		window.setGravity(Gravity.TOP);
		window.setAttributes(wl);
	}
}
