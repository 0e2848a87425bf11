/*
 * Declares the Retrofit endpoints for trips, chat, red packets, the wallet and the home page;
 * every method returns an RxJava Observable of the raw ResponseBody, which callers parse
 * themselves. Methods with a bare @GET take a full URL through @Url, which Retrofit uses in place
 * of a relative path. The others give a path resolved against the base URL of the Retrofit
 * instance that created the proxy. No request is sent until the Observable is subscribed.
 */
package com.travel.utils.http;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface APIService {
    //******************上下翻页***********
    @GET
    Observable<ResponseBody> getNextPageList(@Url String url);

    //******************行程广场，发现推荐**********
    @GET
    Observable<ResponseBody> Discovery2(@Url String url);

    //******************查看用户的旅行分享***********
    @GET
    Observable<ResponseBody> getUserTravelPlanList(@Url String url);

    @POST("tripplan/{planId}/like")
    // 行程点赞
    Observable<ResponseBody> travelLike(@Path("planId") String planId);

    @GET("tripplan/{travelId}/detail")
        //行程信息
    Observable<ResponseBody> getTravelDetail(@Path("travelId") String travelId);

    @POST("tripplan/{planId}/share")
        //行程分享
    Observable<ResponseBody> travelShareLike(@Path("planId") String planId);

    //***************************AA制**************************
    @POST("chatroom/vlifetrip/leave")
    //离开大厅
    Observable<ResponseBody> CHAT_LEAVE();

    @GET
    Observable<ResponseBody> getTravelReplyList(@Url String url);

    @GET
    Observable<ResponseBody> getChatCreateHttp(@Url String url);

    /**
     * The caller builds the RequestBody and so chooses both its content and its media type.
     */
    @POST("tripplan/estimate")
    //获取预估的总行驶距离
    Observable<ResponseBody> estimateDistance(@Body RequestBody body);

    @GET
    Observable<ResponseBody> getTravelUserChatList(@Url String url);

    @POST("reply/tripplan")
    //参与路书
    Observable<ResponseBody> addTripReplay(@Body RequestBody body);

    @GET
    Observable<ResponseBody> getCountTimesHttp(@Url String url);

    @GET("tripplan/precheck")
    Observable<ResponseBody> checkAllowCreate();

    @POST("tripplan/{planId}/certificate")
    Observable<ResponseBody> certificateCreate(@Path("planId") String planId, @Body RequestBody body);

    @POST("redpacket/chat")
    //参与AA活动，返回是否中奖
    Observable<ResponseBody> CHAT_REWARD();

    @GET("tripplans/winnerlist/{roundId}")
    //文明路书排行版(往期)
    Observable<ResponseBody> getTripRankingList(@Path("roundId") String roundId);

    @POST("tripplan/v3/create")
    //创建旅行分享
    Observable<ResponseBody> tripCreate(@Body RequestBody body);

    @POST("chatroom/vlifetrip/send")
    Observable<ResponseBody> sendMessag(@Body RequestBody body);

    @POST("redpacket/v2/init")
    //检查用户是否参与AA活动
    Observable<ResponseBody> redPacketInit();

    @GET("redpacket/status")
    //获取用户AA活动状态(签到,白点点信,金点点信 ;返回已签到日期列表)
    Observable<ResponseBody> getUserPacketState();

    /**
     * Overloads the oil-card withdraw further down; Java picks the method by argument type, so a
     * String date comes here and is sent as the queryDate query parameter of this POST.
     */
    @POST("redpacket/signin/records")
    //查询签到日期列表
    Observable<ResponseBody> withdraw(@Query("queryDate") String date);

    @POST("redpacket/signin")
    //AA活动签到
    Observable<ResponseBody> signin();

    @GET("wallet/user")
    //获取用户钱包
    Observable<ResponseBody> getUserWallet();

    @GET("wallet/oilcard/user")
    //获取用户加油卡
    Observable<ResponseBody> getUserOilCard();

    @GET("wallet/oilcard/bill")
    //查询用户加油卡账单
    Observable<ResponseBody> getUserOilCardBill();

    /**
     * The amount travels as a query parameter, not in a body: withdraw(100) posts to
     * wallet/oilcard/withdraw?amount=100.
     */
    @POST("wallet/oilcard/withdraw")
    //提现加油卡
    Observable<ResponseBody> withdraw(@Query("amount") int amount);

    @POST("redpacket/cash/confirm/{planId}")
    Observable<ResponseBody> checkUserCashRedPacket(@Path("planId") String planId);

    @GET("tripplans/hot")
    //热门布书
    Observable<ResponseBody> getHotTravelPlanList();

    @GET("tripplans/list")
    //最新路书->获取用户行程列表
    Observable<ResponseBody> getNewTravelPlanList();

    /**
     * The search text is sent as the q query parameter, URL-encoded by Retrofit.
     */
    @GET("tripplans/search")
    //热搜路书
    Observable<ResponseBody> searchTripPlan( @Query("q") String q);

    @GET("homepage/v3/detail")
    //获取首页详情
    Observable<ResponseBody> homePageDetail();


}
