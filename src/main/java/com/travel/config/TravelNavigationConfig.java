/*
 * Defines string route keys for navigating between screens, one per target page.
 */
package com.travel.config;

/**
 * @annotation：V+ Talk的路由表
 */
public class TravelNavigationConfig {
    /**************************Zing路由表*************************************/

    //行程详情页面
    public static final String  PlanDetail= "PlanDetail";

    /**
     * Each key's value is identical to its constant name, so a route string received at runtime
     * can be matched against these fields by plain string equality.
     */
    public static final String HotAdvice="HotAdvice";//"热门建议"

    public static final String TripPlanHome="TripPlanHome";//"行程主页"

    public static final String TripActivityHome="TripActivityHome";//"活动行程页"

    public static final String TripActivityDetail="TripActivityDetail";//"灵感活动页"

    public static final String TripNotesHome="TripNotesHome";//"灵感游记页"

    public static final String TripNotesDetail="TripNotesDetail";//"游记详情页"

    public static final String TripChatRoom="TripChatRoom";//"群聊主页"

    public static final String ScenicMap="ScenicMap";//"景点地图"

    public static final String MyActivityPage="MyActivityPage";//"个人领取活动一览"

    public static final String RankList="RankList";//"排行榜"
	
	public static final String BizPost="BizPost";//"我的帖子"
}
