/*
 * Response listing coupons. Each entry has amount, start and end dates, category, member id, id
 * and status, all as strings.
 */
package com.melritix.wsupercar.bean;

import java.util.List;

/**
 * 优惠券
 */
public class CouponsBean extends BaseResultBean {
    public List<CouponsData> data;

    public static class CouponsData{
        public String amount;
        public String date_start;
        public String date_end;
        public String cate;
        public String member_id;
        public String id;
        public String status;
    }
}
