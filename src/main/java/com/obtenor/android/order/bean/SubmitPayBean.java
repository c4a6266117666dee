/*
 * A code/msg envelope around Data, which holds only the new order's number; code is boxed, and
 * Data stays null if it is absent.
 */
package com.obtenor.android.order.bean;

/**
 * Submit-order reply: the new order's number.
 */
public class SubmitPayBean {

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

        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }
    }
}
