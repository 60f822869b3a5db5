/*
 * Member detail response that bundles the member's profile, product and car lists, membership
 * cards, a single tiantian card and imgurl.
 */
package com.melritix.wsupercar.bean;

import java.util.List;

/**
 * 会员详情
 */
public class MemberDetailBean extends BaseResultBean {
    public MemberDetailData data;

    public static class CarsData {
        public String id;
        public String thumb_img;
        public String is_end;
    }

    public static class MemberData {
        public String id;
        public String auth_status;
        public String rank;
        public String integral;
        public String real_name;
        public String phone;
    }

    public static class MemberDetailData {
        public MemberData member;
        /**
         * Reuses item types from IntegralMallBean and MemberListBean, so a change to those classes
         * also changes how this response is read.
         */
        public List<IntegralMallBean.IntegralMallData> products;
        public List<CarsData> cars;
        public List<MemberListBean.MemberItem> cards;
        /**
         * A single card item, held apart from the cards list.
         */
        public MemberListBean.MemberItem tiantian;
        public String imgurl;
    }
}
