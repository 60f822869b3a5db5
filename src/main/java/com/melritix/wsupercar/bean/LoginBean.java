/*
 * Login response whose data carries a session string and an isLogin flag, which is false unless
 * set.
 */
package com.melritix.wsupercar.bean;

/**
 * 登录的model
 *
 */
public class LoginBean extends BaseResultBean {
    public DataBean data;

    public static class DataBean {

        public String session;
        public boolean isLogin;

    }
}
