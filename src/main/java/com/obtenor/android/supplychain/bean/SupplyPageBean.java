/*
 * A server reply whose data holds a total and one page of warehouse records, each only an id and a
 * name.
 */
package com.obtenor.android.supplychain.bean;

import java.util.List;

/**
 * One page of supply warehouses.
 */
public class SupplyPageBean {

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
         * A primitive int, so a missing total reads as 0 rather than null.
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
             * An int here, while the settle record beans hold their ids as Strings.
             */
            private int id;
            private String supplyWarehouse;

            public int getId() {
                return id;
            }

            public String getSupplyWarehouse() {
                return supplyWarehouse;
            }
        }
    }
}
