/*
 * Repayment response returning charge and order strings in its data object.
 */
package com.melritix.wsupercar.bean;

/**
 * 首页 -- 再次支付
 */
public class PayAgainBean extends BaseResultBean {
    public PayAgainData data;

    public static class PayAgainData {
        public String charge;
        public String order;
    }
}
