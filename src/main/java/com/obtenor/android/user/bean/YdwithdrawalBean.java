/*
 * Wraps the exchange config reply: a code and message plus one Data record. Only the bonus ratio
 * is numeric; the minimum amount, the fee ratio and the rule text stay strings.
 */
package com.obtenor.android.user.bean;

/**
 * Honor-point exchange config: member-card bonus ratio (percent), minimum amount, fee ratio, rule text.
 */
public class YdwithdrawalBean {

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
         * A percent held as a double. For example, 5.0 stands for 5 percent, so it is applied as
         * 5.0 / 100 = 0.05.
         */
        private double giveClMemberCarRatio;
        private String fixed;
        private String remark;
        private String subRatio;

        public double getGiveClMemberCarRatio() {
            return giveClMemberCarRatio;
        }

        public String getFixed() {
            return fixed;
        }

        public String getRemark() {
            return remark;
        }

        public String getSubRatio() {
            return subRatio;
        }
    }
}
