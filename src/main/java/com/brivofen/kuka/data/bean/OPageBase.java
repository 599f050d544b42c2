/*
 * Pairs a list of OrderBean entries with a total count in its own int. The total defaults to 0 and
 * need not equal list.size().
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of orders.
 */
public class OPageBase implements Serializable {
    private List<OrderBean> list;
    private int total;

    public List<OrderBean> getList() {
        return list;
    }

    public void setList(List<OrderBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
