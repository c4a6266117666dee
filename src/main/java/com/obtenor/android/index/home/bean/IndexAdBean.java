/*
 * Holds the decoded reply of the index ad request: a boxed status code, a message and a single
 * Data object with the goods image, serial, name and price. All four are kept as strings, so the
 * price arrives unparsed and any arithmetic on it is left to the caller.
 */
package com.obtenor.android.index.home.bean;

/**
 * The index ad goods (null data = no ad).
 */
public class IndexAdBean {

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

        private String goodsImg;
        private String goodsSn;
        private String goodsPrice;
        private String goodsName;

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsSn() {
            return goodsSn;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getGoodsName() {
            return goodsName;
        }
    }
}
