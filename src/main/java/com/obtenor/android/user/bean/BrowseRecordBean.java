/*
 * Paged reply of the browse history: code and msg, then data with an int total and a list of
 * records. Each record names a goods item by goodsId and carries its name, image, price and the
 * record's createTime.
 */
package com.obtenor.android.user.bean;

import java.util.List;

/**
 * One page of the browse history; the mine tab only reads the total.
 */
public class BrowseRecordBean {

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
         * A primitive int, so an unset total reads 0 rather than null.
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
            /**
             * A separate string from id; the two are kept apart and never derived from each other
             * here.
             */
            private String goodsId;
            private String goodsName;
            private String goodsImg;
            /**
             * Price and time stay strings as received, and nothing in this class parses or formats
             * them.
             */
            private String goodsPrice;
            private String createTime;

            public String getId() {
                return id;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
