// Stand-in for com.umeng.socialize.weixin.view.WXCallbackActivity (Umeng social SDK): the screen
// WeChat calls back into. WeChat never calls back here, so it just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
