package com.dranevo.env.service;

import com.dranevo.env.jby.bean.MyJBXActivity;

import java.util.List;

/*************************************************************
 *@annotation:结伴行
 *************************************************************/
public interface TripService {
	/**
	 * 结伴行
	 */
	//创建活动

	public String createActivity(MyJBXActivity activityVo);


	//修改活动属性

	public String updateActivity(String id,MyJBXActivity activityVo);

	//获取活动列表

	public List<MyJBXActivity> getActivityList(String myId, int pageIndex, int pageSize);

	//关闭活动

	public String closeActivity(String id,String myId);

	//加入活动

	public String joinActivity(String id,String myId);


	//离开活动

	public String leaveActivity(String id,String myId);


	//获取聊天信息

	public String retrieveChatMessage(String id, String myId, String startTime, String endTime, String limit);

}
