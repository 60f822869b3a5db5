/*
 * Order-creation response returning charge and order strings in its data object.
 */
package com.melritix.wsupercar.bean;

/**
 * 商城创建订单
 */
public class CreateOrderBean extends BaseResultBean {
    public CreateOrderData data;

    public static class CreateOrderData{
        public String charge;
        public String order;
    }
}
