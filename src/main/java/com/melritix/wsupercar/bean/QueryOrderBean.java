package com.melritix.wsupercar.bean;

/**
 * 状态查询
 */
public class QueryOrderBean extends BaseResultBean {
    /**
     * false 未支付
     */
    public boolean data;
}
