/*
 * Gson fills this reply of getOpenScreenAdvertisingConfig: code and msg report the outcome, and
 * data carries the ad settings.
 */
package com.obtenor.android.common.bean;

/**
 * Open-screen ad config: status 1 shows img; a tap goes to androidPath's screen.
 */
public class OpenScreenLuanchBean {

    /**
     * A primitive int, so a reply without code reads as 0 rather than null, unlike LoginBean's
     * boxed code.
     */
    private int code;
    private String msg;
    private Data data;

    public int getCode() {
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
        private String androidPath;
        private String img;

        public int getStatus() {
            return status;
        }

        public String getAndroidPath() {
            return androidPath;
        }

        public String getImg() {
            return img;
        }
    }
}
