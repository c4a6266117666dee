/*
 * Paged reply of the user's coupons: code and msg, then data with an int total and a list of
 * records. Each record holds its name, couponMoney and fullMoney as strings, a validity window as
 * start and end time strings, and an int status.
 */
package com.obtenor.android.user.bean;

import java.util.List;

/**
 * One page of the user's coupons.
 */
public class CouponBean {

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
            private String couponName;
            /**
             * Both amounts stay strings, so comparing fullMoney with an order total needs parsing
             * first.
             */
            private String couponMoney;
            private String fullMoney;
            /**
             * A primitive int whose values come from the server; this class does not interpret
             * them.
             */
            private int status;
            private String startTime;
            private String endTime;

            public String getId() {
                return id;
            }

            public String getCouponName() {
                return couponName;
            }

            public String getCouponMoney() {
                return couponMoney;
            }

            public String getFullMoney() {
                return fullMoney;
            }

            public int getStatus() {
                return status;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
