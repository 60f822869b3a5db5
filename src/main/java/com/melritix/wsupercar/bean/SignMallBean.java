/*
 * Models the sign-in mall response: header text, image URLs and a list of items, each with an id,
 * a title and a cover.
 */
package com.melritix.wsupercar.bean;

import java.util.List;

public class SignMallBean extends BaseResultBean{
    public SignMallData data;

    public static class SignMallData {
        public String week;
        public String integral;
        public String integral_time;
        public String desc;
        public String imgurl;
        public String bgimg;
        public List<ItemsData> items;

        /**
         * Nested inside SignMallData, so it is referenced as SignMallBean.SignMallData.ItemsData.
         */
        public static class ItemsData{
            public String id;
            public String title;
            public String cover;
        }
    }
}
