/*
 * Response for the member's cars. Its data holds an imgurl string and a list of entries.
 */
package com.melritix.wsupercar.bean;

import java.util.List;

/**
 * 我的车库
 */
public class MyCarBean extends BaseResultBean {
    public CarData data;

    public static class CarData {
        public String imgurl;
        public List<MyCarData> list;
    }

    /**
     * Each entry keeps car, rental, deposit, periods, num, overdue and date fields as strings, so
     * amounts and counts need parsing before use.
     */
    public static class MyCarData {
        public String snapshot;
        public String last_date;
        public String overdue;
        public String car_id;
        public String id;
        public String status;
        public String car_brand;
        public String rental;
        public String deposit;
        public String update_time;
        public String car_name;
        public String member_id;
        public String periods;
        public String car_amount;
        public String num;
    }
}
