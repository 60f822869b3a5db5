/*
 * Models a sign-in response. It holds totals and points as strings, plus a list of per-week
 * strings.
 */
package com.melritix.wsupercar.bean;

import java.util.List;

public class SignBean extends BaseResultBean {
    public SignData data;

    public static class SignData {
        public String total;
        public String integral;
        public String today;
        public List<String> weeks;
    }
}
