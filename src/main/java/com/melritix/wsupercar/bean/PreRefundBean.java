/*
 * Refund pre-application response with order and product details, plus reason and express option
 * lists. Each option is a value and text pair, and amount and integral stay strings.
 */
package com.melritix.wsupercar.bean;

import java.util.List;

/**
 * 退款跳转预申请
 */
public class PreRefundBean extends BaseResultBean {
    public PreRefundData data;

    public static class SubsetsData {
        public String value;
        public String text;
    }

    public static class PreRefundData {
        public String order_id;
        public String product_id;
        public List<SubsetsData> reason;
        public List<SubsetsData> express;
        public String title;
        public String cover;
        public String amount;
        public String integral;
        public String imgurl;
    }
}
