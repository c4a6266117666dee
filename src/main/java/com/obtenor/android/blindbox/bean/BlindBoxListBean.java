/*
 * Response shape of a paged blind-box request. A status code and a message wrap the page data,
 * which holds an overall count and the records of the current page. There are no setters, so the
 * values can't be changed once the object is filled.
 */
package com.obtenor.android.blindbox.bean;

import java.util.List;

/**
 * One page of blind boxes.
 */
public class BlindBoxListBean {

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

        /**
         * An int, so a reply without a total reads as 0.
         */
        private int total;
        private List<Records> records;

        public int getTotal() {
            return total;
        }

        public List<Records> getRecords() {
            return records;
        }

        public static class Records {

            private String id;
            private String name;
            private String img;
            /**
             * The price is a String, as in the cart beans, so any arithmetic has to parse it
             * first.
             */
            private String price;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
