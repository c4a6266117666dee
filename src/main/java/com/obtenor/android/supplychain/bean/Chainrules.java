/*
 * A reply with an Integer code and a msg, plus data holding one rule's ruleName and content; all
 * three classes offer getters only, with no setters or constructor arguments.
 */
package com.obtenor.android.supplychain.bean;

/**
 * Supply-chain rule text.
 */
public class Chainrules {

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

        private String ruleName;
        private String content;

        public String getRuleName() {
            return ruleName;
        }

        public String getContent() {
            return content;
        }
    }
}
