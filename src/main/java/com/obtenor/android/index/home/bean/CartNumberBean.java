package com.obtenor.android.index.home.bean;

/**
 * Number of goods in the cart (badge).
 */
public class CartNumberBean {

    private Integer code;
    private String msg;
    private int data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getData() {
        return data;
    }
}
