package com.obtenor.android.index.home.bean;

/**
 * Coupon info text of the goods detail.
 */
public class CouponInfoBean {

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
