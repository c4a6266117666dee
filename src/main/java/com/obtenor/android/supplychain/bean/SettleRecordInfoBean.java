/*
 * A server reply whose data holds one settle record with its order number, signing state, amounts,
 * warehouse and a detail object. All fields are read through getters only.
 */
package com.obtenor.android.supplychain.bean;

/**
 * One supply sign / settle record.
 */
public class SettleRecordInfoBean {

    private Integer code;
    private String msg;
    private Data data;

    /**
     * code is an Integer, so a reply without it gives null, and unboxing it for a comparison with
     * an int would throw.
     */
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
         * A primitive int, so a missing value reads as 0, the same as a real status 0.
         */
        private int signStatus;
        private String signTime;
        private String electronicSignature;
        private int supplyNum;
        private String createTime;
        private String supplyWarehouse;
        /**
         * money and supplyPrice are Strings, so any arithmetic needs parsing by the caller.
         */
        private String money;
        private String supplyPrice;
        private String remark;
        /**
         * The type is SupplySignBean's nested DetailDTO, so changing that class changes what this
         * record holds.
         */
        private SupplySignBean.Data.Records.DetailDTO detailDTO;

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getSignStatus() {
            return signStatus;
        }

        public String getSignTime() {
            return signTime;
        }

        public String getElectronicSignature() {
            return electronicSignature;
        }

        public int getSupplyNum() {
            return supplyNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getSupplyWarehouse() {
            return supplyWarehouse;
        }

        public String getMoney() {
            return money;
        }

        public String getSupplyPrice() {
            return supplyPrice;
        }

        public String getRemark() {
            return remark;
        }

        public SupplySignBean.Data.Records.DetailDTO getDetailDTO() {
            return detailDTO;
        }
    }
}
