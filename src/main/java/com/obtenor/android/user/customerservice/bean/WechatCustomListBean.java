/*
 * Lists the WeChat customer-service agents: data is a list of entries, each with an open_kfid
 * identifier, a display name and an avatar address.
 */
package com.obtenor.android.user.customerservice.bean;

import java.util.List;

/**
 * WeChat customer-service agents.
 */
public class WechatCustomListBean {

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

        /**
         * The field keeps its underscore; renaming it would change the key that a field-name-based
         * parser looks for.
         */
        private String open_kfid;
        private String name;
        private String avatar;

        public String getOpen_kfid() {
            return open_kfid;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
