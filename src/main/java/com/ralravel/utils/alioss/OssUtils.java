package com.ralravel.utils.alioss;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.dranevo.env.activity.MyApplication;
import com.ralravel.storge.AppConfigManagement;

/**
 * 阿里云 OSS 客户端：连接应用配置中的存储区域，临时凭证由 STSGetter 向服务器获取
 */
public class OssUtils {

    /**
     * @param phone 未登录时代替用户令牌发给凭证服务的手机号
     */
    public static OSS initOSS(String phone) {
        return new OSSClient(MyApplication.getInstance(), AppConfigManagement.getInstance().getBucketEndPoint(), new STSGetter(phone));
    }
}
