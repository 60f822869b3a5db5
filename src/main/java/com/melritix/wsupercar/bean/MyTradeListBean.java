/*
 * Balance history response whose data holds a total and a list of trade records.
 */
package com.melritix.wsupercar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的余额
 */
public class MyTradeListBean extends BaseResultBean {
    public MyTradeListData data;

    public static class MyTradeListData{
        public String total;
        public List<TradeData> list;

        /**
         * TradeData is Serializable, so a record can travel as a serialized extra. Its fields are
         * all strings, so amount and balance need parsing before arithmetic.
         */
        public static class TradeData implements Serializable {
            /**
             * trade_type : 2
             * pay_time : 0
             * trade_flag : 2
             * amount : 500.00
             * balance : 573.59
             * title : 押金
             * id : 35
             * status : 0
             */

            public String trade_type;
            public String pay_time;
            public String trade_flag;
            public String amount;
            public String balance;
            public String title;
            public String id;
            public String status;
        }
    }
}
