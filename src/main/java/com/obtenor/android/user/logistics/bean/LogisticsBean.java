/*
 * Holds the parsed reply of the order-logistics request: a status code and message, and a Data
 * payload with order number, carrier, tracking number, receiver, address and a list of Trace
 * steps. Only getters exist; the fields are filled when the reply is deserialized.
 */
package com.obtenor.android.user.logistics.bean;

import java.util.List;

/**
 * An order's delivery: carrier, tracking number, receiver and the tracking steps, newest first.
 */
public class LogisticsBean {

    /**
     * LogisticsActivity treats 200 as success and anything else as "no logistics".
     */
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

        private String orderNo;
        private String company;
        private String trackingNo;
        private String consignee;
        private String address;
        /**
         * Read in list order, one screen row per Trace.
         */
        private List<Trace> traces;

        public String getOrderNo() {
            return orderNo;
        }

        public String getCompany() {
            return company;
        }

        public String getTrackingNo() {
            return trackingNo;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getAddress() {
            return address;
        }

        public List<Trace> getTraces() {
            return traces;
        }

        /**
         * One tracking step: context is the step's text, time when it happened.
         */
        public static class Trace {

            private String time;
            private String context;

            public String getTime() {
                return time;
            }

            public String getContext() {
                return context;
            }
        }
    }
}
