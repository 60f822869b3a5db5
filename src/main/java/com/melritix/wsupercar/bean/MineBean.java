/*
 * Profile summary response for the current member: identity, verification status, rank, balances,
 * points, mail and coupon counts, and related fields, all strings.
 */
package com.melritix.wsupercar.bean;

/**
 * 我的接口
 */
public class MineBean extends BaseResultBean {
    public MineData data;

    public static class MineData {
        public String id;
        /**
         * 1-未认证，2-已提交，3-认证成功，4-认证失败
         */
        public String auth_status;
        public String rank;
        public String phone;
        public String real_name;
        public String status;
        /**
         * Balances, points and counts arrive as strings and must be parsed before any arithmetic
         * or comparison.
         */
        public String available_balance;
        public String plus_expire;
        public String available_integral;
        public String mail_count;
        public String consume_money;
        public String coupon_count;
        public String head_img;
        public String integral;
        public String freeze_balance;
        public String balance;
        public String mail_new;
        public String auth_idcard;
        public String auth_driving;
    }
}
