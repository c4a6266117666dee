package com.obtenor.android.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Login / token-refresh reply; the presenter compares the boxed code with equals.
 */
public class LoginBean {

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

    /** The tokens: access_token is sent back as the Authorization header, refresh_token serves refreshTokenLogin. */
    public static class Data {
        @SerializedName("access_token")
        private String accessToken;
        @SerializedName("refresh_token")
        private String refreshToken;

        public String getAccessToken() {
            return accessToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }
    }
}
