/*
 * Response listing points-mall products. amount is a nullable Double, while integral, store and
 * the other fields are strings.
 */
package com.melritix.wsupercar.bean;

import java.util.List;

/**
 * 积分商城
 */
public class IntegralMallBean extends BaseResultBean {
    public List<IntegralMallData> data;

    public static class IntegralMallData{
        public String id;
        public String title;
        public Double amount;
        public String integral;
        public String store;
        public String cover;
    }
}
