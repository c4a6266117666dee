/*
 * Reply of the address-list call: code and msg judge the request, and data holds the addresses
 * that AddressManagerActivity lists. Each Data is read-only. getId supplies the id saved when an
 * address is picked, and getIsDefault drives the default tag.
 */
package com.obtenor.android.user.address.bean;

import java.util.List;

/**
 * The user's delivery addresses; isDefault 1 marks the one an order uses unless another is picked.
 */
public class AddressBean {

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
         * A primitive int, which is the type SPUtils.setInt stores when an address is picked.
         */
        private int id;
        private String consignee;
        private String mobile;
        private String province;
        private String city;
        private String district;
        private String address;
        /**
         * Only the value 1 is tested; any other value shows no tag.
         */
        private int isDefault;

        public int getId() {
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

        public int getIsDefault() {
            return isDefault;
        }
    }
}
