/*
 * Models the response used when reserving a car. Its data holds the car's identity, its pricing
 * and its discount fields. Some amounts are strings and others are int or float, so each field has
 * to be read with its own declared type.
 */
package com.melritix.wsupercar.bean;

public class ReserveNowBean extends BaseResultBean {
    public DataBean data;

    public static class DataBean {
        public String id;
        public String name;
        public String thumb_img;
        public String coupon;//优惠券
        public float vip_discount;//会员折扣
        public String is_discount;//是否有折扣
        public String min_day;
        public String package_rental;//组合价
        public String reserve;//定金
        /**
         * From here on the deposit and rental amounts are declared as int, while the price fields
         * above are strings, so code that combines them must convert one side first.
         */
        public int rules_deposit;//保证金
        public int deposit;//押金
        public int daily_rental;//日租

        public String type;
        public String member_rank;//会员等级
        public float member_discount;//会员折扣
        public String market_price;//市场价格
        public int week_rental;//周租
        public int half_month_rental;//半月租
        public int month_rental;//月租
    }
}
