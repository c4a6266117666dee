package com.obtenor.android.pay.bean;

/**
 * Baofu test-pay reply; data is not read.
 */
public class BaoFuEntityBean {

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
