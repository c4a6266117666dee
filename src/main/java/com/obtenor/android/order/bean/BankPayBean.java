/*
 * Holds two string identifiers for a bank payment, hanpayOrderId and payNo, with plain getters and
 * setters and no checks on their values.
 */
package com.obtenor.android.order.bean;

public class BankPayBean {

    private String hanpayOrderId;
    private String payNo;

    public String getHanpayOrderId() {
        return hanpayOrderId;
    }

    public void setHanpayOrderId(String hanpayOrderId) {
        this.hanpayOrderId = hanpayOrderId;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }
}
