/*
 * Configuration data that extends BaseBean: a version type, a startup image id, three service URLs
 * and a list of modules. Getters cover the scalar fields, while modules is read directly.
 */
package com.dranevo.env.bean;

import com.dranevo.env.base.BaseBean;

import java.util.List;

public class AppConfig extends BaseBean {

    public int verId; //1:标准版本 2:旅游版本


    public int startupImgId; //启动页


    public String integralUrl; //我的积分路由
    public String serviceNoteUrl; //服务说明地址


    public String trafficShareUrl; //路况详情的分享地址


    /**
     * No getter exists; callers use this public field.
     */
    public List<Module> modules;

    public int getVerId() {
        return verId;
    }

    public int getStartupImgId() {
        return startupImgId;
    }

    public String getIntegralUrl() {
        return integralUrl;
    }

    public String getServiceNoteUrl() {
        return serviceNoteUrl;
    }

    public String getTrafficShareUrl() {
        return trafficShareUrl;
    }
}
