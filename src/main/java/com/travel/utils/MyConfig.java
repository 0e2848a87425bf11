/*
 * Checks whether a server token is held and, if not, opens the login screen. It also fetches the
 * current user from the account endpoint and passes the result on. A successful response is
 * recorded in the user profile store, announced on the default EventBus, and then handed to the
 * AccountInfo listener. To be called, that listener must be set through setAccountInfo before the
 * response arrives.
 */
package com.travel.utils;

import android.content.Context;
import android.content.Intent;

import com.travel.config.TravelHttpClinetConfig;
import com.dranevo.env.activity.LoginActivity;
import com.dranevo.env.activity.MyApplication;
import com.ralravel.event.AccountEvent;
import com.ralravel.model.protobuf.plain.nano.UserDescription;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.storge.UserProfileManagement;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import de.greenrobot.event.EventBus;

import okhttp3.ResponseBody;

public class MyConfig {
    private AccountInfo accountInfo;
    /**
     * 判断是否登录
     */
    public boolean isLogin(Context context){
        boolean isLoginB=true;
        // Counts as logged out when the token is null or empty; the login screen is then started
        // from the given context and false is returned, so callers should stop their action.
        if(MyApplication.getTokenServer()==null||MyApplication.getTokenServer().equals("")){
            Intent intent=new Intent(context,LoginActivity.class);
            context.startActivity(intent);
            isLoginB=false;
        }
        return isLoginB;
    }
    /**
     * 获取用户信息
     * */
    public void getUserHttp(final Context context){
        String dataurl= TravelHttpClinetConfig.ZING_SERVER_URL+"account/login/ts";
        HttpUtils.execute(RestClient.getApiService(1).getNextPage(dataurl),
                new BaseSubscriber<ResponseBody>(context, true) {
                    @Override
                    public void onNext(ResponseBody respose) {
                        ZingResponse res= ZingFastJsonUtil.getDataForByte(respose);
                        // A null result or any code other than 0 ends here silently: nothing is
                        // recorded, posted or passed to the listener.
                        if(res!=null){
                            if (res.getCode()==0) {
                                UserDescription userDescription=res.user;
                                UserProfileManagement.getInstance().recordLogin(userDescription);
                                EventBus.getDefault().post(new AccountEvent());
                                // The field is read when the response arrives, not when the
                                // request is sent, so a listener set in between still gets the
                                // user.
                                if(accountInfo!=null){
                                    accountInfo.getAccountInfo(userDescription);
                                }
                            }
                        }
                    }
                });
    }
    /**
     * 用户信息回调
     * */
    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    /**
     * Callback for the user description of a successful fetch; it runs inside onNext, after the
     * profile is recorded and the event is posted.
     */
    public interface AccountInfo{
        void getAccountInfo(UserDescription userDescription);
    }

}
