/*
 * Response listing home-page activity posts. Each entry mixes display text and a thumbnail with
 * link fields (url, event_link, share_link), an is_login flag, a daily rental, is_end and
 * add_data, all as strings.
 */
package com.melritix.wsupercar.bean;

import java.util.List;

/**
 * 首页活动帖bean
 *
 */
public class HomeSpecialBean extends BaseResultBean {

    public List<SpecialCarData> data;

    public static class SpecialCarData {
        public String id;
        public String web_place;
        public String title;
        public String thumb_img;
        public String info;
        public String url;
        public String type;
        public String daily_rental;
        public String is_login;
        public String event_link;
        public String share_link;
        public String name;
        public String is_end;
        public String add_data;
    }
}
