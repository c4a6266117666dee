/*
 * Holds the reply listing coupons: code, message and a list of entries with an id, a name, the
 * coupon money and the full money as strings, plus an int status.
 */
package com.obtenor.android.index.home.bean;

import java.util.List;

/**
 * Coupons the user can claim for a goods.
 */
public class CouponUserBean {

    private Integer code;
    private String msg;
    private List<Data> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String id;
        private String couponName;
        /**
         * Money amounts stay strings, so any comparison or sum needs parsing first.
         */
        private String couponMoney;
        private String fullMoney;
        /**
         * A raw int read as is; this class gives its values no names.
         */
        private int status;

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
    }
}
