/*
 * Reply of getUserMoneyData. PaywayUtils.setUserMoney shows money and clMemberCarMoney, and skips
 * the reply when data is null.
 */
package com.obtenor.android.pay.bean;

/**
 * Balances the pay dialog shows: gold bean (money) and member card.
 */
public class UserMoneyDataBean {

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
         * Both balances are strings that pass through Utils.formatZeroNumber before display.
         */
        private String money;
        private String clMemberCarMoney;

        public String getMoney() {
            return money;
        }

        public String getClMemberCarMoney() {
            return clMemberCarMoney;
        }
    }
}
