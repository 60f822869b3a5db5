/*
 * Detail response for rent-to-buy cars. Its data holds slides and photos image lists, car
 * specification entries, imgurl and a has_vr value kept as a string.
 */
package com.melritix.wsupercar.bean;

import java.util.List;

/**
 * 租代购-详情
 */
public class RentBuyDetailBean extends BaseResultBean {
    public RentBuyDetailData data;

    public static class CarData {
        public String id;
        public String name;
        public String brief;
        public String door_number;
        public String emission;
        public String acceleration;
        public String ceiling;
        public String auto_gears;
        public String remark;
        public String brand;
        public String cover;
        public String month_rental;
        public String min_day;
        public String market_price;
        public String is_end;
    }

    public static class RentBuyDetailData {
        public List<String> slides;
        public List<String> photos;
        /**
         * car is a list of CarData rather than one object. An empty list carries no specification
         * values, and every spec and price inside an entry is a string.
         */
        public List<CarData> car;
        public String imgurl;
        public String has_vr;
    }
}
