/*
 * Product detail response: text, price, stock and status fields, two image lists (body and focus),
 * and a list of title and value parameter pairs.
 */
package com.melritix.wsupercar.bean;

import java.util.ArrayList;

/**
 * 商品详情
 */
public class GoodsDetailBean extends BaseResultBean {
    public GoodsDetailData data;

    public static class GoodsDetailData {
        public String id;
        public ArrayList<String> body;
        public String title;
        public String content;
        public String imgurl;
        public String nature;
        /**
         * amount is the only Double here and is null when missing. express, integral and store
         * remain strings and need parsing before arithmetic.
         */
        public Double amount;
        public String express;
        public String cover;
        public String cate;
        public String integral;
        public String status;
        public String store;
        public String recommend;
        public ArrayList<String> focus;
        public ArrayList<ParamsData> param;

        public static class ParamsData{
            public String title;
            public String value;
        }
    }
}
