/*
 * Purchase response returning two strings, charge and order, in its data object.
 */
package com.melritix.wsupercar.bean;

/**
 * 购买会员
 */
public class BuyMemberBean extends BaseResultBean {
    public BuyMemberData data;

    public static class BuyMemberData {
        public String charge;
        public String order;
    }
}
