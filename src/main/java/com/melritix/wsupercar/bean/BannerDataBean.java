/*
 * Response with one data object describing a car: text fields, a slideshow list of image strings
 * and rental figures as strings. The Integer fields sp and vr stay null when absent, unlike int
 * fields.
 */
package com.melritix.wsupercar.bean;

import java.util.List;

/**
 * 首页轮播信息model
 *
 */

public class BannerDataBean extends BaseResultBean {
    public DataBean data;

    public static class DataBean {
        public String id;
        public String name;
        public String brief;
        public Integer sp;
        public Integer vr;
        public List<String> slideshow;
        public String min_day;
        public String daily_rental;
        public String package_rental;
    }

}
