package com.obtenor.android.user.bean;

/**
 * The user's member-card (orange member) account; data.status 1 = active (member-card pay offered).
 */
public class ClUserInfo {

    private Integer code;
    private String msg;
    private Data data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private int status;

        public int getStatus() {
            return status;
        }
    }
}
