/*
 * Routes NFC tags to one Activity while it is in front. OnCreate must run first to build the
 * adapter, PendingIntent, filter and tech list. onResume and onPause then switch foreground
 * dispatch on and off. On a device without NFC the adapter is null, and both calls do nothing.
 */
package com.dranevo.env.nfc.reader;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.IsoDep;

/**
 * 界面在前台时把贴近的 IsoDep 卡片(ACTION_TECH_DISCOVERED)交给这个界面的 onNewIntent
 */
public class NfcManager {

	private Activity activity;
	private NfcAdapter nfcAdapter;
	private PendingIntent pendingIntent;
	private IntentFilter[] filters;
	private String[][] techLists;

	public NfcManager(Activity activity) {
		this.activity = activity;
	}

	public void OnCreate() {
		nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
		// SINGLE_TOP sends the tag intent to the running instance instead of starting another copy
		// of the activity.
		Intent intent = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// The PendingIntent has to be mutable so the system can add the tag extras to it when a
		// card is found.
		pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_MUTABLE);
		filters = new IntentFilter[] { new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED) };
		techLists = new String[][] { new String[] { IsoDep.class.getName() } };
	}

	public void onResume() {
		if (nfcAdapter != null) {
			nfcAdapter.enableForegroundDispatch(activity, pendingIntent, filters, techLists);
		}
	}

	public void onPause() {
		if (nfcAdapter != null) {
			nfcAdapter.disableForegroundDispatch(activity);
		}
	}
}
