/*
 * Models a sign-in status response: a sign flag and a date, both kept as strings.
 */
package com.melritix.wsupercar.bean;

public class SignInStatusBean extends BaseResultBean {
    public SignInStatusData data;

    public static class SignInStatusData {
        public String sign;
        public String date;
    }
}
