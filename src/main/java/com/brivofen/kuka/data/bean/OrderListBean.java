/*
 * Models one page of top-up orders as a list of ListDTO entries and a total count held apart from
 * the list. Each ListDTO holds an order id, an int payType, and text for the pay time, amount and
 * product name. FlowDTO is a second nested type that pairs an order id with a remark, and no field
 * of the outer class refers to it.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of top-up orders.
 */
public class OrderListBean implements Serializable {
    private List<ListDTO> list;
    /**
     * Reads 0 when unset and need not equal list.size().
     */
    private int total;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class ListDTO implements Serializable {
        private String orderId;
        /**
         * An int whose values are not defined in this class, and 0 when unset.
         */
        private int payType;
        private String payTime;
        /**
         * A string, so sums need parsing first.
         */
        private String payAmount;
        private String productName;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }

    /**
     * Stands apart from list and total, and its orderId is not linked to any ListDTO here.
     */
    public static class FlowDTO implements Serializable {
        private String orderId;
        private String remark;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
