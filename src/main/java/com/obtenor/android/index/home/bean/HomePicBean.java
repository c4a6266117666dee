/*
 * Holds the decoded reply of the category-tile request: a boxed status code, a message and a list
 * of Data entries, each carrying an id, a category name and an image path.
 */
package com.obtenor.android.index.home.bean;

import java.util.List;

/**
 * Home category tiles (also the supply category tabs): name and id of each category.
 */
public class HomePicBean {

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
        private String img;

        public Data() {
        }

        /**
         * Builds an entry from name and id alone; its img is left null, so getImg returns null for
         * entries made this way.
         */
        public Data(String categoryName, String id) {
            this.categoryName = categoryName;
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getImg() {
            return img;
        }
    }
}
