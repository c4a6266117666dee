package com.obtenor.android.order.bean;

/**
 * Pay request reply: the pay type and channel the server chose, and the channel's payload as JSON text.
 */
public class PayOrderBean {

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

        private Integer payType;
        private Integer payChannel;
        private String data;

        public Integer getPayType() {
            return payType;
        }

        public Integer getPayChannel() {
            return payChannel;
        }

        public String getData() {
            return data;
        }
    }
}
