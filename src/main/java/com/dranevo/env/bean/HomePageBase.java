package com.dranevo.env.bean;

import java.util.List;

/**
 * Description :首页三部分
 */

public class HomePageBase {
    public List<HomePageItem> items;//广告集合对象
    public String content;//配置名称
    public String partCd;//首页部分类型-head最上面broadcast广播 body主体banner
    /**
     * Given in seconds. The default 0 leaves no interval set.
     */
    public int carouselInterval;//广播内容切换时间隔(秒)
    public String title;//空为没有标题

}
