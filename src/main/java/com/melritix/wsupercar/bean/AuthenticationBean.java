/*
 * Response to saving identity details, with data as a single string.
 */
package com.melritix.wsupercar.bean;

/**
 * 保存实名认证信息
 */
public class AuthenticationBean extends BaseResultBean {
    public String data;
}
