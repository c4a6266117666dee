package com.obtenor.android.pay.bean;

/**
 * Order receive / activate reply; data is not read.
 */
public class OrderReceicedBean {

    private Integer code;
    private String msg;
    private Object data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
