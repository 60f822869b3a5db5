/*
 * Response whose data payload is a single string rather than an object.
 */
package com.melritix.wsupercar.bean;

/**
 * 新增地址
 */
public class AddAddressBean extends BaseResultBean {
    public String data;
}
