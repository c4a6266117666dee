/*
 * Paged reply of the user's bank cards: code and msg, then data with an int total and the records
 * of this page. Each record's bankName, cardNo and mobileNo use the same key names that
 * AddUnionCardActivity sends when binding a card. The id and icon are strings too.
 */
package com.obtenor.android.user.bean;

import java.util.List;

/**
 * One page of the user's bound bank cards.
 */
public class BankCardListBean {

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
         * A primitive int, so it reads 0, never null, when no value is set.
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
             * Kept as a string, not a number, so it is only compared as text.
             */
            private String id;
            private String bankName;
            private String cardNo;
            private String icon;
            private String mobileNo;

            public String getId() {
                return id;
            }

            public String getBankName() {
                return bankName;
            }

            public String getCardNo() {
                return cardNo;
            }

            public String getIcon() {
                return icon;
            }

            public String getMobileNo() {
                return mobileNo;
            }
        }
    }
}
