/*
 * Supplies temporary OSS credentials by fetching an STS token from the app's server.
 * getFederationToken sends a request to the configured OSS_TOKEN endpoint, identified by the
 * current token server value or, when that is empty, by the phone given to the constructor, and
 * builds an OSSFederationToken from the returned OssToken.
 */
package com.ralravel.utils.alioss;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.dranevo.env.utils.StringUtil;
import com.ralravel.config.ZingHttpClientConfig;
import com.ralravel.config.ZingHttpUrlConfig;
import com.ralravel.model.protobuf.response.nano.OssToken;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.storge.UserProfileManagement;
import com.ralravel.utils.ZingFastJsonUtil;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class STSGetter extends OSSFederationCredentialProvider {
    private String stsServer = "";
    private String phone = "";

    public STSGetter(String phone) {
        this.phone = phone;
        this.stsServer = ZingHttpClientConfig.SERVER_URL + ZingHttpUrlConfig.OSS_TOKEN;

    }

    @Override
    public OSSFederationToken getFederationToken() {
        // A value that is empty after removeNull falls back to the phone.
        String currentTokenServer = UserProfileManagement.getInstance().getCurrentTokenServer();
        String token;
        currentTokenServer = StringUtil.removeNull(currentTokenServer);
        if (currentTokenServer.equals("")) {
            token = phone;
        } else {
            token = currentTokenServer;
        }
        // A new client is built for every call, and execute() below blocks the calling thread
        // until the server answers.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .build();

        Request request = new Request.Builder().addHeader("X-Zing-Ts", token)
                .url(stsServer)
                .build();

        Response response = null;
        ResponseBody responseBody = null;

        try {
            response = httpClient.newCall(request).execute();
            // A non-success status closes the response and ends like a network error: the method
            // returns null and no credentials are supplied.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected code " + response);
            }
            responseBody = response.body();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        OSSFederationToken ossFederationToken = null;
        try {
            // A body that fails to parse or has no ossToken ends in the catch, and the method
            // returns null.
            ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
            OssToken ossToken = zingResponse.ossToken;
            String tempAk = ossToken.getAccessKeyId();
            String tempSk = ossToken.getAccessKeySecret();
            String stsToken = ossToken.getSecurityToken();
            String expiration = ossToken.getExpiration();
            ossFederationToken = new OSSFederationToken(tempAk, tempSk, stsToken, expiration);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ossFederationToken;

    }
}
