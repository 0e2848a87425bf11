/*
 * Fetches a user's activity list by passing the account and paging values to a TripDao built from
 * the given HttpClient, then parsing the JSON string it returns into MyJBXActivity objects.
 */
package com.dranevo.env.service.impl;

import com.dranevo.env.dao.TripDao;
import com.dranevo.env.dao.impl.TripDaoImpl;
import com.dranevo.env.jby.bean.MyJBXActivity;
import com.dranevo.env.service.TripService;
import com.dranevo.env.utils.JsonUtil;

import java.util.List;

import org.apache.http.client.HttpClient;

public class TripServiceImpl implements TripService{
		
	    private TripDao tripDao;
	    
	    /**
	     * The DAO is created here and kept for the life of the instance.
	     */
	    public TripServiceImpl(HttpClient httpClient){
	    	tripDao=new TripDaoImpl(httpClient);
	    }
	    
		@Override
		public List<MyJBXActivity> getActivityList(String account_id,
				int pageNumber, int pageSize) {
			String json=tripDao.getActivityList(account_id, pageNumber, pageSize);
			// The list's element type comes from the MyJBXActivity class passed to the filter; the
			// cast itself checks nothing.
			return (List<MyJBXActivity>) JsonUtil.BaseJsonListFilter(json, MyJBXActivity.class);
		}

		@Override
		public String createActivity(MyJBXActivity bean) {
			return null;
		}

		@Override
		public String joinActivity(String account_id, String passcode) {
			return null;
		}

		@Override
		public String leaveActivity(String account_id, String activityID) {
			return null;
		}

		@Override
		public String closeActivity(String account_id, String activityID) {
			return null;
		}

		@Override
		public String updateActivity(String account_id, MyJBXActivity bean) {
			return null;
		}

		@Override
		public String retrieveChatMessage(String account_id, String activityID,
				String fetchPosition, String fetchSize, String fetchMode) {
			return null;
		}

}
