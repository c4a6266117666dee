/*
 * Reply that carries a goods item's customer-service room link in data as a plain string, beside a
 * code and message.
 */
package com.obtenor.android.user.customerservice.bean;

/**
 * Customer-service room link of a goods.
 */
public class WechatRoomBean {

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
