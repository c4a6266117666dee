package com.obtenor.android.user.bean;

/**
 * Share-code reply; data is the code (or link) text.
 */
public class ShareCodeBean {

    private Integer code;
    private String msg;
    private String data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
