/*
 * Response with one installment record whose id, mount, repayment, num, status and end_time are
 * all strings.
 */
package com.melritix.wsupercar.bean;

/**
 * 会员-分期
 */
public class InstallmentBean extends BaseResultBean {
    public InstallmentData data;

    public static class InstallmentData{
        public String id;
        public String mount;
        public String repayment;
        public String num;
        public String status;
        public String end_time;
    }
}
