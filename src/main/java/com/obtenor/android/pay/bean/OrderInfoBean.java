/*
 * Holds one reply of the order-list requests: code, msg and a Data page of total and records. The
 * records feed OrderAllAdapter and OrderWaitingPayAdapter, and their detail lines reuse
 * OrderDetailBean's types. Among the record fields, only orderStatus, supplyType, isActivate and
 * startupStatus have setters.
 */
package com.obtenor.android.pay.bean;

import com.obtenor.android.orderinfo.bean.OrderDetailBean;
import java.io.Serializable;
import java.util.List;

/**
 * One page of orders.
 */
public class OrderInfoBean {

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

        private int total;
        private List<Records> records;

        public int getTotal() {
            return total;
        }

        public List<Records> getRecords() {
            return records;
        }

        /**
         * Being Serializable lets a record be passed in an Intent extra or a Bundle; the
         * detail-line type must be serializable too for that to succeed.
         */
        public static class Records implements Serializable {

            private String id;
            private String orderNo;
            private String sellerId;
            private String sellerName;
            private String sellerLogo;
            /**
             * The price is kept as a String and formatted by Utils.formatZeroNumber where it is
             * shown.
             */
            private String orderPrice;
            /**
             * Uses the pay-way codes that PaywayUtils.setTvOrderPayWay turns into labels.
             */
            private int payType;
            /** -1 cancelled, 0 unpaid, 1 paid, 2 shipped, 3 received, 4 reviewed. */
            private int orderStatus;
            private int supplyType;
            private int orderType;
            /**
             * OrderAllAdapter does not read this field; the card sums goodsNum over
             * orderDetailList instead.
             */
            private int goodsNum;
            /**
             * A value of 0 on a received order that has a goodsType 5 line makes OrderAllAdapter
             * offer 激活.
             */
            private int isActivate;
            /**
             * A value of 1 on a paid order brings the 发货 and 回收 buttons, and 2 changes the status
             * text to 已回收.
             */
            private int startupStatus;
            private String createTime;
            /**
             * May be null; the adapters check for this before counting or binding goods.
             */
            private List<OrderDetailBean.Data.OrderDetailList> orderDetailList;

            public String getId() {
                return id;
            }

            public String getOrderNo() {
                return orderNo;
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

            public String getOrderPrice() {
                return orderPrice;
            }

            public int getPayType() {
                return payType;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public int getSupplyType() {
                return supplyType;
            }

            public void setSupplyType(int supplyType) {
                this.supplyType = supplyType;
            }

            public int getOrderType() {
                return orderType;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public int getIsActivate() {
                return isActivate;
            }

            public void setIsActivate(int isActivate) {
                this.isActivate = isActivate;
            }

            public int getStartupStatus() {
                return startupStatus;
            }

            public void setStartupStatus(int startupStatus) {
                this.startupStatus = startupStatus;
            }

            public String getCreateTime() {
                return createTime;
            }

            public List<OrderDetailBean.Data.OrderDetailList> getOrderDetailList() {
                return orderDetailList;
            }
        }
    }
}
