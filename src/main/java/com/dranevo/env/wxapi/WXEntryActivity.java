/*
 * Adds nothing of its own; all behaviour comes from WXCallbackActivity.
 */
package com.dranevo.env.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
