/*
 * Holds the decoded reply listing the user's product coupons: a status code, a message and a Data
 * wrapper around the ProductCouponUser list. Each coupon keeps its id, name, amount, threshold and
 * end time as strings. Its int status is the only mutable field, and the screen changes it through
 * setStatus.
 */
package com.obtenor.android.index.home.bean;

import java.util.List;

/**
 * Product coupons of the user usable on the order being confirmed. status 1 = picked.
 */
public class ProductCouponBean {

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

        private List<ProductCouponUser> productCouponUser;

        public List<ProductCouponUser> getProductCouponUser() {
            return productCouponUser;
        }

        public static class ProductCouponUser {

            private String id;
            private String couponName;
            private String couponMoney;
            private String fullMoney;
            private String endTime;
            /**
             * A primitive int, so a coupon whose status was never set reads 0, which is distinct
             * from the picked value 1.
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

            public String getEndTime() {
                return endTime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
