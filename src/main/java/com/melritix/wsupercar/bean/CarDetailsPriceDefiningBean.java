/*
 * Plain holder that does not extend the response base. It pairs a time title with four member-tier
 * price strings.
 */
package com.melritix.wsupercar.bean;

/**
 * 车辆车租限定
 */
public class CarDetailsPriceDefiningBean {
    public String time_title;
    public String member_one_price;
    public String member_two_price;
    public String member_three_price;
    public String member_four_price;
}
