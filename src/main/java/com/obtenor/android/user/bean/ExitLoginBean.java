package com.obtenor.android.user.bean;

/**
 * Plain result reply (log out, cancel, withdraw, apply ...): only code, msg and success are read.
 */
public class ExitLoginBean {

    private Integer code;
    private String msg;
    private Boolean success;
    private Object data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public Object getData() {
        return data;
    }
}
