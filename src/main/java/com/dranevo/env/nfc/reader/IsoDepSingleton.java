/*
 * Keeps one process-wide holder, created lazily under the class lock, whose IsoDep stays null
 * until setIsoDep runs and is replaced by each later call.
 */
package com.dranevo.env.nfc.reader;

import android.nfc.tech.IsoDep;

/**
 * 当前连接着的 IsoDep 卡片，供后续的卡片命令共用
 */
public class IsoDepSingleton {

	private static IsoDepSingleton instance;

	private IsoDep isoDep;

	public static synchronized IsoDepSingleton getInstance() {
		if (instance == null) {
			instance = new IsoDepSingleton();
		}
		return instance;
	}

	public void setIsoDep(IsoDep isoDep) {
		this.isoDep = isoDep;
	}

	public IsoDep getIsoDep() {
		return isoDep;
	}
}
