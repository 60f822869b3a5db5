/*
 * Response listing records, each with a title, an integral value and a creation time.
 */
package com.melritix.wsupercar.bean;

import java.util.List;

/**
 * 幸运记录
 */
public class LucyRecordBean extends BaseResultBean {
    public List<LucyRecordData> data;

    public static class LucyRecordData{
        public String title;
        public String integral;
        public String create_time;
    }
}
