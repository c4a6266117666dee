/*
 * Reply of a file upload: a code and message, plus a Data record with the stored file's link and
 * name. Check getData() for null before reading the link.
 */
package com.obtenor.android.user.bean;

/**
 * Upload reply: data.link is the served address of the stored file.
 */
public class PutFileBean {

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

        private String link;
        private String name;

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }
    }
}
