/*
 * Response shape of the cart request: a code and a message, plus a list of seller groups, each
 * with its seller fields and its cart rows. Only goodsNumber and check have setters, which matches
 * what CartManager changes locally: the quantity once the server accepts it, and the check flag
 * when the user taps.
 */
package com.obtenor.android.cart.bean;

import java.util.List;

/**
 * The cart: one group per seller with its items.
 */
public class CartBean {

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

        /**
         * CartManager.setCartCheck compares a tapped id against this first, so a seller id toggles
         * the whole group.
         */
        private String sellerId;
        private String sellerName;
        private String sellerLogo;
        private List<CartList> cartList;

        public String getSellerId() {
            return sellerId;
        }

        public String getSellerName() {
            return sellerName;
        }

        public String getSellerLogo() {
            return sellerLogo;
        }

        public List<CartList> getCartList() {
            return cartList;
        }

        public static class CartList {

            /** the cart row id (cartId of the update/remove requests) */
            private String id;
            /**
             * Identifies the goods for the detail screen, as distinct from id, the cart row.
             */
            private String goodsId;
            private String skuId;
            private String goodsName;
            private String goodsImg;
            private String goodsSpec;
            /**
             * CartManager passes this to new BigDecimal, which throws NumberFormatException unless
             * it is a plain decimal number.
             */
            private String goodsPrice;
            /**
             * Multiplied by the price in CartManager's sum. Set in place by setCartNum after an
             * update is accepted.
             */
            private int goodsNumber;
            private int goodsStocks;
            /** Checked in the cart screen (kept on the client only). */
            private boolean check;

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

            public int getGoodsStocks() {
                return goodsStocks;
            }

            public void setGoodsNumber(int goodsNumber) {
                this.goodsNumber = goodsNumber;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
