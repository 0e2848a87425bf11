/*
 * Turns raw response bodies into protobuf responses: TripResponse using a caller-supplied context,
 * or ZingResponse using the application context. Either one shows a login-failure toast when the
 * server code is 401.
 */
package com.travel.utils;

import android.content.Context;

import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.trip.model.protobuf.response.nano.TripResponse;

import okhttp3.ResponseBody;

public class TravelFormatDataUtil {
    /**
     * 解析响应数据
     */
    public static final TripResponse getDataForByte(ResponseBody respose,Context context) {
        TripResponse data = null;
        try {
            // bytes() reads the whole body, which can be consumed only once; a read or parse
            // failure is caught and null is returned, so callers must check for null.
            data = TripResponse.parseFrom(respose.bytes());
            // A 401 response is still returned after the toast, leaving the caller to decide what
            // to do with it.
            if (data.getCode()==401){
                ToastUtil.showToast(context,"\u8ba4\u8bc1\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u767b\u9646");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
    /**
     * 解析响应数据
     */
    public static final ZingResponse getDataForByte(ResponseBody respose) {
        ZingResponse data = null;
        try {
            data = ZingResponse.parseFrom(respose.bytes());
            if (data.getCode()==401){
                ToastUtil.showToast(MyApplication.getInstance().getApplicationContext(),"\u8ba4\u8bc1\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u767b\u9646");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }
}
