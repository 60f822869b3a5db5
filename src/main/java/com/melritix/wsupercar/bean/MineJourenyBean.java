/*
 * Trip list response. Each entry records an order id, title, classify_id, pickup and return
 * addresses with is_give and is_repay flags, booked start and end dates, actual end date, creation
 * time and status.
 */
package com.melritix.wsupercar.bean;

import java.util.List;

/**
 * 我的行程
 */
public class MineJourenyBean extends BaseResultBean {
    public List<MyJourenyData> data;

    public static class MyJourenyData{
        public String created_at;
        public String order_id;
        public String real_end_date;
        public String give_adress;
        public String repay_adress;
        public String title;
        public String classify_id;
        public String is_give;
        public String is_repay;
        public String preorder_start_date;
        public String preorder_end_date;
        public String status;
    }
}
