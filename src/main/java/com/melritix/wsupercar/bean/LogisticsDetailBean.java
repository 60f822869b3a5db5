/*
 * Shipment tracking response. Its data holds carrier and tracking-number fields, an update time,
 * an ischeck flag and a nested data list of events, each with time, text and location.
 */
package com.melritix.wsupercar.bean;

import java.util.List;

/**
 * 退款物流详情
 */
public class LogisticsDetailBean extends BaseResultBean {
    public LogisticsDetailData data;

    public static class LogisticsData{
        public String time;
        public String context;
        public String location;
    }

    public static class LogisticsDetailData {
        public List<LogisticsData> data;
        public String com;
        public String company;
        public String no;
        public String updatetime;
        public boolean ischeck;
    }
}
