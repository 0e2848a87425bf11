package com.dranevo.env.bean;

/**
 * 订阅消息
 */
public class SubscribeMsg {
}
