/*
 * Contract for card, vehicle, route, station, travel-record, service-area, customer-service and
 * recharge operations; every method takes strings or ints and returns a String. Paged lookups take
 * pageNumber and pageSize as ints, the others take no paging.
 */
package com.dranevo.env.dao;

public interface XytxDao {
    
    /**
     * Besides the card number, filters by a start time, end time and type, all passed as strings;
     * the page position comes from the two ints.
     */
    public String getCardErrorPageByParam(String account_id,String cardNo,String startTime,String endTime,String type,
			 int pageNumber, int pageSize);
    
    public String getCardMsgPageByParam(String account_id,String cardNo,String status,
			 int pageNumber, int pageSize);
    
    public String getCarListByParam(String account_id);
    
    public String getRoutePageByParam(String account_id,String startPoint,String endPoint);
    public String getStationByid(String id);
    public String getKfstationByid(String id);
    public String getServiceareaByid(String id);

    public String getDyRoutePageByParam(String account_id,String startPoint,String endPoint);
    
    /**
     * The route's points are handed over as one string rather than as a list.
     */
    public String addRoute(
    		String account_id,
    		String card_id,
    		String startPoint,
    		String endPoint,
    		String type,
    		String points
    		);
    public String addCar(
    		String account_id,
    		String car_plate_no,
    		String type
    		);
    public String delCar(String account_id,String id);
    public String getTravelrecordListByParam(String account_id,String startTime,String endTime,String cardNo);
    public String getTrafficMsgListByLine(String xys);
    /**
     * Unlike most lookups here, these two paged searches take a position string and no account id.
     */
    public String getServiceAreaPageByParam(
			String position, int pageNumber,
			int pageSize);
    public String getCustomerServicePageByParam(
			String position, int pageNumber,
			int pageSize);
    public String updateUserMsg(String account_id, String userMsg);
    
    public String getRechargeRecordPageByParam(String account_id,int pageNumber, int pageSize);
    public String getCmsSSLKById(String id);
    public String delRoute(String id);
    public String unBindRoute(String id);
    
    /**
     * The amount travels as a string, so any numeric check falls to the implementation.
     */
    public String rechargeMsgSubmit(String account_id,String cardNo,String amount,String type,String remark);
    
}
