/*
 * Draw response returning a prize string and an integral value.
 */
package com.melritix.wsupercar.bean;

/**
 * 积分抽奖奖品
 */
public class PrizeBean extends BaseResultBean {
    public PrizeData data;

    public static class PrizeData{
        public String prize;
        public String integral;
    }
}
