/*
 * Reply that holds one customer-service agent's chat link as the plain string data, beside a code
 * and message.
 */
package com.obtenor.android.user.customerservice.bean;

/**
 * Chat link of one WeChat agent.
 */
public class WechatCustomIdBean {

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
