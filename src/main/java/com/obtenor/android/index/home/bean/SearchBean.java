/*
 * Holds one page of goods as decoded from a list reply: a status code, a message and a Data object
 * pairing a total count with the records of this page. Each record keeps ids, names, image and
 * prices as strings, and keeps counts, flags and the two warehouse-fund amounts as numbers.
 * Screens read records to fill lists, and HomeDetailActivity also uses each record's id and
 * goodsForm to open its detail page.
 */
package com.obtenor.android.index.home.bean;

import java.util.List;

/**
 * One page of goods (search, supply lists, banners of the supply home).
 */
public class SearchBean {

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
         * Primitive int, so a reply without a total reads 0; records holds only the goods of this
         * page.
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

            /**
             * HomeDetailActivity compares this id with the goods being viewed to drop that goods
             * from its recommended list, and passes it with goodsForm to OrderInfoUtils to open a
             * detail screen.
             */
            private String id;
            private String categoryId;
            private String goodsImg;
            private String goodsName;
            /**
             * Prices stay strings as received; callers format them or hand them to the
             * string-based BigDecimalUtil rather than parsing them here.
             */
            private String goodsPrice;
            private String marketPrice;
            private int salesVolume;
            private String unit;
            /** 1 = limited-time goods. */
            private int isLimitTime;
            private int goodsStocksTotal;
            private int goodsForm;
            private int goodsType;
            /**
             * Unlike the string prices, the two fund amounts are decoded as doubles, so binary
             * floating-point rounding applies to them.
             */
            private double giveCloudWarehouseFund;
            private double deductCloudWarehouseFund;
            /** 1 = presale goods. */
            private int isPresale;

            public String getId() {
                return id;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getGoodsName() {
                return goodsName;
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

            public int getIsLimitTime() {
                return isLimitTime;
            }

            public int getGoodsStocksTotal() {
                return goodsStocksTotal;
            }

            public int getGoodsForm() {
                return goodsForm;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public double getGiveCloudWarehouseFund() {
                return giveCloudWarehouseFund;
            }

            public double getDeductCloudWarehouseFund() {
                return deductCloudWarehouseFund;
            }

            public int getIsPresale() {
                return isPresale;
            }
        }
    }
}
