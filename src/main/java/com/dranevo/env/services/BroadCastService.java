/*
 * An Android service whose lifecycle callbacks only print the tag and the callback name to
 * standard output; onBind returns null, so the service can be started but not bound.
 */
package com.dranevo.env.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class BroadCastService extends Service {
	private final static String TAG = "BroadCastService";
	private Thread mThread;

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		System.out.println(TAG + "     onCreate");
	}

	@Override
	public void onDestroy() {
		System.out.println(TAG + "     onDestroy");
	}

	@Override
	public void onStart(Intent intent, int startId) {
		System.out.println(TAG + "     onStart");
	}

	public void play() {
		
	}

}
