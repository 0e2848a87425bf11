package com.dranevo.env.maplk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranevo.env.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapUtil {
	private static int[] levels = {12};
	
	/**
	 * function 获取更随地图缩放变化的markerBg
	 * @param now 此时地图缩放级别
	 * @return
	 */
	public static int getMarkerLevel(int now){
		int next = 0;
		for(int i=0;i<levels.length;i++){
			if(now > levels[i])
				next = levels[i];
		}
		if(next==0)
			next = levels[0]-1;
		return next;
	}
	
	
	private static final String key = "MAP_SEARCH_HISTORY";
	
	/**
	 * Held in memory and empty at process start. It is filled from storage before the first save,
	 * so saving keeps the entries already stored.
	 */
	private static List<Map<String,Object>> mList = new ArrayList<Map<String,Object>>();
	
	/**
	 * function 保存地图搜索记录
	 * @param context
	 * @param map
	 */
	public static void saveMapSearchHistory(Context context,Map<String,Object> map)
	{
		if(mList.isEmpty())
		{
			mList = getMapSearchHistory(context);
		}
		// Newest entry goes first, with at most 10 entries kept; the oldest is dropped from the
		// tail.
		if(mList.size() >=10)
		{
			mList.remove(mList.size()-1);
		}
		mList.add(0, map);
		String json =  GsonUtil.getInstant().toJson(mList);
		SharedPreferences sp = context.getSharedPreferences("wt", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putString(key, json);
		edit.commit();
		
	}
	
	/**
	 * function 获取地图搜索历史记录
	 * @param context
	 * @return
	 */
	public static List<Map<String,Object>> getMapSearchHistory(Context context)
	{
		List<Map<String,Object>> datas = new ArrayList<Map<String,Object>>();
		SharedPreferences sp = context.getSharedPreferences("wt", Context.MODE_PRIVATE);
		
		String json = sp.getString(key, "");
		// Any parse exception is swallowed and an empty list is returned.
		try
		{
			List<Map<String,Object>> parsed = GsonUtil.getInstant().fromJson(json, List.class);
			// 无记录时保持空列表
			if (parsed != null)
				datas = parsed;
		}catch (Exception e)
		{

		}
		return datas;
		
	}
	
}
