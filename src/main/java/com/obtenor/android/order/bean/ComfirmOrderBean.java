/*
 * Holds the confirm-order preview reply as plain fields filled from JSON: a code/msg envelope
 * around one Data, which nests the delivery address, the bound seller, the order coupons and the
 * cart lines grouped by seller. Every member is a getter except CouponsList.setIsSelect, the one
 * place where the client changes the reply, used to record which coupon was picked.
 * OrderCouponAdapter reads CouponsList for its rows.
 */
package com.obtenor.android.order.bean;

import java.util.List;

/**
 * Preview of the order being confirmed: address, seller, coupons, goods by seller and totals.
 */
public class ComfirmOrderBean {

    /**
     * Boxed, so it stays null when the reply carries no code, and unboxing it then would throw.
     */
    private Integer code;
    private String msg;
    /**
     * Every preview field sits under this object; it stays null if the reply has no data.
     */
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

        private UserAddress userAddress;
        private UserBindSellerInfo userBindSellerInfo;
        /**
         * These fund amounts are primitive doubles, so they are never null and stay 0.0 when not
         * set, unlike the String fields here, which may be null.
         */
        private double giveCloudWarehouseFund;
        private double deductCloudWarehouseFund;
        private double giveSupplyFrontClMemberCarMoney;
        private String giveSupplyFrontClMemberCarMoneyRemark;
        private String mobile;
        private String supplyWarehouse;
        private String myStartupFund;
        /**
         * The rows of OrderCouponAdapter, which shows the check mark for isSelect 1.
         */
        private List<CouponsList> couponsList;
        private String couponsMoney;
        /**
         * One entry per seller, each holding that seller's own cart lines.
         */
        private List<SellerCartList> sellerCartList;
        /**
         * Totals and fee are kept as strings, so any arithmetic needs them parsed first, and a
         * null value has to be handled.
         */
        private String orderPriceTotal;
        private String goodsPriceTotal;
        private String transportFee;

        public UserAddress getUserAddress() {
            return userAddress;
        }

        public UserBindSellerInfo getUserBindSellerInfo() {
            return userBindSellerInfo;
        }

        public double getGiveCloudWarehouseFund() {
            return giveCloudWarehouseFund;
        }

        public double getDeductCloudWarehouseFund() {
            return deductCloudWarehouseFund;
        }

        public double getGiveSupplyFrontClMemberCarMoney() {
            return giveSupplyFrontClMemberCarMoney;
        }

        public String getGiveSupplyFrontClMemberCarMoneyRemark() {
            return giveSupplyFrontClMemberCarMoneyRemark;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSupplyWarehouse() {
            return supplyWarehouse;
        }

        public String getMyStartupFund() {
            return myStartupFund;
        }

        public List<CouponsList> getCouponsList() {
            return couponsList;
        }

        public String getCouponsMoney() {
            return couponsMoney;
        }

        public List<SellerCartList> getSellerCartList() {
            return sellerCartList;
        }

        public String getOrderPriceTotal() {
            return orderPriceTotal;
        }

        public String getGoodsPriceTotal() {
            return goodsPriceTotal;
        }

        public String getTransportFee() {
            return transportFee;
        }

        /**
         * The delivery address, split into province, city, district and street parts, with its own
         * id.
         */
        public static class UserAddress {

            private String id;
            private String consignee;
            private String mobile;
            private String province;
            private String city;
            private String district;
            private String address;

            public String getId() {
                return id;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getMobile() {
                return mobile;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * The seller the user is bound to, with name and address only.
         */
        public static class UserBindSellerInfo {

            private String sellerName;
            private String address;

            public String getSellerName() {
                return sellerName;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * One order coupon; amount and threshold are strings, which OrderCouponAdapter formats
         * with Utils.formatZeroNumber.
         */
        public static class CouponsList {

            private String id;
            private String couponName;
            private String couponMoney;
            private String fullMoney;
            private String endTime;
            /** 1 = picked in the coupon dialog. */
            private int isSelect;

            public String getId() {
                return id;
            }

            public String getCouponName() {
                return couponName;
            }

            public String getCouponMoney() {
                return couponMoney;
            }

            public String getFullMoney() {
                return fullMoney;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getIsSelect() {
                return isSelect;
            }

            /**
             * The only setter in the bean, so a pick lives on this object and is lost if
             * couponsList is replaced. Set 1 on the picked coupon and 0 on all others so that only
             * one check mark shows.
             */
            public void setIsSelect(int isSelect) {
                this.isSelect = isSelect;
            }
        }

        /**
         * One seller's block of the cart: the seller's id, name and logo, plus its lines.
         */
        public static class SellerCartList {

            private String sellerId;
            private String sellerName;
            private String sellerLogo;
            private List<SellerCartItemList> sellerCartItemList;

            public String getSellerId() {
                return sellerId;
            }

            public String getSellerName() {
                return sellerName;
            }

            public String getSellerLogo() {
                return sellerLogo;
            }

            public List<SellerCartItemList> getSellerCartItemList() {
                return sellerCartItemList;
            }

            /**
             * One cart line of a seller: goods and SKU ids, the fields for display, the unit price
             * as a string and the quantity.
             */
            public static class SellerCartItemList {

                /** the cart row id (cartId of the quantity update) */
                private String id;
                private String goodsId;
                private String skuId;
                private String goodsName;
                private String goodsImg;
                private String goodsSpec;
                private String goodsPrice;
                /**
                 * A primitive, so a count that is not set reads 0.
                 */
                private int goodsNumber;
                /** 1 = this goods cannot be sent to the chosen address (the order cannot be placed). */
                private int isLimitRegion;

                public String getId() {
                    return id;
                }

                public String getGoodsId() {
                    return goodsId;
                }

                public String getSkuId() {
                    return skuId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getGoodsImg() {
                    return goodsImg;
                }

                public String getGoodsSpec() {
                    return goodsSpec;
                }

                public String getGoodsPrice() {
                    return goodsPrice;
                }

                public int getGoodsNumber() {
                    return goodsNumber;
                }

                public int getIsLimitRegion() {
                    return isLimitRegion;
                }
            }
        }
    }
}
