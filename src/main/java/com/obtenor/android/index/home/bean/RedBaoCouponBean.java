/*
 * Holds the decoded reply listing the user's red-packet coupons: a status code, a message and a
 * Data wrapper around the RedCouponUser list. Each coupon keeps its id, name, amount, threshold
 * and end time as strings. Its boolean select flag is the only mutable field, and the dialog
 * changes it through setSelect.
 */
package com.obtenor.android.index.home.bean;

import java.util.List;

/**
 * Red-packet coupons of the user usable on the order being confirmed; select = picked in the dialog.
 */
public class RedBaoCouponBean {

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

        private List<RedCouponUser> redCouponUser;

        public List<RedCouponUser> getRedCouponUser() {
            return redCouponUser;
        }

        public static class RedCouponUser {

            private String id;
            private String couponName;
            private String couponMoney;
            private String fullMoney;
            private String endTime;
            /**
             * A primitive boolean, so every coupon reads as unpicked (false) until setSelect marks
             * it.
             */
            private boolean select;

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

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
