/*
 * Response whose data is a plain ArrayList of strings.
 */
package com.melritix.wsupercar.bean;

import java.util.ArrayList;

/**
 * 生物检测
 */
public class Bioassay extends BaseResultBean {
    public ArrayList<String> data;
}
