/*
 * One page of startup-fund records: Data gives the total record count across all pages and the
 * records of the requested page. Each record has an id, a type, an amount, a remark and a creation
 * time.
 */
package com.obtenor.android.user.bean;

import java.util.List;

/**
 * One page of startup-fund records.
 */
public class StartupFundBean {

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
         * A primitive, so a reply without total reads 0. For example, total 23 at 10 per page
         * spans 3 pages.
         */
        private int total;
        private List<Records> records;

        public int getTotal() {
            return total;
        }

        public List<Records> getRecords() {
            return records;
        }

        public static class Records {

            private String id;
            private int type;
            /**
             * The amount stays as the text sent, so nothing is rounded here; type is a bare int
             * with no codes defined in this class.
             */
            private String amount;
            private String remark;
            private String createTime;

            public String getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getAmount() {
                return amount;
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
