/*
 * Carries one order number and one trade state as bare strings. Neither setter validates its
 * input, so tradeStatus may hold any text or stay null when it is never set.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * State of an Alipay order; TRADE_SUCCESS means paid.
 */
public class ALiPayResultBean implements Serializable {
    private String orderSn;
    private String tradeStatus;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }
}
