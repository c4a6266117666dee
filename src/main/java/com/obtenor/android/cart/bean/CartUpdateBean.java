package com.obtenor.android.cart.bean;

/**
 * Cart change reply (quantity update, remove); data is not read.
 */
public class CartUpdateBean {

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
