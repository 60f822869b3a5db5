/*
 * Models a rental payment detail response. Its data holds one order summary plus a list of payment
 * rows, and every field is kept as a raw string.
 */
package com.melritix.wsupercar.bean;

import java.util.List;

public class RentPayDetailBean extends BaseResultBean {
    public RentPayDetailData data;

    public static class RentPayDetailData {
        public RentOrderData order;
        public List<RentPayData> list;
    }

    public static class RentOrderData {
        public String id;
        public String num;
        public String car_name;
        public String car_brand;
        public String car_amount;
        public String rental;
        public String periods;
    }

    /**
     * One row of the payment list. Its values stay strings, so callers must parse them before any
     * arithmetic or comparison.
     */
    public static class RentPayData {
        public String end_time;
        public String mount;
        public String num;
        public String status;
    }
}
