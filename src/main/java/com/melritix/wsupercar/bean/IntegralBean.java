/*
 * Points response. Its data holds a total and a list of entries, each with summary, category,
 * number and creation time as strings.
 */
package com.melritix.wsupercar.bean;

import java.util.List;

/**
 * 我的积分
 */
public class IntegralBean extends BaseResultBean {
    public MyIntegralData data;

    public static class MyIntegralData{
        public String total;
        public List<IntegralData> list;

        public static class IntegralData{
            public String summary;
            public String cate;
            public String number;
            public String create_time;
        }
    }
}
