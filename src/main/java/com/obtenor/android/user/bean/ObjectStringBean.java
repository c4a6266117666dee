package com.obtenor.android.user.bean;

/**
 * Reply whose data is a bare value read through data.toString(): a JSON number arrives as a Double
 * (so a count of 0 reads "0.0"), a JSON string (e.g. a JSON text) as itself.
 */
public class ObjectStringBean {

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
