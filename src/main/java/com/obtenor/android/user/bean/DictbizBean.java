/*
 * Reply of a dictionary lookup: code and msg, then data as a flat list of entries, each with
 * dictKey, dictValue and remark strings.
 */
package com.obtenor.android.user.bean;

import java.util.List;

/**
 * Dictionary entries of one type, in dictionary order (callers index them by position).
 */
public class DictbizBean {

    private Integer code;
    private String msg;
    /**
     * A plain list rather than a paged object, so there is no total; the list size is the number
     * of entries.
     */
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

        private String dictKey;
        private String dictValue;
        private String remark;

        public String getDictKey() {
            return dictKey;
        }

        public String getDictValue() {
            return dictValue;
        }

        public String getRemark() {
            return remark;
        }
    }
}
