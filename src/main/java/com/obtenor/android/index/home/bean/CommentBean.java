/*
 * Holds one reply of goods comments: code, message and a Data object with total, current and the
 * comment records. Each record carries the commenter's nickname and avatar, the comment text and
 * the creation time, all as strings read through getters.
 */
package com.obtenor.android.index.home.bean;

import java.util.List;

/**
 * One page of goods comments.
 */
public class CommentBean {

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
         * A count across all comments, beside records, which holds only the entries of this reply.
         */
        private int total;
        private int current;
        private List<Records> records;

        public int getTotal() {
            return total;
        }

        public int getCurrent() {
            return current;
        }

        public List<Records> getRecords() {
            return records;
        }

        public static class Records {

            private String id;
            private String nickName;
            private String avatar;
            private String content;
            /**
             * Kept as a string and shown as received; no date parsing happens here.
             */
            private String createTime;

            public String getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
