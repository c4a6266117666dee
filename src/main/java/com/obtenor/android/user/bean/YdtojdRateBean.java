/*
 * Carries an exchange fee quote: Data holds the amount, the fee amount and the fee ratio, all
 * three as text, so any arithmetic on them needs parsing first.
 */
package com.obtenor.android.user.bean;

/**
 * Fee quote of an exchange: amount, fee and fee ratio.
 */
public class YdtojdRateBean {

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

        private String amount;
        private String subAmount;
        private String ratio;

        public String getAmount() {
            return amount;
        }

        public String getSubAmount() {
            return subAmount;
        }

        public String getRatio() {
            return ratio;
        }
    }
}
