/*
 * Rental order detail response describing one order: car details, prices and deposits, booked and
 * actual dates, pickup and return addresses, and status.
 */
package com.melritix.wsupercar.bean;

import java.io.Serializable;

/**
 * 订单详情
 */
public class OrderDetailsBean extends BaseResultBean implements Serializable {
    public DataBean data;

    /**
     * Both the response and this nested type implement Serializable, so the whole bean can be
     * carried as one serialized value. Every field is a string, including dates and money amounts,
     * so they need parsing before comparison or arithmetic.
     */
    public static class DataBean implements Serializable {
        public String order_id;
        public String real_end_date;
        public String remark;
        public String repay_adress;
        public String car_name;
        public String type;
        public String package_rental;
        public String car_daily_rental;
        public String status;
        public String is_give;
        public String car_thumb_img;
        public String deposit;
        public String rules_deposit;
        public String preorder_days;
        public String min_day;
        public String is_repay;
        public String preorder_end_date;
        public String title;
        public String car_cost;
        public String car_brief;
        public String classify_id;
        public String preorder_start_date;
        public String preorder_end;
        public String created_at;
        public String give_adress;
        public String car_deposit;
    }
}
