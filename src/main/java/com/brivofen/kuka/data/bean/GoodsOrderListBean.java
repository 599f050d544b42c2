/*
 * Models one page of goods orders as a list of ListBean rows, a total count kept in its own int,
 * and a top-level orderSn beside the list. Each ListBean row holds an order number, game name and
 * icon, paid amount and creation time as strings, plus an int status. OrderGoodsDetailBean extends
 * ListBean, so changing ListBean's fields changes that class too.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of game goods orders.
 */
public class GoodsOrderListBean implements Serializable {
    /**
     * Sits outside the rows, and nothing here links it to the orderSn of any ListBean.
     */
    private String orderSn;
    private List<ListBean> list;
    private int total;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class ListBean implements Serializable {
        private String orderSn;
        private String gameName;
        private String gameIcon;
        /**
         * A string, so any arithmetic on it needs parsing first.
         */
        private String payAmount;
        private String createTime;
        /**
         * Defaults to 0 when unset.
         */
        private int status;

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getGameIcon() {
            return gameIcon;
        }

        public void setGameIcon(String gameIcon) {
            this.gameIcon = gameIcon;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
