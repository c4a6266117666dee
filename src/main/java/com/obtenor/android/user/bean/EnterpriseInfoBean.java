/*
 * Carries the server's reply about the user's enterprise certification: a result code and message,
 * plus a Data record with the submitted details and the review state. Every field is private and
 * has only a getter, with no setter or constructor, so nothing here writes a field after
 * construction. Readers must check data, and then each field, for null before using it.
 */
package com.obtenor.android.user.bean;

/**
 * The user's enterprise certification. data is null, or all fields null ("{}"), when never applied,
 * so every field here is a boxed or reference type.
 */
public class EnterpriseInfoBean {

    /**
     * Boxed, so a reply without a code leaves null rather than 0; check for null before unboxing
     * or comparing it.
     */
    private Integer code;
    private String msg;
    private Data data;

    /**
     * Returns the stored reference as is; the class has no setters, so only deserialization fills
     * these fields.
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

    /**
     * Every field is a String or an Integer, so an absent value reads as null, never as 0.
     */
    public static class Data {

        private String id;
        private String agreement;
        private String idCardFront;
        private String idCardBack;
        private String businessLicense;
        private String realName;
        private String idCard;
        private String enterpriseName;
        private String bankAccount;
        private String bankOfDeposit;
        private String payTaxesNo;
        private String legalRepresentative;
        private String mobile;
        private String corporateWithdrawalApplicationReason;
        /** 0 = pending, 1 = approved, 2 = rejected. */
        private Integer status;
        /**
         * Both times are kept as the text the server sent; no date parsing happens here.
         */
        private String updateTime;
        private String applyTime;
        private String remark;

        public String getId() {
            return id;
        }

        public String getAgreement() {
            return agreement;
        }

        public String getIdCardFront() {
            return idCardFront;
        }

        public String getIdCardBack() {
            return idCardBack;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public String getRealName() {
            return realName;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public String getBankOfDeposit() {
            return bankOfDeposit;
        }

        public String getPayTaxesNo() {
            return payTaxesNo;
        }

        public String getLegalRepresentative() {
            return legalRepresentative;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCorporateWithdrawalApplicationReason() {
            return corporateWithdrawalApplicationReason;
        }

        public Integer getStatus() {
            return status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getRemark() {
            return remark;
        }
    }
}
