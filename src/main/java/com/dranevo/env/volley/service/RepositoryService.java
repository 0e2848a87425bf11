/*
 * Holds one shared instance of each service implementation in public static fields, created when
 * the class loads, so callers reach the network calls through RepositoryService instead of
 * constructing implementations. init() replaces every field with a fresh instance.
 */
package com.dranevo.env.volley.service;

import com.dranevo.env.volley.service.impl.EtcServiceImpl;
import com.dranevo.env.volley.service.impl.LkServiceImpl;
import com.dranevo.env.volley.service.impl.MallServiceImpl;
import com.dranevo.env.volley.service.impl.MapServiceImpl;
import com.dranevo.env.volley.service.impl.ModuleServiceImpl;
import com.dranevo.env.volley.service.impl.RedBagServiceImpl;
import com.dranevo.env.volley.service.impl.SysServiceImpl;
import com.dranevo.env.volley.service.impl.VehinspectServiceImpl;

// 服务仓库
// 得到所有服务
public class RepositoryService {
    /**
     * The fields are not final, so init() or any other code can swap in a new implementation,
     * while code that read a field earlier keeps the old object.
     */
    public static SysService sysService = new SysServiceImpl();
    public static MallService mallService = new MallServiceImpl();
    public static EtcService etcService = new EtcServiceImpl();
    public static ModuleService moduleService = new ModuleServiceImpl();
    public static LkService lkService = new LkServiceImpl();
    public static RedBagService redBagService = new RedBagServiceImpl();
    public static MapService mapService = new MapServiceImpl();
    public static VehinspectService vhinspectService = new VehinspectServiceImpl();

    /**
     * Is not needed before first use, because the field initialisers already run at class load;
     * calling it only replaces the eight references.
     */
    public static void init() {
        sysService = new SysServiceImpl();
        mallService = new MallServiceImpl();
        etcService = new EtcServiceImpl();
        moduleService = new ModuleServiceImpl();
        lkService = new LkServiceImpl();
        redBagService = new RedBagServiceImpl();
        mapService = new MapServiceImpl();
        vhinspectService = new VehinspectServiceImpl();
    }
}
