/*
 * Holds the banner reply: code, message and a list of entries, each with an id, an image address
 * and a link address as strings, all read through getters only.
 */
package com.obtenor.android.index.home.bean;

import java.util.List;

/**
 * Banner pictures, in display order.
 */
public class BannerBean {

    private Integer code;
    private String msg;
    private List<Data> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String id;
        private String img;
        private String url;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
