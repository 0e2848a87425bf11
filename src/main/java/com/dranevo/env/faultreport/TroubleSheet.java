/*
 * Plain data holder for one trouble sheet record: public fields only, with no methods or checks,
 * so each field holds null or its default value until set.
 */
package com.dranevo.env.faultreport;

import java.util.List;

public class TroubleSheet {

    public String account_id;
    public String updator;
    public String create_time;
    public int way_etc;
    public double lat;
    public String deposite_moneys;
    public String eacrd_no;
    public String failure_reason;
    public String deposite_bank;
    public String deposite_failure_reason;
    public String direction_end;
    /**
     * Typed as Number so that either an integer or a decimal amount fits; deposite_recharge_money
     * below works the same way.
     */
    public Number deposite_sucess_inmoney;
    public int way_mtc;
    public String location_name;
    public int user_sex;
    public int deposite_times;
    public int type;
    public String sheet_id;
    public String update_time;
    public String trouble_id;
    public int crossing_up;
    public String direction_from;
    public String trouble_time;
    public int status;
    public String type_name;
    public String plate_code;
    public String user_name;
    public Number deposite_recharge_money;
    public double lng;
    public String user_mobile;
    public String trouble_description;
    public int crossing_down;

    /**
     * Null until assigned, since no list is created here.
     */
    public List<Media> medias;


}
