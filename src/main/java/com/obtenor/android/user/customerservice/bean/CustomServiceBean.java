package com.obtenor.android.user.customerservice.bean;

/**
 * Customer-service list reply; the screen reads nothing from it.
 */
public class CustomServiceBean {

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
