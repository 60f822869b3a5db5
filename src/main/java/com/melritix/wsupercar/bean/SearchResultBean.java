/*
 * Maps a search response as a list of car entries. This class does not extend BaseResultBean, so
 * only data is mapped here and the shared result fields are absent.
 */
package com.melritix.wsupercar.bean;

import java.util.List;

public class SearchResultBean {
    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String name;
        public String thumb_img;
        public String min_day;
        public String vip_rental;
        public String vip_package_rental;
        public String type;
        public String is_end;
    }
}
