/*
 * Holds the two strings of an Alipay order answer as plain fields with no checks. Both stay null
 * until their setters run, and neither is derived from the other.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * An Alipay order string and the order number.
 */
public class ALiPayBean implements Serializable {
    private String code;
    private String orderNo;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
