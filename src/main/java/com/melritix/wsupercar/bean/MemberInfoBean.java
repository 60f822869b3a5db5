/*
 * Profile response with phone, real name, sex and two birth fields, brithday and brith, all kept
 * as strings.
 */
package com.melritix.wsupercar.bean;

/**
 * 会员资料
 */
public class MemberInfoBean extends BaseResultBean {
    public MemberInfoData data;

    public static class MemberInfoData{
        public String phone;
        public String real_name;
        public String sex;
        public String brithday;
        public String brith;
    }
}
