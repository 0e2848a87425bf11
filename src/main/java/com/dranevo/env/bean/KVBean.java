/*
 * Carries a single string key with its string value.
 */
package com.dranevo.env.bean;

/**
 * 键值对
 */
public class KVBean {
    public String key;
    public String value;
}
