/*
 * Holds one order as text fields plus an int status. Amounts and times stay unparsed strings, and
 * nothing is computed from them.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * One order of the order pages.
 */
public class OrderBean implements Serializable {
    private String productName;
    private String specs;
    /**
     * orderAmount and payAmount are separate strings, and no discount or difference between them
     * is derived here.
     */
    private String orderAmount;
    private String payAmount;
    /**
     * payTime and endTime are unparsed strings, null when unset.
     */
    private String payTime;
    private String endTime;
    /**
     * A string here, while status is an int, and this class does not tie the two together.
     */
    private String orderType;
    /**
     * Defaults to 0 when unset.
     */
    private int status;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
