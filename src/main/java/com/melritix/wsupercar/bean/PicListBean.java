/*
 * Response listing home-page banner entries. Each entry has id, placement, title, info, url, event
 * and share links, and a login flag.
 */
package com.melritix.wsupercar.bean;

import java.util.List;

/**
 * 首页广告关键字
 *
 */

public class PicListBean extends BaseResultBean {


    public List<HomeBannerData> data;

    public static class HomeBannerData {
        public String id;
        public String web_place;
        public String title;
        public String info;
        public String url;
        public String event_link;
        public String share_link;
        public String is_login;

        @Override
        public String toString() {
            // Prints every field in declaration order, each wrapped in single quotes. A null field
            // prints as the text null instead of failing.
            return "HomeBannerData{" +
                    "id='" + id + '\'' +
                    ", web_place='" + web_place + '\'' +
                    ", title='" + title + '\'' +
                    ", info='" + info + '\'' +
                    ", url='" + url + '\'' +
                    ", event_link='" + event_link + '\'' +
                    ", share_link='" + share_link + '\'' +
                    ", is_login='" + is_login + '\'' +
                    '}';
        }
    }

}
