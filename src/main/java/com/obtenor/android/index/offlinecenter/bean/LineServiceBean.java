/*
 * Holds the reply of the service-centre list request: a status code, a message and the centres,
 * each with the id sent back when binding, its display fields and the isBind flag.
 */
package com.obtenor.android.index.offlinecenter.bean;

import java.util.List;

/**
 * The service centres an order can be bound to; isBind 1 marks the user's current one.
 */
public class LineServiceBean {

    /**
     * 200 means success to the list screen; with other codes, msg is shown instead.
     */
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
        private String sellerName;
        private String address;
        private String mobile;
        /**
         * As a primitive it is 0 unless the reply sets it, and 0 shows as not bound.
         */
        private int isBind;

        public String getId() {
            return id;
        }

        public String getSellerName() {
            return sellerName;
        }

        public String getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }

        public int getIsBind() {
            return isBind;
        }
    }
}
