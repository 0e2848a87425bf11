// Stand-in for com.alipay.sdk.app.PayTask (Alipay SDK, which pays through the Alipay app or
// Alipay's servers): every payment comes back as cancelled by the user (resultStatus 6001), so
// nothing is ever paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={操作已经取消。};result={}";
    }
}
