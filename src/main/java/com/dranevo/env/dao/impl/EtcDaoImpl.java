/*
 * Builds parameter maps for ETC card calls and sends them through HttpClientUtil on the client
 * held by BaseDaoImpl, returning the raw response string to the caller. List and lookup calls go
 * to the "v2/etc" module. They use POST for the recharge list and GET for the record page and
 * blacklist lookups. The two deposit calls post to the "cxfw" endpoint through postJsonCZ, with a
 * "type" key naming the operation. No state is kept between calls apart from the shared client.
 */
package com.dranevo.env.dao.impl;

import android.os.Build;

import com.dranevo.env.base.BaseDaoImpl;
import com.dranevo.env.httpclient.HttpClientUtil;
import com.dranevo.env.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.HttpClient;

public class EtcDaoImpl extends BaseDaoImpl {
    /**
     * Module path shared by every v2 call here; the argument passed after it names the remote
     * function.
     */
    private final String moduleNameETC_v2 = "v2/etc";

    public EtcDaoImpl(HttpClient httpClient) {
        super(httpClient);
    }

    /**
     * 获取账户充值记录
     *
     * @param pageNumber  页码
     * @param pageSize    页大小
     * @param dateStart   开始日期
     * @param dateEnd     结束日期
     * @param isDeposite  是否充值记录
     * @return
     */
    public String getRechargeList(String account_id, int pageNumber, int pageSize, String dateStart, String dateEnd, String isDeposite) {
        Map<String, String> data = new HashMap<String, String>();
        data.put("account_id", account_id);
        data.put("pageNumber", String.valueOf(pageNumber));
        data.put("pageSize", String.valueOf(pageSize));
        data.put("dateStart", dateStart);
        data.put("dateEnd", dateEnd);
        // isDeposite is sent only when StringUtil.removeNull of it is not the empty string;
        // otherwise the key is left out of the request.
        if (!StringUtil.removeNull(isDeposite).equals("")) {
            data.put("isDeposite", isDeposite);
        }
        return HttpClientUtil.postJson(data, getClient(), moduleNameETC_v2, "getRechargeList");
    }

    public String getRechargeRecordPageByParam(String account_id,String ecardNo, String dateEnd) {
        Map<String, String> data = new HashMap<>();
        data.put("account_id",account_id);
        data.put("ecardNo", ecardNo);
        data.put("dateEnd", dateEnd);
        return HttpClientUtil.getJson(data, getClient(), moduleNameETC_v2, "getRechargeRecordPageByParam");
    }

    public String deposit_ah_etc(String mac1, String ECardNo, String CardBalance, String IncMoney, String account_id, String ECardId, int rechargeType,String version) {
        Map<String, String> data = new HashMap<>();
        // The "type" value selects the operation on the shared "cxfw" endpoint, which
        // deposit_ah_etc_unconsume also uses with a different type.
        data.put("type", "deposit_ah_etc");
        // The mac1 argument travels under the key "TacStr", and each value in this map except the
        // fixed "type", "appType" and "model" entries passes through StringUtil.removeNull before
        // being put.
        data.put("TacStr",StringUtil.removeNull(mac1));
        data.put("ECardNo", StringUtil.removeNull(ECardNo));
        data.put("IncMoney", StringUtil.removeNull(IncMoney));
        data.put("account_id", StringUtil.removeNull(account_id));
        data.put("ECardId", StringUtil.removeNull(ECardId));
        data.put("rechargeType", StringUtil.removeNull(rechargeType));
        data.put("appType", "0");//安卓
        data.put("model", Build.MODEL);//型号
        return HttpClientUtil.postJsonCZ(data, getClient(), "cxfw", "cxfw");
    }

    public String deposit_ah_etc_unconsume(String ECardNo, String account_id) {
        Map<String, String> data = new HashMap<>();
        data.put("type", "deposit_ah_etc_unconsume");
        data.put("ECardNo", ECardNo);
        data.put("account_id", account_id);
        return HttpClientUtil.postJsonCZ(data, getClient(), "cxfw", "cxfw");
    }
    
    public String getBlackInfoList(String plateCode,String funName){
    	Map<String, String> data = new HashMap<String, String>();
    	data.put("plateCode", plateCode);
    	// funName is used as the remote function name, so the caller picks which v2 endpoint
    	// receives the plate code.
    	return HttpClientUtil.getJson(data, getClient(), moduleNameETC_v2, funName);
    }
    
}
