/*
 * Stores two float versions, and judge is true only when the network version is strictly greater
 * than the current one.
 */
package com.dranevo.env.upgrade;

public class IfUpdate {
	private float currentVer;
	private float networkVer;

	public IfUpdate(float currentVer, float networkVer) {
		this.currentVer = currentVer;
		this.networkVer = networkVer;
	}

	public boolean judge() {
		return currentVer < networkVer;
	}

}
