/*
 * Holds one page of goods: code, message and a Data object with the total count and this page's
 * records. HomeLike reuses the shape by extending this class, and HomeNewDataAdapter and its
 * subclasses bind the Records to cards.
 */
package com.obtenor.android.index.home.bean;

import java.util.List;

/**
 * One page of goods of the "new" section.
 */
public class HomeNewBean {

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
         * A count across all pages, so a caller can compare it with the records loaded so far to
         * see whether another page remains.
         */
        private int total;
        /**
         * Only this page's entries; later pages arrive in new replies.
         */
        private List<Records> records;

        public int getTotal() {
            return total;
        }

        public List<Records> getRecords() {
            return records;
        }

        public static class Records {

            private String id;
            private String goodsName;
            private String goodsImg;
            /**
             * Shown by HomeNewDataAdapter after Utils.formatZeroNumber with a "¥" prefix;
             * marketPrice is not bound there.
             */
            private String goodsPrice;
            private String marketPrice;
            /**
             * Joined with unit on the card, as in "已售12件".
             */
            private int salesVolume;
            private String unit;
            /**
             * goodsForm and goodsType are raw ints read as is; this class gives their values no
             * names.
             */
            private int goodsForm;
            private int goodsType;

            public String getId() {
                return id;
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

            public String getMarketPrice() {
                return marketPrice;
            }

            public int getSalesVolume() {
                return salesVolume;
            }

            public String getUnit() {
                return unit;
            }

            public int getGoodsForm() {
                return goodsForm;
            }

            public int getGoodsType() {
                return goodsType;
            }
        }
    }
}
