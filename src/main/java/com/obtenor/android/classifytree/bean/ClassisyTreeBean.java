/*
 * Response shape of the category tree request: a code and a message, plus the level-1 list. Each
 * level-1 entry holds an id, a title, a hasChildren flag and its ChildrenX list.
 */
package com.obtenor.android.classifytree.bean;

import java.util.List;

/**
 * Category tree: level-1 categories with their level-2 children.
 */
public class ClassisyTreeBean {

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
        private String title;
        /**
         * Kept apart from the children list, so from this class alone neither one can be taken to
         * imply the other.
         */
        private boolean hasChildren;
        private List<ChildrenX> children;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean getHasChildren() {
            return hasChildren;
        }

        public List<ChildrenX> getChildren() {
            return children;
        }

        /**
         * The element type of ClassifyTwoAdapter. It holds no children of its own, so the tree
         * stops at two levels here.
         */
        public static class ChildrenX {

            private String id;
            private String title;
            private String img;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
