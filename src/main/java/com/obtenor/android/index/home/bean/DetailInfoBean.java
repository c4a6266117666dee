/*
 * Holds the goods detail reply: code, message and one Data object read only through getters. Data
 * carries the goods' text fields, several int counts and flags, and four nested lists: spec keys
 * with their values, SKUs, gifts and group buyers. Spec keys and SKUs are tied together by strings
 * alone, since no SKU holds a reference to a spec value object.
 */
package com.obtenor.android.index.home.bean;

import java.util.List;

/**
 * Goods detail: specs, gifts and group buyers.
 */
public class DetailInfoBean {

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

        private String id;
        private String goodsName;
        private String goodsImg;
        /**
         * Prices are strings here, as in the list beans, so any arithmetic needs parsing first.
         */
        private String goodsPrice;
        private String marketPrice;
        /**
         * Kept as raw ints and read as is; this class gives their values no names.
         */
        private int goodsForm;
        private int goodsType;
        /**
         * Each entry is one spec dimension with the values it offers; the order of this list sets
         * the order of parts in every SKU's specValue.
         */
        private List<GoodsSpecKeyList> goodsSpecKeyList;
        private List<GoodsGiftList> goodsGiftList;
        private List<GroupBuyList> groupBuyList;
        private String categoryId;
        private String sellerName;
        /**
         * Addresses of the goods pictures, separate from the single goodsImg.
         */
        private List<String> goodsImgList;
        private String goodsDesc;
        private int salesVolume;
        private String unit;
        /**
         * A stock count for the goods as a whole, while each SKU also carries its own stock.
         */
        private int goodsStocksTotal;
        /**
         * A count of comments, separate from CommentBean's paged records.
         */
        private int commentTotal;
        /**
         * These int fields are read as plain numbers; this class attaches no meaning to their
         * values.
         */
        private int isLimitTime;
        private int isPresale;
        private int presaleDay;
        private int isPorW;
        private int isCenter;
        /**
         * Looked up by building a specValue string from the chosen values and comparing it with
         * each entry's specValue.
         */
        private List<GoodsSkuList> goodsSkuList;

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

        public int getGoodsForm() {
            return goodsForm;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public List<GoodsSpecKeyList> getGoodsSpecKeyList() {
            return goodsSpecKeyList;
        }

        public List<GoodsGiftList> getGoodsGiftList() {
            return goodsGiftList;
        }

        public List<GroupBuyList> getGroupBuyList() {
            return groupBuyList;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getSellerName() {
            return sellerName;
        }

        public List<String> getGoodsImgList() {
            return goodsImgList;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public int getSalesVolume() {
            return salesVolume;
        }

        public String getUnit() {
            return unit;
        }

        public int getGoodsStocksTotal() {
            return goodsStocksTotal;
        }

        public int getCommentTotal() {
            return commentTotal;
        }

        public int getIsLimitTime() {
            return isLimitTime;
        }

        public int getIsPresale() {
            return isPresale;
        }

        public int getPresaleDay() {
            return presaleDay;
        }

        public int getIsPorW() {
            return isPorW;
        }

        public int getIsCenter() {
            return isCenter;
        }

        public List<GoodsSkuList> getGoodsSkuList() {
            return goodsSkuList;
        }

        /** One SKU: specValue is its spec values joined by "," in the order of goodsSpecKeyList. */
        public static class GoodsSkuList {

            private String id;
            /**
             * With keys color then size, the red, L SKU holds "red,L"; a different key order gives
             * a different string.
             */
            private String specValue;
            /**
             * The SKU's own price as a string, separate from the goods price.
             */
            private String skuPrice;
            /**
             * Stock for this SKU alone.
             */
            private int stock;
            private String skuImg;

            public String getId() {
                return id;
            }

            public String getSpecValue() {
                return specValue;
            }

            public String getSkuPrice() {
                return skuPrice;
            }

            public int getStock() {
                return stock;
            }

            public String getSkuImg() {
                return skuImg;
            }
        }

        public static class GoodsSpecKeyList {

            private String specKey;
            /**
             * The values offered under this key; their specValue strings are the parts a SKU's
             * specValue joins.
             */
            private List<GoodsSpecList> goodsSpecList;

            public String getSpecKey() {
                return specKey;
            }

            public List<GoodsSpecList> getGoodsSpecList() {
                return goodsSpecList;
            }

            public static class GoodsSpecList {

                private String id;
                private String specValue;

                public String getId() {
                    return id;
                }

                public String getSpecValue() {
                    return specValue;
                }
            }
        }

        public static class GoodsGiftList {

            private String id;
            private String giftName;
            /**
             * Kept as a string like the other prices.
             */
            private String giftPrice;
            private String giftImg;

            public String getId() {
                return id;
            }

            public String getGiftName() {
                return giftName;
            }

            public String getGiftPrice() {
                return giftPrice;
            }

            public String getGiftImg() {
                return giftImg;
            }
        }

        public static class GroupBuyList {

            /**
             * Group buyers carry only an avatar address and a nickname, with no id.
             */
            private String avatar;
            private String nickName;

            public String getAvatar() {
                return avatar;
            }

            public String getNickName() {
                return nickName;
            }
        }
    }
}
