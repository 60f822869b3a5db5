/*
 * Common msg, code and count fields that the response beans extend, each subclass adding its own
 * typed data field.
 */
package com.melritix.wsupercar.bean;

/**
 * 请求结果基类
 */
public class BaseResultBean {
    public String msg = "";
    public int code;
    public int count;
}
