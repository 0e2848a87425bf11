/*
 * Shows a non-cancelable coupon dialog with the coupon's amount and name, plus an optional share
 * prompt and referral reward, and offers close, use and share actions. The constructor stores the
 * activity and coupon, and show refuses to open without a coupon. onCreate, which runs on first
 * show, inflates the layout, binds the fields, fills the texts and then wires the click handlers,
 * in that order, since both texts and handlers need the bound views.
 */
package com.dranevo.env.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dranevo.env.R;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.bean.MyCoupon;
import com.dranevo.env.configs.UMConfig;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;

import java.math.BigDecimal;

public class CouponDialog extends Dialog{

	Activity context;
	@Bind(R.id.close_iv)
	ImageView close_iv;
	@Bind(R.id.yhq_tv)
	TextView yhq_tv;
	@Bind(R.id.tip2_tv)
	TextView tip2_tv;
	@Bind(R.id.tip3_tv)
	TextView tip3_tv;
	@Bind(R.id.ljsy_tv)
	TextView ljsy_tv;
	@Bind(R.id.share_ly)
	LinearLayout share_ly;
	@Bind(R.id.wx_tv)
	TextView wx_tv;
	@Bind(R.id.pyq_tv)
	TextView pyq_tv;
	@Bind(R.id.qq_tv)
	TextView qq_tv;
	/**
	 * Replaced by the constructor argument, which may be null; show checks for that before any
	 * view is created.
	 */
	MyCoupon myCoupon = new MyCoupon();
	
	public CouponDialog(Activity context,MyCoupon myCoupon) {
		super(context, R.style.BaseDialogStyle);
		this.context = context;
		this.myCoupon = myCoupon;
	}

	@Override
	public void show() {
		if (myCoupon == null) {
			return;
		}
		super.show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coupon_dialog);
		ButterKnife.bind(this);
		// Back presses and outside touches do not close it; of the click handlers, only close_iv
		// and ljsy_tv dismiss.
		setCancelable(false);
		
		initData();
		bindLinstener();// 绑定监听方法
	}
	
	private void initData(){
		if(myCoupon != null){
			// money is read as hundredths: valueOf(money, 2) with money 1050 gives 10.50, stripped
			// to "10.5", while 1000 gives "10".
			if(myCoupon.money > 0){
				yhq_tv.setText( BigDecimal.valueOf(myCoupon.money, 2).stripTrailingZeros().toPlainString() + "元  " + StringUtil.removeNull(myCoupon.name));
			}else{
				yhq_tv.setText( StringUtil.removeNull(myCoupon.name));
			}
			// The share views are only ever made visible here, so when the coupon is not sharable
			// their state comes from the layout.
			if(myCoupon.isSharable == 1){
				tip2_tv.setVisibility(View.VISIBLE);
				share_ly.setVisibility(View.VISIBLE);
			}
			if(myCoupon.prizeMoney > 0){
				tip3_tv.setVisibility(View.VISIBLE);
				StringBuffer sb = new StringBuffer();
				sb.append("小伙伴完成订单，立返");
				// The amount is formatted like the coupon money, so prizeMoney 500 shows as 5, and
				// Html.fromHtml renders it colored and enlarged twice.
				sb.append("<font color='#f2b124'><big><big>"+BigDecimal.valueOf(myCoupon.prizeMoney, 2).stripTrailingZeros().toPlainString()+"元</big></big></font>");
				sb.append("现金");
				tip3_tv.setText(Html.fromHtml(sb.toString()));
			}
		}else{
			this.dismiss();
		}
	}
	

	/**
	 * 绑定监听方法
	 */
	private void bindLinstener() {
		
		close_iv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		ljsy_tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				HomePageItem hpi = new HomePageItem();
				// Builds a home-page jump item from the coupon's module code and reference type
				// with an empty refId, passes it to ModuleManager.homeJump with the activity, then
				// closes the dialog.
				hpi.moduleCd = StringUtil.removeNull(myCoupon.moduleCd);
				hpi.refType = StringUtil.removeNull(myCoupon.refType);
				hpi.refId = "";
				ModuleManager.homeJump(hpi,context);
				dismiss();
			}
		});
		
		wx_tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each share handler shows a toast and calls UMConfig.openShare with the coupon id
				// and one platform, leaving the dialog open.
				ToastUtil.showToast(context, "微信分享");
				UMConfig.getInstance().openShare(context, "Coupon","Share",myCoupon.id,null,SHARE_MEDIA.WEIXIN);
			}
		});
		
		pyq_tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ToastUtil.showToast(context, "朋友圈分享");
				UMConfig.getInstance().openShare(context, "Coupon","Share",myCoupon.id,null,SHARE_MEDIA.WEIXIN_CIRCLE);
			}
		});
		
		qq_tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ToastUtil.showToast(context, "QQ分享");
				UMConfig.getInstance().openShare(context, "Coupon","Share",myCoupon.id,null,SHARE_MEDIA.QQ);
			}
		});
		
	}

}
