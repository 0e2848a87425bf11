/*
 * Declares a single callback taking any number of objects and returning a boolean.
 */
package com.dranevo.env.listener;

/**
 * 分享callback接口
 */
public interface OnShareCallBackListener {

	public boolean onShareCallBack(Object... params);
	
}
