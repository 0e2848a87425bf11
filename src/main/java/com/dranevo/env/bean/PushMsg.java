package com.dranevo.env.bean;

/**
 * 推送消息
 */
public class PushMsg {
}
