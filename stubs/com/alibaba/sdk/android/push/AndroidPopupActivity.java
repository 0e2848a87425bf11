// Stand-in for com.alibaba.sdk.android.push.AndroidPopupActivity (Alibaba push SDK): the screen a
// tapped system notification opens. It hands the notification's title, summary and other extras
// from its intent to onSysNoticeOpened.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        Map<String, String> extMap = new HashMap<String, String>();
        String title = null, summary = null;
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object v = extras.get(key);
                if ("title".equals(key)) {
                    title = String.valueOf(v);
                } else if ("summary".equals(key)) {
                    summary = String.valueOf(v);
                } else if (v != null) {
                    extMap.put(key, String.valueOf(v));
                }
            }
        }
        onSysNoticeOpened(title, summary, extMap);
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
