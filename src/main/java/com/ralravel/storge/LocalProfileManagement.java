/*
 * Works on top of the ApplicationProfileContext singleton to track whether the app is opened for
 * the first time at a given version and to keep a map of known local users in LocalProfile, saving
 * the local profile after each change.
 */
package com.ralravel.storge;

import com.ralravel.model.protobuf.plain.nano.UserDescription;

import java.util.Map;

/**
 * 在本地保存信息的管理对象。
 */

public class LocalProfileManagement {

    private static volatile LocalProfileManagement INSTANCE;
    //获得Profile内容
    private ApplicationProfileContext apc =ApplicationProfileContext.getInstance();

    Boolean isFirstOpenAtTheVersion;

    /**
     * 获取单例实例，第一次获取时加载环境。
     *
     * @return 单例对象。
     */
    public static LocalProfileManagement getInstance() {
        LocalProfileManagement inst = INSTANCE;
        if (inst != null) {
            return inst;
        }
        // Locks on ApplicationProfileContext.class, the same monitor that class's getInstance
        // uses.
        synchronized (ApplicationProfileContext.class) {
            inst = INSTANCE;
            if (inst != null) return inst;
            INSTANCE = inst = new LocalProfileManagement();
        }
        return inst;
    }


    /**
     * Example: with stored version 3, v=4 sets the flag true and saves 4, and a later call with 4
     * sets it false; the flag stays null until this runs.
     */
    public void recordLocalVersion(int v){
        if(apc.localProfile.hasVersion()&&apc.localProfile.getVersion()==v){
                isFirstOpenAtTheVersion=false;
        }else{
            isFirstOpenAtTheVersion=true;
            apc.localProfile.setVersion(v);
            try {
                apc.saveLocalProfile();
            }catch (Exception e){e.printStackTrace();}
        }
    }

    /**
     * Returns the live map, so changes made through it are not saved until a save call.
     */
    public Map<String, UserDescription> listUsers(){
        return apc.localProfile.users;
    }

    /**
     * Keyed by user id, so adding an existing id replaces that entry; save errors are only printed
     * and the in-memory change stays.
     */
    public void addLocalUser(UserDescription user){
        try {
            apc.localProfile.users.put(user.getId(), user);
            apc.saveLocalProfile();
        }catch (Exception e){e.printStackTrace();}
    }

    public void removeLocalUser(String id) {
        try {
            apc.localProfile.users.remove(id);
            apc.saveLocalProfile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private LocalProfileManagement(){}

}
