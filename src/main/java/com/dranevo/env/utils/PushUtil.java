/*
 * Maps a push message type code to the screen that should open for it. The Class overload sends
 * "10" to the travel record, "20" and "21" to subscription settings, "30" to suggestions and every
 * other code to the push message list. The Intent overload opens the travel record for "10" and
 * the push message list for all other codes, including "20", "21" and "30".
 */
package com.dranevo.env.utils;

import android.content.Context;
import android.content.Intent;

import com.dranevo.env.activity.PushMsgListActivity;
import com.dranevo.env.activity.SuggestSubListActivity;
import com.dranevo.env.activity.SysSetUpSubscribeActivity;
import com.dranevo.env.activity.TravelrecordActivity;

public class PushUtil {

	/**
	 * push类型匹配Class
	 * @param type
	 * @return
	 */
	public static Class getPushIntent(String type) {
		Class cls;
		// A null type throws NullPointerException, because a switch on a String calls hashCode on
		// it; any unknown code falls through to default.
		switch (type) {	
		case "0":
			cls = PushMsgListActivity.class;
			break;
		case "10":
			cls = TravelrecordActivity.class;
			break;
		case "20":		
			cls = SysSetUpSubscribeActivity.class;
			break;
		case "21":
			cls = SysSetUpSubscribeActivity.class;
			break;
		case "30":
			cls = SuggestSubListActivity.class;
			break;
		// 默认进推送消息
		default:
			cls = PushMsgListActivity.class;
			break;
		}
		return cls;
	}
	
	/**
	 * Push类型匹配Intent
	 * @param type
	 * @return
	 */
	public static Intent getPushIntent(Context context, String type, String billCode) {
		Intent intent;
		// This switch does not follow the Class overload's mapping, so it must be changed
		// separately.
		switch (type) {
		case "0":
			intent = new Intent(context, PushMsgListActivity.class);
			break;
		case "20":
			intent = new Intent(context, PushMsgListActivity.class);
			break;
		case "10":	
				intent = new Intent(context, TravelrecordActivity.class);
			break;
		case "21":
			intent = new Intent(context, PushMsgListActivity.class);
			break;
		case "30":
			intent = new Intent(context, PushMsgListActivity.class);
			break;
		// 默认进推送消息
		default:
			intent = new Intent(context, PushMsgListActivity.class);
			break;
		}
		return intent;
	}
}
