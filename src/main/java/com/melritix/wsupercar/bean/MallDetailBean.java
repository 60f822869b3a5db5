/*
 * Mall order detail response as one flat object of strings. It covers the order number, amounts,
 * status with its text, description and icon, product and snapshot, express company and number,
 * allow_refund, memo and creation time.
 */
package com.melritix.wsupercar.bean;

/**
 * 商城订单详情
 */
public class MallDetailBean extends BaseResultBean {
    public MallDetailData data;

    public static class MallDetailData {
        public String id;
        public String order_no;
        public String member_id;
        public String amount;
        public String express_amount;
        public String status;
        public String status_text;
        public String product_id;
        public String snapshot;
        public String create_time;
        public String memo;
        public String express_company;
        public String express_no;
        public String allow_refund;
        public String imgurl;
        public String integral;
        public String status_desc;
        public String status_icon;
    }
}
