/*
 * Response whose data reuses the banner and garage car item types for its focus and cars lists,
 * plus imgurl.
 */
package com.melritix.wsupercar.bean;

import java.util.List;

/**
 * 租代购
 */
public class RentBuyBean extends BaseResultBean {
    public RentBuyData data;

    public static class RentBuyData {
        public List<PicListBean.HomeBannerData> focus;
        public List<GarageDataBean.DataBean> cars;
        public String imgurl;
    }
}
