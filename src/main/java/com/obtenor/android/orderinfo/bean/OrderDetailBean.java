/*
 * Holds one order's detail reply: a code/msg envelope around Data, which carries the order's
 * status codes, money, seller, consignee, times and its lines. Each line wraps one OrderDetail,
 * which may carry a GoodsGift. The line classes implement Serializable, so a line can be put into
 * an Intent or Bundle on its own; the outer Data cannot.
 */
package com.obtenor.android.orderinfo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One order with its lines. The line classes are shared with OrderInfoBean's records (same JSON).
 */
public class OrderDetailBean {

    /**
     * Boxed, so it stays null when the reply carries no code.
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

        private String id;
        private String orderNo;
        /**
         * Status codes are primitive ints, so a missing one reads 0, the same as a real 0; since
         * payStatus 0 means unpaid, a missing payStatus reads as unpaid.
         */
        private int orderStatus;
        /** 0 = unpaid. */
        private int payStatus;
        private int payType;
        private int orderType;
        private int supplyType;
        /** 1 goods held in the cloud warehouse for the buyer, 2 taken back. */
        private int startupStatus;
        /**
         * Money values are kept as strings, so they must be parsed before any arithmetic.
         */
        private String orderPrice;
        private String goodsPriceTotal;
        private String transportFee;
        private String sellerId;
        private String sellerName;
        private String sellerLogo;
        private String consignee;
        private String mobile;
        private String address;
        private String remark;
        /**
         * Times are kept as the strings the reply carries; nothing here parses them.
         */
        private String createTime;
        private String payTime;
        /**
         * Stays null if the reply has no lines, so check it before iterating.
         */
        private List<OrderDetailList> orderDetailList;

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public int getPayType() {
            return payType;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getSupplyType() {
            return supplyType;
        }

        public int getStartupStatus() {
            return startupStatus;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getGoodsPriceTotal() {
            return goodsPriceTotal;
        }

        public String getTransportFee() {
            return transportFee;
        }

        public String getSellerId() {
            return sellerId;
        }

        public String getSellerName() {
            return sellerName;
        }

        public String getSellerLogo() {
            return sellerLogo;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public List<OrderDetailList> getOrderDetailList() {
            return orderDetailList;
        }

        /**
         * Each entry wraps exactly one OrderDetail, and readers reach it through getOrderDetail,
         * which returns null if it was not set.
         */
        public static class OrderDetailList implements Serializable {

            private OrderDetail orderDetail;

            public OrderDetail getOrderDetail() {
                return orderDetail;
            }

            /**
             * Serializable along with its GoodsGift field, because writing this object also writes
             * the gift; a field of a type that is not serializable would make that write fail.
             */
            public static class OrderDetail implements Serializable {

                private String id;
                private String goodsId;
                private String goodsName;
                private String goodsSpec;
                private String goodsImg;
                /** 2 = points goods (price shown in points). */
                private int goodsType;
                /**
                 * The unit price as a string; for goodsType 2 it is a figure in points, not money.
                 */
                private String goodsPrice;
                /**
                 * The line's quantity; with price 10 and goodsNum 3, the line comes to 30 once the
                 * caller parses the price.
                 */
                private int goodsNum;
                /**
                 * Stays null when the line has no gift.
                 */
                private GoodsGift goodsGift;

                public String getId() {
                    return id;
                }

                public String getGoodsId() {
                    return goodsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getGoodsSpec() {
                    return goodsSpec;
                }

                public String getGoodsImg() {
                    return goodsImg;
                }

                public int getGoodsType() {
                    return goodsType;
                }

                public String getGoodsPrice() {
                    return goodsPrice;
                }

                public int getGoodsNum() {
                    return goodsNum;
                }

                public GoodsGift getGoodsGift() {
                    return goodsGift;
                }

                /**
                 * The gift that comes with a line: its name, its price as a string and its image.
                 */
                public static class GoodsGift implements Serializable {

                    private String giftName;
                    private String giftPrice;
                    private String giftImg;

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
            }
        }
    }
}
