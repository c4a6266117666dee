/*
 * Holds the app version config from the server: the version name, the forced flag and the download
 * url, inside Data.
 */
package com.obtenor.android.user.bean;

/**
 * App version config: version name, forced flag (1 = forced) and download url.
 */
public class UpdateBean {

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

        private String version;
        /**
         * An int rather than an Integer, so a missing flag reads 0, which is not the forced value
         * 1.
         */
        private int isForced;
        private String url;

        public String getVersion() {
            return version;
        }

        public int getIsForced() {
            return isForced;
        }

        public String getUrl() {
            return url;
        }
    }
}
