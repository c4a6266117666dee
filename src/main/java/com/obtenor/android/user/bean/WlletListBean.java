/*
 * Holds one page of wallet records: DataBean pairs the total count over all pages with the records
 * of this page. Each record keeps its amount, time, remark and sourceId as text, and its type as
 * an int.
 */
package com.obtenor.android.user.bean;

import java.util.List;

/**
 * One page of wallet / value records. type 1 = income, 2 = spend.
 */
public class WlletListBean {

    private Integer code;
    private String msg;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A primitive, so an absent total reads 0 and looks like an empty history.
         */
        private int total;
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String id;
            private String createTime;
            /**
             * An int, so an absent type reads 0, which is neither 1 nor 2; display code has to
             * cover that case too.
             */
            private int type;
            private String sourceId;
            private String remark;
            /**
             * Text as sent, with its sign and decimals kept; it is not parsed here.
             */
            private String amount;

            public String getId() {
                return id;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getType() {
                return type;
            }

            public String getSourceId() {
                return sourceId;
            }

            public String getRemark() {
                return remark;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
