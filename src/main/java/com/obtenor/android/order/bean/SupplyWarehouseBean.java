/*
 * A code/msg envelope around Data, which holds a single number, startShopNum.
 */
package com.obtenor.android.order.bean;

/**
 * Supply-warehouse config: the minimum quantity to buy.
 */
public class SupplyWarehouseBean {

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
         * A primitive int, so it reads 0 when the reply does not set it.
         */
        private int startShopNum;

        public int getStartShopNum() {
            return startShopNum;
        }
    }
}
