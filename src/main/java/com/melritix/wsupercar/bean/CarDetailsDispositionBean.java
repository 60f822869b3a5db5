/*
 * Response holding one car's specification values, such as emission, acceleration, gear type, door
 * count, ceiling and market price, all kept as unparsed strings.
 */
package com.melritix.wsupercar.bean;

/**
 * 车辆参数
 */
public class CarDetailsDispositionBean extends BaseResultBean {
    public DataBean data;

    public static class DataBean {
        public String emission;
        public String acceleration;
        public String auto_gears;
        public String ceiling;
        public String door_number;
        public String market_price;
        public String remark;
    }
}
