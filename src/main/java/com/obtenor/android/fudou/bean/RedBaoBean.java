package com.obtenor.android.fudou.bean;

/**
 * Config value by key: data is the value text (a switch "1"/"2", a name, a phone, a link ...).
 */
public class RedBaoBean {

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
