/*
 * Receives the task after each state change, with flags and progress set.
 */
package com.ralravel.utils.alioss;

public interface OssCallback {
	void doCallBack(OSSTransferTask ossTransferTask);
}
