/*
 * Holds one parsed page of supply sign records. A response code and message wrap a Data object,
 * which carries a total count and this page's records. Each record nests a DetailDTO describing
 * its goods. Only getters are exposed, except setSignStatus, which lets a loaded record's status
 * be changed in place.
 */
package com.obtenor.android.supplychain.bean;

import java.util.List;

/**
 * One page of supply sign records. signStatus 0 = unsigned, 1 = signed.
 */
public class SupplySignBean {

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
         * Reported by the server next to the page. It is not derived from records, so it is not
         * tied to the size of this one page.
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

            private String id;
            private String orderNo;
            private int signStatus;
            private int supplyNum;
            private String createTime;
            private DetailDTO detailDTO;

            public String getId() {
                return id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public int getSignStatus() {
                return signStatus;
            }

            /**
             * The only mutator in the bean, so a screen can flip a record's status in place
             * without reloading the page.
             */
            public void setSignStatus(int signStatus) {
                this.signStatus = signStatus;
            }

            public int getSupplyNum() {
                return supplyNum;
            }

            public String getCreateTime() {
                return createTime;
            }

            public DetailDTO getDetailDTO() {
                return detailDTO;
            }

            public static class DetailDTO {

                private String goodsName;
                private String goodsSpec;
                private String goodsImg;
                /**
                 * Kept as text exactly as received; any arithmetic on it needs a parse first.
                 */
                private String marketPrice;

                public String getGoodsName() {
                    return goodsName;
                }

                public String getGoodsSpec() {
                    return goodsSpec;
                }

                public String getGoodsImg() {
                    return goodsImg;
                }

                public String getMarketPrice() {
                    return marketPrice;
                }
            }
        }
    }
}
