/*
 * Contract for activity operations: paged listing, create, update, join, leave, close and fetching
 * chat messages, each returning its result as a String.
 */
package com.dranevo.env.dao;

import com.dranevo.env.jby.bean.MyJBXActivity;

public interface TripDao {

	String getActivityList(String account_id, int pageNumber, int pageSize);

	String updateActivity(String account_id, MyJBXActivity myJBXActivity);

	/**
	 * The only method here that takes no account id argument.
	 */
	String createActivity(MyJBXActivity myJBXActivity);

	String joinActivity(String account_id, String activityId);

	String leaveActivity(String account_id, String activityId);

	String closeActivity(String account_id, String activityId);

	String retrieveChatMessage(String account_id, String activityId, String type,
			String startLat, String endLat);

}
