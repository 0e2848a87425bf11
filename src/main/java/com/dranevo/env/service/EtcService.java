/*
 * Declares the ETC and highway data operations the app calls. These cover highway, camera,
 * service-area, station and customer-service lookups, card replacement and card error queries, the
 * card recharge exchange, balance sync, recharge records, payment and tollgate searches. Results
 * come back as a Page, a List, a BaseJsonBean, a single bean such as Mac2 or TnBean, or a boolean
 * success flag. The recharge calls deposit_ah_etc, deposit_ah_etc_ack and postCardBalance all
 * carry a tickTime string beside the card values, while deposit_ah_etc_unconsume takes recharges
 * that did not complete as one unconsumed string. Paged queries name their paging arguments
 * differently (pageIndex/pageSize, rows/page, currentpage/currentCount), so argument order must
 * follow each signature.
 */
package com.dranevo.env.service;

import com.dranevo.env.base.BaseJsonBean;
import com.dranevo.env.base.Page;
import com.dranevo.env.bean.Car;
import com.dranevo.env.bean.CardError;
import com.dranevo.env.bean.CardMsg;
import com.dranevo.env.bean.CustomerService;
import com.dranevo.env.bean.HighWay;
import com.dranevo.env.bean.Mac2;
import com.dranevo.env.bean.MapPoint;
import com.dranevo.env.bean.MoneyBean;
import com.dranevo.env.bean.RechargeRecord;
import com.dranevo.env.bean.ServiceArea;
import com.dranevo.env.bean.Snapshot;
import com.dranevo.env.bean.Station;
import com.dranevo.env.bean.TnBean;
import com.dranevo.env.bean.TravelRJP;
import com.dranevo.env.bean.VlifeBaseRecharge;

import java.util.List;

/*************************************************************
 *@annotation:ETC接口
 *************************************************************/
public interface EtcService{

	/**
	 * etc和高速公路接口
	 */

	//获取高速公路名
	public Page<HighWay> getHighwayPageByParam(String cardNo,String cardId,int pageIndex,int pageSize);

	//获取出租车/货车的卷过路名
	public List<HighWay> getGsRoadBylxbm(String lxbm);

	//高速拍照
	public List<Snapshot> getCameraByid(String id);

	//客服
	public List<CustomerService> getKfstationByid(String id);

	//服务区
	public List<ServiceArea> getServiceareaByid(String id);

	//	ETC基站
	public List<Station> getStationByid(String id);
	/**
	 * ~etc和高速公路接口
	 */
	/**
	 * etc相机接口
	 */

	//服务行程数据录入
	public boolean rechargeMsgSubmit(String plate, String color, String amount, String payMode, String tollCode);

	//补卡预约接口
	public boolean sendMessageCode(String phone,String yzm);

	//获取补/换卡 ，过户办理信息
	public Page<CardMsg> getCardMsgPageByParam(String cardNo,String type,String status,int rows,int page);

	//补卡预约接口
	public Page<CardError> getCardErrorPageByParam(String type,String begindate,String enddate,String plate,String color,int rows,int page);

	/**
	 * ~etc相机接口
	 */

	/**
	 * etc充值接口
	 */

	//电子标签卡状态查询
	public BaseJsonBean<String> isNfcSupport(String cardType);

	//鉴权外部认证
	public Mac2 deposit_ah_etc(String cardType,String cpu,String amount,String ver,String tac,String key_ver,String random,String tickTime);

	//外部认证结果返回
	public boolean deposit_ah_etc_ack(String tickTime,String status,String result,String tac,String balance);

	//上传未执行成功的充值数据
	public BaseJsonBean<MoneyBean> deposit_ah_etc_unconsume(String unconsumed,String serverType);

	// ETC卡余额同步
	boolean postCardBalance(String cardNo,String balance,String tickTime);

	//ETC核对车牌
	public boolean validateEtcPlate(String word2,String len2,String word);

	/**
	 * 新商城接口的~~~
	 */
	//付款接口
	public TnBean hzfPay4Etc(String order_id,String uid,String return_url,String pmtAccount,String tlAccount,String password);
	/**
	 * ~新商城接口的~~~
	 */
	/**
	 * ~etc充值接口
	 */

	//矩道活动
	public List<TravelRJP> getTravelrecordListByParam(String plate,String color,String gnum,String rpage);


	//充值记录
	public Page<RechargeRecord> getRechargeRecordPageByParam(String p1,int currentpage,int currentCount);
	/**
	 * Overloads the method above by argument types alone: one String with two ints returns a Page
	 * of RechargeRecord, while three Strings select this version and return a plain List of
	 * VlifeBaseRecharge.
	 */
	public List<VlifeBaseRecharge> getRechargeRecordPageByParam(String gscode,String gscode1,String rpage);

	//充值页面初始数据
	public List<Car> getCarListByParam(String usercode,String rpage);
	//充值列表
	public List<VlifeBaseRecharge> getRechargeList(String rpage,int currentpage,int currentCount,String uuid,String token,String p1);

	//找点
	public List<MapPoint> getCameraByStationid(String stationid);

	//黑卡信息
	public BaseJsonBean<?> getBlackInfoList(String cardId,String cardNum);

	//收费站查询接口
	public Page<Station> getTollgatePageByParam(String name, String shortName, String tollType, String lines);
	//匝道车道信息查询接口
	public Page<Station> getBaseStationPageByParam(String stationId, String name, String laneNum);

	//客服人员列表查询接口
	public Page<CustomerService> getCustomerServicePageByParam(String yydm,int page,int rows);
}
