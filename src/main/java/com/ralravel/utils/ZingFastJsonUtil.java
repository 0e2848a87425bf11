/*
 * Parses protobuf response bodies, returning null when reading or parsing throws. Two variants
 * also show a re-login toast on code 401: the TripResponse one still returns the parsed response,
 * while the one taking a Context returns null, so its callers see a failed login as no data.
 */
package com.ralravel.utils;

import android.content.Context;

import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.trip.model.protobuf.response.nano.TripResponse;

import okhttp3.ResponseBody;

public class ZingFastJsonUtil {
    /**
     * The body is read whole with bytes(), which consumes it, so it cannot be read again
     * afterwards.
     */
    public static final ZingResponse getDataForByte(ResponseBody respose) {
        ZingResponse data = null;
        try {
            data = ZingResponse.parseFrom(respose.bytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * On 401 the response is still returned, so callers must check the code themselves.
     */
    public static final TripResponse getDataForByte2(ResponseBody respose) {
        TripResponse data = null;
        try {
            data = TripResponse.parseFrom(respose.bytes());
            //未登陆
            if (data.getCode() == 401) {
                ToastUtil.showToast(MyApplication.getInstance().getApplicationContext(), "认证失败，请重新登陆");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public static final ZingResponse getDataForByte(ResponseBody respose, Context context) {
        ZingResponse data = null;
        try {
            data = ZingResponse.parseFrom(respose.bytes());
            //未登陆
            if (data.getCode() == 401) {
                ToastUtil.showToast(MyApplication.getInstance().getApplicationContext(), "认证失败，请重新登陆");
                data = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }


}
