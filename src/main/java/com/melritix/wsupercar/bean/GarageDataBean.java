/*
 * Response listing cars for the home page. Each entry carries id, name, type, brand, thumbnail, an
 * is_end value and several rental figures, all as strings, so figures need parsing before any
 * arithmetic.
 */
package com.melritix.wsupercar.bean;

import java.util.List;

/**
 * 首页车库标签model
 *
 */

public class GarageDataBean extends BaseResultBean {


    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String name;
        public String type;//显示的内容，1 会显示日租价格，2 是包月最低租金，3 是会员折让，与日租是差价
        public String brand;
        public String thumb_img;
        public String daily_rental;
        public String month_rental;
        public String vip_rental;
        public String min_day;
        public String package_rental;
        public String vip_package_rental;
        public String is_end;
    }
}
