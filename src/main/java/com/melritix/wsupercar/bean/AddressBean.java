/*
 * Response whose data object keeps two separate string lists, support and comming.
 */
package com.melritix.wsupercar.bean;

import java.util.List;

/**
 * 查询可支持城市
 */
public class AddressBean extends BaseResultBean {
    public AddressData data;

    public static class AddressData {
        public List<String> comming;
        public List<String> support;
    }
}
