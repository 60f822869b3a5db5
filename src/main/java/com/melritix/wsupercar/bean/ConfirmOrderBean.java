/*
 * Order-confirmation response that combines an address block and a product summary, plus imgurl
 * and integral strings.
 */
package com.melritix.wsupercar.bean;

/**
 * 确认订单
 */
public class ConfirmOrderBean extends BaseResultBean {
    public ConfirmOrderData data;

    public static class ConfirmOrderData {
        public AddressData address;
        public ProductData product;
        public String imgurl;
        public String integral;

        public static class AddressData {
            public String address;
            public String username;
            public String id;
            public String phone;
        }

        public static class ProductData {
            public String id;
            public String cover;
            public String title;
            /**
             * amount and express are Double, so they are null when missing and must be checked
             * before unboxing. The other product values are strings.
             */
            public Double amount;
            public Double express;
            public String nature;
            public String integral;
        }
    }
}
