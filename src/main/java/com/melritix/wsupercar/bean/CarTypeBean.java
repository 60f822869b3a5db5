/*
 * Response whose data object holds a single list of brand strings.
 */
package com.melritix.wsupercar.bean;

import java.util.List;

/**
 * 适配车型，品牌筛选
 */
public class CarTypeBean extends BaseResultBean {
    public CarBean data;

    public static class CarBean{
        public List<String> brands;
    }
}
