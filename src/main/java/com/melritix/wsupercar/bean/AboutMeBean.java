/*
 * Response holder whose data object carries the site's contact and account details as plain
 * strings: bank account fields, a phone number, a site URL, a logo and several further text or
 * image entries.
 */
package com.melritix.wsupercar.bean;

/**
 * 关于我们
 */
public class AboutMeBean extends BaseResultBean {
    public AboutMeData data;

    public static class AboutMeData {
        public String account_bank;
        public String account_name;
        public String account_number;
        public String douyin;
        public String logo;
        public String site_tel;
        public String site_url;
        public String wx_kefu;
        public String wx_kefu_pic;
        public String wx_public;
    }
}
