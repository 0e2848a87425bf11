package com.dranevo.env.service;

import com.dranevo.env.base.BaseJsonBean;
import com.dranevo.env.base.Page;
import com.dranevo.env.bean.AlertMsg;
import com.dranevo.env.bean.AppConfig;
import com.dranevo.env.bean.Area;
import com.dranevo.env.bean.BasePlugPoint;
import com.dranevo.env.bean.BroadCast;
import com.dranevo.env.bean.Car;
import com.dranevo.env.bean.CardError;
import com.dranevo.env.bean.CardMsg;
import com.dranevo.env.bean.Carousel;
import com.dranevo.env.bean.CommonProblem;
import com.dranevo.env.bean.Contribution;
import com.dranevo.env.bean.CustomerService;
import com.dranevo.env.bean.Fact;
import com.dranevo.env.bean.FeedBack;
import com.dranevo.env.bean.HelpPhone;
import com.dranevo.env.bean.HighWay;
import com.dranevo.env.bean.Mac2;
import com.dranevo.env.bean.MergeAccountTip;
import com.dranevo.env.bean.MoneyBean;
import com.dranevo.env.bean.PlugPointCamera;
import com.dranevo.env.bean.PushMsg;
import com.dranevo.env.bean.RechargeRecord;
import com.dranevo.env.bean.Route;
import com.dranevo.env.bean.ServiceArea;
import com.dranevo.env.bean.Station;
import com.dranevo.env.bean.SubscribeMsg;
import com.dranevo.env.bean.TnBean;
import com.dranevo.env.bean.Traffic;
import com.dranevo.env.bean.TravelRJP;
import com.dranevo.env.bean.TrcfficForecast;
import com.dranevo.env.bean.User;
import com.dranevo.env.bean.VlifeBaseRecharge;
import com.dranevo.env.bean.WXLogin;
import com.dranevo.env.bean.DranevoInfor;
import com.dranevo.env.bean.XybkBean;
import com.dranevo.env.jby.bean.MyJBXActivity;
import com.dranevo.env.maplk.bean.BaseLkBean;
import com.dranevo.env.maplk.bean.MapPoint;
import com.dranevo.env.pf.bean.LkinfoSubmit;
import com.dranevo.env.pf.bean.PStation;
import com.dranevo.env.pf.bean.RoadSection;

import java.util.List;
import java.util.Map;

/**
 * 用户系统接口
 *
 */
public interface XytxService {

	/**
	 * 根据参数返回用户实体
	 * @param account_phonenumber	手机号或账号id
	 * @param account_password	账户密码会匿名登录密码
	 * @param login_type	0手机号登录,1账号登录
	 * @param	device_id	设备id
	 * @return
	 */
	public  User AccountLogin(String account_phonenumber,String account_password,String login_type,String device_id);
	/**
	 * Unlike AccountLogin, the user comes back wrapped in BaseJsonBean, so the caller also gets
	 * the reply status and not just a User.
	 */
	public  BaseJsonBean<User> AccountLogin4Wx(WXLogin wxLogin);
	/**
	 * 
	 * @param account_phonenumber
	 * @param account_password
	 * @param sms_code
	 * @param invite_code
	 * @return
	 */
	public User setpassword(String account_phonenumber,String account_password,String sms_code,String invite_code);
	/**
	 * 
	 * @param phoneNum
	 * @return
	 */
	public boolean sendMessageCode (String phoneNum,String signature);
	/**
	 * Takes only the phone number; sendMessageCode above also needs a signature.
	 */
	public boolean getSmscode(String phoneNum);
	/**
	 * Returns only success or failure; no User comes back from the anonymous login.
	 */
	public boolean AccountAnonymousLogin(String device_id);
	/**
	 * 根据参数返回用户实体
	 * @param account_phonenumber
	 * @param account_password
	 * @param sms_code
	 * @param invite_code
	 * @return
	 */
	public User AccountRegister(String account_phonenumber,String account_password,String sms_code,String invite_code);
	/**
	 * 根据参数修改手机号码
	 * @param account_id
	 * @param sms_code
	 * @param new_phonenumber
	 * @return
	 */
	public boolean AccountPNumUpdate(String account_id,String sms_code,String new_phonenumber);
	/**
	 * 根据参数校验账户密码
	 * @param account_id
	 * @param account_password
	 * @return
	 */
	public boolean AccountPsdValidate(String account_id,String account_password);
	/**
	 * 根据参数修改密码
	 * @param account_id
	 * @param old_psd
	 * @param new_psd
	 * @return
	 */
	public boolean updatePassword(String account_id,String old_psd,String new_psd);
	/**
	 * 根据参数获取路况播报数据
	 * @param device_id
	 * @param lng
	 * @param lat
	 * @param distance
	 * @return
	 */
	public List<BroadCast> broadcast(String device_id,String lng,String lat,String distance);
	/**
	 * 根据参数获取路况信息提交接口
	 * @param account_id
	 * @param type
	 * @param content	上传详细信息
	 * @param x
	 * @param y
	 * @param location
	 * @return
	 */
	public boolean submitRevelation(String account_id,String type,String content,String x,String y,String location,String gs_type,String file_names);
	/**
	 * Two overloads share this name. This one pages by int page and rows and returns a Page of
	 * RechargeRecord.
	 */
	public Page<RechargeRecord> getRechargeRecordPageByParam(String account_id,int page,int rows);
	
	/**
	 * This overload is chosen by passing three Strings. It returns a plain List of
	 * VlifeBaseRecharge with no paging.
	 */
	public List<VlifeBaseRecharge> getRechargeRecordPageByParam(String account_id,String token_id,String ctp);
	
	
	/**
	 * Paging values are ints, while n is passed as a String.
	 */
	public Page<CardMsg> getCardMsgPageByParam(String account_id,String token_id,String n,int page,int rows);
	
	/**
	 * Amount and card number travel as Strings. The boolean result says nothing about why a
	 * deposit failed.
	 */
	public boolean deposit_ah_etc_ack(String account_id, String token,String number,String money,String cardnumber);
	public BaseJsonBean<MoneyBean> deposit_ah_etc_unconsume(String account_id, String token);
	/**
	 * Amounts, card data and md5 are all Strings. Any format or range check is left to the
	 * implementation.
	 */
	public TnBean hzfPay4Etc(String account_id,String type,String bank_type,String txamt,String bank_card,String md5);
	public Page<Fact> getFactList(String account_id, String x, String y,int pageNum, int pageSize);
	/**
	 * The point query takes cp and cid. The camera query below takes only cp.
	 */
	public Page<BasePlugPoint>getBasePlugPoints(String accountId, String tokenId, String cp, String cid);
	public Page<PlugPointCamera>getBasePlugPointCameraIds(String cp);
	/**
	 * Paged by pageNumber and pageSize but returns a List, not a Page, so no total count reaches
	 * the caller.
	 */
	public	List<MyJBXActivity> getActivityList(String account_id, int pageNumber, int pageSize);
	/**
	 * The activity calls from here down return a raw String rather than a bean or status flag.
	 */
	public String createActivity(MyJBXActivity bean);
	public String joinActivity(String account_id, String passcode);
	public String leaveActivity(String account_id, String activityID);
	public String closeActivity(String account_id, String activityID);
	public String updateActivity(String account_id, MyJBXActivity bean);
	/**
	 * Position, size and mode are all Strings, so callers cannot rely on numeric range checks at
	 * this layer.
	 */
	public String retrieveChatMessage(String account_id, String activityID,String fetchPosition,String fetchSize,String fetchMode);
	/**
	 * 根据参数映射站点实体
	 * @param account_id
	 * @param token_id
	 * @return
	 */
	public Page<Station> getBaseStationPageByParam(final String account_id,final String token_id,final String stationName);
	/**
	 * 获取路段
	 * @param account_id
	 * @return
	 */
	public Page<Route> getRoutePageByParam(String account_id,String token_id,String post);
	/**
	 * 根据路段ID删除路段
	 * @param RouteID
	 * @return
	 */
	public boolean delRoute(final String RouteID);

	/**
	 * 获取所有通告信息
	 * @return
	 */
	public Page<Carousel> getCarouselList();

	/**
	 * 获取界面模块链接
	 * @param WebModuleID
	 * @return
	 */
	public String getWebModuleServiceUrl(String WebModuleID,String signature,String cp);

	/**
	 * 获取所有客服
	 */
	public Page<CustomerService> getCustomerServicePageByParam(String  account_id,int  page, int rows);
	
	/**
	 * 
	 * @param account_id
	 * @param token_id
	 * @param rows
	 * @param page
	 * @return
	 */
	public Page<FeedBack> getFeedbackList(String account_id,String  token_id, String  rows, String  page);
	
	/**
	 * 提交反馈
	 * @param account_id
	 * @param token_id
	 * @param title
	 * @param x
	 * @param y
	 * @param address
	 * @param images
	 * @param content
	 * @param type
	 * @return
	 */
	public boolean submitSuggest(String account_id,String  token_id,String  title,String  x,String  y,String  address,String  images,String  content,String  type);
	/**
	 * accountIds is one String rather than a list. The merge result comes back as a single User.
	 */
	public User mergeAccount(String tokenId,String mergedAccountId,String accountIds);
	/**
	 * Coordinates are Strings here, while several lookups below take doubles. In both forms lng
	 * comes before lat.
	 */
	public BaseJsonBean<Area> getLocation(final String lng,final String lat);
	/**
	 * 根据参数返回车辆信息
	 * @param account_id
	 * @param token_id
	 * @return
	 */
	public List<Car> getCarListByParam(String account_id, String token_id);
	/**
	 * 根据参数保存车辆信息
	 * @param account_id
	 * @param token_id
	 * @return
	 */
	public BaseJsonBean addCar(String account_id, String token_id,String car_card,String car_type_id,String car_type);
	/**
	 * 根据参数修改车辆信息
	 * @param account_id
	 * @param token_id
	 * @return
	 */
	public boolean updateCar(String account_id, String token_id,String car_card,String car_type_id,String car_type,String token_id2);
	/**
	 * 根据参数删除车辆信息
	 * @param account_id
	 * @param token_id
	 * @return
	 */
	public boolean delCar(String account_id, String token_id);
	/**
	 * 判断etc卡资质信息
	 * @param account_id
	 * @param token_id
	 * @return
	 */
	public boolean validateEtcPlate(String account_id, String token_id,String plate);
	/**
	 * 根据参数获取附近路况信息
	 * @param lng
	 * @param lat
	 * @param distance
	 * @param page
	 * @param rows
	 * @return
	 */
	public Page<Traffic> getNearbyLkInfo(double lng,double lat,int distance,int page,int rows);
	/**
	 * 根据参数获得黑白名单
	 * @return
	 */
	public BaseJsonBean<?> getBlackInfoList(String account_id, String token_id);
	/**
	 * Eight arguments, six of them numeric and all positional. Keep the order lk_type, hours,
	 * type, then date, lng, lat, page, rows. Swapping two ints still compiles.
	 */
	public Page<Traffic> getAllLkInfo(final int lk_type,final int hours,final int type,final String date,final double lng,final double lat,int page,int rows);
	/**
	 * Unlike most paged calls, the range is given by two Strings and no page size is passed.
	 */
	public Page<Traffic> getSSLKPageBylxbm(String lxbm, String starttime, String endtime);
	/**
	 * The name is kept as spelled, with a capital first letter. Callers must match it exactly.
	 */
	public Page<TrcfficForecast> TrcfficForecastPageByParam(int page,int rows);
	/**
	 * The map values are wildcards, so each value needs a cast by the caller.
	 */
	public BaseJsonBean<Map<String, ?>> getLkStatisticsCollection(double lng,double lat,int distance);
	/**
	 * Same lng, lat, distance order as the statistics call above, followed by type, date and
	 * paging.
	 */
	public  Page<HighWay> getRoadLkStatistics(double lng,double lat,int distance,String type,String date,int page,int rows);
	public  Page<HighWay> getHighwayPageByParam(String account_id,String token_id,int page,int rows);
	/**
	 * No paging arguments. region and toll narrow the result instead.
	 */
	public Page<Station> getTollgatePageByParam(String account_id,String token_id,String region,String toll);
	public Page<ServiceArea> getServiceAreaPageByParam( String account_id,String token_id,int page,int rows);
	/**
	 * date is a String and page and rows are ints. The three filters come before the paging
	 * values.
	 */
	public  Page<CardError> getCardErrorPageByParam(String account_id,String token_id,String card_number,String other_phone,String date,int page,int rows);
	/**
	 * 获取黄页
	 * @param accountId
	 * @param tokenId
	 * @return
	 */
	public Page<HelpPhone> getRescuePhone(String accountId,String tokenId,int page,int rows);
	/**
	 * 获取常见问题
	 * @param accountId
	 * @param tokenId
	 * @return
	 */
	public List<CommonProblem> getFaqList(String accountId,String tokenId);
	/**
	 * 获取提交反馈选择原因
	 * @return
	 */
	public List<String> getReasonList();

	/**
	 * 获取综合路况查询数据
	 * @param keywait	关键字
	 * @param account_id
	 * @param token_id
	 * @param lng	经度
	 * @param lat	纬度
	 * @param page
	 * @param rows
	 * @return
	 */
	public BaseJsonBean<List<Map<String,Object>>> getGSLKComplexQuery(String account_id, String token_id, String keywait, double lng, double lat, int page, int rows);
	/**
	 * 获取综合路况搜索热词、搜索历史
	 * @return
	 */
	public List<String> getKeywordList(final String lat);
	/**
	 * History is scoped by session_id as well as account and token. Clearing below takes the same
	 * three values.
	 */
	public List<String> getSearchHistory(String account_id, String token_id ,String session_id);
	public boolean clearSearchHistory(String account_id, String token_id ,String session_id);
	/**
	 * params is one String, and lng and lat are doubles. Results are BaseLkBean from the maplk
	 * package, not bean types.
	 */
	public List<BaseLkBean> mapsearch3(String account_id, String token_id, String params,double lng, double lat, int page, int rows);
	/**
	 * Reports only success or failure of the operation on id.
	 */
	public boolean nrtjOperate(String account_id, String token_id ,String id);
	/**
	 * 获取分享邀请码内容
	 * @return
	 */
	public String shareInviteCode(String accountId);
	/**
	 * 获取分享软件内容
	 * @return
	 */
	public String shareSoftware(String accountId);
	/**
	 * 获取启动页显示界面
	 * @param platform_type
	 * @param width
	 * @param height
	 */
	public String getAppStartupImgUrl(final int platform_type,final int width, final int height);
	/**
	 * 获取图吧卡充值记录
	 * @param accountId
	 * @param rows
	 * @param page
	 * @param cardNum
	 * @param start_time
	 * @param end_time
	 * @return
	 */
	public List<VlifeBaseRecharge> getRechargeList(String accountId,int rows,int page,String cardNum,String start_time,String end_time);
	/**
	 * 根据版本号获取更新日志
	 * @return
	 */
	public String getUpdateLogByVersion(String version);
	/**
	 * 根据省市编码获取详细区域数据
	 * @param accountId
	 * @param tokenId
	 * @return
	 */
	public List<Area> getXzqhList(String accountId, String tokenId);
	/**
	 * 获取系统配置信息数据
	 * @return
	 */
	public AppConfig getAppConfig(int type);
	/**
	 * 获取关注信息
	 * @param accountId
	 * @return
	 */
	public List<BaseLkBean> getMyCollection(final String accountId,int pageNumber,int pageSize);
	/**
	 * 用户投稿
	 * @param accountId
	 * @param page
	 * @param rows
	 * @return
	 */
	public Page<Contribution> getmycontribute(final String accountId,int page, int rows);
	/**
	 * 获取信息
	 * @param page
	 * @param rows
	 * @return
	 */
	public Page<DranevoInfor> getInformations(int page, int rows);
	/**
	 * Paged the same way as getInformations, with page before rows.
	 */
	public Page<XybkBean> getXybkList(int page, int rows);
	/**
	 * 获取用户积分总和
	 * @param accountId
	 * @return
	 */
	public String getIntegral(String accountId);
	/**
	 * 用户签到
	 * @param accountId
	 * @return
	 */
	public boolean signin(String accountId);
	/**
	 * 获取系统配置信息数据
	 * @return
	 */
	public String[] getPropertiesByKey(String key);
	/**
	 * 获取路况首页播报信息数据
	 * @return
	 */
	public List<com.dranevo.env.bean.MapPoint> getTrafficMsgListByScreen(String ax,String ay,String bx,String by);
	/**
	 * 获取路况首页播报信息数据
	 * @return
	 */
	public List<com.dranevo.env.bean.MapPoint> getTrafficMsgListByCircle (String x,String y,String radius);
	/**
	 * 获取路况首页播报信息数据
	 * @return
	 */
	public List<com.dranevo.env.bean.MapPoint> getSSLKMsgListByLine(String xys);
	/**
	 * 获取路况首页播报信息数据(协议)
	 * @param accountId
	 * @param point
	 * @param distance
	 * @return
	 */
	public List<MapPoint> getMapPointByCircle(final String accountId, final String point, final String distance,String resp);
	/**
	 * 获取路况首页播报信息数据(协议)
	 * @param accountId
	 * @param point
	 * @param distance
	 * @return
	 */
	public List<MapPoint> getMapPointByLine(final String accountId, final String point, final String distance,String resp);
	/**
	 * 获取路况首页播报信息数据(协议)
	 * @param accountId
	 * @param points
	 * @param location
	 * @return
	 */
	public List<MapPoint> getMapPointByScreen(final String accountId, final String points,String location,String resp);
	/**
	 * 获取路况详情
	 * @param account_id
	 * @param id
	 * @return
	 */
	public List<BaseLkBean> getMapPointDetail(final String account_id, final String id);
	/**
	 * 取消关注
	 * @param accountId	用户名
	 * @param LkId	路况id
	 * @return
	 */
	public boolean removeMyCollection(final String accountId,final String LkId,int platform_type);
	/**
	 * 添加关注
	 * @param accountId	用户名
	 * @param platform_type
	 * @param token_id	token
	 * @param LkId	路况id
	 * @param address	地址
	 * @return
	 */
	public boolean addMyCollection(final String accountId,int platform_type,final String token_id,final String LkId,final String address);
	/**
	 * 获取用户所有的订阅信息
	 * @return
	 */
	public List<Map<String,String>> getMySubscibe(final String accountId,final String tokenId,final int pageNumber,final int pageSize);
	/**
	 * 添加用户所有的订阅信息
	 * @return
	 */
	public boolean addMySubscibe(final String accountId,int tag,final String tokenId,final String id,final String bak,int addtype);
	/**
	 *  删除用户所有的订阅信息
	 * @return
	 */
	public boolean removeMySubscibe(final String accountId,final String tokenId,final String id);
	/**
	 * 更新用户的订阅信息
	 * @return
	 */
	public boolean updateMySubscibe(final String accountId,final String tokenId,final String id,int state);
	/**
	 * height is passed as a String, and the answer comes wrapped in BaseJsonBean.
	 */
	public BaseJsonBean<String> isNfcSupport(String height);
	public List<String> getPlateProvinces();
	/**
	 * Returns a Mac2 bean rather than a boolean, so the caller must read the outcome from it.
	 */
	public Mac2 deposit_ah_etc(String account_id, String token_id,final String order_id,final  String money,final  String bank_card,final  String account_bank,
			final  String mobile_phone,final  String md5);
	/**
	 * Every profile field is a String, including sex and birth_day.
	 */
	public BaseJsonBean<String> updateUserMsg(String account_id, String token_id,String nick_name,String sex ,String birth_day,String avatar_path,
			String email,String address,String sign);
	public boolean postCardBalance(String account_id, String token_id,String number);
	public  List<TravelRJP> getTravelrecordListByParam(final String account_id, final String token_id, final String starttime, final String endtime);
	public BaseJsonBean<MergeAccountTip> hasMerge(String account_id,String token_id);
	public boolean praiseOperate(String account_id, String token, String cid);
	public boolean postManageStationList(String account_id,String params);
	public  List<PStation> getManageStationList(String account_id);
	/**
	 * Values come back as Object, so every read from the map needs a cast.
	 */
	public Map<String,Object> getBasePlugPointDetours(String cp);
	/**
	 * The element type is left open. The caller must know which type the arguments select.
	 */
	public List<?>	getGslkByid(String cid, String hours);
	public List<SubscribeMsg> 	pushCustomQuery(String tokenId,String accountId,String p);
	public boolean 	pushCustomSwitch(String tokenId,String accountId,String p,String switchState);
	public boolean 	myRouteDySwitch(String tokenId,String accountId,String routeId);
	public boolean	submitProfessionalRevelation(String accountId,LkinfoSubmit lkinfoSubmit);
	/**
	 * pageNumber comes before pageSize here.
	 */
	public Page<LkinfoSubmit>	professionalRevelationPage(String accountId,int pageNumber,int pageSize);
	public boolean cancelProfessionalRevelation(String accountId,String id,int status);
	public boolean updateProfessionalRevelation(String accountId,LkinfoSubmit lkinfoSubmit);
	/**
	 * pageSize comes before pageNumer here, the reverse of most paged calls. Swapped ints compile
	 * without error.
	 */
	public Page<PushMsg> getPushInfo(String accountId,String tokenId,String p,int pageSize,int pageNumer);
	public List<RoadSection> getRoadSectionList(String rc);
	/**
	 * As in getPushInfo, pageSize precedes pageNumer, after the start and end Strings.
	 */
	public Page<AlertMsg> getAlertMsgPageByParam(String accountId,String tokenId,String start,String end,int pageSize,int pageNumer);
}
