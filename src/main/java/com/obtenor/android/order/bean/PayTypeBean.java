/*
 * Models a response envelope for payment-type queries. It has a numeric code, a message, a success
 * flag and a nested Data object that splits per-method flags into an App group and a MiniProgram
 * group. The contract's View receives this bean in both getTypeMethon and getPayType. Every field
 * is a nullable reference except the two primitive ints in App, so callers must null-check before
 * unboxing.
 */
package com.obtenor.android.order.bean;

public class PayTypeBean {

    /**
     * code and success are boxed, so they stay null when never set, and a comparison such as
     * getSuccess() == true throws NullPointerException in that case.
     */
    private Integer code;
    /**
     * Null if never set, so callers must check it before calling getApp or getMiniProgram.
     */
    private Data data;
    private String msg;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Data only groups the two flag sets; neither App nor MiniProgram is created here, so either
     * may be null.
     */
    public static class Data {

        private App app;
        private MiniProgram miniProgram;

        public App getApp() {
            return app;
        }

        public void setApp(App app) {
            this.app = app;
        }

        public MiniProgram getMiniProgram() {
            return miniProgram;
        }

        public void setMiniProgram(MiniProgram miniProgram) {
            this.miniProgram = miniProgram;
        }

        /**
         * baofuAliPay and lklCounterPay are primitive int and read 0 when unset. The other four
         * fields are Integer and read null, so only those four can tell a missing value apart from
         * 0.
         */
        public static class App {
            private int baofuAliPay;
            private int lklCounterPay;
            private Integer clMemberCarPay;
            private Integer expPay;
            private Integer aliPay;
            private Integer wxPay;

            public int getBaofuAliPay() {
                return baofuAliPay;
            }

            public void setBaofuAliPay(int baofuAliPay) {
                this.baofuAliPay = baofuAliPay;
            }

            public int getLklCounterPay() {
                return lklCounterPay;
            }

            public void setLklCounterPay(int lklCounterPay) {
                this.lklCounterPay = lklCounterPay;
            }

            public Integer getClMemberCarPay() {
                return clMemberCarPay;
            }

            public void setClMemberCarPay(Integer clMemberCarPay) {
                this.clMemberCarPay = clMemberCarPay;
            }

            public Integer getExpPay() {
                return expPay;
            }

            public void setExpPay(Integer expPay) {
                this.expPay = expPay;
            }

            public Integer getAliPay() {
                return aliPay;
            }

            public void setAliPay(Integer aliPay) {
                this.aliPay = aliPay;
            }

            public Integer getWxPay() {
                return wxPay;
            }

            public void setWxPay(Integer wxPay) {
                this.wxPay = wxPay;
            }
        }

        /**
         * MiniProgram carries its own wxPay, separate from App.wxPay, so the two groups are read
         * independently and may disagree.
         */
        public static class MiniProgram {

            private Integer wxPay;

            public Integer getWxPay() {
                return wxPay;
            }

            public void setWxPay(Integer wxPay) {
                this.wxPay = wxPay;
            }
        }
    }

}
