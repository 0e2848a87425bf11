/*
 * Confirmation dialog with a message and two buttons whose texts come from the constructor.
 * onCreate sets the layout, binds the views through the generated binder, sizes the window from
 * DensityUtil.getDimension, then fills in the texts and listeners. The yes button calls the
 * caller's giveUp callback and dismisses; the no button only dismisses.
 */
package com.travel.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.utils.DensityUtil;

/**
 * 显示是否退出界面
 */

public class ShowGiveUpDialog extends Dialog {

	@Bind(R.id.tv_giveup_content)
	TextView tvGiveUpContent;
	@Bind(R.id.btn_no)
	Button btnNo;
	@Bind(R.id.btn_yes)
	Button btnYes;

	/**
	 * The only constructor assigns all three strings, so these defaults are always replaced, even
	 * by null if the caller passes null.
	 */
	private String strGiveUpContent = "您要放弃认证吗？";
	private String strYes = "放弃认证";
	private String strNo = "坚持一下";

	private OnClickListener mListener = null;

	Context context;

	public ShowGiveUpDialog(@NonNull Context context, String strGiveUpContent, String strYes, String strNo) {
		super(context, R.style.BaseDialogStyle);
		this.context = context;
		this.strGiveUpContent = strGiveUpContent;
		this.strYes = strYes;
		this.strNo = strNo;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_edit_giveup);
		// Must follow setContentView, because the binder finds the views in the content that was
		// just set.
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		Window window = this.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		int[] dim = DensityUtil.getDimension(context);
		// dim[0] becomes the window width and dim[1] its height.
		lp.width = dim[0];
		lp.height = dim[1];
		window.setAttributes(lp);
		setView();
	}

	private void setView() {
		tvGiveUpContent.setText(strGiveUpContent);
		btnNo.setText(strNo);
		btnYes.setText(strYes);
		btnNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		btnYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener set, the yes button just closes the dialog.
				if (mListener != null) {
					mListener.giveUp();
				}
				dismiss();
			}
		});
	}

	public void setOnClickListener(OnClickListener listener) {
		this.mListener = listener;
	}

	public interface OnClickListener {
		void giveUp();
	}

}
