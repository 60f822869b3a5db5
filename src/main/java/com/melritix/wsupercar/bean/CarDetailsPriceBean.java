/*
 * Response with a list of price rows for a car. Each row has a type, a time title, prices per day,
 * week, half month and month, a deposit, minimum days and a package rental, all as strings.
 */
package com.melritix.wsupercar.bean;

import java.util.List;

/**
 * 车辆价格
 */
public class CarDetailsPriceBean extends BaseResultBean {
    public List<DataBean> data;

    public static class DataBean {
        /**
         * 类型 normal:普通  member：会员
         */
        public String type;
        public String time_title;
        public String week;
        public String month;
        public String deposit;
        public String day;
        public String half_month;
        public String min_day;
        public String package_rental;
    }
}
