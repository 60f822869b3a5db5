/*
 * Redemption list response. Its data holds an imgurl string and a list of entries with snapshot,
 * creation time, id, status and status text.
 */
package com.melritix.wsupercar.bean;

import java.util.List;

/**
 * 我的兑换
 */
public class MyMallBean extends BaseResultBean {
    public MyBaseData data;

    public static class MyBaseData{
        public List<MyMallData> list;
        public String imgurl;
    }

    public static class MyMallData{
        public String snapshot;
        public String create_time;
        public String id;
        public String status;
        public String status_text;
    }
}
