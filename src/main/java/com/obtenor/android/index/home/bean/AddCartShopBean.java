/*
 * Holds the reply's code, message and an untyped data payload, filled by field name and read
 * through getters.
 */
package com.obtenor.android.index.home.bean;

/**
 * Add-to-cart reply.
 */
public class AddCartShopBean {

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
