/*
 * A server reply whose data holds the limit settings; it has getters only.
 */
package com.obtenor.android.supplychain.bean;

/**
 * Order price limit config: status 1 = limit on; orderPriceLimit and the remark to show.
 */
public class PayLimitBean {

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
         * A primitive int, so a reply without status reads as 0, not 1.
         */
        private int status;
        /**
         * Kept as a String, so any numeric comparison needs the caller to parse it first.
         */
        private String orderPriceLimit;
        private String remark;

        public int getStatus() {
            return status;
        }

        public String getOrderPriceLimit() {
            return orderPriceLimit;
        }

        public String getRemark() {
            return remark;
        }
    }
}
