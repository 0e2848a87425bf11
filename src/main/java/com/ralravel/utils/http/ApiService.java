package com.ralravel.utils.http;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;

/**
 * 社区(Zing)服务接口。应答体都是 ZingResponse 的 protobuf 字节；请求体为表单
 * (HttpUtils.getRequestBody) 或 application/x-zing1.1 的 protobuf 字节。
 */
public interface ApiService {

    //******************应用配置***********
    @GET("app/config")
    Observable<ResponseBody> getAppConfig();

    //******************上下翻页、列表(完整地址)***********
    @GET
    Observable<ResponseBody> getNextPage(@Url String url);

    @GET
    Observable<ResponseBody> Discovery2(@Url String url);

    @GET
    Observable<ResponseBody> getSense_list(@Url String url);

    @GET
    Observable<ResponseBody> getLikeSense_list(@Url String url);

    @GET
    Observable<ResponseBody> get_Reply_list(@Url String url);

    @GET
    Observable<ResponseBody> get_sp_channels(@Url String url);

    @GET
    Observable<ResponseBody> getSense_detail(@Url String url, @QueryMap Map<String, String> map);

    //点赞、取消点赞：sense/like、sense/unlike
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> sense_Like(@Url String url, @FieldMap Map<String, String> map);

    //参数放在查询串中的 POST，例如 tripnotes/like?tripNotesId=1
    @POST
    Observable<ResponseBody> PostTypeAndParameterQuery(@Url String url, @QueryMap Map<String, String> map);

    //******************频道***********
    @GET("channels/user/follow")
    Observable<ResponseBody> CET_CHANNEL_LIST();

    @POST("channel/follow")
    Observable<ResponseBody> CHANNEL_FOLLOW(@Body RequestBody body);

    @POST("channel/unfollow")
    Observable<ResponseBody> CHANNEL_UNFFOLLOW(@Body RequestBody body);

    @POST("channel/top")
    Observable<ResponseBody> CHANNEL_TOP(@Body RequestBody body);

    @POST("channel/untop")
    Observable<ResponseBody> CHANNEL_UNTOP(@Body RequestBody body);

    //创建频道的规则
    @GET("channel/validate")
    Observable<ResponseBody> CHANNEL_validate();

    @POST("channel/create")
    Observable<ResponseBody> CREATE(@Body RequestBody body);

    @POST("channel/update")
    Observable<ResponseBody> channelUpdate(@Body RequestBody body);

    @GET("channel/{channelId}/detail")
    Observable<ResponseBody> getChannel_detail(@Path("channelId") String channelId);

    //频道内当前用户的信息
    @GET("channel/{channelId}/refresh")
    Observable<ResponseBody> refresh(@Path("channelId") String channelId);

    @POST("channel/vote")
    Observable<ResponseBody> vote(@Body RequestBody body);

    @POST("channel/punch")
    Observable<ResponseBody> punch(@Body RequestBody body);

    @POST("channel/score")
    Observable<ResponseBody> scoreChannel(@Body RequestBody body);

    @POST("channel/score/status")
    Observable<ResponseBody> scoreChannelStatus(@Body RequestBody body);

    @GET("tripactivity/channel/{channelId}")
    Observable<ResponseBody> getChannelActivity(@Path("channelId") String channelId);

    //******************黑名单***********
    @GET("user/blacklist")
    Observable<ResponseBody> getBlacklist();

    @POST("user/blacklist/{userId}/remove")
    Observable<ResponseBody> RemoveBlack(@Path("userId") String userId);

    //******************新鲜事***********
    @POST("sense/create")
    Observable<ResponseBody> Sense_create(@Body RequestBody body);

    @POST("sense/delete")
    Observable<ResponseBody> Sense_Delete(@Body RequestBody body);

    @POST("sense/report")
    Observable<ResponseBody> Sense_Report(@Body RequestBody body);

    @POST("sense/fold")
    Observable<ResponseBody> SenseFold(@Body RequestBody body);

    //已读的新鲜事
    @FormUrlEncoded
    @POST("senses/read")
    Observable<ResponseBody> SenseReadRefresh(@FieldMap Map<String, String> map);

    @GET("sense/{senseId}/detail")
    Observable<ResponseBody> getSenseDetails(@Path("senseId") String senseId);

    @GET("sense/{senseId}/sharing")
    Observable<ResponseBody> getSense_Share_info(@Path("senseId") String senseId);

    //******************评论***********
    @POST("reply/sense")
    Observable<ResponseBody> Sense_Reply(@Body RequestBody body);

    @POST("reply/delete")
    Observable<ResponseBody> deletereply(@Body RequestBody body);

    @POST("reply/like")
    Observable<ResponseBody> praise(@Body RequestBody body);

    @POST("reply/unlike")
    Observable<ResponseBody> unpraise(@Body RequestBody body);

    //******************轻游首页、动态、游记***********
    @GET("homepage")
    Observable<ResponseBody> homepage(@Query("cityCode") String cityCode);

    @GET("hotadvice/list")
    Observable<ResponseBody> hotadvice();

    @GET("user/attention/list")
    Observable<ResponseBody> myAttentionList();

    @GET("user/senses/litetrip")
    Observable<ResponseBody> myDynamicList();

    @GET("user/tripnotes")
    Observable<ResponseBody> myTravelsList();

    @GET("senses/litetrip/nearby")
    Observable<ResponseBody> nearbyDynamicList(@Query("cityCode") String cityCode);

    @GET("senses/litetrip/search")
    Observable<ResponseBody> travelSearch(@Query("q") String q);

    @GET("channels/search")
    Observable<ResponseBody> travelSearch(@Query("category") String category, @Query("q") String q);

    @GET("tripnotes/search")
    Observable<ResponseBody> tripnotesList(@Query("q") String q);

    @POST("tripnotes/create")
    Observable<ResponseBody> tripNoteCreate(@Body RequestBody body);

    @POST("tripnotes/like")
    Observable<ResponseBody> tripNoteLike(@Query("tripNotesId") String tripNotesId);

    @GET("tripnotes/{tripNotesId}/detail")
    Observable<ResponseBody> getTripNoteDetail(@Path("tripNotesId") String tripNotesId);

    @POST("reply/tripnotes")
    Observable<ResponseBody> addTripNoteReplay(@Body RequestBody body);

    //******************活动***********
    @POST("tripactivity/create")
    Observable<ResponseBody> tripActivityCreate(@Body RequestBody body);

    @GET("tripactivity/list")
    Observable<ResponseBody> getActivityList();

    @GET("tripactivity/{tripActivityId}/detail")
    Observable<ResponseBody> getActivityDetail(@Path("tripActivityId") String tripActivityId);

    @GET("senses/litetrip/activity/list")
    Observable<ResponseBody> getActivitySenseList(@Query("tripActivityId") String tripActivityId);

    @POST("tripactivity/{tripActivityId}/complete")
    Observable<ResponseBody> confirmActivityComplete(@Path("tripActivityId") String tripActivityId);

    @GET("tripactivity/tags")
    Observable<ResponseBody> getTravelTagList();

    @GET("tripactivity/user/create")
    Observable<ResponseBody> getMyCreateActivityList();

    @GET("tripactivity/user/orders")
    Observable<ResponseBody> getMyOrdersList();

    @POST("tripactivity/order/create")
    Observable<ResponseBody> createActivityOrder(@Body RequestBody body);

    @GET("tripactivity/order/{tripActivityOrderId}/detail")
    Observable<ResponseBody> getActivityOrderDetail(@Path("tripActivityOrderId") String tripActivityOrderId);

    @POST("tripactivity/order/{tripActivityOrderId}/cancel")
    Observable<ResponseBody> cancelActivityOrder(@Path("tripActivityOrderId") String tripActivityOrderId);
}
