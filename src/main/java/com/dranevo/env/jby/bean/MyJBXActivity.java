/*
 * Holds one activity the user has joined, as read through its getters and setters; JMainHdAdapter
 * shows its poster, name, expiry hours, join time and member count.
 */
package com.dranevo.env.jby.bean;

import com.dranevo.env.base.BaseBean;

//我的吉比汊活动
public class MyJBXActivity extends BaseBean {
	private String activityID;
	private String activityName;
	private String posterURL;
	private String passcode;
	/**
	 * Kept as text and formatted for display by DateUtil.getPDateString in JMainHdAdapter.
	 */
	private String joinTime;
	/**
	 * Shown as the text of the member-count checkbox in each list row.
	 */
	private int totalMemberCount;
	private int offlineMsgCount;
	/**
	 * Hours until the activity is deregistered; JMainHdAdapter hides that line when the value
	 * reads as empty or "0".
	 */
	private int expireHour;
	public String getActivityID() {
		return activityID;
	}
	public void setActivityID(String activityID) {
		this.activityID = activityID;
	}
	public String getActivityName() {
		return activityName;
	}
	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}
	public String getPosterURL() {
		return posterURL;
	}
	public void setPosterURL(String posterURL) {
		this.posterURL = posterURL;
	}
	public String getPasscode() {
		return passcode;
	}
	public void setPasscode(String passcode) {
		this.passcode = passcode;
	}
	public String getJoinTime() {
		return joinTime;
	}
	public void setJoinTime(String joinTime) {
		this.joinTime = joinTime;
	}
	public int getTotalMemberCount() {
		return totalMemberCount;
	}
	public void setTotalMemberCount(int totalMemberCount) {
		this.totalMemberCount = totalMemberCount;
	}
	public int getOfflineMsgCount() {
		return offlineMsgCount;
	}
	public void setOfflineMsgCount(int offlineMsgCount) {
		this.offlineMsgCount = offlineMsgCount;
	}
	public int getExpireHour() {
		return expireHour;
	}
	public void setExpireHour(int expireHour) {
		this.expireHour = expireHour;
	}
}
