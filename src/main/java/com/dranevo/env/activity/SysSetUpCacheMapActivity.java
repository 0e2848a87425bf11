package com.dranevo.env.activity;

/**
 * 缓存地图
 */
public class SysSetUpCacheMapActivity extends BaseDetailActivity {

}
