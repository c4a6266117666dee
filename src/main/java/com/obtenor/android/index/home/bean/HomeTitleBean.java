/*
 * Holds the decoded reply of the section-title request: a boxed status code, a message and a list
 * of Data entries that carry only an id and a category name, readable through getters.
 */
package com.obtenor.android.index.home.bean;

import java.util.List;

/**
 * Home section categories (new goods, today's hot ...): name and id of each.
 */
public class HomeTitleBean {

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

        private String id;
        private String categoryName;

        public String getId() {
            return id;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
