/*
 * Response to saving driving-licence details, with data as a single string.
 */
package com.melritix.wsupercar.bean;

/**
 * 保存驾驶证信息
 */
public class DrivingAuthBean extends BaseResultBean {
    public String data;
}
