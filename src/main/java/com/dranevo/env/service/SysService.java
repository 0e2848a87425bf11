/*
 * Declares the general system and account operations. These cover push notices, managed road
 * sections and stations, feedback, startup image, update log and carousel content, login,
 * registration and account merging, saved routes, collections, praise and subscriptions, app
 * configuration, areas, alerts, vehicles, sharing, FAQs and plug-point lookups. Methods identify
 * the user with different mixes of uid, uuid, usercode, yhzh, token and logintoken strings, so
 * each call must be given exactly the fields its signature names. Results come back as Page, List,
 * Map, BaseJsonBean, User, a String or array of Strings, or a boolean success flag.
 */
package com.dranevo.env.service;

import com.dranevo.env.base.BaseJsonBean;
import com.dranevo.env.base.Page;
import com.dranevo.env.bean.AlertMsg;
import com.dranevo.env.bean.AppConfig;
import com.dranevo.env.bean.Area;
import com.dranevo.env.bean.BasePlugPoint;
import com.dranevo.env.bean.Carousel;
import com.dranevo.env.bean.CommonProblem;
import com.dranevo.env.bean.Contribution;
import com.dranevo.env.bean.FeedBack;
import com.dranevo.env.bean.HelpPhone;
import com.dranevo.env.bean.MergeAccountTip;
import com.dranevo.env.bean.PlugPointCamera;
import com.dranevo.env.bean.PushMsg;
import com.dranevo.env.bean.Route;
import com.dranevo.env.bean.SubscribeMsg;
import com.dranevo.env.bean.User;
import com.dranevo.env.bean.WXLogin;
import com.dranevo.env.bean.DranevoInfor;
import com.dranevo.env.bean.XybkBean;
import com.dranevo.env.maplk.bean.BaseLkBean;
import com.dranevo.env.pf.bean.PStation;
import com.dranevo.env.pf.bean.RoadSection;

import java.util.List;
import java.util.Map;

/**
 * Paging arguments are not uniform: most methods take page and pagesize as ints, but
 * getFeedbackList and the two route page methods take them as Strings. getmycontribute takes a
 * String page followed by two int paging values.
 */
public interface SysService {

	//根据用户号码获取通告信息
	public Page<PushMsg> getPushInfo(String yhzh, String lxbm, String wyselector, int page, int pagesize);

	//捷安通路线推送	
	public List<RoadSection> getRoadSectionList(String uid);

	//根据捷安通路线查询预测数据-匝道
	public List<PStation> getManageStationList(String roadSectionlxbm);
	/**
	 * Takes the station data as a single staArr string together with an lxbm, unlike
	 * getManageStationList, which returns a typed List of PStation.
	 */
	public boolean postManageStationList(String staArr,String lxbm);

	//根据用户id查询用户反馈的问题列表
	public Page<FeedBack> getFeedbackList(String uid, String querytype, String page, String pagesize);

	/**
	 * 首页综合数据接口
	 */
	//app启动图
	public String getAppStartupImgUrl(int num, int width, int height);

	//获取更新日志
	public String getUpdateLogByVersion(String version);

	//获取轮播图
	public Page<Carousel> getCarouselList();

	//通告详情
	public Page<DranevoInfor> getInformations(int page, int pagesize);

	/**
	 * 用户相关接口以及其他数据接口
	 */
	//用户登录接口
	public User AccountLogin(String username, String userpsd, String uuid, String shzcdm);

	//用户登录接口，登录成功后会判断是否是首次登录，返回相应状态码，同时返回标识
	public BaseJsonBean<User> AccountLogin4Wx(WXLogin login);

	//是否有可合并信息
	public BaseJsonBean<MergeAccountTip> hasMerge(String token, String uid);

	//账号合并
	public User mergeAccount(String uid, String fromaccount,  String toaccount);

	//修改用户密码
	public boolean updatePassword(String usercode, String password, String token);


	//取酒店、常用地点
	public Page<Route> getRoutePageByParam(String page, String pagemax, String uid);

	//获取指定地点的备注名
	public Page<Route> getDyRoutePageByParam(String page, String pagemax, String uid);

	//路径绑定-远程/道家-APP/wx
	public boolean myRouteBind(String data);

	//路径解绑-远程/道家-APP/wx
	public boolean unBindRoute(String data);

	//基站路径删除-app/wx
	public boolean delRoute(String data);

	//修改备注名-远程
	public boolean myRouteDySwitch(String uid, String yhid, String bzm);

	/**
	 * Takes the same uid, yhid and bzm as myRouteDySwitch plus three more strings, xm, sj and dz.
	 * It returns only a boolean, so the caller gets back no record of what was added.
	 */
	public boolean addRoute(String uid,String yhid,String bzm,String xm,String sj,String dz);

	//账号注册
	public User AccountRegister(String mobile,String smscode,String userpsd,String shzcdm);

	//账号匿名登陆
	public boolean AccountAnonymousLogin(String ydzsbm);

	//短信验证码接口
	public boolean getSmscode(String mobile);

	//手机号注册验证码验证接口
	public boolean AccountPsdValidate(String mobile, String smscode);

	//检测是否已经签到
	public boolean signin(String sbm);

	//忘记密码接口
	public boolean AccountPNumUpdate(String mobile, String smscode, String userid);

	//获取我的收藏列表接口
	public List<BaseLkBean> getMyCollection(String uid, int page, int pagesize);

	//添加我的收藏
	public boolean addMyCollection(String uid,int lktype,String lxmc,String lxlon,String lxlat);


	//取消我的收藏
	public boolean removeMyCollection(String uid,String lxmc,int lktype);

	//点赞操作接口 用户点♥赞或收藏操作
	public boolean praiseOperate(String lxbm,String uid,String type);

	//内容推荐操作接口
	public boolean nrtjOperate(String id,String uid,String type);

	//路线新通知订阅列表接口
	public List<Map<String,String>> getMySubscibe(String uuid, String token, int page, int pagesize);
	//
	//添加路线新通知订阅接口
	public boolean addMySubscibe(String uuid,int uid,String token,
											   String begin_point,String end_point,int dates);
	//
	//更新路线新通知订阅接口
	public boolean updateMySubscibe(String uuid,String id, String token,
											int dates);
	//新通知订阅自定义路径查询接口
	public List<SubscribeMsg> pushCustomQuery(String uuid, String uid, String token);
	//
	//新通知订阅自定义路径开关接口
	public boolean pushCustomSwitch(String uuid,String token,
											String uid,String id);
	//
	public boolean removeMySubscibe(String uuid, String token, String id);

	// 获取版本更新信息
	public AppConfig getAppConfig(int type);

	// 数据更新
	public String[] getPropertiesByKey(String key);

	// 获取区划列表
	public List<Area> getXzqhList(String adcode, String level);

	// 违章编码与描述列表
	public Page<AlertMsg> getAlertMsgPageByParam(String strType, String strLevel, String strNo, String strDesc, int page, int pagesize);

	// 获取用户积分
	public String getIntegral(String yhbh);

	//获取地址转坐标
	public BaseJsonBean<Area> getLocation(String address, String city);

	//获取信用百科列表
	public Page<XybkBean> getXybkList(int page, int pagesize);

	// 继保障救援列表
	public Page<HelpPhone> getRescuePhone(String yhzh, String lxbm, int page, int pagesize);

	//我的贡献列表
	public Page<Contribution> getmycontribute(String page, int pageindex, int pagemax);

	//意见反馈 propose suggestion
	public boolean submitSuggest(String describe,String dttell, String telnum,
								 String uploadurls,String lon, String lat,
								 String address,String category,String submituser);
	//忘记支付密码
	public User setpassword(String uuid,String uid,String token,String payPwd);

	//	更新用户个人信息
	public BaseJsonBean<String> updateUserMsg(String uid,String username,String sex,String address,
			String telnumber,String logintoken,String photographBase64,String paymentPsd,String jianquan);

	// 监管模式
	//  添加车辆
	public BaseJsonBean<?> addCar(String uid, String logintoken, String lpzl, String lpys, String lpbh);
	//  修改车辆
	public boolean updateCar(String uid, String logintoken, String id, String lpzl, String lpys, String lpbh);
	//  删除车辆
	public boolean delCar(String uid, String logintoken);
	// 车牌省份
	public  List<String>  getPlateProvinces();
	//个人贡献奖分享邀请码接口
	public String shareInviteCode(String logintoken);
	//软件分享接口
	public String shareSoftware(String logintoken);

	//常见问题列表
	public List<CommonProblem> getFaqList(String type, String keyword);

	//原因列表
	public List<String> getReasonList();

	//获取web模块服务地址
	public String getWebModuleServiceUrl(String module, String uid, String token);

	//插点列表
	public Page<BasePlugPoint> getBasePlugPoints(String lxbm, String lon, String lat, String radius);

	//插点相机列表
	public Page<PlugPointCamera> getBasePlugPointCameraIds(String id);

	//插点绕行信息
	public Map<String, Object> getBasePlugPointDetours(String id);

}
