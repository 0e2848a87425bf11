/*
 * Sends the user to a payment result page chosen by the business type in VlifePayUtil.payParam.
 * Where that page takes one, it passes the business reference id under the key the page reads.
 */
package com.dranevo.env.configs;

import android.app.Activity;
import android.content.Intent;

import com.dranevo.env.etcapply.ETCPayCompleteActivity;
import com.dranevo.env.inspection.PaymentCompletedActivity;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifePayUtil;
import com.dranevo.env.violation.ViolationPayCompleteActivity;

/**
 * 支付完成后按业务类型（VlifePayUtil.payParam.bizType）进入对应的结果页
 */
public class PayTypeConfig {

	public static void payComplete(Activity activity) {
		String bizType = StringUtil.removeNull(VlifePayUtil.payParam.bizType);
		Intent intent;
		if (bizType.equals("ETC_APPLY")) {//ETC办理
			intent = new Intent(activity, ETCPayCompleteActivity.class);
			intent.putExtra("id", VlifePayUtil.payParam.bizRefId);
		} else if (bizType.equals("VEHICLE_BOOK") || bizType.equals("VEHICLE_EXEMPTION")) {//年检预约、六年免检
			intent = new Intent(activity, PaymentCompletedActivity.class);
			intent.putExtra("applyId", VlifePayUtil.payParam.bizRefId);
		} else if (bizType.equals("VIOLATION_QUERY")) {//违章
			intent = new Intent(activity, ViolationPayCompleteActivity.class);
		} else {
			// Unknown types return without starting a page or finishing the current activity.
			return;
		}
		activity.startActivity(intent);
		// The paying activity is closed, so Back does not return to it.
		activity.finish();
	}
}
