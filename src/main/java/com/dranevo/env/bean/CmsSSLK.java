package com.dranevo.env.bean;

/**
 * 实时路况
 */
public class CmsSSLK {
}
