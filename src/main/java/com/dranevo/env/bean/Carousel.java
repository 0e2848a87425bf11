package com.dranevo.env.bean;

/**
 * 首页轮播：与首页广告项同为一类（图片 imgUrl，点击跳转 moduleCd/refType/refId/h5Url）
 */
public class Carousel extends HomePageItem {
}
