/*
 * Pairs an order number with its trade state. tradeState is a raw string with no enum or
 * validation, so any state value sent is stored as is.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * State of a WeChat pay order; SUCCESS means paid.
 */
public class TrackOrderBean implements Serializable {
    private String orderSn;
    private String tradeState;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getTradeState() {
        return tradeState;
    }

    public void setTradeState(String tradeState) {
        this.tradeState = tradeState;
    }
}
