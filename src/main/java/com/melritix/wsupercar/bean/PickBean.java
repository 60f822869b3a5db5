/*
 * Pickup and return settings response. Its data holds an imgurl string and an object with two
 * string lists.
 */
package com.melritix.wsupercar.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 取还车设置
 */
public class PickBean extends BaseResultBean {
    public PickData data;

    public static class PickData {
        public urlData list;
        public String imgurl;
    }

    public static class urlData {
        /**
         * Gson maps the JSON keys "1" and "2" onto isOut and isIn, since a bare number cannot be a
         * Java field name.
         */
        @SerializedName("1")
        public List<String> isOut;
        @SerializedName("2")
        public List<String> isIn;
    }
}
