/*
 * Wraps the account summary in Data, beside a code, a message and a success flag; readers check
 * isSuccess before trusting data. Most amounts arrive as text. The cloud-warehouse fund and the
 * startup fund are doubles and level is an int, so those three read 0 rather than null when
 * absent.
 */
package com.obtenor.android.user.bean;

/**
 * Reply of the user-info request: the account summary shown on the mine tab and the wallet screens.
 */
public class UserInfoBean {

    /**
     * Boxed, so a missing code is null. success below is a primitive, so a missing flag reads
     * false.
     */
    private Integer code;
    private String msg;
    /** false when the reply carries no logged-in user; the mine tab then shows the logged-out look. */
    private boolean success;
    private Data data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private String id;
        private String createTime;
        /**
         * beans, businessBeans and the other String amounts are kept exactly as sent, so any
         * trimming of zeros or formatting is left to whoever displays them.
         */
        private String beans;
        private String businessBeans;
        /**
         * A double, so a value such as 0.1 is held as a binary approximation; display code has to
         * round it, or it may show a long tail of digits.
         */
        private double cloudWarehouseFund;
        private double myStartupFund;
        private String money;
        private String cloudMoney;
        private String mobile;
        private String startupFundIncome;
        private String integral;
        private String redCodeCoupon;
        private String avatar;
        private String nickName;
        /**
         * A plain int with no named codes here; it reads 0 when the reply leaves it out.
         */
        private int level;
        private String totalCoupon;
        private String idCard;
        private String electronicSignature;

        public String getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getBeans() {
            return beans;
        }

        public String getBusinessBeans() {
            return businessBeans;
        }

        public double getCloudWarehouseFund() {
            return cloudWarehouseFund;
        }

        public double getMyStartupFund() {
            return myStartupFund;
        }

        public String getMoney() {
            return money;
        }

        public String getCloudMoney() {
            return cloudMoney;
        }

        public String getMobile() {
            return mobile;
        }

        public String getStartupFundIncome() {
            return startupFundIncome;
        }

        public String getIntegral() {
            return integral;
        }

        public String getRedCodeCoupon() {
            return redCodeCoupon;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public int getLevel() {
            return level;
        }

        public String getTotalCoupon() {
            return totalCoupon;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getElectronicSignature() {
            return electronicSignature;
        }
    }
}
