/*
 * A server reply whose data holds a total and one page of records, each a short form of a settle
 * record with getters only.
 */
package com.obtenor.android.supplychain.bean;

import java.util.List;

/**
 * One page of settle records.
 */
public class SettleRecordListBean {

    private Integer code;
    private String msg;
    private Data data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * An Integer, unlike SupplyPageBean's int total, so it may be null when the reply has
         * none.
         */
        private Integer total;
        private List<Records> records;

        public Integer getTotal() {
            return total;
        }

        public List<Records> getRecords() {
            return records;
        }

        /**
         * Carries fewer fields than SettleRecordInfoBean.Data, for example no signStatus or
         * detailDTO.
         */
        public static class Records {

            private String id;
            private String orderNo;
            private String money;
            /**
             * A primitive int, so a missing count reads as 0.
             */
            private int supplyNum;
            private String remark;
            private String createTime;

            public String getId() {
                return id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getMoney() {
                return money;
            }

            public int getSupplyNum() {
                return supplyNum;
            }

            public String getRemark() {
                return remark;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
